/*
 * Connects the QuickSDK channel to the MWChannels plugin interface. onInitChannels registers a new
 * instance under its class name. init, on the UI thread, installs notifiers for init, account
 * switch and logout, reads the product code and key from string resources and starts the SDK.
 * login and pay each install a fresh notifier before calling QuickSDK, and turn its results into
 * calls on the game's LoginCallBack and PayStatusCallBack. The stored activity, the last login
 * callback and the last submitted role data are shared state: the switch and logout notifiers
 * report to the callback from login, and pay reads the role creation time saved by onSubmitData.
 */
package com.pridevio.other.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.common.ResLoader;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.utils.LogUtil;
import com.plugin.sdk.base.MWChannels;
import com.plugin.sdk.base.ReportData;
import com.plugin.sdk.callback.ExitCallBack;
import com.plugin.sdk.callback.InitCallback;
import com.plugin.sdk.callback.LoginCallBack;
import com.plugin.sdk.callback.PayStatusCallBack;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QuickSDK
 */
public class QuickChannelsSDK extends MWChannels {
    /**
     * Sent with every login result as the channel id, together with CHANNEL_NAME.
     */
    public String CHANNEL_ID = "45";
    public String CHANNEL_NAME = "quicksdk";
    private static final String PLUGIN_FILE = "plugin_quick.properties";
    /**
     * Set by init and onCreate; pay, onSubmitData, switchAccountLogin, exitGame and
     * onActivityResult use this stored activity rather than one passed in.
     */
    private Activity mActivity;

    private String productCode;
    private String productKey;

    /**
     * Set by login and null until then, so switch-account and logout events that come before any
     * login are dropped.
     */
    private LoginCallBack mLoginCallBack;
    /**
     * The last data given to onSubmitData; pay reads it for the role creation time.
     */
    private YLUserExtraData userExtraData;

    @Override
    public void onInitChannels(HashMap<String, Object> routers) {
        // The registered object is a new instance, not this one, so fields set on this instance do
        // not carry over to it.
        routers.put("QuickChannelsSDK", new QuickChannelsSDK());
    }


