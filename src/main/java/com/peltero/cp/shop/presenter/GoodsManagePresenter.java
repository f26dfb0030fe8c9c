/*
 * Drives an order's goods-shipping screen: it loads the order, fills in the receiver and the
 * waiting and already-sent goods lists, and lets the merchant ship selected items by pickup or
 * express. Every server reply arrives in onSuccess, which branches on the request URL. The order
 * query redraws the screen, the logistics query builds the send dialog, and any other reply is
 * taken as a finished shipment that closes the dialog and re-runs initData. A send click first
 * fetches the logistics companies and only then creates the dialog, which is kept and reused
 * afterwards. The select-all box and the waiting list stay in sync through ignoreCheckChange,
 * which is shared by the box's listener and checkAllChange.
 */
package com.peltero.cp.shop.presenter;

import android.app.Dialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityGoodsManageBinding;
import com.peltero.cp.shop.adapter.GoodsSelectAdapter;
import com.peltero.cp.shop.adapter.SendedGoodsAdapter;
import com.peltero.cp.shop.model.DeliverModel;
import com.peltero.cp.shop.model.GoodsManage;
import com.peltero.cp.shop.ui.GoodsManageActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsManagePresenter extends BasePresenter {
    /**
     * Both the binding and the activity are held weakly, and every use calls get() again instead
     * of caching the result.
     */
    private WeakReference<ActivityGoodsManageBinding> bindingRef;
    private WeakReference<GoodsManageActivity> activityRef;
    /**
     * Stays null until the first order query succeeds. The send dialog reads the selected detail
     * numbers from it, and falls back to uniqueTradeDetailNo while it is null.
     */
    GoodsSelectAdapter goodsToSendAdapter;
    /**
     * 为true时全选框的选中事件同步到列表，为false时忽略一次选中事件
     */
    private boolean ignoreCheckChange = true;

    SendedGoodsAdapter sentGoodsAdapter;
    /**
     * Built once in showSendDialog and afterwards only shown or cancelled, so its inputs and the
     * chosen delivery type carry over between sends.
     */
    private Dialog sendDialog;

    private String tradeNo;
    /**
     * Set only in the no-goods branch of the order query, from the first waiting item.
     */
    private String uniqueTradeDetailNo;

    /**
     * Changed by the dialog's two type labels and read when the dialog's send button is pressed;
     * it starts as express.
     */
    private String deliverType = SendedGoodsAdapter.EXPRESS_TYPE;

    public GoodsManagePresenter(String tradeNo, GoodsManageActivity activity, ActivityGoodsManageBinding binding) {
        super(activity);
        this.tradeNo = tradeNo;
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        bindingRef.get().lvToSend.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // The same DividerItemDecoration instance is added to both lists.
        bindingRef.get().lvToSend.addItemDecoration(decor);
        bindingRef.get().lvSended.setLayoutManager(new LinearLayoutManager(activity));
        bindingRef.get().lvSended.addItemDecoration(decor);
        bindingRef.get().btnGoodsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Goes through onSendClick, which either reshows the existing dialog or first
                // loads the logistics list.
                onSendClick();
            }
        });
        bindingRef.get().cbGoodsAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // True means a user tap, so the whole waiting list follows the box. False means
                // checkAllChange set the box itself, so this event only flips the flag back to
                // true and leaves the list alone.
                if (ignoreCheckChange) {
                    goodsToSendAdapter.setAllChecked(isChecked);
                } else {
                    //由checkAllChange触发的事件，只恢复状态，避免循环
                    ignoreCheckChange = true;
                }
            }
        });
        initData();
    }

    private void onSendClick() {
        if (sendDialog != null) {
            sendDialog.show();
            VdsAgent.showDialog(sendDialog);
        } else {
            // The dialog can't be built yet because it needs the logistics companies. Their
            // response reaches onSuccess, which then calls showSendDialog.
            send(ApiUtil2.getDelivers());
        }
    }

    /**
     * 首次调用时创建发货弹窗，之后直接复用已有的弹窗
     *
     * @param deliver 物流公司列表
     */

    private void showSendDialog(final DeliverModel deliver) {
        // Everything in this branch runs once per presenter, so the spinner's company list stays
        // fixed from the first logistics response.
        if (sendDialog == null) {
            sendDialog = new Dialog(activityRef.get(), AppResources.Style.sendCouponDialog);
            sendDialog.getWindow().getDecorView().setBackgroundColor(activityRef.get().getResources().getColor(AppResources.ColorRes.full_transparent));
            final View inflate = LayoutInflater.from(activityRef.get()).inflate(AppResources.Layout.dialog_good_send, null);
            final RelativeLayout layout = (RelativeLayout) inflate.findViewById(AppResources.Id.rl_send_parent);
            final TextView tvTypeSelf = (TextView) inflate.findViewById(AppResources.Id.tv_type_self);
            final TextView tvTypeSend = (TextView) inflate.findViewById(AppResources.Id.tv_type_send);

            final EditText etGoodsDeliver = (EditText) inflate.findViewById(AppResources.Id.et_goods_deliver);
            final EditText etGoodsNo = (EditText) inflate.findViewById(AppResources.Id.et_goods_no);
            final TextView tvGoodsChannel = (TextView) inflate.findViewById(AppResources.Id.tv_goods_channel);
            final ImageView ivSelf = (ImageView) inflate.findViewById(AppResources.Id.iv_self);
            final Spinner spGoodsCompany = (Spinner) inflate.findViewById(AppResources.Id.sp_goods_company);
            ArrayAdapter<String> deliverAdapter = new ArrayAdapter<>(activityRef.get(), android.R.layout.simple_spinner_item, deliver.getLogisticsList());
            deliverAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spGoodsCompany.setAdapter(deliverAdapter);
            inflate.findViewById(AppResources.Id.btn_good_send).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    String uniqueTradeDetailNoForSend;
                    if (goodsToSendAdapter != null) {
                        // The pair's first and second are checked together. A true first with a
                        // null second stops the send with a toast, and any other combination sends
                        // second as the detail numbers.
                        Pair<Boolean, String> isEmpty = goodsToSendAdapter.getSelectedDetailNos();
                        //如果有商品（不为空），没有选中，则弹出提示
                        if (isEmpty.first && isEmpty.second == null) {
                            showToast("请选择发货商品");
                            return;
                        }
                        uniqueTradeDetailNoForSend = isEmpty.second;
                    } else {
                        // Used when no goods adapter exists yet, for example after the no-goods
                        // branch of the order query stored the first waiting item's number.
                        uniqueTradeDetailNoForSend = uniqueTradeDetailNo;
                    }
                    // Both text fields are required only for express delivery; pickup skips these
                    // checks.
                    if (SendedGoodsAdapter.EXPRESS_TYPE.equalsIgnoreCase(deliverType)) {
                        if (StringUtil.isEmpty(etGoodsNo.getText().toString())) {
                            showToast("请输入进货单号");
                            return;
                        }
                        if (StringUtil.isEmpty(etGoodsDeliver.getText().toString())) {
                            showToast("请输入物流单号");
                            return;
                        }
                    }
                    if (SendedGoodsAdapter.EXPRESS_TYPE.equalsIgnoreCase(deliverType)) {
                        String deliver = (String) spGoodsCompany.getSelectedItem();
                        LogUtil.i("deliver " + deliver);
                        // Express sends the channel text, the number from etGoodsNo, the spinner's
                        // selected company and the number from etGoodsDeliver.
                        send(ApiUtil2.sendGoods(tradeNo, deliverType, uniqueTradeDetailNoForSend, tvGoodsChannel.getText().toString(),
                                etGoodsNo.getText().toString(), deliver, etGoodsDeliver.getText().toString()));
                    } else {
                        // Pickup sends empty strings in place of the four express fields.
                        send(ApiUtil2.sendGoods(tradeNo, deliverType, uniqueTradeDetailNoForSend, "", "", "", ""));
                    }
                }
            });
            inflate.findViewById(AppResources.Id.tv_type_self).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Choosing pickup hides the express fields inside rl_send_parent and shows the
                    // pickup image. The label colours mark which choice is active.
                    deliverType = SendedGoodsAdapter.PICKUP_TYPE;
                    layout.setVisibility(View.GONE);
                    ivSelf.setVisibility(View.VISIBLE);
                    tvTypeSelf.setTextColor(activityRef.get().getResources().getColor(AppResources.ColorRes.color_good));
                    tvTypeSend.setTextColor(activityRef.get().getResources().getColor(AppResources.ColorRes.black_33));
                }
            });
            inflate.findViewById(AppResources.Id.tv_type_send).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Mirrors the pickup handler and restores the express fields.
                    deliverType = SendedGoodsAdapter.EXPRESS_TYPE;
                    layout.setVisibility(View.VISIBLE);
                    ivSelf.setVisibility(View.GONE);
                    tvTypeSend.setTextColor(activityRef.get().getResources().getColor(AppResources.ColorRes.color_good));
                    tvTypeSelf.setTextColor(activityRef.get().getResources().getColor(AppResources.ColorRes.black_33));
                }
            });
            sendDialog.setContentView(inflate);
            Window dialogWindow = sendDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Bottom gravity with full width pins the dialog along the bottom edge, and a touch
            // outside it cancels the dialog.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            sendDialog.setCanceledOnTouchOutside(true);
            sendDialog.show();
            VdsAgent.showDialog(sendDialog);
        }else {
            // Reached if a logistics response arrives after the dialog already exists. In that
            // case the new deliver argument is ignored and the old dialog is shown.
            sendDialog.show();
            VdsAgent.showDialog(sendDialog);
        }
    }

    /**
     * 根据列表的选中状态同步全选框
     */
    public void checkAllChange(boolean isAll){
        // Example: the list reports all checked while the box is unchecked. The flag goes false,
        // setChecked(true) fires the listener, and the listener sees false and only resets the
        // flag, so setAllChecked is never called back on the list.
        ignoreCheckChange = false;
        if (isAll == bindingRef.get().cbGoodsAll.isChecked()){
            //状态已一致，不会触发选中事件，直接恢复
            ignoreCheckChange = true;
        }else{
            //这里将触发一次选中事件，由监听器恢复该状态
            bindingRef.get().cbGoodsAll.setChecked(isAll);
        }
    }

    /**
     * 请求订单商品信息，更新到最新的结果
     */
    public void initData() {
        // The response lands in onSuccess under the querytrade URL. This method is also called
        // after each successful shipment to refresh both lists.
        send(ApiUtil2.queryOrderDes(tradeNo));
    }

    @Override
    protected void onSuccess(String url, String data) {
        super.onSuccess(url, data);
        // URLs are compared ignoring case. The order query, the logistics query and every other
        // URL take three separate branches.
        if ("/rest/v1.0/mt-tradecenter/yop-trade/querytrade".equalsIgnoreCase(url)){
            //查询订单商品信息成功
            GoodsManage bean = JsonConverter.fromJson(data,GoodsManage.class);
            String tradeStatus = bean.getTradeStatus();
            boolean haveGoods = bean.isHaveGoods();
            // An empty receiver phone is treated as no address. Only the no-address hint shows,
            // and the address fields keep whatever text they had before.
            if (StringUtil.isEmpty(bean.getReceiverPhone())){
                bindingRef.get().tvNoAddress.setVisibility(View.VISIBLE);
            }else{
                bindingRef.get().tvNoAddress.setVisibility(View.GONE);
                bindingRef.get().tvPayerAddress.setText(bean.getReceiverAddress());
                bindingRef.get().tvPayerName.setText(bean.getReceiverName());
                bindingRef.get().tvPayerPhone.setText(bean.getReceiverPhone());
            }
            //已经发货
            List sendedList = bean.getSendedTradeDetailList();
            //等待发货
            List<GoodsManage.TradeDetailListBean> waitSendList = bean.getTradeDetailList();
            // WAIT_CONFIRM and SUCCESS are handled as closed orders: the bottom send bar and both
            // section hints are hidden.
            if ("WAIT_CONFIRM".equalsIgnoreCase(tradeStatus)||"SUCCESS".equalsIgnoreCase(tradeStatus)){
                //待确认或交易成功，隐藏底部发货布局
                bindingRef.get().rlGoodsBottom.setVisibility(View.GONE);
                bindingRef.get().tvToSendDes.setVisibility(View.GONE);
                bindingRef.get().tvSendedHint.setVisibility(View.GONE);
                if (haveGoods){
                    bindingRef.get().tvSendedAllDes.setVisibility(View.VISIBLE);
                    // The count is the size of the sent list, so three sent entries give a count
                    // of 3.
                    bindingRef.get().tvSendedAllDes.setText("下列共有"+sendedList.size()+"件商品已发货");
                }else{
                    bindingRef.get().tvSendedAllDes.setVisibility(View.GONE);
                }
                //显示已发货商品
                sentGoodsAdapter = new SendedGoodsAdapter(sendedList,activityRef.get());
                bindingRef.get().lvSended.setAdapter(sentGoodsAdapter);
                //待发货列表置为空数据
                goodsToSendAdapter = new GoodsSelectAdapter(new ArrayList<GoodsManage.TradeDetailListBean>(),activityRef.get());
                bindingRef.get().lvToSend.setAdapter(goodsToSendAdapter);
            }else{
                //反之，交易中状态，将显示底部发货布局
                bindingRef.get().rlGoodsBottom.setVisibility(View.VISIBLE);
                bindingRef.get().tvSendedAllDes.setVisibility(View.GONE);
                if (haveGoods) {
                    bindingRef.get().tvToSendDes.setVisibility(View.VISIBLE);
                    // With a null or empty waiting list, the previous adapter, if any, stays
                    // attached and keeps its old rows.
                    if (waitSendList != null && waitSendList.size() > 0) {
                        //显示待发货商品列表
                        goodsToSendAdapter = new GoodsSelectAdapter(waitSendList, activityRef.get());
                        bindingRef.get().lvToSend.setAdapter(goodsToSendAdapter);
                    }
                    // The sent-items hint and list are shown only when the sent list has entries.
                    if (sendedList != null && sendedList.size() != 0) {
                        bindingRef.get().tvSendedHint.setVisibility(View.VISIBLE);
                        //显示已发货商品列表
                        sentGoodsAdapter = new SendedGoodsAdapter(sendedList, activityRef.get());
                        bindingRef.get().lvSended.setAdapter(sentGoodsAdapter);
                    } else {
                        bindingRef.get().tvSendedHint.setVisibility(View.GONE);
                    }
                }else{
                    //隐藏商品列表
                    bindingRef.get().scGoodsData.setVisibility(View.GONE);
                    //显示 没有需要发货的商品信息
                    bindingRef.get().rlNoGoods.setVisibility(View.VISIBLE);
                    //隐藏 全选选择
                    bindingRef.get().cbGoodsAll.setVisibility(View.GONE);
                    bindingRef.get().tvGoodsAllHint.setVisibility(View.GONE);
                    //记录第一个商品的明细号用于发货
                    if (waitSendList!=null&&waitSendList.size()>0){
                        // Only the first waiting item is recorded, because this branch offers no
                        // list to select from.
                        uniqueTradeDetailNo = waitSendList.get(0).getUniqueTradeDetailNo();
                    }
                }
            }
        }else if("/rest/v1.0/mt-tradecenter/logistics/getLogisticsInfoList".equalsIgnoreCase(url)){
            // The logistics reply builds the send dialog with its company list, or reshows the
            // existing dialog.
            DeliverModel deliver = JsonConverter.fromJson(data,DeliverModel.class);
            showSendDialog(deliver);
        } else{
            // Any other URL is treated as the shipment reply. The dialog is cancelled only while
            // it is showing and the activity is still present and not finishing. It stays in the
            // field for the next send.
            if (sendDialog != null && sendDialog.isShowing() && activityRef.get() != null &&!activityRef.get().isFinishing()) {
                sendDialog.cancel();
            }
            showToast("发货成功");
            // Reloading the order redraws both lists and the bottom bar from the server's current
            // data.
            initData();
        }
    }
}
