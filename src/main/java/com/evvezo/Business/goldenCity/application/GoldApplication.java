/*
 * Application subclass that, on creation, keeps the application context and builds the Volley
 * request queue other classes fetch through static getters; both getters return null until
 * onCreate has run.
 */
package com.evvezo.Business.goldenCity.application;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用入口：保存应用的 Context、登录后的会话 cookie 和全应用共用的请求队列。
 */
public class GoldApplication extends Application {
    //服务器返回的会话 cookie，之后的请求都带上它
    public static String cookie;
    private static Context context;
    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
