// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import com.peltero.cp.network.NetConfig;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Merchant onboarding: real-name authentication, the fee products of the shop to open, picture
 * uploads, the basic (ID) info, the settlement card with its BIN lookup, the banks that take
 * settlements, and the place the merchant is at. The merchant's record (State.User.merchantInfo)
 * moves from none to BASIC (ID info in) to SETTLED (settlement card in, shop under review); only a
 * test's call to completeReview moves it on to COMPLETED.
 */
public class CertifyEndpoints implements Gateway.Endpoints {
    /** The card BINs the backend knows: first six digits, bank code, bank, card type, card name, settles, pays. */
    static final String[][] BINS = {
            {"622202", "ICBC", "中国工商银行", "DEBIT", "牡丹灵通卡", "Y", "Y"},
            {"622848", "ABC", "中国农业银行", "DEBIT", "金穗借记卡", "Y", "Y"},
            {"621700", "CCB", "中国建设银行", "DEBIT", "龙卡储蓄卡", "Y", "Y"},
            {"621483", "CMBCHINA", "招商银行", "DEBIT", "一卡通", "Y", "Y"},
            {"622630", "HXB", "华夏银行", "DEBIT", "华夏卡", "N", "N"},
            {"436742", "CCB", "中国建设银行", "CREDIT", "龙卡信用卡", "N", "Y"},
            {"622588", "CMBCHINA", "招商银行", "CREDIT", "招行信用卡", "N", "Y"},
    };
    /** Districts the location lookup knows: lat, lng, province, city, district (code and name each). */
    private static final String[][] DISTRICTS = {
            {"39.9288", "116.4164", "110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"31.2317", "121.4846", "310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"23.1246", "113.3612", "440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"22.5218", "114.0553", "440000", "广东省", "440300", "深圳市", "440304", "福田区"},
    };
    private static final String[] PICTURE_TYPES = {"idCardTypeFront", "idCardTypeBack", "idCardTypeHand", "idCardTypeBank", "shopPhoto", "userPhoto"};

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/merchant/authMerchantInfo", this::authMerchantInfo);
        gateway.on("/rest/v1.0/mt-merchant/upload-file/upload-file", this::uploadFile);
        gateway.on("/rest/v1.0/mt-merchant/merchant/uploadBasicInfo", this::uploadBasicInfo);
        gateway.on("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo", this::uploadSettleInfo);
        gateway.on("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info", this::cardBin);
        gateway.on("/rest/v1.0/mt-cardaccount/card-support/query-support-card", this::supportBanks);
        gateway.on("/rest/v1.0/mt-merchant/lbs/localtion", this::location);
    }

    /** For tests: the payment company has reviewed the merchant's papers and the shop is open. */
    public static void completeReview(State.User user) {
        if (user.merchantInfo == null || !"SETTLED".equals(user.merchantInfo.get("opStatus"))) {
            throw new IllegalStateException("nothing under review for " + user.phone);
        }
        user.merchantInfo.put("opStatus", "COMPLETED");
        user.shopStatus = "COMPLETED";
    }

    /**
     * Real-name authentication (name and ID number), alone or with the promoter application, or
     * linking the wallet to the app account.
     */
    private Map<String, Object> authMerchantInfo(Call call) throws Fail {
        State.User user = call.user();
        if (!user.phone.equals(call.require("phoneNumber"))) {
            throw new Fail("MER10010", "手机号与登录账号不一致");
        }
        String bizType = call.require("bizType");
        boolean relateWallet = "AUTHENTICATION_RELATE_WALLET".equals(bizType);
        if (!relateWallet && !(user.auth && "APPLY_PROMOTER".equals(bizType) && call.param("idCardNo").isEmpty())) {
            String name = call.require("merchantName");
            String idCardNo = call.require("idCardNo");
            if (user.auth && !idCardNo.equalsIgnoreCase(user.idCardNo)) {
                throw new Fail("MER10011", "已实名认证，身份信息不能更改");
            }
            user.name = name;
            user.idCardNo = idCardNo;
            user.auth = true;
        }
        if ("APPLY_PROMOTER".equals(bizType)) {
            user.promoter = true;
        } else if (relateWallet && user.walletMemberNo == null) {
            user.walletMemberNo = "W" + user.merchantNo;
        }
        return MerchantEndpoints.authUserInfo(user);
    }

