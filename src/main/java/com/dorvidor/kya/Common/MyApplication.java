/*
 * Holds process-wide networking state: onCreate stores the instance and the api_url string in
 * static fields before any activity starts. A single Volley RequestQueue and ImageLoader are built
 * lazily on first use and reached by screens through getInstance. getInstance answers null until
 * onCreate has run.
 */
package com.dorvidor.kya.Common;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dorvidor.kya.R;

/**
 * The app's Application: one Volley queue for every request, and the server address that every
 * request is built on, read from the api_url setting at start.
 */
public class MyApplication extends Application
{
    public static String ApiUrl;

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mInstance = this;
        ApiUrl = getString(R.string.api_url);
    }

    public static synchronized MyApplication getInstance()
    {
        return mInstance;
    }

    public RequestQueue getRequestQueue()
    {
        if (mRequestQueue == null)
        {
            // Built with the application context, so the queue isn't tied to any activity's
            // lifetime.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader()
    {
        if (mImageLoader == null)
        {
            // LruCache without an overridden sizeOf counts entries, so this keeps at most 20
            // bitmaps and drops the least recently used one when a 21st is put.
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag)
    {
        // The tag lets the queue cancel this request together with others of the same tag through
        // cancelAll.
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
