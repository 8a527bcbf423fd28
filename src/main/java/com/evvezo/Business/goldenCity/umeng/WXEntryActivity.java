/*
 * Inherits all of its callback handling unchanged from UMeng's WXCallbackActivity.
 */
package com.evvezo.Business.goldenCity.umeng;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
