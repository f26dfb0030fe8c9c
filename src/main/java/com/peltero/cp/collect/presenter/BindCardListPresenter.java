/*
 * Presents the user's bound bank cards in a vertical list and routes a tapped card into the
 * withdraw or VIP purchase flow. The constructor wires the views and builds the adapter over the
 * shared cardList, then requests the bound cards. onSuccess fills that same list from the
 * response, and onCardAdded appends a card taken from the activity's intent. In the withdraw or
 * VIP flow, the card matching the merchant's settlement account is dropped before display. A tap
 * on a card packs it into a BindcardAuthBean and navigates on, while the add row starts the
 * bind-card flow.
 */
package com.peltero.cp.collect.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.BindCardsBean;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CardBindInfo;
import com.peltero.cp.collect.model.CardTypeEnum;
import com.peltero.cp.collect.ui.BindCardListActivity;
import com.peltero.cp.databinding.ActivityBindcardListBinding;
import com.peltero.cp.databinding.CardListItemBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DrawableUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BindCardListPresenter extends BasePresenter implements View.OnClickListener {

    private CardListAdapter adapter;

    /**
     * The adapter holds this same list object, so adding here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private List<CardBindInfo> cardList = new ArrayList<CardBindInfo>();

    /**
     * Held weakly so the presenter does not keep the activity and its binding alive after they are
     * destroyed.
     */
    private WeakReference<BindCardListActivity> activityRef;

    private WeakReference<ActivityBindcardListBinding> bindingRef;

    /**
     * Screen width minus 28dp of margins, in pixels, measured once in setupViews and used to size
     * each card's height.
     */
    private int cardWidth;

    private float density;


    /**
     * Adapter positions map straight to indexes in cards. headerCount and footerCount start at 0
     * and no shown code changes them, so every position is a card row.
     */
    public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CardBindInfo> cards = null;

        private int headerCount = 0;

        private int footerCount = 0;

        private Context context;

        class CardViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;

            public CardViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return this.binding;
            }
        }

        public CardListAdapter(Context context,List<CardBindInfo> cards) {
            this.context=context;
            this.cards = cards;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            // With no header or footer this is just the number of cards. An empty list gives 0
            // rows.
            count = headerCount + getCardCount() + footerCount;
            return count;
        }

        public int getCardCount() {
            return cards.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View types are 0 for header, 2 for footer and 1 for a card, and onCreateViewHolder
            // builds a holder only for type 1.
            if (headerCount != 0 && position < headerCount) {
                // header layout
                return 0;
            } else {
                if (footerCount != 0 && position >= (headerCount + getCardCount())) {
                    // footer layout
                    return 2;
                } else {
                    // normal content view
                    return 1;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof CardViewHolder) {
                CardListItemBinding binding = (CardListItemBinding) ((CardViewHolder) holder).getBinding();
                // The position is used directly as the list index, which holds because headerCount
                // is 0.
                CardBindInfo cardInfo = cards.get(i);
                int bankIconId = 0;
                int bankCardBgId = 0;

                // getIdentifier looks the drawable up by name at runtime and returns 0 when no
                // such resource exists.
                bankIconId = context.getResources().getIdentifier(
                        BizUtil.getIconDrawableName(cardInfo.getBankCode()), "drawable",
                        context.getPackageName());
                bankCardBgId = context
                        .getResources()
                        .getIdentifier(getBankBgName(cardInfo.getBankCode()),
                                "drawable", context.getPackageName());

                Glide.with(context.getApplicationContext()).load(bankIconId).into(binding.ivBankcard);
                ViewGroup.LayoutParams params = binding.rlBankcard.getLayoutParams();
                // The card height is 30% of cardWidth, using integer math. For example, a width of
                // 1080px at density 3 gives cardWidth 1080 - 84 = 996, and a height of 996 * 3 /
                // 10 = 298px.
                params.height = cardWidth * 3 / 10;
                binding.rlBankcard.setLayoutParams(params);
                // With no matching background drawable, bankCardBgId is 0, and getDrawable throws
                // NotFoundException. The stack trace is printed, the row keeps its default
                // background, and the text is still filled in.
                try {
                    binding.rlBankcard.setBackgroundDrawable(context.getResources().getDrawable(bankCardBgId));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

                binding.tvBankname.setText(cardInfo.getBankName());
                // The card type string must be the name of a CardTypeEnum constant, because
                // valueOf throws for any other value.
                binding.tvCardtype.setText(CardTypeEnum.valueOf(cardInfo.getCardType()).getDesp());
                binding.tvCardno.setText(maskCardNo(cardInfo.getBankCardNo()));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder = null;
            if (i == 1) {
                CardListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.card_list_item, viewGroup, false);
                holder = new CardViewHolder(binding);
            }
            return holder;
        }
    }

    /**
     * Keeps only the last four digits behind a fixed mask. For example, "6222021234567890" becomes
     * "**** **** **** 7890". A null number or one shorter than 4 characters gives "".
     */
    private String maskCardNo(String cardNo) {
        String result = "";
        if(cardNo != null && cardNo.length() >= 4) {
            result = "**** **** **** " + cardNo.substring(cardNo.length()-4, cardNo.length());
        }
        return result;
    }

    /**
     * Builds a drawable name from the bank code. For example, "XY" becomes "bank_xy_bg". bankCode
     * must not be null.
     */
    private String getBankBgName(String bankCode) {
        return "bank_" + bankCode.toLowerCase() + "_bg";
    }

    public BindCardListPresenter(BindCardListActivity activity, ActivityBindcardListBinding binding) {
        super(activity);
        this.activityRef = new WeakReference<BindCardListActivity>(activity);
        this.bindingRef = new WeakReference<ActivityBindcardListBinding>(binding);
        // setupViews must run first because it creates the adapter, and onSuccess calls
        // notifyDataSetChanged on it when the card list response arrives.
        setupViews();
        requestCards();
    }

    private void setupViews() {
        if(this.activityRef.get() != null) {
            density = activityRef.get().getResources()
                    .getDisplayMetrics().density;
            // 28dp is converted to pixels with the display density before it is subtracted from
            // the screen width.
            cardWidth = activityRef.get().getResources().getDisplayMetrics().widthPixels
                    - (int) (28 * density);

            // The add row opens the bind-card flow through onClick and gets a drawable background
            // built from two theme colors and the value 10.
            bindingRef.get().bindcardListRl.setOnClickListener(this);
            bindingRef.get().bindcardListRl.setBackgroundDrawable(DrawableUtil.getDrawable(
                    activityRef.get().getResources().getColor(AppResources.ColorRes.grayC0_trans80),
                    activityRef.get().getResources().getColor(AppResources.ColorRes.color_b1), 10));

            this.bindingRef.get().bindcardListRcv.setLayoutManager(new LinearLayoutManager(activityRef.get(), LinearLayoutManager.VERTICAL, false));
            bindingRef.get().bindcardListRcv.addOnItemTouchListener(new RecycleViewClickListener(bindingRef.get().bindcardListRcv,
                    new RecycleViewClickListener.OnItemClickListener(){

                        @Override
                        public void onItemClick(View view, int position) {
                            // Taps on any footer position are ignored. Taps on a card act only
                            // when gotoWithDraw or gotoVipBuy is set, and otherwise do nothing.
                            if(position < (adapter.headerCount + adapter.getCardCount())) {
                                if(UserInstance.gotoWithDraw) {
                                    LogUtil.i("UserInstance.gotoWithDraw");
                                    Bundle bundle = new Bundle();
                                    // The tapped card's number, bank code, bind id, type and name
                                    // are copied into a BindcardAuthBean. The next screen reads it
                                    // from the "bindCardBean" extra.
                                    CardBindInfo cardBindInfo = cardList.get(position);
                                    BindcardAuthBean bindcardAuthBean = new BindcardAuthBean();
                                    bindcardAuthBean.setBankCardNo(cardBindInfo.getBankCardNo());
                                    bindcardAuthBean.setBankCode(cardBindInfo.getBankCode());
                                    bindcardAuthBean.setBindId(cardBindInfo.getMtBindId());
                                    bindcardAuthBean.setCardType(cardBindInfo.getCardType());
                                    bindcardAuthBean.setBankName(cardBindInfo.getBankName());
                                    bundle.putSerializable("bindCardBean", bindcardAuthBean);

                                    // SINGLE_TOP reuses the deal screen if it is already on top,
                                    // and this list screen is then finished. gotoWithDraw stays
                                    // set.
                                    build("/collect/DealVC").with(bundle)
                                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activityRef.get());
                                    finish();

                                } else if(UserInstance.gotoVipBuy) {
                                    // The VIP flag is cleared before leaving, so a later visit to
                                    // this list does not route to VIP purchase again.
                                    UserInstance.gotoVipBuy = false;
                                    Bundle bundle = new Bundle();
                                    CardBindInfo cardBindInfo = cardList.get(position);
                                    BindcardAuthBean bindcardAuthBean = new BindcardAuthBean();
                                    bindcardAuthBean.setBankCardNo(cardBindInfo.getBankCardNo());
                                    bindcardAuthBean.setBankCode(cardBindInfo.getBankCode());
                                    bindcardAuthBean.setBindId(cardBindInfo.getMtBindId());
                                    bindcardAuthBean.setCardType(cardBindInfo.getCardType());
                                    bindcardAuthBean.setBankName(cardBindInfo.getBankName());

                                    bundle.putSerializable("bindCardBean", bindcardAuthBean);

                                    build("/vip/OpenVIPVC").with(bundle)
                                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activityRef.get());
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }
            ));

            // The adapter is given the activity as its context and shares cardList by reference.
            adapter = new CardListAdapter(activityRef.get(),cardList);
            this.bindingRef.get().bindcardListRcv.setAdapter(adapter);

        }
    }

    private void requestCards() {
        // The second argument is true here, while BindCardStep1Presenter uses sendQuietly for its
        // background query. The response arrives in onSuccess.
        this.send(ApiUtil.queryBindCards(), true);
    }

    /**
     * Reads the bound card from the activity's current intent extra "bindCardBean", converts it to
     * a CardBindInfo and appends it to the end of the list. Nothing happens when the activity,
     * intent or extras are gone.
     */
    public void onCardAdded() {
        if(this.activityRef.get() != null) {
            Intent intent = this.activityRef.get().getIntent();
            if(intent != null) {
                Bundle bundle = intent.getExtras();
                if(bundle != null) {
                    BindcardAuthBean authBean = (BindcardAuthBean) bundle.getSerializable("bindCardBean");
                    CardBindInfo cardBindInfo = new CardBindInfo();
                    cardBindInfo.setBankCardNo(authBean.getBankCardNo());
                    cardBindInfo.setBankCode(authBean.getBankCode());
                    cardBindInfo.setBankName(authBean.getBankName());
                    cardBindInfo.setMtBindId(authBean.getBindId());
                    cardBindInfo.setCardType(authBean.getCardType());

                    cardList.add(cardBindInfo);
                    adapter.notifyDataSetChanged();
                }
            }
	    }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is first passed to the GrowingIO agent, and every click on this listener then
        // opens step one of card binding.
        VdsAgent.onClick(this, v);
        navigation("/collect/BindCardStepOneVC");
    }

    @Override
    protected void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // A response that does not parse into a BindCardsBean leaves the list unchanged.
        BindCardsBean bindCardsBean = JsonConverter.fromJson(result, BindCardsBean.class);
        if(bindCardsBean != null) {
            // In the withdraw or VIP flow, only the first card whose number equals the merchant's
            // settlement account is removed, and the loop stops at once so the indexes do not
            // shift while iterating.
            if(UserInstance.gotoWithDraw || UserInstance.gotoVipBuy) {
                int count = bindCardsBean.getCardInfo().size();
                for(int i=0; i<count; i++) {
                    if(bindCardsBean.getCardInfo().get(i).getBankCardNo()
                            .equals(UserInstance.get().getMerchantInfo().getSettleBankAccountNo())) {
                        bindCardsBean.getCardInfo().remove(i);
                        break;
                    }
                }
            }
            // Cards are appended to whatever is already in the list rather than replacing it.
            cardList.addAll(bindCardsBean.getCardInfo());
            adapter.notifyDataSetChanged();
        }
    }
}
