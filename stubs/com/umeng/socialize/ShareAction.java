/*
 * Keeps one waiting share in a static slot, which a share() that reaches its platform app
 * replaces. reply() clears the slot before calling back, mapping code 0 to onResult, -2 to
 * onCancel, and anything else, a missing code included, to onError. A platform app that is not
 * installed gives onError at once.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share library (not served). share() hands the title, text and link to
 * the platform's app with ACTION_SEND; the app answers by starting the callback screen with
 * EXTRA_RESULT, which reply() passes to the kept listener.
 */
public class ShareAction {
    public static final String EXTRA_RESULT = "result_code";
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCEL = -2;

    //the share that waits for the platform app's answer
    private static ShareAction pending;

    private Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text = "";
    private String title = "";
    private String targetUrl = "";

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onError(platform, e);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName)
                .putExtra(Intent.EXTRA_TITLE, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl);
        pending = this;
        activity.startActivity(intent);
    }

    public static void reply(Intent data) {
        ShareAction share = pending;
        pending = null;
        if (share == null || share.callback == null) {
            return;
        }
        int code = data.getIntExtra(EXTRA_RESULT, Integer.MIN_VALUE);
        if (code == RESULT_OK) {
            share.callback.onResult(share.platform);
        } else if (code == RESULT_CANCEL) {
            share.callback.onCancel(share.platform);
        } else {
            share.callback.onError(share.platform, new Exception("share failed: " + code));
        }
    }
}
