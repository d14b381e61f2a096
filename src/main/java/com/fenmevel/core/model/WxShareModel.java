/*
 * Holds one share-callback slot. Setting it replaces any earlier callback, and setting null clears
 * it.
 */
package com.fenmevel.core.model;

import com.plugin.sdk.callback.MYShareEventCallback;

/**
 * The game sets the share callback; WXEntryActivity reports WeChat's share result to it.
 */
public class WxShareModel {
    /**
     * Null until the game sets it, so readers check it before calling.
     */
    private MYShareEventCallback myShareEventCallback;

    public MYShareEventCallback getMyShareEventCallback() {
        return myShareEventCallback;
    }

    public void setMyShareEventCallback(MYShareEventCallback myShareEventCallback) {
        this.myShareEventCallback = myShareEventCallback;
    }
}
