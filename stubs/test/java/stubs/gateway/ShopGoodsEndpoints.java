// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods in the merchant's own shop, which the goods picker lists. Records: "shop-goods"
 * (merchantNo, goodsId, goodsName, purchasePrice, supplier, thumbnailUrl).
 */
public class ShopGoodsEndpoints implements Gateway.Endpoints {
    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList", this::goodsList);
    }

    private Map<String, Object> goodsList(Call call) throws Fail {
        State.User user = call.user();
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> good : call.state().records("shop-goods")) {
            if (user.merchantNo.equals(good.get("merchantNo"))) {
                Map<String, Object> row = new LinkedHashMap<>(good);
                row.remove("merchantNo");
                goods.add(row);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("goodsInfoList", goods);
        return reply;
    }
}
