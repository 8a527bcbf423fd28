/*
 * Drives ShareUtils.share with MyUMShareListener and checks AppActivity.shareResult: a successful
 * WeChat share sets 1 and records the share with the server, while a cancelled share or a platform
 * whose app is missing sets 0.
 */
package com.evvezo.Business.goldenCity.umeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evvezo.Business.goldenCity.AppActivity;
import com.evvezo.Business.goldenCity.TestSupport;
import com.evvezo.Business.goldenCity.stub.GoldCityServer;
import com.evvezo.Business.goldenCity.utils.ShareUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private GoldCityServer server;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        activity = Robolectric.setupActivity(AppActivity.class);
        // shareResult is static, so it is reset to tell this test's result from an earlier one.
        AppActivity.shareResult = -1;
    }

    /**
     * Registers a package with Robolectric's package manager so the share code sees that app as
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Builds the given result activity with EXTRA_RESULT set, as if the share app had returned
     * that code.
     */
    private void reply(Class<? extends android.app.Activity> screen, int code) {
        Robolectric.buildActivity(screen, new Intent().putExtra(ShareAction.EXTRA_RESULT, code)).setup();
    }

    @Test
    public void weChatShareSuccessReportsOneAndSavesTheRecord() throws Exception {
        install("com.tencent.mm");
        AppActivity.user_id = "u7";
        ShareUtils.share(activity, 0, "来抢钱", "http://share/1", new MyUMShareListener(activity));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("来抢钱 http://share/1", sent.getStringExtra(Intent.EXTRA_TEXT));
        reply(WXEntryActivity.class, ShareAction.RESULT_OK);
        assertEquals(1, AppActivity.shareResult);
        // The share record is saved asynchronously, so the test waits for the server to list u7.
        TestSupport.await(() -> server.shares.contains("u7"));
    }

    @Test
    public void cancelledOrMissingAppReportsZero() {
        install("com.sina.weibo");
        ShareUtils.share(activity, 2, "来抢钱", "http://share/2", new MyUMShareListener(activity));
        reply(WBShareActivity.class, ShareAction.RESULT_CANCEL);
        assertEquals(0, AppActivity.shareResult);
        AppActivity.shareResult = -1;
        // Platform 1's app is not installed, so 0 is expected at once with no reply.
        ShareUtils.share(activity, 1, "来抢钱", "http://share/3", new MyUMShareListener(activity));
        assertEquals(0, AppActivity.shareResult);
    }
}
