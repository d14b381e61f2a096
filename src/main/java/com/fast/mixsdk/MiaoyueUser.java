/*
 * Implements the user-facing calls by posting each one to the main thread and forwarding it to
 * MiaoyueSDK. Constructing the object initializes MiaoyueSDK at once with FastMixSDK's context, so
 * that context must already be set.
 */
package com.fast.mixsdk;

import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.FastUtils;

/**
 * 创建用户类，并且实现 IUser 中声明的接口
 */
public class MiaoyueUser implements IUser {

    public MiaoyueUser() {
        // Each new instance calls initSDK again, which re-registers the lifecycle forwarder and
        // restarts YLAPI initialization.
        MiaoyueSDK.getInstance().initSDK(FastMixSDK.getInstance().getContext());
    }

    @Override
    public void dealProductList(String productListResult) {
        // The product list is not handled by YLAPI; it is returned unchanged to the game as code
        // 1501 on the main thread.
        FastMixSDK.getInstance().runOnMainThread(() -> FastMixSDK.getInstance().onResult(1501, productListResult));
    }

    @Override
    public String getSDKExtension() {
        return "{}";
    }

    @Override
    public void login() {
        FastMixSDK.getInstance().runOnMainThread(() -> MiaoyueSDK.getInstance().login());
    }

    @Override
    public void submitGameData(FastGameData data) {
        FastMixSDK.getInstance().runOnMainThread(() -> MiaoyueSDK.getInstance().report(data));
    }

    @Override
    public boolean hasMethod(String method) {
        // Only these four names answer true; dealProductList and getSDKExtension are not
        // advertised even though they are implemented.
        String[] supportMethods = new String[]{
                "login",
                "submitGameData",
                "logout",
                "exit"
        };
        return FastUtils.contain(supportMethods, method);
    }

    @Override
    public void logout() {
        FastMixSDK.getInstance().runOnMainThread(() -> MiaoyueSDK.getInstance().logout());
    }

    @Override
    public void exit() {
        FastMixSDK.getInstance().runOnMainThread(() -> MiaoyueSDK.getInstance().exit());
    }

    /**
     * Both this method and setLoginExtension below ignore their input.
     */
    @Override
    public void notifyNative(int code, String msg) {
    }

    @Override
    public void setLoginExtension(String extension) {
    }
}
