/*
 * Recharge-order reply whose data string is the order number PayHandler sends on to Alipay.
 */
package com.evvezo.Business.goldenCity.model;

import com.evvezo.Business.goldenCity.httpservice.httpmodel.ResultParam;

/**
 * 充值订单的返回结果，data 为充值订单号
 */
public class ChargeResult extends ResultParam {
    private String data;

    @Override
    public String getData() {
        return data;
    }
}
