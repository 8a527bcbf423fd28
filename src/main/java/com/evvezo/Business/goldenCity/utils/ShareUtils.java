/*
 * Shares fixed-title text, a link and the share_logo drawable to WeChat friends, WeChat Moments or
 * Sina Weibo through UMeng's ShareAction, chosen by an integer type. Outcomes go to the caller's
 * UMShareListener.
 */
package com.evvezo.Business.goldenCity.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.evvezo.Business.goldenCity.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {
    /**
     * 分享
     * @param act   分享的界面
     * @param type  分享的方式
     *              0--微信好友
     *              1--微信朋友圈
     *              2--微博
     * @param content   分享的文字
     * @param share_url 分享的网络地址
     * @param shareListener 分享结果回调
     */
    public static void share(Activity act, int type, String content, String share_url,UMShareListener shareListener){
        // The logo is decoded from resources on every call, even when type matches no branch.
        UMImage image=new UMImage(act, BitmapFactory.decodeResource(act.getResources(),R.drawable.share_logo));
        // Only types 0, 1 and 2 are handled. Any other value shares nothing, and the listener is
        // never called.
        if(type==0){
            ShareAction share=new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .withMedia(image)
                    .withText(content)
                    .withTitle("一款可以抢钱的APP！")
                    .withTargetUrl(share_url);
            // Config.dialogSwitch and Config.dialog are static SDK fields, so these values stay
            // set for any later share in the process, not just this one.
            Config.dialogSwitch=false;
            Config.dialog=null;
            share.share();
        }
        if(type==1){
            // Identical to the type 0 branch apart from the platform.
            ShareAction share= new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .withText(content)
                    .withMedia(image)
                    .withTitle("一款可以抢钱的APP！")
                    .withTargetUrl(share_url);
            Config.dialogSwitch=false;
            Config.dialog=null;
            share.share();
        }
        if(type==2){
            ShareAction share=new ShareAction(act).setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(shareListener)
                    .withMedia(image)
                    .withText(content)
                    .withTitle("一款可以抢钱的APP！")
                    .withTargetUrl(share_url);
            Config.dialogSwitch=false;
            Config.dialog=null;
            share.share();
        }
    }
}
