/*
 * Recharge-order form body built from the user id and the item's subject, body and price; every
 * field has a public get-method and no setter, so values are fixed at construction.
 */
package com.evvezo.Business.goldenCity.model;

/**
 * 充值时发给服务器的参数
 */
public class ChargeParam {
    private String user_id;
    private String subject;
    private String body;
    private String price;

    public ChargeParam(String user_id, String subject, String body, String price) {
        this.user_id = user_id;
        this.subject = subject;
        this.body = body;
        this.price = price;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getPrice() {
        return price;
    }
}
