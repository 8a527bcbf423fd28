/*
 * Exercises the request layer against the local test server and directly: a share round trip with
 * its session cookie, how StringResponseListener routes each kind of reply to toasts and the
 * observer, and which fields a StringHttpRequest sends. The observer records every update in
 * order, so tests count and inspect them.
 */
package com.evvezo.Business.goldenCity.httpservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.evvezo.Business.goldenCity.TestSupport;
import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.controller.UserController;
import com.evvezo.Business.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.Business.goldenCity.httpservice.httpmodel.ResultParam;
import com.evvezo.Business.goldenCity.httpservice.httpmodel.UploadImgResult;
import com.evvezo.Business.goldenCity.model.ShareParam;
import com.evvezo.Business.goldenCity.stub.GoldCityServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private final List<Object> updates = new ArrayList<>();
    private final Observer observer = (o, arg) -> updates.add(arg);
    private GoldCityServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // The cookie is static, so it is cleared to keep a session from an earlier test from being
        // sent.
        GoldApplication.cookie = null;
    }

    @Test
    public void shareRecordReachesTheServerAndTheCookieIsSentBack() throws Exception {
        ShareParam param = new ShareParam();
        param.setUser_id("u1");
        UserController.saveShare(param, observer);
        TestSupport.await(() -> updates.size() == 1);
        assertTrue(((ResultParam) updates.get(0)).isStatus());
        assertTrue(server.shares.contains("u1"));
        // The first reply's session must be stored as JSESSIONID= plus the id, and the second save
        // must send it back, so the server sees the same session.
        String session = server.lastSession;
        assertEquals("JSESSIONID=" + session, GoldApplication.cookie);
        UserController.saveShare(param, observer);
        TestSupport.await(() -> updates.size() == 2);
        assertEquals(session, server.lastSession);
    }

    @Test
    public void shareWithoutUserToastsTheServerMessage() throws Exception {
        UserController.saveShare(new ShareParam(), observer);
        // A share without user_id is rejected; the test expects the server's message as a toast
        // and no observer update.
        TestSupport.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(updates.isEmpty());
    }

    @Test
    public void repliesAreRoutedByStatus() {
        // Unparsable text gives one toast and a null update.
        new StringResponseListener(new ResultParam(), observer).onResponse("not json");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(updates.get(0));
        // A reply without status has its message toasted, and the parsed object still reaches the
        // observer.
        new StringResponseListener(new ResultParam(), observer).onResponse("{\"message\":\"余额不足\"}");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("余额不足", ((ResultParam) updates.get(1)).getMessage());
        // Empty JSON also notifies and toasts, bringing both counts to 3.
        new StringResponseListener(new ResultParam(), observer).onResponse("{}");
        assertEquals(3, updates.size());
        assertEquals(3, ShadowToast.shownToastCount());
        // With unLoginStatus true and this five-argument form, neither a toast nor an update is
        // expected.
        new StringResponseListener(new ResultParam(), observer, observer, true, ResultParam.class)
                .onResponse("{\"unLoginStatus\":true,\"message\":\"请先登录\"}");
        assertEquals(3, updates.size());
        assertEquals(3, ShadowToast.shownToastCount());
        // With typed data, the nested object is parsed into UploadImgResult's data.
        new StringResponseListener(new UploadImgResult(), observer)
                .onResponse("{\"status\":true,\"data\":{\"path\":\"/img/1.png\",\"id\":3}}");
        assertEquals("/img/1.png", ((UploadImgResult) updates.get(3)).getData().getPath());
    }

    public static class ChildParam extends ShareParam {
        private String note = "n";

        public String getNote() {
            return note;
        }
    }

    @Test
    public void parentFieldsAreSentOnlyWithIsAddSuper() throws Exception {
        ChildParam param = new ChildParam();
        param.setUser_id("u2");
        List<Object> errors = new ArrayList<>();
        // Without the extra flag only ChildParam's own field is sent; with true, user_id from
        // ShareParam is added.
        assertEquals("{note=n}", new StringHttpRequest(Request.Method.POST, "http://x", null, errors::add, param)
                .getParams().toString());
        assertEquals("u2", new StringHttpRequest(Request.Method.POST, "http://x", null, errors::add, param, true)
                .getParams().get("user_id"));
        // A field with no getter makes construction report one error to the error listener instead
        // of throwing.
        new StringHttpRequest(Request.Method.POST, "http://x", null, errors::add, new Object() {
            private String noGetter;
        });
        assertEquals(1, errors.size());
    }
}
