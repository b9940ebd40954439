// Stand-in for the unserved ImageSelector library (com.donkingliang:ImageSelector): a transparent
// activity that opens the system image picker, copies the picked images into the cache dir and
// returns their paths under ImageSelector.SELECT_RESULT. Cancelling returns no data.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    private int maxCount() {
        return getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The system picker sets no limit, so extra picks are dropped from the end here instead of
        // being blocked while choosing as in the library's gallery.
        while (uris.size() > maxCount()) {
            uris.remove(uris.size() - 1);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = copy(uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent result = new Intent();
                        result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
                        result.putExtra(ImageSelector.IS_CAMERA_IMAGE, false);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }
        }, "image-selector").start();
    }

    /** Copies the image at uri to a new cache file; null when it cannot be read. */
    private String copy(Uri uri) {
        try {
            File dir = new File(getCacheDir(), "image_selector");
            dir.mkdirs();
            // Each copy gets a .jpg name whatever the picked format, and the caller receives this
            // cache path, not the image's own file path as the library returns.
            File file = File.createTempFile("image_", ".jpg", dir);
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try (InputStream is = in; OutputStream os = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
