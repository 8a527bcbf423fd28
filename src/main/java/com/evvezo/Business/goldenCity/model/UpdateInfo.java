/*
 * Update-check reply: the common status fields plus the release's version code, compared with the
 * installed one, its name and notes for the dialog, and the APK address.
 */
package com.evvezo.Business.goldenCity.model;

import com.evvezo.Business.goldenCity.httpservice.httpmodel.ResultParam;

/**
 * 服务器上最新版本的信息
 */
public class UpdateInfo extends ResultParam {
    private int versionCode;
    private String versionName;
    private String notes;//更新说明
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNotes() {
        return notes;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
