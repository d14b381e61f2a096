/*
 * A lazily created singleton that the game must init before anything else. init stores the
 * activity and the listener and builds the user and pay plug-ins, which the game then reaches
 * through getInstance. Results go back to the game only through onResult. runOnMainThread posts to
 * the stored activity. Activity events go to whatever callback was set through
 * setActivityCallback.
 */
package com.fast.mixsdk;

import android.app.Activity;

import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IPay;
import com.fast.mixsdk.interfaces.IUser;

/**
 * The game's entry to the mix SDK: it starts the channel's plug-ins and brings their results back
 * to the game.
 */
public class FastMixSDK {

    private static FastMixSDK instance;
    private Activity mActivity;
    private ResultListener mListener;
    private IActivityCallback mActivityCallback;
    private IUser mUser;
    private IPay mPay;

    /**
     * Receives every result the channel sends: 101/102 init, 111/112 login, 121/122 pay, 161/162
     * logout, 1501 product list.
     */
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    public static FastMixSDK getInstance() {
        if (instance == null) {
            instance = new FastMixSDK();
        }
        return instance;
    }

    /**
     * Keeps the game's activity and listener, then creates the channel's plug-ins; creating the
     * user plug-in starts the channel.
     */
    public void init(Activity activity, ResultListener listener) {
        mActivity = activity;
        mListener = listener;
        // Calling init again replaces both plug-ins and the stored activity with new ones.
        mUser = new MiaoyueUser();
        mPay = new MiaoyuePay();
    }

    public IUser getUser() {
        return mUser;
    }

    public IPay getPay() {
        return mPay;
    }

    public Activity getContext() {
        return mActivity;
    }

    public void runOnMainThread(Runnable runnable) {
        // Needs init first: before it, mActivity is null and this call throws.
        mActivity.runOnUiThread(runnable);
    }

    public void onResult(int code, String msg) {
        // Same precondition: mListener is null until init.
        mListener.onResult(code, msg);
    }

    public void setActivityCallback(IActivityCallback callback) {
        mActivityCallback = callback;
    }

    /**
     * The channel's callback, to which the game passes its activity's events.
     */
    public IActivityCallback getActivityCallback() {
        return mActivityCallback;
    }
}
