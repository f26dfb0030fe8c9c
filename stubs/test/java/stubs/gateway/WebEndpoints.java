// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.peltero.cp.utils.AESUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * What the web pages ask for: the mall's token (a plain service beside the gateway, at the page
 * config's mallGetCookie) and the pictures for sharing mall goods, which also puts them into the
 * merchant's shop. Records: "mall-goods" (goodsId, goodsName, purchasePrice, supplier, and
 * optionally pictureCount), the mall's catalogue a test fills; "web-mall-tokens" (token,
 * merchantNo), the mall tokens handed out.
 */
public class WebEndpoints implements Gateway.Endpoints {
    /** The IV of the mall service's "signins" encoding (AESUtil's, with the key the class holds). */
    private static final String SIGNINS_IV = "5efd3f6060e20330";
    private final Gson gson = new Gson();

    @Override
    public void register(Gateway gateway) {
        gateway.onPlain("/mall/getCookie", this::mallToken);
        gateway.on("/rest/v1.0/mt-merchant/shopGoods/addGoodsToShop", this::shareGoods);
    }

    /** A new mall token for the merchant whose gateway session the encrypted "signins" names. */
    private Map<String, Object> mallToken(State state, Map<String, String> params) throws Fail {
        String signins = params.get("signins");
        String json = signins == null || signins.isEmpty() ? null : AESUtil.decrypt(signins, SIGNINS_IV, null);
        if (json == null) {
            throw new Fail("MALL40001", "参数错误");
        }
        Map<String, String> login = gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        State.User user = state.sessions.get(login.get("token"));
        if (user == null || !user.merchantNo.equals(login.get("merchantNo"))) {
            throw new Fail(Call.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        String token = "M" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("token", token);
        record.put("merchantNo", user.merchantNo);
        state.records("web-mall-tokens").add(record);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("token", token);
        return reply;
    }

    /**
     * The goods asked for (ids, comma separated or a JSON array of ids or of objects with goodsId)
     * go into the merchant's shop, and come back with their pictures as Base64 PNGs drawn here.
     */
    private Map<String, Object> shareGoods(Call call) throws Fail {
        State.User user = call.user();
        if (!ownsMallToken(call.state(), user, call.param("token"))) {
            throw new Fail(Call.TOKEN_INVALID, "商城登录已失效，请重新登录");
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (String id : goodsIds(call.require("goodsList"))) {
            Map<String, Object> good = find(call.state().records("mall-goods"), id);
            if (good == null) {
                throw new Fail("MT20404", "商品" + id + "不存在");
            }
            addToShop(call.state(), user, good);
            int count = good.get("pictureCount") == null ? 1 : Integer.parseInt(good.get("pictureCount").toString());
            List<String> pictures = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                pictures.add(Base64.getEncoder().encodeToString(picture(id, i)));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goodsId", id);
            row.put("goodsName", good.get("goodsName"));
            row.put("purchasePrice", good.get("purchasePrice"));
            row.put("pictureByteList", pictures);
            row.put("pictureUrls", "");
            goods.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("goodsInfoList", goods);
        return reply;
    }

    private static boolean ownsMallToken(State state, State.User user, String token) {
        for (Map<String, Object> record : state.records("web-mall-tokens")) {
            if (record.get("token").equals(token) && record.get("merchantNo").equals(user.merchantNo)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> goodsIds(String goodsList) {
        List<String> ids = new ArrayList<>();
        String text = goodsList.trim();
        if (text.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                ids.add(e.isJsonObject() ? e.getAsJsonObject().get("goodsId").getAsString() : e.getAsString());
            }
        } else {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, String goodsId) {
        for (Map<String, Object> record : records) {
            if (goodsId.equals(record.get("goodsId"))) {
                return record;
            }
        }
        return null;
    }

    private static void addToShop(State state, State.User user, Map<String, Object> good) {
        for (Map<String, Object> own : state.records("shop-goods")) {
            if (user.merchantNo.equals(own.get("merchantNo")) && good.get("goodsId").equals(own.get("goodsId"))) {
                return;
            }
        }
        Map<String, Object> own = new LinkedHashMap<>(good);
        own.remove("pictureCount");
        own.put("merchantNo", user.merchantNo);
        state.records("shop-goods").add(own);
    }

    /** A small solid PNG whose colour comes from the goods id and the picture's index. */
    static byte[] picture(String goodsId, int index) {
        int rgb = (goodsId.hashCode() * 31 + index * 0x3F5A17) & 0xFFFFFF;
        int w = 12;
        int h = 8;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            z.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes();
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