    @Override
    public void init(Activity activity,
                     boolean isOpen,
                     ReportData reportData,
                     final InitCallback initCallback,
                     String... parameter) {
        mActivity = activity;

        // All notifier setup and SDK init run on the UI thread, so init can return before they
        // finish.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The init result reaches initCallback only through this notifier, which is set
                // before Sdk init is called at the end of the runnable.
                QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        initCallback.onSuccess();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        LogUtil.e("initFailed::" + message + "; trace::" + trace);
                        initCallback.onFailed();
                    }
                });


                QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A switch is reported as a logout with code 0, followed by login data for
                        // the new account in the same JSON form that login produces.
                        if (mLoginCallBack != null) {
                            mLoginCallBack.onLogoutResult(0);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("uid", userInfo.getUID());
                                jsonObject.put("username", userInfo.getUserName());
                                jsonObject.put("token", userInfo.getToken());
                            } catch (JSONException e) {
                                // A JSON error is rethrown unchecked, which ends this callback
                                // before any login data is reported.
                                throw new RuntimeException(e);
                            }
                            mLoginCallBack.loginData(CHANNEL_ID,CHANNEL_NAME, jsonObject.toString());
                        }
                    }

                    // Cancelled and failed switches are not reported to the game.
                    @Override
                    public void onCancel() {


                    }

                    @Override
                    public void onFailed(String message, String trace) {


                    }
                });

                QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        if (mLoginCallBack != null) {
                            mLoginCallBack.onLogoutResult(0);
                        }
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                    }
                });

                // Both values come from string resources looked up through ResLoader; if either is
                // empty, the SDK is never initialised and initCallback fails at once.
                productCode = activity.getString(ResLoader.get(activity).string("quick_productCode"));
                productKey = activity.getString(ResLoader.get(activity).string("quick_productKey"));
                if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
                    initCallback.onFailed();
                    LogUtil.d("productCode,productKey isEmpty");
                    return;
                }

                // The outcome arrives later through the init notifier set above.
                Sdk.getInstance().init(activity, productCode, productKey);

            }
        });
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        // Kept in the field so that the switch and logout notifiers set in init can reach it.
        this.mLoginCallBack = loginCallBack;
        // Each call replaces the login notifier. Failure and cancel are logged and reach
        // loginCallBack too.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtil.d("******onSuccess******\n" + userInfo.getUserName());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", userInfo.getUID());
                    jsonObject.put("username", userInfo.getUserName());
                    jsonObject.put("token", userInfo.getToken());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The game receives uid, username and token as one JSON string, tagged with
                // CHANNEL_ID and CHANNEL_NAME.
                mLoginCallBack.loginData(CHANNEL_ID,CHANNEL_NAME, jsonObject.toString());
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtil.d( "******onFailed******\n" + message + "," + trace);
                mLoginCallBack.onLoginFailed(message);
            }

            @Override
            public void onCancel() {
                LogUtil.d( "******onCancel******\n");
                mLoginCallBack.onLoginFailed("cancel");
            }
        });
        // The result comes back through the notifier set just above.
        User.getInstance().login(activity);
    }


    @Override
    public void onSubmitData(Activity activity, YLUserExtraData extraData) {
        // Saved so that a later pay can fill in the role creation time.
        this.userExtraData = extraData;
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(extraData.getServerID());
        roleInfo.setServerName(extraData.getServerName());
        roleInfo.setGameRoleName(extraData.getRoleName());
        roleInfo.setGameRoleID(extraData.getRoleID());
        roleInfo.setGameBalance("1"); //用户游戏币余额
        roleInfo.setVipLevel(String.valueOf(extraData.getVip()));
        roleInfo.setGameUserLevel(String.valueOf(extraData.getRoleLevel()));
        roleInfo.setPartyName(extraData.getGender());
        roleInfo.setRoleCreateTime(String.valueOf(extraData.getRoleCreateTime()));//游戏帐号角色创建时间
        roleInfo.setPartyId(extraData.getGuildId());
        roleInfo.setGameRoleGender("1");
        roleInfo.setGameRolePower("1");
        roleInfo.setPartyRoleId("1");
        roleInfo.setPartyRoleName("1");
        roleInfo.setProfessionId("1");
        roleInfo.setProfession("1");
        roleInfo.setFriendlist("1");
        // Data type 2 calls setGameRoleInfo with true, and types 3 and 4 call it with false; any
        // other type builds the role info but sends nothing.
        if (extraData.getDataType() == 2) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, true);
        } else if (extraData.getDataType() == 4) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, false);
        } else if (extraData.getDataType() == 3) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, false);
        }
    }


    @Override
    public void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payStatusCallBack) {

        // Replaced on every payment. Each outcome is passed on to payStatusCallBack.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                LogUtil.d("sdkOrderID::" + sdkOrderID + ";cpOrderID::" + cpOrderID + ";extrasParams::" + extrasParams);
                payStatusCallBack.onSuccess();
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                payStatusCallBack.onFailed();
            }

            @Override
            public void onCancel(String cpOrderID) {
                payStatusCallBack.onCancel();
            }
        });

        // 创建角色信息
        GameRoleInfo roleInfo = new GameRoleInfo();
        // The role info for the order comes from the pay params; only the creation time comes from
        // the last onSubmitData, and it stays unset if nothing was submitted.
        roleInfo.setServerID(params.getSid());
        roleInfo.setServerName(params.getServername());
        roleInfo.setGameRoleName(params.getRolename());
        roleInfo.setGameRoleID(params.getRoleid());
        roleInfo.setGameUserLevel("1"); //设置用户游戏等级
        roleInfo.setVipLevel("1");//设置用户vip等级
        roleInfo.setGameBalance("1"); //用户游戏币余额
        roleInfo.setPartyName("1");     //设置用户所在帮派
        if (userExtraData != null) {
            roleInfo.setRoleCreateTime(String.valueOf(userExtraData.getRoleCreateTime()));     //设置用户角色创建时间
        }

        // 创建订单对象
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(payBean.getOut_trade_no());//订单ID
        orderInfo.setGoodsName(params.getProductname());//商品名称
        // getMoney is divided by 100 for the amount, and the count is ten times that, truncated:
        // money 600 gives amount 6.0 and count 60, while money 5 gives 0.05 and count 0.
        orderInfo.setCount((int) (params.getMoney() / 100f * 10));  //商品数量
        orderInfo.setAmount(params.getMoney() / 100f); //支付金额，单位元
        orderInfo.setGoodsID(params.getProductid()); //商品唯一标识
        orderInfo.setGoodsDesc(params.getProductdesc());   //商品描述
        orderInfo.setExtrasParams(payBean.getOut_trade_no());//额外参数
        // The price gets the raw getMoney value, not the amount divided by 100.
        orderInfo.setPrice(params.getMoney());

        Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
    }

    @Override
    public void switchAccountLogin(LoginCallBack loginCallBack) {
        // Only logs out; the game hears of it through the logout notifier from init, which calls
        // onLogoutResult(0) on the callback kept by login.
        User.getInstance().logout(mActivity);
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        // A successful exit ends the whole process with System.exit(0); a failed exit does
        // nothing.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // 退出游戏
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        // When the channel shows its own exit dialog, exit is called directly; otherwise this
        // confirmation dialog comes first, and its cancel button only dismisses it.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(mActivity);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.mActivity = activity;
        // Updates the stored activity, then forwards onCreate to the SDK on the UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Sdk.getInstance().onCreate(activity);
            }
        });
    }

    @Override
    public void onStart(Activity activity) {
        // Each lifecycle hook passes its event straight to Sdk with the given activity.
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the stored mActivity, since this hook is given no activity.
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }
}
