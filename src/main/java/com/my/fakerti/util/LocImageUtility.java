package com.my.fakerti.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local picture helpers: media-scan notice and JPEG compression before upload.
 */
public class LocImageUtility {

    /** Longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    public interface PictureCompress {
        /**
         * Receives the path of the file to upload.
         */
        void CompressPath(String path);
    }

    /**
     * 重新检索手机照片信息: asks the media scanner to pick up the file at path.
     */
    public static void NotifyPhonePicture(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Writes a JPEG copy of the picture at path, scaled down to at most MAX_SIDE pixels on its
     * longest side, to a new file "compress_<n>_" + its name in the same folder, so that each
     * call keeps its own copy even when callers pass the same path, and hands that path to
     * compress on the calling thread before returning. Every caller passes type 1; it does not
     * change the result. A file that cannot be decoded or written is handed on unchanged.
     */
    public static void getBitmapconvert(String path, int type, PictureCompress compress) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            compress.CompressPath(path);
            return;
        }
        File target = source;
        FileOutputStream out = null;
        try {
            target = File.createTempFile("compress_", "_" + source.getName(), source.getParentFile());
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            target = source;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        compress.CompressPath(target.getPath());
    }
}
