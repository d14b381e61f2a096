package com.plugin.sdk.callback;

public interface LoginCallBack {
    /**
     * data is a JSON object's text with uid, username and token.
     */
    void loginData(String channelId, String channelName, String data);

    void onLogoutResult(int code);
}
