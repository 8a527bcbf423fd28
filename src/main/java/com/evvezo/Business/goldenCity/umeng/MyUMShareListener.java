/*
 * Reacts to the outcome of a share that was started with this listener. Success, error and cancel
 * each show a short toast and report to AppActivity.callbackShareResult, with 1 for success and 0
 * for both error and cancel. Only success also records the share for AppActivity.user_id through
 * UserController.saveShare.
 */
package com.evvezo.Business.goldenCity.umeng;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evvezo.Business.goldenCity.AppActivity;
import com.evvezo.Business.goldenCity.controller.UserController;
import com.evvezo.Business.goldenCity.model.ShareParam;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Observable;
import java.util.Observer;

public class MyUMShareListener implements UMShareListener {
    private Context ctx;

    public MyUMShareListener(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.e("GoldCity", "分享成功了！！！！！！！！！！");
        Toast.makeText(ctx, "分享成功啦", Toast.LENGTH_SHORT).show();
        // The result is reported before the save request is even made.
        AppActivity.callbackShareResult(1);
        ShareParam shareParam=new ShareParam();
        shareParam.setUser_id(AppActivity.user_id);
        UserController.saveShare(shareParam, new Observer() {
            // This update method is empty, so whatever saveShare passes back has no effect here.
            @Override
            public void update(Observable o, Object arg) {
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(ctx, "分享失败啦", Toast.LENGTH_SHORT).show();
        AppActivity.callbackShareResult(0);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(ctx, "分享取消了", Toast.LENGTH_SHORT).show();
        AppActivity.callbackShareResult(0);

    }
}
