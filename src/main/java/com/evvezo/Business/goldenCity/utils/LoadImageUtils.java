package com.evvezo.Business.goldenCity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步加载图片。
 */


public class LoadImageUtils {
    //图片软引用
    private ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<>();


    /**
     * Returns a cached bitmap at once if its soft reference is still live. Otherwise it returns
     * null and later hands the download to callBack on the calling thread's looper, so it must be
     * called on a looper thread such as the main thread. For example, .../ab1/pic.png gives the
     * key ab1zypic.png, and fewer than three characters before the last slash make substring
     * throw.
     */
    public Bitmap loadImage(final String urlStr, final CallBack callBack) {
        //取文件名
        final String subStr = urlStr.substring(urlStr.lastIndexOf("/") - 3, urlStr.length()).replace("/", "zy");
        //查找缓存
        if (imageCache.containsKey(subStr)) {
            // A key may still be present after the collector has cleared its reference, and then
            // the image is downloaded again.
            Bitmap soft = getCacheImage(subStr);
            if (soft != null) {
                return soft;
            }
        }

        //实例化一个handler对象用来更新UI
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //将返回的bitmap对象传递出去
                callBack.getImage((Bitmap) msg.obj, urlStr);
            }
        };
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    URL uri = new URL(urlStr);
                    InputStream is = uri.openStream();
                    // The decoder rounds inSampleSize 5 down to 4, so 1000×800 decodes to about
                    // 250×200. RGB_565 drops alpha and uses 2 bytes per pixel.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //缩小采样，降低内存占用
                    options.inSampleSize = 5;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // Undecodable data yields null, which is not cached but is still sent to
                    // callBack.
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    //放入内存缓存
                    setCacheImage(subStr, bitmap);

                    Message msg = Message.obtain();
                    msg.obj = bitmap;
                    //将消息发送到主线程的消息队列
                    handler.sendMessage(msg);
                } catch (MalformedURLException e) {
                    // On a bad URL or I/O failure no message is sent, so callBack never fires for
                    // this request.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        mThread.start();
        return null;
    }

    public Bitmap getCacheImage(String imageUrl) {
        SoftReference<Bitmap> softRef = imageCache.get(imageUrl);
        return softRef != null ? softRef.get() : null;
    }

    /**
     * The check before put keeps the first live bitmap for a key. When two downloads of one key
     * race, the later bitmap is delivered but not cached.
     */
    public synchronized void setCacheImage(String subStr, Bitmap bitmap) {
        if (getCacheImage(subStr) == null && bitmap != null) {
            imageCache.put(subStr, new SoftReference<>(bitmap));
        }
    }

    public interface CallBack {
        public void getImage(Bitmap bitmap, String urlStr);
    }


}
