/*
 * Saves bitmaps as full-quality PNG files, either into an app-named public folder so they appear
 * in the gallery, or into one fixed cache file used for sharing. getDirPath picks the public
 * folder by Android version, saveImageToExternalStorage writes a uniquely named file there and
 * hands its path to addToGallery for media scanning. Exceptions are caught and printed rather than
 * passed to the caller.
 */
package com.gardevia.nasnasstudio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class BenkkStudio {
    public static String getDirPath(Context mContext) {
        String dirPath;
        // On Android 10 (API 29) and later the folder sits inside the public Downloads directory;
        // older versions place it at the external storage root, both named after the app's
        // app_name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + mContext.getString(R.string.app_name);
        } else {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.app_name);
        }
        return dirPath;
    }

    public static void saveImageToExternalStorage(Context mContext, Bitmap finalBitmap) {
        try {
            File dir = new File(getDirPath(mContext));
            // mkdirs also creates any missing parent folders; if it fails, the error surfaces as
            // an exception further down and is caught below.
            if (!dir.exists()) dir.mkdirs();

            // A random UUID gives every save a fresh name, so earlier images are kept; the
            // exists/delete check only matters on a name collision.
            String name = UUID.randomUUID().toString();
            File file = new File(getDirPath(mContext), name + ".png");
            Log.i("adslog", "saveImageToExternalStorage: file " + file);
            if (file.exists()) file.delete();
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            addToGallery(mContext, file.getAbsolutePath());
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.i("adslog", "saveImageToExternalStorage: exc " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void saveShareImage(Context mContext, Bitmap finalBitmap) {
        try {
            // Every share reuses the same cache file, so each call overwrites the previous shared
            // image.
            File file = BenkkStudio.getImageShareDir(mContext);
            if (file.exists()) file.delete();
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getImageShareDir(Context mContext) {
        return new File(mContext.getCacheDir(), "share_image.png");
    }

    public static void addToGallery(Context context, String path) {
        try {
            // scanFile asks the media scanner to index the new file so gallery apps can list it;
            // its completion callback does nothing.
            MediaScannerConnection.scanFile(context,
                    new String[]{path}, null,
                    (path1, uri) -> {

                    });
        } catch (Exception e) {
            // Runs only if scanFile throws: the older scan broadcast asks the system to index this
            // single file URI instead.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(path)));
            context.sendBroadcast(mediaScanIntent);
        }
    }
}
