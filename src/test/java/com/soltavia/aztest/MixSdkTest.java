/*
 * Drives the game through FastMixSDK and reads the results the game's listener logs. results()
 * takes every line under the MainActivity tag and strips "onResult: ", so each entry reads "code,
 * message". Before each test, MainActivity is started, which runs init, and its controller and the
 * IUser are kept for the test's calls. Assertions then check the newest results and what the
 * QuickSDK singletons User, Payment and Sdk recorded. Some tests call QuickSDK's notifiers
 * directly to play the channel's side.
 */
package com.soltavia.aztest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's calls, from MainActivity through the mix SDK, the YL core and the Quick channel down
 * to the QuickSDK stand-in, and the results the game's listener logs.
 */
@RunWith(RobolectricTestRunner.class)
public class MixSdkTest {

    /**
     * The game activity with quick_productKey overridden to an empty value, to drive the failed
     * init.
     */
    public static class EmptyKeyGame extends MainActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and reused, so init reads the same overridden key on every lookup.
            if (resources == null) {
                resources = TestStrings.with(super.getResources(), "quick_productKey", "");
            }
            return resources;
        }
    }

    /**
     * Kept so tests can step this same activity through pause, stop, restart and destroy.
     */
    private ActivityController<MainActivity> game;
    private IUser user;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup();
        user = FastMixSDK.getInstance().getUser();
    }

    private static List<String> results() {
        List<String> results = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // "onResult: " is 10 characters, so removing them leaves "code, message".
            results.add(item.msg.substring("onResult: ".length()));
        }
        return results;
    }

    private static String lastResult() {
        List<String> results = results();
        // Throws if nothing has been logged yet.
        return results.get(results.size() - 1);
    }

    @Test
    public void init_reaches_game_as_101_or_102_without_product_key() {
        // 101 after a normal init.
        assertEquals("101, 初始化成功", lastResult());

        // A second game activity with the empty key; its init logs 102, which is now the newest
        // line.
        Robolectric.buildActivity(EmptyKeyGame.class).setup();
        assertEquals("102, 初始化失败", lastResult());
    }

    @Test
    public void login_reaches_game_as_111_with_player() throws Exception {
        user.login();
        String result = lastResult();
        assertTrue(result, result.startsWith("111, "));
        // substring(5) drops "111, " (three digits, comma, space), leaving the JSON object.
        JSONObject login = new JSONObject(result.substring(5));
        assertEquals(0, login.getInt("code"));
        assertFalse(login.getString("uid").isEmpty());
        // username contains uid, and sign and token carry the same value.
        assertTrue(login.getString("username").contains(login.getString("uid")));
        assertFalse(login.getString("sign").isEmpty());
        assertEquals(login.getString("sign"), login.getString("token"));

        // The player cancels the channel's login: the game is told, and does not wait.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals("112, 登录失败", lastResult());
    }

    /**
     * Builds role data of the given type with fixed values; only the type differs between calls.
     */
    private static FastGameData role(int type) {
        FastGameData data = new FastGameData();
        data.setDataType(type);
        data.setServerId("s1");
        data.setServerName("Server 1");
        data.setRoleId("r9");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        data.setCreateRoleTime("1700000000");
        data.setProfessionId("2");
        data.setVipLevel("3");
        data.setPartyRoleId("7");
        data.setGender("f");
        return data;
    }

    @Test
    public void game_data_of_types_2_3_4_reaches_quicksdk_role_info() {
        // Type 2 sets the role info and marks the role as newly created.
        user.submitGameData(role(2));
        GameRoleInfo entered = User.getInstance().getGameRoleInfo();
        assertTrue(User.getInstance().isCreateRole());
        assertEquals("s1", entered.getServerID());
        assertEquals("Hero", entered.getGameRoleName());
        assertEquals("12", entered.getGameUserLevel());
        assertEquals("3", entered.getVipLevel());
        assertEquals("7", entered.getPartyId());

        // Types 1 and 5 leave the role info untouched: the same object is still held.
        user.submitGameData(role(1));
        user.submitGameData(role(5));
        assertSame(entered, User.getInstance().getGameRoleInfo());

        // Type 4 installs a different role info and clears the created flag.
        user.submitGameData(role(4));
        assertFalse(User.getInstance().isCreateRole());
        assertNotEquals(entered, User.getInstance().getGameRoleInfo());

        // A role outside any guild, with an empty guild role id, is still reported.
        FastGameData noGuild = role(3);
        // With an empty guild role id, the party id sent is "0".
        noGuild.setPartyRoleId("");
        user.submitGameData(noGuild);
        assertEquals("0", User.getInstance().getGameRoleInfo().getPartyId());
    }

    private static FastPayParams order(String paybackUrl) throws Exception {
        FastPayParams params = new FastPayParams();
        // The expectations take the amount as the price divided by 100 (600 gives 6.0), while
        // getPrice keeps 600.
        params.setPrice(600);
        params.setOrderID("cp-1");
        params.setProductId("gem60");
        params.setProductName("60 gems");
        params.setServerId("s1");
        params.setRoleId("r9");
        if (paybackUrl != null) {
            // payback_url travels in the extension JSON. With no URL the pay stops before reaching
            // Payment.
            params.setExtension(new JSONObject().put("payback_url", paybackUrl));
        }
        return params;
    }

    @Test
    public void pay_reaches_quicksdk_payment_and_122_when_unpaid_or_without_payback_url() throws Exception {
        FastMixSDK.getInstance().getPay().pay(order("http://127.0.0.1/payback"));
        OrderInfo first = Payment.getInstance().getOrderInfo();
        assertEquals(6.0, first.getAmount(), 0.0001);
        assertEquals(60, first.getCount());
        assertEquals(600, first.getPrice(), 0.0001);
        assertFalse(first.getCpOrderID().isEmpty());
        // The cp order id is also passed as the order's extras parameter.
        assertEquals(first.getCpOrderID(), first.getExtrasParams());
        // The billing stand-in leaves every order unpaid.
        assertEquals("122, 支付失败", lastResult());

        FastMixSDK.getInstance().getPay().pay(order(null));
        assertEquals("122, payback_url is null.", lastResult());
        // Payment still holds the first order, so the call without payback_url never reached it.
        assertSame(first, Payment.getInstance().getOrderInfo());
    }

    @Test
    public void logout_reaches_game_as_161() {
        user.login();
        user.logout();
        // Logout after a login reports 161.
        assertEquals("161, 登出成功", lastResult());
    }

    @Test
    public void quicksdk_switch_account_sends_logout_then_new_login() throws Exception {
        user.login();
        // Firing the switch notifier with a new user logs 161 for the logout, then a login whose
        // uid and sign come from that user.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "Second", "t2"));
        List<String> results = results();
        assertEquals("161, 登出成功", results.get(results.size() - 2));
        JSONObject login = new JSONObject(lastResult().substring(5));
        assertEquals("u2", login.getString("uid"));
        assertEquals("t2", login.getString("sign"));

        // Without a uid the login data does not parse: the logout arrives, then a failed login.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo(null, "Third", "t3"));
        results = results();
        assertEquals("161, 登出成功", results.get(results.size() - 2));
        assertEquals("112, 登录失败", lastResult());
    }

    @Test
    public void exit_asks_and_confirming_ends_the_process() {
        user.exit();
        // exit shows a confirmation dialog rather than ending the process at once.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());

        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        // Allows everything except exit. checkExit records the status and throws, so confirming
        // cannot stop the JVM running the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The SecurityException thrown by checkExit is expected and caught, and the finally
            // block puts the previous manager back in every case.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs any work the click posted to the main looper, so the exit call happens inside
            // the try.
            shadowOf(getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // Still -1 if no exit was attempted; 0 shows the process would have ended with status 0.
        assertEquals(0, status[0]);
    }

    @Test
    public void product_list_reaches_game_as_1501_unchanged() {
        user.dealProductList("[{\"id\":\"gem60\",\"price\":\"6.00\"}]");
        // The list reaches the game unchanged, prefixed by 1501.
        assertEquals("1501, [{\"id\":\"gem60\",\"price\":\"6.00\"}]", lastResult());
    }

    @Test
    public void advertised_methods_and_extension() {
        assertTrue(user.hasMethod("login"));
        assertTrue(user.hasMethod("exit"));
        // dealProductList can be called, yet hasMethod does not report it.
        assertFalse(user.hasMethod("dealProductList"));
        assertTrue(FastMixSDK.getInstance().getPay().hasMethod("pay"));
        assertFalse(FastMixSDK.getInstance().getPay().hasMethod("login"));
        // The extension is an empty JSON object.
        assertEquals("{}", user.getSDKExtension());
    }

    @Test
    public void activity_events_reach_quicksdk() {
        game.pause();
        // Each lifecycle step shows up as the last event Sdk recorded.
        assertEquals("onPause", Sdk.getInstance().getLastEvent());
        game.stop();
        assertEquals("onStop", Sdk.getInstance().getLastEvent());
        game.restart();
        // restart runs onRestart and then onStart, so onStart is the last event.
        assertEquals("onStart", Sdk.getInstance().getLastEvent());
        // Not checked; it returns the activity to resumed before the new intent arrives.
        game.resume();
        game.newIntent(new Intent());
        assertEquals("onNewIntent", Sdk.getInstance().getLastEvent());
        shadowOf(game.get()).callOnActivityResult(1, 0, new Intent());
        assertEquals("onActivityResult", Sdk.getInstance().getLastEvent());
        // Pausing and stopping again before destroy keeps the lifecycle order the controller
        // requires.
        game.pause().stop().destroy();
        assertEquals("onDestroy", Sdk.getInstance().getLastEvent());
    }
}
