/*
 * Receives a share's outcome as a type, a status code and a message.
 */
package com.plugin.sdk.callback;

public interface MYShareEventCallback {
    void myShareResult(int type, int code, String msg);
}
