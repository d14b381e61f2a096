/*
 * Reports login results from a channel: the logged-in player's data, a failure or cancel message,
 * or the code of a logout.
 */
package com.plugin.sdk.callback;

public interface LoginCallBack {
    /**
     * data is a JSON object's text with uid, username and token.
     */
    void loginData(String channelId, String channelName, String data);

    /**
     * The login failed or the player cancelled it.
     */
    void onLoginFailed(String msg);

    void onLogoutResult(int code);
}
