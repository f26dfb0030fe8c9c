/*
 * Shows the member's bound bank cards so the user can pick one, and returns the chosen card to the
 * activity that launched it. The caller passes a hide-credit flag through start, which
 * getIntentData reads before bindData creates the adapter with it. bindData then asks
 * CardListPresenter for the bound cards, and the presenter hands the list back through
 * showCardList. A receiver registered for the activity's lifetime appends cards that arrive by
 * broadcast. Tapping a card ends the activity with RESULT_OK and the card attached under
 * CARD_INFO.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.utils.DrawableUtil;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.manager.BroadcastManager;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.card.adapter.CardListAdapter;
import com.peltero.walletsdk.module.card.contract.CardListContract;
import com.peltero.walletsdk.module.card.presenter.CardListPresenter;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.weight_view.decoration.SpaceItemDecoration;

import java.util.List;

public class CardListActivity extends BaseMvpActivity implements CardListContract.CardListView {

    private RecyclerView recyclerView;
    public static final String CARD_INFO = "card_info";
    private boolean hideCredit;
    /**
     * Appends a card carried in the "card_info_value" extra. The adapter check matters because a
     * broadcast can arrive before bindData has created the adapter.
     */
    private BroadcastReceiver cardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.hasExtra("card_info_value")) {
                CardInfo cardInfo = (CardInfo) intent.getSerializableExtra("card_info_value");
                if (cardInfo != null && adapter != null) {
                    adapter.addCard(cardInfo);
                }
            }
        }
    };
    private CardListAdapter adapter;

    /**
     * Launches for a result, so the selection made in onCardSelected reaches the caller's
     * onActivityResult with this requestCode.
     */
    public static void start(BaseActivity activity, int requestCode, boolean hideCredit) {
        Intent intent = new Intent(activity, CardListActivity.class);
        intent.putExtra("hide_credit", hideCredit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CardListPresenter createCardPresenter() {
        return new CardListPresenter();
    }

    @Override
    public void bindListener() {
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // When the extra is absent the field keeps its default of false, so credit cards stay
        // visible.
        if (intent != null && intent.hasExtra("hide_credit")) {
            hideCredit = intent.getBooleanExtra("hide_credit", false);
        }
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(ResourceIds.id.recyclerView);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(ResourceIds.string.bank_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, DrawableUtil.dip2px(this, 5f)));
        // The adapter starts with no list. Cards come later from showCardList once queryBindCards
        // answers, or one at a time from cardReceiver.
        adapter = new CardListAdapter(this, null, hideCredit);
        adapter.setOnCardClickListener(new CardListAdapter.OnCardClickListener() {
            @Override
            public void onAddCardClick() {
                PayPswSettingActivity.start(CardListActivity.this, 4);

            }

            @Override
            public void onCardSelected(CardInfo info) {
                // The caller reads the chosen card from the CARD_INFO extra of this result.
                Intent intent = new Intent();
                intent.putExtra(CARD_INFO, info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        ((CardListPresenter) getPresenter()).queryBindCards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so the receiver lives
        // exactly as long as the activity.
        BroadcastManager.getInstance().register(this, cardReceiver);
        setContentView(ResourceIds.layout.activity_card_list);
    }


    @Override
    public void showCardList(List<CardInfo> cardList) {
        // If this arrives before bindData has run, the list is dropped because there is no adapter
        // to receive it.
        if (adapter != null) {
            adapter.setCards(cardList);
        }
    }

    @Override
    public void onError(int taskId, String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance().unregister(this, cardReceiver);
    }
}
