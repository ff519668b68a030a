package media.core;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.utils.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class UniversalImageLoaderTest {

    @Test
    public void initOptionsAndCacheFile() {
        Context context = RuntimeEnvironment.getApplication();
        UniversalImageLoader.init(context, "images");
        assertTrue(UniversalImageLoader.getImageLoader().isInited());

        String path = UniversalImageLoader.getCacheFile("http://www.12319.net.cn/a.png");
        assertEquals(StorageUtils.getOwnCacheDirectory(context, "images").getAbsolutePath(), new File(path).getParent());

        UniversalImageLoader.defaultImageId = 42;
        DisplayImageOptions options = UniversalImageLoader.getDisplayImageOptions(true, false);
        assertEquals(42, options.getImageForEmptyUri());
        assertEquals(42, options.getImageOnFail());
        assertTrue(options.isCacheInMemory());
        assertFalse(options.isCacheOnDisc());
    }
}
