/*
 * Handles WeChat's reply to a share. onCreate registers a WeChat API under the app id from
 * YLManager's package details and lets it dispatch the launching intent, which calls back onReq or
 * onResp here. onResp reports the outcome to the share callback kept by YLManager's share model,
 * then finishes the activity.
 */
package com.tencent.tmgp.zd.mivezo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.ToastUtils;
import com.plugin.sdk.callback.MYShareEventCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created again on each onCreate, and used only there to register and to dispatch the intent.
     */
    private IWXAPI api;
    /**
     * Static, so the id read in onCreate overwrites this starting value for the whole process.
     */
    private static String APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP_ID=YLManager.getInstance().getPackageDetailBean().getApp_share().getWx_appid();
        // An empty id only triggers a toast; creation and registration still go ahead with it.
        if (APP_ID.isEmpty()){
            ToastUtils.toastShow(this,"wxappid is empty");
        }
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // Hands the WeChat result in the intent to onReq or onResp, with this activity as the
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("onResp: errCode=" + baseResp.errCode + ", errStr=" + baseResp.errStr);
        MYShareEventCallback myShareEventCallback = YLManager.getInstance().getWxShareModel().getMyShareEventCallback();
        // With no share callback registered there is no one to tell: the activity just finishes.
        if (myShareEventCallback == null) {
            finish();
            return;
        }
        switch (baseResp.errCode) {
            // Every outcome reaches the callback with WeChat's errCode: 0 success, -2 cancel,
            // -4 denial, any other code failure.
            case 0:
                // The first argument is 0 in every branch, and on success the literal 0 matches
                // errCode.
                myShareEventCallback.myShareResult(0, 0, "success");
                LogUtil.d("分享成功");
                break;
            case -2:
                myShareEventCallback.myShareResult(0, baseResp.errCode, "cancel");
                LogUtil.d("取消分享");
                break;
            case -4:
                myShareEventCallback.myShareResult(0, baseResp.errCode, "denied");
                LogUtil.d("分享被拒绝");
                break;
            default:
                myShareEventCallback.myShareResult(0, baseResp.errCode, "fail");
                LogUtil.d("分享失败");
                break;
        }

        // Closes this pass-through activity after reporting, for any errCode.
        finish();
    }
}
