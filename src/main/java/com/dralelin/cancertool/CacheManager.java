/*
 * Wipes cached data on request. It clears the image loader's memory and disk caches when the
 * loader has been set up, and deletes the LocalCache files using the newest open activity from
 * AppManager as the context.
 */
package com.dralelin.cancertool;

import android.content.Context;

import com.dralelin.cancertool.util.LocalCache;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Clears what the app caches: the image loader's memory and disk caches and the LocalCache files.
 */
public class CacheManager {

    private static CacheManager instance;

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clear() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // An image loader that was never set up is skipped, so its cache methods are only called
        // after init.
        if (imageLoader.isInited()) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
        Context context = AppManager.getInstance().currentActivity();
        // With no open activity there is no context, and the LocalCache files stay in place.
        if (context != null) {
            LocalCache.clear(context);
        }
    }
}
