/*
 * Robolectric tests for BenkkStudio's image saving. Gallery saves must land as decodable PNGs in a
 * "Studio" folder and be passed to the media scanner. The share image must be one cached file that
 * each call overwrites. The folder must move to the storage root when SDK_INT is 28, and a null
 * bitmap must leave no scanned path. Each test builds small solid-color bitmaps with one helper,
 * then reads the results back from files and ShadowMediaScannerConnection.
 */
package com.gardevia.nasnasstudio;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BenkkStudioTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Makes a 4x4 ARGB_8888 bitmap filled with a single color, so any pixel, such as (0,0), reads
     * back exactly that color.
     */
    private static Bitmap bitmap(int color) {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void eachSaveAddsANewPngAndHandsItToTheGallery() {
        BenkkStudio.saveImageToExternalStorage(context, bitmap(Color.RED));
        BenkkStudio.saveImageToExternalStorage(context, bitmap(Color.BLUE));

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Studio");
        assertEquals(dir.getAbsolutePath(), BenkkStudio.getDirPath(context));
        File[] files = dir.listFiles();
        // Two saves must give two files, so each save has to choose its own file name rather than
        // reuse one.
        assertEquals(2, files.length);
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();
        for (File f : files) {
            assertTrue(f.getName().endsWith(".png"));
            assertNotNull(BitmapFactory.decodeFile(f.getPath()));
            assertTrue(scanned.contains(f.getAbsolutePath()));
        }
    }

    @Test
    public void shareImageReplacesTheLastOne() {
        BenkkStudio.saveShareImage(context, bitmap(Color.RED));
        BenkkStudio.saveShareImage(context, bitmap(Color.GREEN));

        File file = BenkkStudio.getImageShareDir(context);
        assertEquals(new File(context.getCacheDir(), "share_image.png"), file);
        // A green pixel at (0,0) shows that the second call replaced the red image.
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
        // Exactly one entry in the cache directory means no earlier share file was kept.
        assertEquals(1, context.getCacheDir().list().length);
    }

    @Test
    public void belowQTheFolderLiesAtTheStorageRoot() {
        // Forces SDK_INT to 28, which is below Q (29), so getDirPath must take its older branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Studio").getAbsolutePath(),
                BenkkStudio.getDirPath(context));
    }

    @Test
    public void aNullBitmapIsCaughtAndNothingIsScanned() {
        // The call has to return without throwing even though the bitmap is null.
        BenkkStudio.saveImageToExternalStorage(context, null);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
