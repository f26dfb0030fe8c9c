package com.peltero.cp.shop.model;

import java.util.List;

/**
 * A dialog the shop web page asks the app to show (showH5Dialog): a web page, an image, or a
 * title and text with two buttons. outsideCancel "1" lets a touch outside close it. The action is
 * where a tap leads; it is handed on as the H5_ADDRESS of its target screen.
 */
public class DialogBean {
    /**
     * This is a string, not a boolean, so compare it with "1" rather than reading it as true or
     * false.
     */
    private String outsideCancel;
    private String webUrl;
    private String imgUrl;
    private String title;
    private String content;
    private String ok;
    private String cancel;
    private ActionBean action;

    public String getOutsideCancel() {
        return outsideCancel;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOk() {
        return ok;
    }

    public String getCancel() {
        return cancel;
    }

    public ActionBean getAction() {
        return action;
    }

    /**
     * The screen to open (target) and, for a web screen, the page to load, with the fields of
     * base.bean.WebAddress.
     */
    public static class ActionBean {
        private String target;
        private String url;
        /**
         * These fields have no getters. They travel only inside the serialized action, so their
         * names must keep matching WebAddress, or the target screen loses them.
         */
        private String absoluteUrl;
        private List<String> param;
        private String paramEncode;

        public String getTarget() {
            return target;
        }

        public String getUrl() {
            return url;
        }
    }
}
