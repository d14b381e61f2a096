/*
 * Defines what a channel implementation must provide. It registers itself for YLAPI, takes the
 * game-facing calls (init, login, role data, pay, account switch and exit) and answers each
 * through the callback it is given. It also receives the activity events the game forwards. Every
 * call and lifecycle event is abstract, so each channel must handle it. Permission results and
 * configuration changes default to doing nothing and need overriding only when a channel uses
 * them.
 */
package com.plugin.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PayBean;
import com.plugin.sdk.callback.ExitCallBack;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;

import java.util.HashMap;

/**
 * A channel: YLAPI loads one and passes the game's calls and activity events to it.
 */
public abstract class MWChannels {

    /**
     * Puts the instance that YLAPI is to use into routers.
     */
    public abstract void onInitChannels(HashMap<String, Object> routers);

    /**
     * parameter accepts any number of extra strings, so a caller may pass none.
     */
    public abstract void init(Activity activity, boolean isOpen, ReportData reportData, InitCallback initCallback, String... parameter);

    public abstract void login(Activity activity, LoginCallBack loginCallBack);

    public abstract void onSubmitData(Activity activity, YLUserExtraData extraData);

    /**
     * params and payBean travel together for one order. The outcome comes back only through
     * payStatusCallBack, as success, failure or cancel.
     */
    public abstract void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payStatusCallBack);

    public abstract void switchAccountLogin(LoginCallBack loginCallBack);

    public abstract void exitGame(ExitCallBack exitCallBack);

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Empty by default, so channels that never request permissions need not override it.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
