/*
 * Connects the game layer to YLAPI in both directions. initSDK must run first: it stores the
 * activity that every later YLAPI call receives, registers a forwarder that passes FastMixSDK's
 * activity lifecycle events on to YLAPI, and starts YLAPI initialization with a callback object.
 * That callback turns YLAPI's init, login, logout and pay outcomes into numeric codes sent to
 * FastMixSDK.onResult, and ends the process on exit. pay and report translate FastPayParams and
 * FastGameData into YLAPI's own parameter types.
 */
package com.fast.mixsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.FastUtils;
import com.fast.mixsdk.utils.Logger;
import com.fenmevel.core.YLAPI;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLToken;
import com.fenmevel.core.YLUserExtraData;

import java.util.HashMap;

public class MiaoyueSDK {

    private static MiaoyueSDK instance;
    /**
     * Null until initSDK runs, so login, logout, exit, switchAccount and reportData called earlier
     * hand YLAPI a null activity.
     */
    private Activity mActivity;

    public static MiaoyueSDK getInstance() {
        if (instance == null) {
            instance = new MiaoyueSDK();
        }
        return instance;
    }

    public void initSDK(Activity gameAct) {
        //1，保存Activity对象
        Log.w("123", "8888888888");
        mActivity = gameAct;
        //2，调用YLApi的onCreate方法
        Log.w("123", "调用渠道的onCreate方法 in initSDK1");
        // YLAPI.onCreate is called here directly, and again each time FastMixSDK forwards an
        // onCreate event through the callback registered below.
        YLAPI.getInstance().onCreate(mActivity);
        Log.w("123", "调用渠道的onCreate方法 in initSDK2");
        // Every forwarded event uses the stored mActivity, not the activity that fired the event.
        // onWindowFocusChanged and onBackPressed are left empty, so those events never reach
        // YLAPI.
        FastMixSDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                Log.w("123", "调用渠道的onCreate方法");

                YLAPI.getInstance().onCreate(mActivity);

            }

            @Override
            public void onStart() {
                Logger.w("123", "调用渠道的onStart方法");
                YLAPI.getInstance().onStart(mActivity);
            }

            @Override
            public void onResume() {
                YLAPI.getInstance().onResume(mActivity);
            }


            @Override
            public void onPause() {
                YLAPI.getInstance().onPause(mActivity);
            }

            @Override
            public void onNewIntent(Intent intent) {
                YLAPI.getInstance().onNewIntent(mActivity, intent);
            }

            @Override
            public void onStop() {
                Logger.w("123", "调用渠道的onStop方法");

                YLAPI.getInstance().onStop(mActivity);
            }

            @Override
            public void onDestroy() {
                YLAPI.getInstance().onDestroy(mActivity);
            }

