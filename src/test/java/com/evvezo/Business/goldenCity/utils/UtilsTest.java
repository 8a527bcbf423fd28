/*
 * Checks utility classes under Robolectric: the offline map cache folder exists only on mounted
 * storage, LoadImageUtils delivers a loaded bitmap to its callback and then serves the same object
 * from its cache, and a downloaded image's connection is closed by the loader.
 */
package com.evvezo.Business.goldenCity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.evvezo.Business.goldenCity.TestSupport;
import com.evvezo.Business.goldenCity.navigation.utils.OffLineMapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void offlineMapFolderOnlyWhenStorageIsMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Creates the emulated storage root so the folder under it can be made.
        Environment.getExternalStorageDirectory().mkdirs();
        String dir = OffLineMapUtils.getSdCacheDir(RuntimeEnvironment.getApplication());
        assertTrue(dir.endsWith("amapsdk/offlineMap/"));
        assertTrue(new File(dir).isDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // With storage unmounted, the method returns an empty string rather than a path.
        assertEquals("", OffLineMapUtils.getSdCacheDir(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loadedImageReachesTheCallbackThenComesFromTheCache() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/logo.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final Bitmap[] got = new Bitmap[1];
        LoadImageUtils loader = new LoadImageUtils();
        // A file: URI lets the loader read the PNG without a network.
        String url = file.toURI().toString();
        loader.loadImage(url, (bitmap, urlStr) -> got[0] = bitmap);
        TestSupport.await(() -> got[0] != null);
        // With a null callback the second call returns the cached bitmap directly; assertSame
        // needs the very object from the first load.
        assertSame(got[0], loader.loadImage(url, null));
        assertNotNull(got[0]);
    }

    @Test
    public void downloadedImageStreamIsClosed() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 picks a free loopback port; backlog 1 suits the single expected connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new LoadImageUtils().loadImage("http://127.0.0.1:" + server.getLocalPort() + "/img/logo.png", (bitmap, urlStr) -> { });
            try (Socket socket = server.accept()) {
                // Content-Length counts the 100 padding bytes, so the response body is complete
                // only once the padding is sent as well.
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: "
                        + (png.size() + 100) + "\r\n\r\n").getBytes());
                png.writeTo(socket.getOutputStream());
                //padding the decoder leaves unread, so only the loader's close ends the connection
                socket.getOutputStream().write(new byte[100]);
                // Without a close from the loader, the read loop blocks until this 5-second
                // timeout, whose exception fails the test.
                socket.setSoTimeout(5000);
                InputStream in = socket.getInputStream();
                //the request, then the end once the loader has closed its stream
                while (in.read() != -1) {
                }
            }
        }
    }
}
