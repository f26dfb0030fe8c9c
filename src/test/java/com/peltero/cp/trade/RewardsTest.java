/*
 * Checks the reward screens of a promoter whose one invitee, zhao, joined a year ago. The tests
 * seed trades through the shared trade helper: trades from past months make settled rewards and
 * today's trade makes a pending one. openRewards starts on the shop tab and then routes to the
 * rewards screen, so each test seeds the gateway before calling it. The tests cover the totals and
 * both pages, paging of the months list, and the empty pages when the only trade is unpaid.
 */
package com.peltero.cp.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.invite.ui.FragRewarded;
import com.peltero.cp.invite.ui.FragUnreward;
import com.peltero.cp.invite.ui.RewardDetailsActivity;
import com.peltero.cp.invite.ui.RewardedDetailsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;

public class RewardsTest extends TradeAreaTestCase {
    /**
     * The request path of the months list. The load-more test counts how often it appears in
     * gateway.requests.
     */
    private static final String TOTAL_PROFIT = "/rest/v1.0/mt-marketing/total/profit/query";

    private State.User promoter;
    private State.User zhao;

    private RewardDetailsActivity openRewards() {
        startOnShopTab();
        return open("/invitation/RewardsDetailVC");
    }

    private void invitedMerchant() {
        promoter = certifiedMerchant("13800000300");
        // zhao joins on the first day of the month twelve months back, so every trade the tests
        // date within the last ten months falls after the join.
        zhao = invitee(promoter, "13900000011", "赵六", monthsAgo(12) + " 09:00:00");
    }

    @Test
    public void rewardsShowTheMonthsAndOneMonthsSettledList() {
        invitedMerchant();
        // monthsAgo(1) is the first day of last month in the form "yyyy-MM-dd". Its first eight
        // characters, "yyyy-MM-", have a day appended below, as in "05 10:00:00".
        String lastMonth = monthsAgo(1).substring(0, 8);
        trade(zhao, "T301", "1000.00", "PAY_STANDARD", lastMonth + "05 10:00:00");
        trade(zhao, "T302", "500.00", "PAY_STANDARD", lastMonth + "06 10:00:00");
        // This trade is dated the first second of today, so it is never later than the moment the
        // test runs.
        trade(zhao, "T303", "2000.00", "PAY_STANDARD", LocalDate.now() + " 00:00:01");
        RewardDetailsActivity rewards = openRewards();
        // The expected rewards are 0.2% of the paid amounts. Last month's 1000.00 and 500.00 make
        // 1500.00, which gives 3.00; today's 2000.00 gives 4.00.
        assertEquals("3.00", text(rewards, R.id.tv_rewarded_amount));
        assertEquals("4.00", text(rewards, R.id.tv_unreward_amount));
        View unsettled = row((RecyclerView) page(rewards, FragUnreward.class).getView().findViewById(R.id.rcv_reward), 0);
        assertEquals("赵六 收款2000.00元", text(unsettled, R.id.tv_person_info));
        assertEquals("¥4.00", text(unsettled, R.id.tv_reward_amount));

        RecyclerView months = tab(rewards, R.id.tab_reward, 1, FragRewarded.class, R.id.rcv_reward);
        assertEquals(1, months.getAdapter().getItemCount());
        View month = row(months, 0);
        // The month label is built from the zero-padded "yyyy-MM-" prefix: a four-digit year, 年, a
        // two-digit month, then 月.
        assertEquals(lastMonth.substring(0, 4) + "年" + lastMonth.substring(5, 7) + "月", text(month, R.id.tv_date));
        assertEquals("合计 3.00元", text(month, R.id.tv_total_amount));

        tapRow(months, 0);
        RewardedDetailsListActivity settled = launch(nextStartedActivity());
        settle();
        RecyclerView list = settled.findViewById(R.id.rcv_reward);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is newest first, so the trade on the 6th (500.00, reward 1.00) comes before the
        // one on the 5th.
        assertEquals("赵六 收款500.00元", text(row(list, 0), R.id.tv_person_info));
        assertEquals("1.00", text(row(list, 0), R.id.tv_reward_amount));
        assertEquals(lastMonth + "05 10:00:00", text(row(list, 1), R.id.tv_date));
    }

    @Test
    public void loadMoreOnTheMonthsDoesNotRepeatThem() {
        invitedMerchant();
        // One 1000.00 trade on the 10th of each of the last ten months, which makes one month row
        // each.
        for (int i = 1; i <= 10; i++) {
            trade(zhao, "T31" + i, "1000.00", "PAY_STANDARD", monthsAgo(i).substring(0, 8) + "10 10:00:00");
        }
        RewardDetailsActivity rewards = openRewards();
        RecyclerView months = tab(rewards, R.id.tab_reward, 1, FragRewarded.class, R.id.rcv_reward);
        assertEquals(10, months.getAdapter().getItemCount());
        scrollToEnd(months);
        settle();
        assertEquals("暂无更多奖励", ShadowToast.getTextOfLatestToast());
        // Ten months and the footer; the months were asked for once.
        assertEquals(11, months.getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(gateway.requests, TOTAL_PROFIT));
    }

    @Test
    public void withoutRewardsBothTabsSayThereAreNone() {
        invitedMerchant();
        // A null pay date leaves the trade INIT with no payDate, so neither tab has anything to
        // reward.
        trade(zhao, "T320", "1000.00", "PAY_STANDARD", null);
        RewardDetailsActivity rewards = openRewards();
        assertEquals(View.VISIBLE, page(rewards, FragUnreward.class).getView().findViewById(R.id.tv_nodata_warning).getVisibility());
        assertEquals(View.VISIBLE, page(rewards, FragRewarded.class).getView().findViewById(R.id.tv_nodata_warning).getVisibility());
    }
}
