/*
 * Checks the server for a newer build and, if one exists, offers, downloads and installs it.
 * checkUpdate posts through UserController, the reply is parsed into an UpdateInfo, and the
 * observer compares its version code with the installed one; a higher code opens a dialog whose
 * confirm button starts downloadApk. The download runs on its own thread into the app's external
 * files directory, then posts back to mHandler, where the progress dialog is dismissed and either
 * installApk opens the package installer or a toast reports failure.
 */
package com.evvezo.Business.goldenCity.checkUpdate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evvezo.Business.goldenCity.controller.UserController;
import com.evvezo.Business.goldenCity.httpservice.RequesterBase;
import com.evvezo.Business.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.Business.goldenCity.model.UpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Observable;
import java.util.Observer;

/**
 * 检查新版本，下载并安装。
 */
public class UpdateManager {
    private Context mContext;
    /**
     * Bound to the main looper so work posted from the download thread runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdate() {
        UserController.post(RequesterBase.API_Get_Update_Info, new Object(),
                new StringResponseListener(new UpdateInfo(), new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        // arg is the parsed UpdateInfo, or null when the reply could not be
                        // parsed; a false status means the server reported failure.
                        UpdateInfo info = (UpdateInfo) arg;
                        // 只有服务器上的版本号比当前安装的高时才提示
                        if (info != null && info.isStatus() && info.getVersionCode() > getVersionCode()) {
                            showNoticeDialog(info);
                        }
                    }
                }));
    }

    /**
     * If the package lookup fails this returns 0, so any positive server code would prompt.
     * Example: installed 1, server 2 prompts; server 1 does not, since the compare is strict.
     */
    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The negative button has a null listener, so it only closes the dialog; a later checkUpdate
     * prompts again for the same version.
     */
    private void showNoticeDialog(final UpdateInfo info) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getNotes())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk(info.getApkUrl());
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void downloadApk(final String apkUrl) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays up until the background thread posts its result.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Fixed name, so each download overwrites the previous file.
        final File apkFile = new File(mContext.getExternalFilesDir(null), "goldCity.apk");
        new Thread() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    URLConnection conn = new URL(apkUrl).openConnection();
                    // -1 when no length is given, which the check below uses to skip progress
                    // updates.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(apkFile);
                    byte[] buf = new byte[4096];
                    int count = 0;
                    int n;
                    while ((n = is.read(buf)) != -1) {
                        os.write(buf, 0, n);
                        count += n;
                        if (length > 0) {
                            // Percentage done, e.g. 4096 read of 8192 gives 50.
                            progressDialog.setProgress(count * 100 / length);
                        }
                    }
                    os.close();
                    is.close();
                    // Set only after the whole body was written and both streams closed; any
                    // IOException leaves it false and leads to the failure toast.
                    done = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final values.
                final boolean success = done;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (success) {
                            installApk(apkFile);
                        } else {
                            Toast.makeText(mContext, "下载失败，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Lets the intent start even when mContext is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
