package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;

/**
 * Stand-in for the Umeng share library (not served): the screen WeChat answers a share to. It
 * hands the answer to the waiting share and closes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareAction.reply(getIntent());
        finish();
    }
}
