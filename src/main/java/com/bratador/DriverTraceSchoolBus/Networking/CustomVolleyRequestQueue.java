/*
 * Creates a single ImageLoader on first use and shares it, reusing the application's request queue
 * and bitmap cache when the application instance exists.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.LruBitmapCache;

/**
 * Image loading for network images (the driver photo): one ImageLoader on a Volley queue, backed
 * by the application's bitmap cache.
 */
public class CustomVolleyRequestQueue {

    private static CustomVolleyRequestQueue mInstance;
    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private CustomVolleyRequestQueue(Context context) {
        AppController appController = AppController.getInstance();
        // Without an application instance, a separate queue is built on the application context,
        // so no activity context is held for the life of the process.
        mRequestQueue = appController != null ? appController.getRequestQueue()
                : Volley.newRequestQueue(context.getApplicationContext());
        LruBitmapCache cache = appController != null ? appController.getLruBitmapCache() : new LruBitmapCache();
        mImageLoader = new ImageLoader(mRequestQueue, cache);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
