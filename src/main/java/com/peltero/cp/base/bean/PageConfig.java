/*
 * Holds page configuration as plain properties: many single string entries, one list of IndexBean
 * items, and two strings for a web head and a web context. No method computes anything. Each
 * getter returns its field unchanged, and each setter replaces it without checks. Until a setter
 * runs, a value is whatever Java gives an unset field, which is null for every member here.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * 页面配置信息
 */
public class PageConfig {

    /**
     * Every String property starts as null, and nothing in this class checks its format or
     * emptiness. Callers must handle null and empty values themselves.
     */
    private String agentWithDraw;

    private String bannerUrl; // 轮播图网址

    private String userWalletPro; // 个人钱包
    private String posMarket; // pos机市场
    private String vipBuy;
    private String myGoods; // 我的货源
    private String payPro;
    private String memberCenter; // 会员中心
    private String creditcard; // 信用卡
    private String activityHome;
    private String vipCenter;

    private String downloadUrl;
    private String mallHome;
    private String mallOrder;
    private String mallOrderDetail;
    private String mallAddress;
    private String mallGetCookie;
    private String mallHeadUrl;
    private String inviteHome;
    private String inviteAwardRule;
    private String invitePosterList;
    private String userRegisterPro;// 注册协议
    private String userInvitePro;// 用户邀请协议

    /**
     * The list is shared by reference. getIndex returns this exact list and setIndex stores the
     * argument without copying it. A change made by any holder of the list is therefore seen
     * through this bean as well.
     */
    private List<IndexBean> index;
    private String mePro;
    // 网页标头
    private String webHeadUrl;

    // 网页上下文
    private String webContext;

    public String getActivityHome() {
        return activityHome;
    }

    public String getAgentWithDraw() {
        return agentWithDraw;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCreditcard() {
        return creditcard;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns null, not an empty list, when setIndex was never called or was given null.
     */
    public List<IndexBean> getIndex() {
        return index;
    }

    public String getInviteAwardRule() {
        return inviteAwardRule;
    }

    public String getInviteHome() {
        return inviteHome;
    }

    public String getInvitePosterList() {
        return invitePosterList;
    }

    public String getMallAddress() {
        return mallAddress;
    }

    public String getMallGetCookie() {
        return mallGetCookie;
    }

    public String getMallHeadUrl() {
        return mallHeadUrl;
    }

    public String getMallHome() {
        return mallHome;
    }

    public String getMallOrder() {
        return mallOrder;
    }

    public String getMallOrderDetail() {
        return mallOrderDetail;
    }

    public String getMePro() {
        return mePro;
    }

    public String getMemberCenter() {
        return memberCenter;
    }

    public String getMyGoods() {
        return myGoods;
    }

    public String getPayPro() {
        return payPro;
    }

    public String getPosMarket() {
        return posMarket;
    }

    public String getUserInvitePro() {
        return userInvitePro;
    }

    public String getUserRegisterPro() {
        return userRegisterPro;
    }

    public String getUserWalletPro() {
        return userWalletPro;
    }

    public String getVipBuy() {
        return vipBuy;
    }

    public String getVipCenter() {
        return vipCenter;
    }

    public String getWebContext() {
        return webContext;
    }

    public String getWebHeadUrl() {
        return webHeadUrl;
    }

    /**
     * The setters follow the same alphabetical order as the getters above. Each one only assigns
     * its field, with no validation and no change notification.
     */
    public void setActivityHome(String activityHome) {
        this.activityHome = activityHome;
    }

    public void setAgentWithDraw(String agentWithDraw) {
        this.agentWithDraw = agentWithDraw;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCreditcard(String creditcard) {
        this.creditcard = creditcard;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Passing null clears the reference, and getIndex then returns null. Passing a list lets later
     * edits to that list show through this bean.
     */
    public void setIndex(List<IndexBean> index) {
        this.index = index;
    }

    public void setInviteAwardRule(String inviteAwardRule) {
        this.inviteAwardRule = inviteAwardRule;
    }

    public void setInviteHome(String inviteHome) {
        this.inviteHome = inviteHome;
    }

    public void setInvitePosterList(String invitePosterList) {
        this.invitePosterList = invitePosterList;
    }

    public void setMallAddress(String mallAddress) {
        this.mallAddress = mallAddress;
    }

    public void setMallGetCookie(String mallGetCookie) {
        this.mallGetCookie = mallGetCookie;
    }

    public void setMallHeadUrl(String mallHeadUrl) {
        this.mallHeadUrl = mallHeadUrl;
    }

    public void setMallHome(String mallHome) {
        this.mallHome = mallHome;
    }

    public void setMallOrder(String mallOrder) {
        this.mallOrder = mallOrder;
    }

    public void setMallOrderDetail(String mallOrderDetail) {
        this.mallOrderDetail = mallOrderDetail;
    }

    public void setMePro(String mePro) {
        this.mePro = mePro;
    }

    public void setMemberCenter(String memberCenter) {
        this.memberCenter = memberCenter;
    }

    public void setMyGoods(String myGoods) {
        this.myGoods = myGoods;
    }

    public void setPayPro(String payPro) {
        this.payPro = payPro;
    }

    public void setPosMarket(String posMarket) {
        this.posMarket = posMarket;
    }

    public void setUserInvitePro(String userInvitePro) {
        this.userInvitePro = userInvitePro;
    }

    public void setUserRegisterPro(String userRegisterPro) {
        this.userRegisterPro = userRegisterPro;
    }

    public void setUserWalletPro(String userWalletPro) {
        this.userWalletPro = userWalletPro;
    }

    public void setVipBuy(String vipBuy) {
        this.vipBuy = vipBuy;
    }

    public void setVipCenter(String vipCenter) {
        this.vipCenter = vipCenter;
    }

    public void setWebContext(String webContext) {
        this.webContext = webContext;
    }

    public void setWebHeadUrl(String webHeadUrl) {
        this.webHeadUrl = webHeadUrl;
    }

    /**
     * An item of the index list. It has the same five fields as
     * UpdateInfo.PageConfigVersion.IndexBean, but it is a distinct type. Moving data between the
     * two needs a field-by-field copy.
     */
    public static class IndexBean {
        /**
         * The WebAddress is held by reference. Its getter and setter neither copy it nor check it,
         * so null is allowed.
         */
        private WebAddress address;
        private String           iconDefault;

        /**
         * iconDefault and iconSelected are two independent strings. Nothing here picks between
         * them or falls back from one to the other when either is null.
         */
        private String iconSelected;
        /**
         * target and address are stored side by side. Nothing in this class requires either one or
         * decides which one takes precedence.
         */
        private String target;
        private String title;

        public WebAddress getAddress() {
            return address;
        }

        public String getIconDefault() {
            return iconDefault;
        }

        public String getIconSelected() {
            return iconSelected;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(WebAddress address) {
            this.address = address;
        }

        public void setIconDefault(String iconDefault) {
            this.iconDefault = iconDefault;
        }

        public void setIconSelected(String iconSelected) {
            this.iconSelected = iconSelected;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
