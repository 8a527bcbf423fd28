/*
 * Runs an Alipay recharge in two steps: getRechargeOrderNumberFromServer posts a ChargeParam with
 * the stored user id and the item details, and when the reply reports success its order number
 * goes to pay. pay builds the order string, calls payV2 on a new thread, and posts a success or
 * failure toast back through mHandler on the main looper. A failed order request stops before pay.
 */
package com.evvezo.Business.goldenCity.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evvezo.Business.goldenCity.AppActivity;
import com.evvezo.Business.goldenCity.controller.UserController;
import com.evvezo.Business.goldenCity.httpservice.RequesterBase;
import com.evvezo.Business.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.Business.goldenCity.model.ChargeParam;
import com.evvezo.Business.goldenCity.model.ChargeResult;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 支付宝充值：先从服务器取得充值订单号，再调起支付宝支付。
 */
public class PayHandler {
    private Activity activity;
    private Context context;
    private String subject;
    private String body;
    private String price;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PayHandler(Activity activity, Context context, String subject, String body, String price) {
        this.activity = activity;
        this.context = context;
        this.subject = subject;
        this.body = body;
        this.price = price;
    }

    public void getRechargeOrderNumberFromServer() {
        ChargeParam param = new ChargeParam(AppActivity.user_id, subject, body, price);
        UserController.post(RequesterBase.API_Save_Charge, param,
                new StringResponseListener(new ChargeResult(), new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        ChargeResult result = (ChargeResult) arg;
                        // 失败时的提示已由 StringResponseListener 给出
                        if (result != null && result.isStatus()) {
                            pay(result.getData());
                        }
                    }
                }));
    }

    private void pay(String orderNumber) {
        // Quoted key=value pairs joined by &, e.g. order A1, 金币, 充值, 6.0 gives
        // out_trade_no="A1"&subject="金币"&body="充值"&total_fee="6.0" followed by notify_url.
        final String orderInfo = "out_trade_no=\"" + orderNumber + "\"&subject=\"" + subject
                + "\"&body=\"" + body + "\"&total_fee=\"" + price
                + "\"&notify_url=\"" + RequesterBase.API_Notify_url + "\"";
        new Thread() {
            @Override
            public void run() {
                // payV2 is called off the main thread and returns a map of result fields.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a resultStatus of "9000" counts as paid; any other value, or none,
                        // shows the failure toast.
                        boolean paid = "9000".equals(result.get("resultStatus"));
                        Toast.makeText(context, paid ? "充值成功" : "充值失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }.start();
    }
}
