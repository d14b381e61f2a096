/*
 * Reports how a channel payment ended: paid, failed, or cancelled.
 */
package com.plugin.sdk.callback;

public interface PayStatusCallBack {
    void onSuccess();

    void onFailed();

    void onCancel();
}
