/*
 * Launches each of the two WXEntryActivity classes with an intent shaped like WeChat's reply to a
 * share. It checks that the result reaches the callback in WxShareModel and that the entry
 * finishes. startGame runs MainActivity first, then installs a callback that records each result
 * as "type,code,msg". shares belongs to the test instance, so it starts empty in each test.
 * shareResult fills the extras the open SDK reads from a response, including a checksum computed
 * by the SDK's own method.
 */
package com.mivezo.xy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmevel.core.YLManager;
import com.soltavia.aztest.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Both WXEntryActivity classes, started as WeChat starts them with a share result.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Every test loops over both entries, so each must behave the same.
     */
    private static final List<Class<? extends Activity>> ENTRIES = List.of(
            com.mivezo.xy.wxapi.WXEntryActivity.class,
            com.tencent.tmgp.zd.mivezo.wxapi.WXEntryActivity.class);

    private final List<String> shares = new ArrayList<>();

    @Before
    public void startGame() {
        // YLAPI fills the package detail when the game starts it.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Installed after the game starts, so the callback is in place before any entry is
        // launched.
        YLManager.getInstance().getWxShareModel().setMyShareEventCallback(
                (type, code, msg) -> shares.add(type + "," + code + "," + msg));
    }

    /** The intent WeChat sends back after a share, as its open SDK reads it. */
    private static Intent shareResult(Class<? extends Activity> entry, int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode is the only field that varies between cases; toBundle writes the response fields
        // into extras before the message fields are added.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D41;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from the same content, version and package strings placed in
        // the extras, so the four values must be changed together.
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Marks the extras as the reply to a send-message command.
        extras.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras);
    }

    @Test
    public void shared_result_reaches_callback_and_entry_finishes() {
        for (Class<? extends Activity> entry : ENTRIES) {
            // Cleared per entry, so each assertion sees only that entry's result.
            shares.clear();
            Activity activity = Robolectric.buildActivity(entry, shareResult(entry, 0)).setup().get();
            assertEquals("wx0000000000000000", ReflectionHelpers.getStaticField(entry, "APP_ID"));
            // errCode 0 arrives as type 0, code 0 and message "success".
            assertEquals(List.of("0,0,success"), shares);
            assertTrue(activity.isFinishing());

            // A cancelled share reaches the callback with its errCode too.
            shares.clear();
            activity = Robolectric.buildActivity(entry, shareResult(entry, -2)).setup().get();
            // errCode -2 reaches the callback unchanged, with message "cancel".
            assertEquals(List.of("0,-2,cancel"), shares);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void without_callback_entry_finishes() {
        // With the callback cleared, every entry still finishes without throwing.
        YLManager.getInstance().getWxShareModel().setMyShareEventCallback(null);
        for (Class<? extends Activity> entry : ENTRIES) {
            assertTrue(Robolectric.buildActivity(entry, shareResult(entry, 0)).setup().get().isFinishing());
        }
    }

    @Test
    public void empty_app_id_toasts() {
        YLManager.getInstance().getPackageDetailBean().getApp_share().setWx_appid("");
        for (Class<? extends Activity> entry : ENTRIES) {
            // Cleared per entry, so the text read belongs to the entry just launched.
            ShadowToast.reset();
            Robolectric.buildActivity(entry, shareResult(entry, 0)).setup();
            assertEquals("wxappid is empty", ShadowToast.getTextOfLatestToast());
        }
    }
}
