/*
 * Inherits all of its share-callback handling unchanged from UMeng's WBShareCallBackActivity.
 */
package com.evvezo.Business.goldenCity.umeng;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
