/*
 * Tests BitmapLoader's helpers: reading an attribute by name, adding a png suffix and turning
 * "type/name" strings into resource ids. It also tests getBitmap, which tries the app's asset
 * folder first and then the packaged assets. When the static useCache flag is set, getBitmap keeps
 * successful loads in BitmapCache under the requested name. Tests that set useCache reset it in
 * finally, because it is shared static state that would change later loads.
 */
package com.mm.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.pelmera.command.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void readsAttributesNamesAndResources() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.check, "true").addAttribute(R.attr.check_src, "on").build();
        // Attributes are found by their name string; one not in the set gives null.
        assertEquals("on", BitmapLoader.getAttributeValue(set, "check_src"));
        assertNull(BitmapLoader.getAttributeValue(set, "uncheck_src"));

        // The suffix is added only when missing, and an existing ".PNG" in any case is kept as is.
        assertEquals("a.png", BitmapLoader.ensurePngSuffix("a"));
        assertEquals("b.PNG", BitmapLoader.ensurePngSuffix("b.PNG"));
        assertNull(BitmapLoader.ensurePngSuffix(null));

        // An unknown name or a null gives 0, and asking for resource 0 gives a null bitmap.
        assertEquals(R.mipmap.read_no, BitmapLoader.getResourceId("mipmap/read_no", ctx));
        assertEquals(0, BitmapLoader.getResourceId("mipmap/no_such_image", ctx));
        assertEquals(0, BitmapLoader.getResourceId(null, ctx));
        assertEquals(48, BitmapLoader.getResourceBitmap(ctx, R.mipmap.read_no).getWidth());
        assertNull(BitmapLoader.getResourceBitmap(ctx, 0));
    }

    /** 文件目录中的图片 (LEGACY: 真实图形模式关闭文件时需 java.io 的反射权限). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void loadsFilesFromAppFolderAndCachesThem() throws Exception {
        // mkdirs because the folder may not exist yet in a fresh test environment.
        File dir = new File(BitmapLoader.getAssetDir(ctx));
        dir.mkdirs();
        File file = new File(dir, "ctl_logo.png");
        // Copies the 512-wide asset under a new name that only the folder holds, so success proves
        // the folder is searched.
        try (InputStream in = ctx.getAssets().open("images/android-logo-mask.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertEquals(512, BitmapLoader.getBitmap(ctx, "ctl_logo.png").getWidth());

        BitmapLoader.useCache = true;
        try {
            Bitmap first = BitmapLoader.getBitmap(ctx, "ctl_logo.png");
            // Deleting the file means the next result can only come from the cache.
            file.delete();
            assertSame(first, BitmapLoader.getBitmap(ctx, "ctl_logo.png"));
        } finally {
            BitmapLoader.useCache = false;
        }
    }

    @Test
    public void fallsBackToAssetsAndKeepsNoFailure() {
        // Not in the folder, so it is found in the packaged assets under its asset path.
        assertEquals(640, BitmapLoader.getBitmap(ctx, "images/clock_font.png").getWidth());
        // A missing name and a null name both give null.
        assertNull(BitmapLoader.getBitmap(ctx, "ctl_none.png"));
        assertNull(BitmapLoader.getBitmap(ctx, null));

        BitmapLoader.useCache = true;
        try {
            assertEquals(640, BitmapLoader.getBitmap(ctx, "images/clock_font.png").getWidth());
            assertNull(BitmapLoader.getBitmap(ctx, "ctl_none.png"));
            // Failed loads leave no cache entry, so a later retry is not blocked; successful loads
            // are keyed by the name requested.
            assertFalse(BitmapCache.getInstance().cache.containsKey("ctl_none.png"));
            assertTrue(BitmapCache.getInstance().cache.containsKey("images/clock_font.png"));
        } finally {
            BitmapLoader.useCache = false;
        }
    }
}
