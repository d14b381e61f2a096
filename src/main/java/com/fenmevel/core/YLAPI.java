/*
 * A lazily created singleton that sits between the game and one channel object. initSDK must come
 * first, because it stores the SDKCallBack that every init, login, logout and pay result is routed
 * to. Every other call resolves the channel through channel(activity), which loads it once and
 * reuses it. Login JSON becomes a YLToken, pay outcomes become fixed codes, and lifecycle calls
 * pass straight through.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fenmevel.core.common.ResLoader;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.base.MWChannels;
import com.plugin.sdk.base.ReportData;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

/**
 * The YL core's entry: it loads the channel named by the string resource "yl_channel" and passes
 * the game's calls to it, and the channel's results back to the {@link SDKCallBack}.
 */
public class YLAPI {

    private static YLAPI instance;
    private MWChannels channel;
    private SDKCallBack sdkCallBack;

    public interface SDKCallBack {
        void onInitResult(int result);

        void onLoginResult(YLToken token);

        void onLogoutResult(int code);

        void onPayResult(int result);

        void onExit();
    }

    /**
     * One listener serves login, switch account and logout, so every outcome arrives at
     * sdkCallBack.onLoginResult or onLogoutResult.
     */
    private final LoginCallBack loginCallBack = new LoginCallBack() {
        @Override
        public void loginData(String channelId, String channelName, String data) {
            YLToken token;
            try {
                JSONObject json = new JSONObject(data);
                // Needs the keys uid, username and token: {"uid":"7","username":"a","token":"t"}
                // gives code 0 with the token as sign. A missing key or bad JSON throws
                // JSONException and gives code 1 with the parser's message.
                token = new YLToken(0, json.getString("uid"), json.getString("username"), json.getString("token"), "登录成功");
            } catch (JSONException e) {
                token = new YLToken(1, null, null, null, "登录数据错误: " + e.getMessage());
            }
            // sdkCallBack is null until initSDK, so a login result that arrives before init throws
            // here.
            sdkCallBack.onLoginResult(token);
        }

        @Override
        public void onLoginFailed(String msg) {
            sdkCallBack.onLoginResult(new YLToken(1, null, null, null, msg));
        }

        @Override
        public void onLogoutResult(int code) {
            sdkCallBack.onLogoutResult(code);
        }
    };

    /**
     * The channel's payment outcome, as the pay result codes: -153 paid, -150 failed, -152
     * cancelled.
     */
    private final PayStatusCallBack payStatusCallBack = new PayStatusCallBack() {
        @Override
        public void onSuccess() {
            sdkCallBack.onPayResult(-153);
        }

        @Override
        public void onFailed() {
            sdkCallBack.onPayResult(-150);
        }

        @Override
        public void onCancel() {
            sdkCallBack.onPayResult(-152);
        }
    };

    public static YLAPI getInstance() {
        if (instance == null) {
            instance = new YLAPI();
        }
        return instance;
    }

    /**
     * Loaded on the first call that brings an activity: an instance of the named class registers
     * the channel, and that registered instance is the one used from then on.
     */
    private MWChannels channel(Activity activity) {
        if (channel == null) {
            // The resource text is used as a fully qualified class name for Class.forName.
            String name = activity.getString(ResLoader.get(activity).string("yl_channel"));
            HashMap<String, Object> routers = new HashMap<String, Object>();
            try {
                ((MWChannels) Class.forName(name).getDeclaredConstructor().newInstance()).onInitChannels(routers);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure is rethrown unchecked, so a wrong class name fails the
                // first call that needs the channel, and it fails again on every later call.
                throw new RuntimeException(e);
            }
            // Takes the first value the channel put into the map. If none was put in, next()
            // throws NoSuchElementException; if several were, HashMap order decides which one is
            // used.
            channel = (MWChannels) routers.values().iterator().next();
        }
        return channel;
    }

    public void initSDK(Activity activity, SDKCallBack callBack) {
        sdkCallBack = callBack;
        // The wx_appid resource is written into YLManager's shared bean before the channel is
        // loaded or initialised.
        YLManager.getInstance().getPackageDetailBean().getApp_share()
                .setWx_appid(activity.getString(ResLoader.get(activity).string("wx_appid")));
        // The init result becomes 0 for success and 1 for failure.
        channel(activity).init(activity, false, new ReportData(), new InitCallback() {
            @Override
            public void onSuccess() {
                sdkCallBack.onInitResult(0);
            }

            @Override
            public void onFailed() {
                sdkCallBack.onInitResult(1);
            }
        });
    }

    public void login(Activity activity) {
        channel(activity).login(activity, loginCallBack);
    }

    /**
     * A channel logs out only by switching account.
     */
    public void logout(Activity activity) {
        channel(activity).switchAccountLogin(loginCallBack);
    }

    public void switchAccount(Activity activity) {
        channel(activity).switchAccountLogin(loginCallBack);
    }

    /**
     * The order number is made here: there is no order server.
     */
    public void pay(Activity activity, YLPayParams params) {
        PayBean payBean = new PayBean();
        // A random UUID with its dashes removed gives 32 hex characters, new on every call, so a
        // retried purchase gets a new order number.
        payBean.setOut_trade_no(UUID.randomUUID().toString().replace("-", ""));
        channel(activity).pay(params, payBean, payStatusCallBack);
    }

    public void submitExtendData(Activity activity, YLUserExtraData data) {
        channel(activity).onSubmitData(activity, data);
    }

    public void exit(Activity activity) {
        // Passes null as the exit listener, so sdkCallBack.onExit is never called from this class.
        channel(activity).exitGame(null);
    }

    public void onCreate(Activity activity) {
        channel(activity).onCreate(activity, null);
    }

    public void onStart(Activity activity) {
        channel(activity).onStart(activity);
    }

    public void onResume(Activity activity) {
        channel(activity).onResume(activity);
    }

    public void onPause(Activity activity) {
        channel(activity).onPause(activity);
    }

    public void onStop(Activity activity) {
        channel(activity).onStop(activity);
    }

    public void onRestart(Activity activity) {
        channel(activity).onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        channel(activity).onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is passed on; the channel gets no activity with it.
        channel(activity).onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        channel(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        channel(activity).onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        channel(activity).onConfigurationChanged(activity, newConfig);
    }
}
