/*
 * Checks that launching AppActivity under Robolectric brings up GoldApplication with its request
 * queue and a WeChat API object, and that WeChat pay reports unsupported when WeChat is not
 * installed.
 */
package com.evvezo.Business.goldenCity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.utils.PayResultUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launcherStartsWithTheApplicationAndMakesWxapi() throws Exception {
        // Starts the local server and sets the API domain property before the activity is built.
        TestSupport.server();
        Robolectric.setupActivity(AppActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoldApplication);
        assertNotNull(GoldApplication.getRequestQueue());
        assertNotNull(AppActivity.wxapi);
    }

    @Test
    public void wxPayIsNotSupportedWithoutWeChat() {
        Robolectric.setupActivity(AppActivity.class);
        assertFalse(PayResultUtils.isPaySupportedToWx());
    }
}
