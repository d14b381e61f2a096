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
    private IWXAPI api;
    private static String APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the package config on every creation. The field is static, so the last value
        // read is what later instances see.
        APP_ID=YLManager.getInstance().getPackageDetailBean().getApp_share().getWx_appid();
        // An empty id only shows a toast. Registration and intent handling still go ahead with it.
        if (APP_ID.isEmpty()){
            ToastUtils.toastShow(this,"wxappid is empty");
        }
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // Passes the launching intent to the SDK, which calls back into onReq or onResp on this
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
        // With no share callback registered, this returns before finish(), so the activity is left
        // open.
        if (myShareEventCallback == null) {
            return;
        }
        switch (baseResp.errCode) {
            // Only errCode 0 reaches the callback. Cancel (-2), denial (-4) and every other code
            // are only logged.
            case 0:
                myShareEventCallback.myShareResult(0, 0, "success");
                LogUtil.d("分享成功");
                break;
            case -2:
                LogUtil.d("取消分享");
                break;
            case -4:
                LogUtil.d("分享被拒绝");
                break;
            default:
                LogUtil.d("分享失败");
                break;
        }

        finish();
    }
}
