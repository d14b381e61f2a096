/*
 * Callback that carries one string result; the shown setDisplayInNotch implementations send "true"
 * through it once the window is changed.
 */
package com.fast.defaultnotch.util.net;

public interface CallBack {
    void callBack(String result);
}
