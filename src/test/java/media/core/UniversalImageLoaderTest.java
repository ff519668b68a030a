package media.core;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

@RunWith(RobolectricTestRunner.class)
public class UniversalImageLoaderTest {

    @Test
    public void initOptionsAndCacheFile() {
        Context context = RuntimeEnvironment.getApplication();
        File cacheDir = new File(context.getCacheDir(), "images");
        UniversalImageLoader.init(context, cacheDir.getAbsolutePath());
        assertTrue(UniversalImageLoader.getImageLoader().isInited());

        String path = UniversalImageLoader.getCacheFile("http://www.12319.net.cn/a.png");
        assertEquals(cacheDir.getAbsolutePath(), new File(path).getParent());

        UniversalImageLoader.defaultImageId = 42;
        DisplayImageOptions options = UniversalImageLoader.getDisplayImageOptions(true, false);
        assertEquals(42, options.getImageForEmptyUri());
        assertEquals(42, options.getImageOnFail());
        assertTrue(options.isCacheInMemory());
        assertFalse(options.isCacheOnDisc());
    }
}