    /** Keeps the picture (Base64 in "file") where a GET of the returned path serves it. */
    private Map<String, Object> uploadFile(Call call) throws Fail {
        State.User user = call.user();
        String type = call.require("idcardType");
        String fileName = call.require("fileName");
        if (!java.util.Arrays.asList(PICTURE_TYPES).contains(type)) {
            throw new Fail("MER10030", "不支持的图片类型");
        }
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(call.param("file"));
        } catch (IllegalArgumentException e) {
            throw new Fail("MER10031", "图片内容有误");
        }
        String path = "/files/" + user.merchantNo + "/" + type + "/" + fileName;
        call.state().files.put(path, picture);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("filePath", NetConfig.create().getRootUrl() + path);
        return reply;
    }

    /** The legal person's ID data and photos: the merchant record starts, at BASIC. */
    private Map<String, Object> uploadBasicInfo(Call call) throws Fail {
        State.User user = call.user();
        if (user.merchantInfo != null && !"BASIC".equals(user.merchantInfo.get("opStatus"))) {
            throw new Fail("C10018", "资料已提交审核，请勿重复提交");
        }
        String legalName = call.require("legalName");
        String idCardNo = call.require("idCardNo");
        String front = call.param("frontIDCardPhoto");
        String back = call.param("backIDCardPhoto");
        String hand = call.param("handIdCardPhoto");
        if (!uploaded(call, user, "idCardTypeFront", front) || !uploaded(call, user, "idCardTypeBack", back)
                || !uploaded(call, user, "idCardTypeHand", hand)) {
            throw new Fail("C10019", "证件照片未上传成功，请重新拍摄");
        }
        if (user.auth && !idCardNo.equalsIgnoreCase(user.idCardNo)) {
            throw new Fail("C10021", "身份证与实名认证信息不一致，请重新拍摄本人身份证");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("opStatus", "BASIC");
        for (String key : new String[]{"legalName", "idCardType", "idCardNo", "idCardNoStart", "idCardNoEnd",
                "frontIDCardPhoto", "backIDCardPhoto", "handIdCardPhoto", "phoneNumber", "bizAddr", "provinceCode",
                "cityCode", "detailAddr", "productCode", "companyType", "payCompany"}) {
            info.put(key, call.param(key));
        }
        user.merchantInfo = info;
        return MerchantEndpoints.merchantReply(user);
    }

    /** The settlement card: a debit card of a settling bank in the legal person's name; the shop goes under review. */
    private Map<String, Object> uploadSettleInfo(Call call) throws Fail {
        State.User user = call.user();
        Map<String, Object> info = user.merchantInfo;
        if (info == null) {
            throw new Fail("MER10101", "请先上传身份证信息");
        }
        if (!"BASIC".equals(info.get("opStatus"))) {
            throw new Fail("MER10101", "资料已提交审核，请勿重复提交");
        }
        String accountName = call.require("accountName");
        String cardNo = call.require("settleBankAccountNo");
        String bankCode = call.require("settleBankCode");
        if (!accountName.equals(info.get("legalName"))) {
            throw new Fail("MER10101", "开户名须与法人姓名一致");
        }
        String[] bin = bin(cardNo);
        if (!"DEBIT".equals(bin[3]) || !"Y".equals(bin[5])) {
            throw new Fail("MER20070", "结算卡须为支持结算的本人储蓄卡");
        }
        if (!bankCode.equals(bin[1])) {
            throw new Fail("MER20070", "开户银行与卡号不符");
        }
        if (!uploaded(call, user, "idCardTypeBank", call.param("bankCardImg"))) {
            throw new Fail("MER10101", "银行卡照片未上传成功，请重新拍摄");
        }
        info.put("accountName", accountName);
        info.put("settleBankAccountNo", cardNo);
        info.put("settleBankCode", bankCode);
        info.put("settleBankName", call.param("settleBankName"));
        info.put("bankCardImg", call.param("bankCardImg"));
        info.put("settleBankReservePhone", call.param("settleBankReservePhone"));
        info.put("opStatus", "SETTLED");
        user.shopStatus = "SETTLED";
        return MerchantEndpoints.merchantReply(user);
    }

    private Map<String, Object> cardBin(Call call) throws Fail {
        call.user();
        String cardNo = call.require("bankCardNo").replace(" ", "");
        String[] bin = bin(cardNo);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("bankCardNo", cardNo);
        reply.put("bankCode", bin[1]);
        reply.put("bankName", bin[2]);
        reply.put("cardType", bin[3]);
        reply.put("cardName", bin[4]);
        reply.put("cardLength", cardNo.length());
        reply.put("supportSettle", "Y".equals(bin[5]));
        reply.put("supportPay", "Y".equals(bin[6]));
        return reply;
    }

    /**
     * The banks with a card of the type asked that takes settlements (SETTLE) or payments (PAY);
     * asked with the merchant's token and, by the wallet, without one.
     */
    private Map<String, Object> supportBanks(Call call) throws Fail {
        String bussType = call.require("bussType");
        String cardType = call.param("cardType");
        List<Map<String, Object>> banks = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String[] bin : BINS) {
            boolean fits = (cardType.isEmpty() || cardType.equals(bin[3]))
                    && (!"SETTLE".equals(bussType) || "Y".equals(bin[5]))
                    && (!"PAY".equals(bussType) || "Y".equals(bin[6]));
            if (fits && !seen.contains(bin[1])) {
                seen.add(bin[1]);
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("bankCode", bin[1]);
                bank.put("bankName", bin[2]);
                bank.put("bussType", bussType);
                bank.put("cardType", bin[3]);
                bank.put("typeText", "DEBIT".equals(bin[3]) ? "储蓄卡" : "信用卡");
                bank.put("payComp", call.param("payComp"));
                banks.add(bank);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("supportCardInfos", banks);
        return reply;
    }

    /** The district nearest to the coordinates, within 50 km. */
    private Map<String, Object> location(Call call) throws Fail {
        State.User user = call.user();
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(call.require("lat"));
            lng = Double.parseDouble(call.require("lng"));
        } catch (NumberFormatException e) {
            throw new Fail("MER10040", "定位信息有误");
        }
        String[] nearest = null;
        double best = 50;
        for (String[] d : DISTRICTS) {
            double dLat = (lat - Double.parseDouble(d[0])) * 111;
            double dLng = (lng - Double.parseDouble(d[1])) * 111 * Math.cos(Math.toRadians(lat));
            double km = Math.sqrt(dLat * dLat + dLng * dLng);
            if (km < best) {
                best = km;
                nearest = d;
            }
        }
        if (nearest == null) {
            throw new Fail("MER10041", "暂不支持该地区");
        }
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("merAddress", nearest[3] + nearest[5] + nearest[7]);
        place.put("merProvince", nearest[2]);
        place.put("merProvinceName", nearest[3]);
        place.put("merCity", nearest[4]);
        place.put("merCityName", nearest[5]);
        place.put("merDistrict", nearest[6]);
        place.put("merDistrictName", nearest[7]);
        user.fields.put("location", place);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultMap", place);
        return reply;
    }

    /** The BIN entry of a well-formed card number (12 to 19 digits passing the Luhn check). */
    static String[] bin(String cardNo) throws Fail {
        if (!cardNo.matches("[0-9]{12,19}") || !luhn(cardNo)) {
            throw new Fail("CB10001", "银行卡号有误，请核对");
        }
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin;
            }
        }
        throw new Fail("CB10002", "暂不支持该银行卡");
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Whether the path is a picture of that type this merchant uploaded. */
    private static boolean uploaded(Call call, State.User user, String type, String address) {
        String root = NetConfig.create().getRootUrl();
        String path = address.startsWith(root) ? address.substring(root.length()) : "";
        return path.startsWith("/files/" + user.merchantNo + "/" + type + "/") && call.state().files.containsKey(path);
    }
}
