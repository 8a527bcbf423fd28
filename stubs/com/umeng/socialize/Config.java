package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for the Umeng share library (not served): its global settings. The stand-in shows no
 * dialog of its own, so these are only kept.
 */
public class Config {
    public static boolean dialogSwitch = true;
    public static Dialog dialog;
}
