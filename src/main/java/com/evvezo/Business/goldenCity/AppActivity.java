/*
 * Launch activity that creates and registers the WeChat API in onCreate, then shares state with
 * the game through static fields and a static callback, which outlive any single activity
 * instance.
 */
package com.evvezo.Business.goldenCity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 启动界面，游戏运行在这里；游戏通过静态成员与原生代码交互。
 */
public class AppActivity extends Activity {
    public static IWXAPI wxapi;
    //登录后由游戏设置
    public static String user_id;
    //最近一次分享结果，1 成功，0 失败或取消，游戏从这里读取
    public static int shareResult = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getString(R.string.wx_app_id);
        wxapi = WXAPIFactory.createWXAPI(this, appId, true);
        wxapi.registerApp(appId);
    }

    /**
     * 把分享结果交给游戏
     */
    public static void callbackShareResult(int result) {
        shareResult = result;
        Log.e("GoldCity", "分享结果：" + result);
    }
}
