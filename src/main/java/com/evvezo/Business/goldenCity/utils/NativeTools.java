/*
 * Static entry points that start an app update check through UpdateManager or a payment through
 * PayHandler.
 */
package com.evvezo.Business.goldenCity.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evvezo.Business.goldenCity.checkUpdate.UpdateManager;

public class NativeTools {
    /**
     * 检查并更新APP
     */
    public static void checkUpdate(Context context){
        UpdateManager updateManager=new UpdateManager(context);
        updateManager.checkUpdate();
    }

    public static String uploadSingleImage(){
        return null;
    }

    public static void aliPay(String subject,String body,float price,View view,Activity activity,Context context){
        // Price passes as text via string concatenation, e.g. 9.9f becomes "9.9". The rest happens
        // in getRechargeOrderNumberFromServer.
        PayHandler payHandler=new PayHandler(activity,context,subject,body,""+price);
        payHandler.getRechargeOrderNumberFromServer();
    }

}
