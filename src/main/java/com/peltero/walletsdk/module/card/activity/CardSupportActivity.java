/*
 * Lists the bank cards the wallet supports. bindData sets the title and asks CardSupportPresenter
 * for the list. The presenter delivers the result through showSupportCards, which builds the
 * adapter and layout manager only when there is at least one entry.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.model.card.CardSupport;
import com.peltero.walletsdk.module.card.adapter.CardSupportAdapter;
import com.peltero.walletsdk.module.card.contract.CardSupportContract;
import com.peltero.walletsdk.module.card.presenter.CardSupportPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.CollectionUtils;

import java.util.List;

public class CardSupportActivity extends BaseMvpActivity
        implements CardSupportContract.CardSupportView {
    private RecyclerView recyclerView;

    private CardSupportAdapter adapter;

    /**
     * Plain startActivity with no result; the screen is informational only.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CardSupportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CardSupportPresenter createCardPresenter() {
        return new CardSupportPresenter();
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(ResourceIds.id.recyclerView);
    }

    @Override
    public void bindData() {
        // The title is a fixed literal rather than a string resource, unlike CardListActivity.
        getTopbar().setTitle("目前支持的银行卡");
        ((CardSupportPresenter) getPresenter()).querySupportCards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_card_support);
    }

    @Override
    public void showSupportCards(List<CardSupport> cards) {
        // A null or empty list leaves the RecyclerView with no adapter or layout manager, so
        // nothing is drawn. A later non-empty call replaces the adapter outright instead of
        // updating it.
        if (!CollectionUtils.isEmpty(cards)) {
            adapter = new CardSupportAdapter(this, cards);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(int taskId, String errorMessage) {

    }
}
