package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for an image loader under its shrunk name: c_2.b(context).a(url).a(imageView) decodes
 * the image at the URL off the main thread and sets it on the view.
 */
public class c_2 {

    private final String url;

    private c_2(String url) {
        this.url = url;
    }

    /** with(context) */
    public static c_2 b(Context context) {
        return new c_2(null);
    }

    /** load(url) */
    public c_2 a(String url) {
        return new c_2(url);
    }

    /** into(view) */
    public void a(final ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.e("c_2", "Image not loaded: " + url, e);
            }
        }).start();
    }
}
