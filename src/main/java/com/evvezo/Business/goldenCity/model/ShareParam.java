/*
 * Share-record form body carrying only user_id; with it unset, the server asks for login.
 */
package com.evvezo.Business.goldenCity.model;

/**
 * 分享成功后发给服务器的参数
 */
public class ShareParam {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
