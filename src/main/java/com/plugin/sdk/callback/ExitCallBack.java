/*
 * Has no methods; it only types the listener handed to a channel's exitGame.
 */
package com.plugin.sdk.callback;

public interface ExitCallBack {
}
