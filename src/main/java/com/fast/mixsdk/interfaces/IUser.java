/*
 * User plug-in that FastMixSDK creates at init and returns from getUser. It covers login, logout,
 * exit, role data and the product list.
 */
package com.fast.mixsdk.interfaces;

import com.fast.mixsdk.model.user.FastGameData;

public interface IUser {

    void dealProductList(String productListResult);

    String getSDKExtension();

    void login();

    void submitGameData(FastGameData data);

    boolean hasMethod(String method);

    void logout();

    void exit();

    void notifyNative(int code, String msg);

    void setLoginExtension(String extension);
}
