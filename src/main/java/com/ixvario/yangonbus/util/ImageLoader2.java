package com.ixvario.yangonbus.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads an image from a URL into a view through Universal Image Loader, which BaseActivity
 * initialises.
 */
public final class ImageLoader2 {

    public static void loadImage(ImageView imageView, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }
}
