/*
 * Runs NativeTools' update check and Alipay recharge against the local server, with PayTask's
 * static paid flag and lastOrderInfo recording the payment step. A newer release must offer a
 * dialog whose confirm button downloads and installs the APK, an equal one must not, and a
 * recharge must create a server order and toast according to the payment outcome.
 */
package com.evvezo.Business.goldenCity.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evvezo.Business.goldenCity.AppActivity;
import com.evvezo.Business.goldenCity.TestSupport;
import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.stub.GoldCityServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeToolsTest {
    private GoldCityServer server;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        activity = Robolectric.setupActivity(AppActivity.class);
        AppActivity.user_id = "u9";
        // Statics persist across tests, so payment is reset to unpaid with no order string.
        PayTask.paid = false;
        PayTask.lastOrderInfo = null;
    }

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "apk-bytes".getBytes();
        // Version code 2, with these bytes served as the APK.
        server.setRelease(2, "1.1", "修复问题", apk);
        NativeTools.checkUpdate(activity);
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's file must hold exactly the bytes the server served.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void installedVersionShowsNoDialog() throws Exception {
        server.setRelease(1, "1.0", "", new byte[0]);
        List<Object> finished = new ArrayList<>();
        // Waiting for the request to finish, rather than for a dialog, lets the test assert that
        // none appeared.
        GoldApplication.getRequestQueue().addRequestFinishedListener(finished::add);
        NativeTools.checkUpdate(activity);
        TestSupport.await(() -> !finished.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rechargeOrderIsPaidWithAlipay() throws Exception {
        NativeTools.aliPay("金币", "充值", 6.0f, null, activity, activity);
        TestSupport.await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // The newest order is taken as the last key; its price must be the float 6.0 rendered as
        // text.
        List<String> numbers = new ArrayList<>(server.orders.keySet());
        String number = numbers.get(numbers.size() - 1);
        assertEquals("6.0", server.orders.get(number).get("price"));
        // The order string handed to payment must quote that same order number.
        assertTrue(PayTask.lastOrderInfo.contains("out_trade_no=\"" + number + "\""));
        // A second recharge with payment set to succeed must toast 充值成功.
        PayTask.paid = true;
        NativeTools.aliPay("金币", "充值", 6.0f, null, activity, activity);
        TestSupport.await(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void zeroPriceShowsTheServerMessageAndPaysNothing() throws Exception {
        NativeTools.aliPay("金币", "充值", 0f, null, activity, activity);
        // A zero price is refused by the server with a message, so payment is never reached.
        TestSupport.await(() -> "充值金额有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PayTask.lastOrderInfo);
    }
}
