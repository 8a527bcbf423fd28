/*
 * Sends the app's form POSTs: saveShare records a share and parses the reply as a ResultParam,
 * while post builds a StringHttpRequest from a parameter object, attaches the session cookie when
 * one is held, and queues it on the shared Volley queue.
 */
package com.evvezo.Business.goldenCity.controller;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvezo.Business.goldenCity.application.GoldApplication;
import com.evvezo.Business.goldenCity.httpservice.RequesterBase;
import com.evvezo.Business.goldenCity.httpservice.StringHttpRequest;
import com.evvezo.Business.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.Business.goldenCity.httpservice.httpmodel.ResultParam;
import com.evvezo.Business.goldenCity.model.ShareParam;
import com.evvezo.Business.goldenCity.utils.StringUtils;

import java.util.Observer;

public class UserController {
    /**
     * 保存分享成功信息
     */
    public static void saveShare(ShareParam shareParam, Observer observer) {
        post(RequesterBase.API_SaveShareSuccess, shareParam, new StringResponseListener(new ResultParam(), observer));
    }

    /**
     * 把 param 的属性作为表单 POST 给 url，带上会话 cookie，结果交给 listener
     */
    public static void post(String url, Object param, StringResponseListener listener) {
        StringHttpRequest request = new StringHttpRequest(Request.Method.POST, url, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures only toast; the listener's observer is not called, so
                        // callers get no update in this case.
                        Toast.makeText(GoldApplication.getContext(), "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
                    }
                }, param);
        // A null or blank cookie is left off, as on the first request before the server has issued
        // a session.
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        GoldApplication.getRequestQueue().add(request);
    }
}
