/*
 * Drives a goods-picking screen. On creation it checks the network, then either shows an alert
 * whose positive action calls finish() or sends the shop goods request, whose reply arrives in
 * onSuccess. onSuccess resets every item to unchecked with a count of 1 and attaches the adapter.
 * The rows, the select-all control and the selected-count label all read and write the check flags
 * in the shared goodsList. Submit gathers the checked items into the result intent and calls
 * finish().
 */
package com.peltero.cp.mall.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.databinding.ActivityMyGoodBinding;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NetUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyGoodPresenter extends BasePresenter {

    /**
     * Evaluates to 164 (100 + 64) and is passed to setResult with the checkGoodsList extra.
     */
    public static final int CHOOSE_GOODS_RESULT_CODE = 100 + 64;

    /**
     * Every get() on these weak references is dereferenced without a null check, so each call
     * needs the activity to still exist.
     */
    private final WeakReference<ActivityMyGoodBinding> bindingRef;
    private final WeakReference<MyGoodActivity> activityRef;
    /**
     * Both adapter and goodsList stay null until onSuccess gets a non-empty list and are then
     * assigned together, so a non-null goodsList means a non-null adapter.
     */
    private MyGoodAdapter adapter;
    private List<MyGood.GoodsInfo> goodsList;

    public MyGoodPresenter(MyGoodActivity activity, ActivityMyGoodBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);

        // Runs last because initialize dereferences both references.
        initialize();
    }

    private void initialize() {
        // The listeners below are registered whether or not the request is sent, so with no
        // network they run against a null goodsList.
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            showAlert(activityWeakReference.get().getResources().getString(AppResources.StringRes2.net_unavailable));
        } else {
            send(ApiUtil2.queryShopGoodsList());
        }

        bindingRef.get().myGoodsAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The select-all control's own state picks the direction: when checked, every item
                // is cleared and the label shows 0. Otherwise every item is set and the label
                // shows the list size, e.g. 5 items gives 已选中5件商品.
                if (bindingRef.get().myGoodsAllCheckIv.isChecked()) {
                    bindingRef.get().myGoodsAllCheckIv.setChecked(false);
                    if (null != goodsList) {
                        for (MyGood.GoodsInfo goodsInfo : goodsList) {
                            goodsInfo.setCheck(false);
                        }
                        bindingRef.get().chooseGoodeNum.setText("已选中" + 0 + "件商品");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (null != goodsList) {
                        for (MyGood.GoodsInfo goodsInfo : goodsList) {
                            goodsInfo.setCheck(true);
                        }
                        bindingRef.get().chooseGoodeNum.setText("已选中" +
                                goodsList.size() + "件商品");
                        adapter.notifyDataSetChanged();
                    }
                    // Outside the null check, so the control turns checked even before any goods
                    // have loaded.
                    bindingRef.get().myGoodsAllCheckIv.setChecked(true);
                }
            }
        });
        bindingRef.get().myGoodsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Keeps checked items in list order; with nothing checked or nothing loaded, an
                // empty list is still sent.
                List<MyGood.GoodsInfo> checkGoodsList = new ArrayList<>();
                if (null != goodsList) {
                    for (MyGood.GoodsInfo goodsInfo : goodsList) {
                        if (goodsInfo.isCheck()) {
                            checkGoodsList.add(goodsInfo);
                        }
                    }
                }
                Intent intent = new Intent();
                // ArrayList is Serializable, but the extra serializes only if each GoodsInfo
                // element is too.
                intent.putExtra("checkGoodsList", (Serializable) checkGoodsList);
                activityRef.get().setResult(CHOOSE_GOODS_RESULT_CODE, intent);
                finish();
            }
        });
    }


    private void showAlert(String msg) {
        // Only the positive action has an effect; the negative handler is empty.
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                finish();
            }
        });
    }

    @Override
    protected void onSuccess(String url, String response) {
        // The url is not checked, so every success reply is parsed as a goods list.
        super.onSuccess(url, response);
        MyGood myGood = JsonConverter.fromJson(response, MyGood.class);
        // A null or empty list leaves goodsList, the adapter and the RecyclerView unchanged, so an
        // empty first reply shows no rows.
        if (null != myGood.getGoodsInfoList() && !myGood.getGoodsInfoList().isEmpty()) {
            goodsList = myGood.getGoodsInfoList();
            for (MyGood.GoodsInfo goodsInfo : goodsList) {
                goodsInfo.setCheck(false);
                goodsInfo.setGoodsNum(1);
            }
            adapter = new MyGoodAdapter(activityRef.get());
            bindingRef.get().rcvMyGood.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            bindingRef.get().rcvMyGood.setAdapter(adapter);
        }
    }

    class MyGoodAdapter extends RecyclerView.Adapter<MyGoodAdapter.MyContentViewHolder> {

        private LayoutInflater inflater;
        private Context context;

        public MyGoodAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public MyContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyContentViewHolder holder = new MyContentViewHolder(inflater.inflate(AppResources.Layout.item_my_goods, null));
            return holder;
        }

        @Override
        public int getItemCount() {
            // Equals goodsList.size() either way. This relies on goodsList being non-null, which
            // holds because the adapter is created only after goodsList is set.
            return goodsList.isEmpty() ? 0 : goodsList.size();
        }

        @Override
        public void onBindViewHolder(final MyContentViewHolder holder, int position) {
            final MyGood.GoodsInfo goodsInfo = goodsList.get(position);
            if (null != goodsInfo) {
                // Listeners are reset on every bind and capture this position's goodsInfo, so a
                // recycled holder never acts on its previous item.
                Glide.with(context).load(goodsInfo.getThumbnailUrl()).into(
                        holder.photo
                );
                holder.nameText.setText(goodsInfo.getGoodsName());
                holder.priceText.setText("进货价：¥" + goodsInfo.getPurchasePrice());
                holder.supplierText.setText("参考价格：" + goodsInfo.getSupplier());
                holder.numText.setText("" + goodsInfo.getGoodsNum());

                holder.checkBox.setChecked(goodsInfo.isCheck());

                holder.minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The count never drops below 1. At 3 a tap gives 2, and at 1 it does
                        // nothing.
                        if (goodsInfo.getGoodsNum() != 1) {
                            goodsInfo.setGoodsNum(goodsInfo.getGoodsNum() - 1);
                            holder.numText.setText("" + goodsInfo.getGoodsNum());
                        }
                    }
                });
                holder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // No upper limit. Only this row's text is updated, alongside the model.
                        goodsInfo.setGoodsNum(goodsInfo.getGoodsNum() + 1);
                        holder.numText.setText("" + goodsInfo.getGoodsNum());
                    }
                });
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                        // The CheckBox toggles its own display on click, and this flips the model
                        // flag to match before recounting.
                        if (goodsInfo.isCheck()) {
                            goodsInfo.setCheck(false);
                        } else {
                            goodsInfo.setCheck(true);
                        }
                        updateCheckedState();
                    }
                });
            }
        }

        /**
         * Recounts the whole list. With 4 items, 4 checked ticks select-all, while 3 checked
         * clears it and the label reads 已选中3件商品.
         */
        private void updateCheckedState() {
            int checkNum = 0;
            for (MyGood.GoodsInfo goodsInfo1 : goodsList) {
                if (goodsInfo1.isCheck()) {
                    checkNum++;
                }
            }
            if (checkNum == goodsList.size()) {
                bindingRef.get().myGoodsAllCheckIv.setChecked(true);
            } else {
                bindingRef.get().myGoodsAllCheckIv.setChecked(false);
            }
            bindingRef.get().chooseGoodeNum.setText("已选中" + checkNum + "件商品");
        }

        class MyContentViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkBox;
            ImageView photo;
            TextView nameText;
            TextView priceText;
            TextView supplierText;
            ImageView minusButton;
            TextView numText;
            ImageView addButton;

            /**
             * Looks up each row view once by id, so binds only set values.
             */
            MyContentViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(AppResources.Id.item_my_goods_check);
                photo = (ImageView) itemView.findViewById(AppResources.Id.item_my_goods_photo);
                nameText = (TextView) itemView.findViewById(AppResources.Id.item_my_goods_name);
                priceText = (TextView) itemView.findViewById(AppResources.Id.item_my_goods_purchase_price);
                supplierText = (TextView) itemView.findViewById(AppResources.Id.item_my_goods_supplier);
                minusButton = (ImageView) itemView.findViewById(AppResources.Id.item_my_goods_minus);
                numText = (TextView) itemView.findViewById(AppResources.Id.item_my_goods_num);
                addButton = (ImageView) itemView.findViewById(AppResources.Id.item_my_goods_add);

            }

        }

    }
}
