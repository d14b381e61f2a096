/*
 * Reports the outcome of a channel's init as success or failure.
 */
package com.plugin.sdk.callback;

public interface InitCallback {
    void onSuccess();

    void onFailed();
}
