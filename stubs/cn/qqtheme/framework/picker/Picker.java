/*
 * Closing by 取消 or back runs only the caller's dismiss listener, since only 确定 sets the picked
 * flag that onPicked waits on.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Part of the stand-in for the picker library (not served): a dialog around a framework widget
 * with 确定 / 取消. On 确定 the dialog is dismissed (its dismiss listener runs) and then onPicked().
 */
abstract class Picker {
    protected final Activity activity;
    private boolean cancelVisible = true;
    private DialogInterface.OnDismissListener onDismissListener;

    Picker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeView();

    protected abstract void onPicked();

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        final boolean[] picked = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(makeView())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked[0] = true;
                    }
                });
        if (cancelVisible) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
                if (picked[0]) {
                    onPicked();
                }
            }
        });
        dialog.show();
    }

    static String twoDigits(int value) {
        return String.format("%02d", value);
    }
}
