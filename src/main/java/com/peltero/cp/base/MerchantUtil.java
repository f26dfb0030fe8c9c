/*
 * Checks whether the parent merchant number from ApiUtil equals one of two fixed numbers.
 */
package com.peltero.cp.base;

public class MerchantUtil {


    public static boolean isYinYiLian() {
        String parentMerchantNo = "1032878443";
        // Calling equals on the literal makes a null number from ApiUtil return false instead of
        // throwing.
        if (parentMerchantNo.equals(ApiUtil.getParentMerchantNo())) {
            return true;
        }
        return false;
    }

    public static boolean isMamMuth() {
        String parentMerchantNo = "1078231595";
        if (parentMerchantNo.equals(ApiUtil.getParentMerchantNo())) {
            return true;
        }
        return false;
    }


}
