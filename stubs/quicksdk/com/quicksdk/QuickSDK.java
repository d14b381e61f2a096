/*
 * Stand-in for the QuickSDK channel SDK, a sign-in and billing service that no registry serves and
 * that is not rebuilt here: it answers the calls the project makes, and nothing more.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Keeps the game's notifiers, through which Sdk, User and Payment answer.
 */
public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    /**
     * The player's failed or cancelled login comes from the SDK's login UI, which the stand-in has
     * not: a test plays the player's part through this notifier.
     */
    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    /**
     * The SDK's own switch-account event comes from its account UI, which the stand-in has not:
     * a test plays the player's part through this notifier.
     */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    /**
     * The stand-in has no exit dialog of its own, so the game shows its own.
     */
    public boolean isShowExitDialog() {
        return false;
    }
}