            @Override
            public void onRestart() {
                YLAPI.getInstance().onRestart(mActivity);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                YLAPI.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                YLAPI.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                YLAPI.getInstance().onConfigurationChanged(mActivity, newConfig);
            }
        });

        //4，调用渠道的初始化方法
        YLAPI.getInstance().initSDK(mActivity, new YLAPI.SDKCallBack() {
            //初始化回调：
            @Override
            public void onInitResult(int result) {
                // Only 0 counts as success (101); every other value, negative ones included,
                // reports 102.
                if (result == 0) {
                    //初始化成功
                    FastMixSDK.getInstance().onResult(101, "初始化成功");
                } else {
                    //初始化失败
                    FastMixSDK.getInstance().onResult(102, "初始化失败");
                }
            }

            //登录信息回调：
            @Override
            public void onLoginResult(YLToken token) {
                // A non-zero code (failed or cancelled login) reaches the game as 112. "token" below
                // carries the same value as "sign".
                if (token.getCode() == 0) {
                    // The map is turned into JSON and sent as code 111; "code" is always 0 on this
                    // branch.
                    HashMap<String, Object> loginData = FastUtils.getEmptyMap();
                    loginData.put("uid", token.getUserID());
                    loginData.put("code", token.getCode());
                    loginData.put("username", token.getUsername());
                    loginData.put("sign", token.getSign());
                    loginData.put("token", token.getSign());
                    loginData.put("msg", token.getMsg());
                    FastMixSDK.getInstance().onResult(111, FastUtils.createJsonDataFormHashMap(loginData));
                } else {
                    FastMixSDK.getInstance().onResult(112, "登录失败");
                }
            }

            @Override
            public void onLogoutResult(int code) {
                // YLAPI codes 0 and 10 are both treated as a successful logout (161); any other
                // code reports 162.
                if (code == 0 || code == 10) {
                    //登出成功
                    FastMixSDK.getInstance().onResult(161, "登出成功");
                } else {
                    //登出失败
                    FastMixSDK.getInstance().onResult(162, "登出失败");
                }
            }

            // Success reports 121; failure and cancel report 122, told apart by the message. Other
            // result codes report nothing.
            @Override
            public void onPayResult(int result) {
                //支付信息回调：
                if (result == -153) {
                    //支付成功
                    FastMixSDK.getInstance().onResult(121, "支付成功");
                } else if (result == -150) {
                    //支付失败
                    FastMixSDK.getInstance().onResult(122, "支付失败");
                } else if (result == -152) {
                    //支付取消
                    FastMixSDK.getInstance().onResult(122, "支付取消");
                }

            }

            //退出回调：
            @Override
            public void onExit() {
                // Terminates the whole process at once, so no result code is sent for exit and no
                // later lifecycle callback runs.
                System.exit(0);
            }
        });
    }

    public void login() {
        YLAPI.getInstance().login(mActivity);
    }

    public void pay(FastPayParams params) {
        // optString returns an empty string for a missing key, so an absent payback_url triggers
        // code 122 and the order is not paid.
        String callback = params.getExtension().optString("payback_url");
        if (callback.isEmpty()) {
            FastMixSDK.getInstance().onResult(122, "payback_url is null.");
            return;
        }
        // The game's order id travels in attach, which the inline note says comes back unchanged
        // in the payment notification. The product name fills both the description and the name.
        YLPayParams payParams = new YLPayParams();
        payParams.setMoney(params.getPrice()); //订单金额
        payParams.setCburl(callback); //CP的支付通知地址
        payParams.setAttach(params.getOrderID()); //CP的附加拓展信息 这些信息会在支付回调中 原样返回
        payParams.setSid(params.getServerId()); //区服id
        payParams.setServername(params.getServerName());//区服名称
        payParams.setRoleid(params.getRoleId()); //角色id
        payParams.setRolename(params.getRoleName()); //角色名
        payParams.setRoleLevel(params.getRoleLevel());//角色等级
        payParams.setProductid(params.getProductId()); //商品ID
        payParams.setProductdesc(params.getProductName()); //商品描述
        payParams.setProductname(params.getProductName()); //商品名
        payParams.setVip(params.getVip()); //角色vip
        // Unlike the other YLAPI calls, pay uses FastMixSDK's context rather than the stored
        // mActivity. The outcome arrives later through onPayResult.
        YLAPI.getInstance().pay(FastMixSDK.getInstance().getContext(), payParams);
    }


    /**
     * Types 1 to 5 are passed to reportData under the same number; any other type is dropped and
     * nothing is sent.
     */
    public void report(FastGameData gameDataObject) {
        int type = gameDataObject.getDataType();
        if (type == 1) {//创建角色
            reportData(gameDataObject, 1);
        } else if (type == 2) {//进入游戏
            reportData(gameDataObject, 2);
        } else if (type == 3) {//升级
            reportData(gameDataObject, 3);
        } else if (type == 4) {//创建帮派
            reportData(gameDataObject, 4);
        } else if (type == 5) {//退出游戏
            reportData(gameDataObject, 5);
        }
    }

    /**
     * Null or non-numeric input gives 0.
     */
    private int toInt(String value){
        // parseInt throws NumberFormatException for null as well as for bad text, so "12" gives
        // 12, "12a" gives 0, and "3000000000" gives 0 because it is out of int range.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule for long values: null, non-numeric or out-of-range text becomes 0, and
     * "1700000000" parses normally.
     */
    private long toLong(String value){
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 上传扩展数据
     */
    private void reportData(FastGameData data, int datatype) {
        // Role level, create time, profession id, VIP level and guild role id are numeric
        // strings; an empty or non-numeric one is sent as 0.
        YLUserExtraData ydata = new YLUserExtraData();
        ydata.setDataType(datatype);//1、创建角色 2、进入游戏场景 3、角色升级 4：创建公会  5、退出
        ydata.setServerID(data.getServerId());//游戏服务器ID
        ydata.setServerName(data.getServerName());//游戏服务器名称
        ydata.setRoleName(data.getRoleName());//游戏角色名
        ydata.setRoleLevel(toInt(data.getRoleLevel()));//游戏角色等级
        ydata.setRoleID(data.getRoleId());//游戏角色ID
        // The money count is always sent as text made by String.valueOf, whatever type getMoneyNum
        // returns.
        ydata.setMoneyNum(String.valueOf(data.getMoneyNum()));//角色游戏币数量
        ydata.setRoleCreateTime(toLong(data.getCreateRoleTime()));//游戏角色的创建时间
        ydata.setProfessionid(toInt(data.getProfessionId()));//游戏角色的职业ID
        ydata.setProfession(data.getProfession());//游戏角色的职业名称
        ydata.setGender(data.getGender());//游戏角色的性别
        ydata.setVip(toInt(data.getVipLevel()));//游戏角色的VIP等级
        ydata.setGuildroleid(toInt(data.getPartyRoleId()));//玩家在帮会的id
        ydata.setGuildrolename(data.getPartyRoleName());//玩家在帮会的职位名称
        // Submitted with the stored activity; this method returns no result and sends no result
        // code.
        YLAPI.getInstance().submitExtendData(mActivity, ydata);
    }

    /**
     * Like login, logout and exit below, this only forwards the stored activity; results come back
     * through the callbacks set up in initSDK.
     */
    public void switchAccount() {
        YLAPI.getInstance().switchAccount(mActivity);
    }

    public void exit() {
        YLAPI.getInstance().exit(mActivity);
    }

    public void logout() {
        YLAPI.getInstance().logout(mActivity);
    }
}
