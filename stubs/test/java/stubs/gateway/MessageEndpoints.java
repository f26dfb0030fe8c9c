// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre: the pushes each merchant has received, kept in records("messages") newest
 * last, and queried by source, business type and id, newest first.
 */
public class MessageEndpoints implements Gateway.Endpoints {
    private static final int PAGE = 10;

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-tools/push/query", this::query);
    }

    /**
     * The merchant's messages of that source ("" for all) and business type (""; or one or more,
     * comma-separated), newest first: older than headId and newer than tailId when they are given,
     * at most length of them.
     */
    private Map<String, Object> query(Call call) throws Fail {
        State.User user = call.user();
        String source = call.param("source");
        List<String> types = Arrays.asList(call.param("pushMsgBusinessType").split(","));
        long head = call.param("headId").isEmpty() ? Long.MAX_VALUE : Long.parseLong(call.param("headId"));
        long tail = call.param("tailId").isEmpty() ? Long.MIN_VALUE : Long.parseLong(call.param("tailId"));
        int length = call.param("length").isEmpty() ? PAGE : Integer.parseInt(call.param("length"));
        List<Map<String, Object>> all = call.state().records("messages");
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < length; i--) {
            Map<String, Object> message = all.get(i);
            long id = Long.parseLong((String) message.get("id"));
            if (user.merchantNo.equals(message.get("receiver"))
                    && (source.isEmpty() || source.equals(message.get("source")))
                    && (types.contains("") || types.contains(message.get("msgBusinessType")))
                    && id < head && id > tail) {
                page.add(new LinkedHashMap<>(message));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msgCount", String.valueOf(page.size()));
        reply.put("msgs", page);
        return reply;
    }

    /**
     * Pushes a message to the user: type PAY, CASH or MALL (source TRADE), OP (source OP) or PROFIT
     * (source PROMOTE); the body is sent as the message's JSON text. Returns the stored message,
     * whose fields (businessTag...) a test may add to.
     */
    public static Map<String, Object> push(State state, State.User user, String type, String title,
                                           String hint, Map<String, Object> body) {
        List<Map<String, Object>> messages = state.records("messages");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String id = String.valueOf(messages.size() + 1);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", id);
        message.put("messageNo", "M" + id);
        message.put("source", "OP".equals(type) ? "OP" : "PROFIT".equals(type) ? "PROMOTE" : "TRADE");
        message.put("msgBusinessType", type);
        message.put("pushType", "NOTIFICATION");
        message.put("receiver", user.merchantNo);
        message.put("title", title);
        message.put("hint", hint);
        message.put("message", new Gson().toJson(body));
        message.put("status", "SEND");
        message.put("createDate", now);
        message.put("updateDate", now);
        messages.add(message);
        return message;
    }

    /** The collection message of a paid trade in records("trades"): its body is the trade. */
    public static Map<String, Object> paidTrade(State state, State.User user, Map<String, Object> trade) {
        return push(state, user, "PAY", "收款成功", "收款 ¥" + trade.get("orderAmount"), trade);
    }
}
