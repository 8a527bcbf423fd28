package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng share library (not served): an image to share. The stand-in's share
 * sends text only, so the image is not kept.
 */
public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }
}
