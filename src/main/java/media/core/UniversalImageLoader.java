/*
 * Configures and wraps the process-wide image loader. init builds a configuration from the static
 * tuning fields and installs it. getDisplayImageOptions builds per-request options with
 * placeholder images, and onDestroy empties both caches. The static fields act as shared settings
 * and must be assigned before init or getDisplayImageOptions reads them. ImageLoadingListenerImpl
 * adds a fade-in the first time each URI is shown, and getCacheFile resolves a URI against the
 * disc cache.
 */
package media.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UniversalImageLoader {

    /**
     * Placeholder resource for an empty URI; getDisplayImageOptions also uses it for failures
     * while defaultImageFailId is 0.
     */
    public static int defaultImageId = 0;

    public static int defaultImageFailId = 0;

    /**
     * Fade-in length in milliseconds, used by ImageLoadingListenerImpl.
     */
    public static int durationMillis = 500;

    /**
     * Together with maxImageHeight, caps image size in init; if either is 0 or less, init applies
     * no cap.
     */
    public static int maxImageWidth = 200;

    public static int maxImageHeight = 200;

    /**
     * JPEG quality from 0 to 100, used when init sets how images are re-encoded for the disc
     * cache.
     */
    public static int compressQuality = 75;

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, String cacheDir) {
        // Thread priority is NORM_PRIORITY - 2, which is 3, so loading yields to the UI thread;
        // only one decoded size per image is kept in memory.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory();

        builder = builder.discCacheFileNameGenerator(new Md5FileNameGenerator());

        // The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes, and the disc cache is
        // limited to 52,428,800 bytes (50 MiB) and 100 files.
        builder = builder.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100);
        // LIFO makes the most recently requested image load first.
        builder = builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        // With the defaults, images are limited to 200x200 in memory and written to disc as JPEG
        // at quality 75.
        if (maxImageWidth > 0 && maxImageHeight > 0) {
            builder = builder.memoryCacheExtraOptions(maxImageWidth, maxImageHeight);// max width, max height
            builder = builder.discCacheExtraOptions(maxImageWidth, maxImageHeight, Bitmap.CompressFormat.JPEG, compressQuality, null);
        }

        // With a cacheDir, the disc cache becomes an UnlimitedDiscCache in the app's own directory of
        // that name.
        if (!TextUtils.isEmpty(cacheDir)) {
            File ownCacheDir = StorageUtils.getOwnCacheDirectory(context, cacheDir);
            builder = builder.discCache(new UnlimitedDiscCache(ownCacheDir));
        }
        ImageLoaderConfiguration config = builder.build();

        // Installs the configuration on the shared instance that getImageLoader later returns.
        ImageLoader.getInstance().init(config);
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        return getDisplayImageOptions(false, false);
    }

    public static DisplayImageOptions getDisplayImageOptions(boolean cacheInMemory, boolean cacheOnDisc) {
        // Side effect: a zero failure id is overwritten with defaultImageId and stays that way for
        // later calls; for example, defaultImageId 7 and defaultImageFailId 0 give both
        // placeholders the value 7.
        if (defaultImageFailId == 0) {
            defaultImageFailId = defaultImageId;
        }

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder = builder
                .showImageForEmptyUri(defaultImageId);
        return builder.showImageOnFail(defaultImageFailId)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisc(cacheOnDisc).build();
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static void onDestroy() {
        ImageLoader mImageLoader = getImageLoader();
        if (mImageLoader != null) {
            // Drops both the in-memory bitmaps and the cached files on disc for every image.
            mImageLoader.clearMemoryCache();
            mImageLoader.clearDiscCache();
        }
    }

    public static class ImageLoadingListenerImpl extends SimpleImageLoadingListener {

        /**
         * Static and shared by all listener instances, so a URI fades in only the first time any
         * listener completes it in this process.
         */
        public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete( String imageUri, View view, Bitmap loadedImage ) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // A URI already in the list is shown without animation.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, durationMillis);
                    displayedImages.add(imageUri);
                }
            }
        }
    }


    /**
     * 获取缓存文件的路径
     */
    public static String getCacheFile(String uri) {
        // Resolves the URI through whichever disc cache init configured, the unlimited one in the
        // named directory when cacheDir was given.
        DiscCacheAware discCache = getImageLoader().getDiscCache();
        File imageFile = discCache.get(uri);
        return imageFile.getAbsolutePath();
    }
}
