package com.evvezo.Business.goldenCity.utils;

import com.evvezo.Business.goldenCity.AppActivity;
import com.tencent.mm.opensdk.constants.Build;

/**
 * 对支付的结果进行处理。
 */


public class PayResultUtils {
    public static final int PAY_SUCCESS = 0;//成功
    public static final int PAY_FAIL = 1;//失败
    public static int PAY_TYPE_WX = 2;
    public static int PAY_TYPE_ALI = 1;

    //判断是否支持微信支付
    public static boolean isPaySupportedToWx() {
        boolean paySupported = false;
        int wxSupportedState = AppActivity.wxapi.getWXAppSupportAPI();
        // Pay support depends only on the API value reported by wxapi being at least the SDK's
        // pay threshold.
        if (wxSupportedState >= Build.PAY_SUPPORTED_SDK_INT) {
            paySupported = true;
        }
        return paySupported;
    }
}
