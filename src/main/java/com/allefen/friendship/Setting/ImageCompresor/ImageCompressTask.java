/*
 * Shrinks one image file in a background run. A bounds-only decode picks a sample size, and a
 * second decode loads the reduced bitmap. That bitmap is scaled to fit 1024px and saved as a
 * quality-80 JPEG in the cache. Success and failure both reach the listener through a main-looper
 * Handler.
 */
package com.allefen.friendship.Setting.ImageCompresor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Run off the main thread: scales the picture at path down to at most 1024px a side and writes it
 * as a JPEG into the cache dir, then tells the listener on the main thread.
 */
public class ImageCompressTask implements Runnable {
    private static final int MAX_SIZE = 1024;
    private final Context context;
    private final String path;
    private final IImageCompressTaskListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageCompressTask(Context context, String path, IImageCompressTaskListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Decode at the largest power-of-two reduction that still leaves MAX_SIZE or more.
            options.inSampleSize = 1;
            // E.g. 4000x3000: 4000/2=2000 raises the sample size to 2, then 4000/4=1000 stops, so
            // the decode is about 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIZE)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // A file that can't be decoded ends here, and the exception goes to onError.
            if (bitmap == null)
                throw new IOException("Cannot decode " + path);
            // The scale never exceeds 1, so smaller pictures keep their size; 2000x1500 gets 0.512
            // and becomes 1024x768.
            float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createTempFile gives each run its own name, so tasks running together don't
            // overwrite each other's output.
            File file = File.createTempFile("compressed_", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            handler.post(() -> listener.onComplete(Collections.singletonList(file)));
        } catch (Exception e) {
            handler.post(() -> listener.onError(e));
        }
    }
}
