package com.peltero.cp.message;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the message tests: the message tab, its lists, and what the stand-in holds. */
public abstract class MessageTestCase extends AppTestCase {

    /** Starts the app with the tab bar a downloaded tab config gives: the message centre its one tab. */
    protected MainActivity openMessageTab() {
        // With a single tab, the message centre is index 0 and is the page shown at start.
        downloadedTabs("{\"selected\":0,\"index\":[{\"title\":\"消息\","
                + "\"target\":\"/message/MTNotificationManagerVC\"}]}");
        MainActivity main = startApp();
        settle();
        return main;
    }

    protected void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tbl_msg_top)).getTabAt(index).select();
        settle();
    }

    /** The texts the list shows. */
    protected static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows off screen are missing until scrolled into
        // view.
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with all its children, so an asserted text must really be
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps "details" on the list's row at that position. */
    protected void tapDetails(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The row at that position must be laid out, or there is no view holder to tap.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.msg_rl_details).performClick();
        settle();
    }

    /** A paid trade as records("trades") holds it, in the fields the trade models read. */
    protected Map<String, Object> trade(String requestNo, String amount) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("requestNo", requestNo);
        trade.put("orderAmount", amount);
        // Its last four digits, 1234, are what the trade row shows for the card.
        trade.put("payBankCardNo", "6222020200001234");
        trade.put("payCardBankCode", "ICBC");
        trade.put("paySuccessDate", "2026-12-01 10:00:00");
        trade.put("payStatus", "SUCCESS");
        // Every trade joins the "trades" records whether or not a message is then pushed for it.
        gateway.state.records("trades").add(trade);
        return trade;
    }
}
