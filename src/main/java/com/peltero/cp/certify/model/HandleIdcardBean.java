package com.peltero.cp.certify.model;

/**
 * Cached hand-held ID photo, as TakePicturePresenter stores it: the uploaded photo's URL.
 */
public class HandleIdcardBean {

    private String handleIdcardUrl;

    /**
     * There is no setter, so this returns null until a value is stored.
     */
    public String getHandleIdcardUrl() {
        return handleIdcardUrl;
    }
}
