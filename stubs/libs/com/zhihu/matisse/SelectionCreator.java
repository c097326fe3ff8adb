// Stand-in for the Matisse library (com.zhihu.matisse): the selection builder. forResult asks the
// system for the media: the camera (MediaStore.ACTION_IMAGE_CAPTURE, writing to a new file given by
// the capture strategy) when capture is on, else a content picker (Intent.ACTION_GET_CONTENT of
// image/* or */*, several items allowed when more than one may be selected). Settings that only shape
// the original picker's own screen (theme, grid, thumbnails, counters, originals) are accepted and
// have nothing to act on.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int sizeMb) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        String capturePath = null;
        if (capture) {
            File dir = captureStrategy.isPublic
                    ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (captureStrategy.directory != null) {
                dir = new File(dir, captureStrategy.directory);
            }
            dir.mkdirs();
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File file = new File(dir, "JPEG_" + stamp + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            capturePath = file.getPath();
        } else {
            boolean images = true;
            for (MimeType type : mimeTypes) {
                images &= type.mimeType.startsWith("image/");
            }
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(images ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // This only asks the system picker to allow several items; the cap is applied when
            // Matisse reads the result, not while choosing as in the library's own screen.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        }
        Matisse.request(activity, capturePath, maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
