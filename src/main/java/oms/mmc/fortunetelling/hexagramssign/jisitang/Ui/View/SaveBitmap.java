package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 保存图片: writes a bitmap as a PNG into the app's pictures folder.
 */
public class SaveBitmap {

    /**
     * Saves bitmap as fileName in the pictures folder (the internal files folder when no
     * external storage is there) and hands the file to the media scanner, so the gallery lists
     * it. Returns false for a null bitmap or a failed write.
     */
    public static boolean SaveBitmap(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null) {
            return false;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{"image/png"}, null);
        return true;
    }
}
