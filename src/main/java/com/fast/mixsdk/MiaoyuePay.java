/*
 * Adapts the pay interface to MiaoyueSDK: pay passes the params unchanged to the singleton, and
 * hasMethod checks the name against a one-entry list holding "pay".
 */
package com.fast.mixsdk;

import com.fast.mixsdk.interfaces.IPay;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.utils.FastUtils;

class MiaoyuePay implements IPay {
    private final String[] supportMethods = new String[]{
            "pay"
    };

    @Override
    public void pay(FastPayParams params) {
        MiaoyueSDK.getInstance().pay(params);
    }

    @Override
    public boolean hasMethod(String method) {
        return FastUtils.contain(supportMethods, method);
    }


}
