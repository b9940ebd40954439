/*
 * Reports and frees the app's cache space. Both public methods go through the internal cache
 * folder and, only while external storage is mounted, the external one, using the recursive
 * helpers below. Sizes are summed in bytes, then formatted as KB, MB or GB text with two decimals.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存清理: measures and empties the app's cache folders, the internal one and, when external
 * storage is mounted, the external one (image caches live there).
 */
public class CleanDataUtils {

    /**
     * Total size of the cache folders as text, e.g. "0KB", "512.00KB", "3.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        // When storage is not mounted the external folder is skipped; folderSize would also count
        // a null folder as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Adds up file lengths recursively. A missing path counts as 0, and so does a folder whose
     * listFiles returns null.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subfolders are emptied first because File.delete removes a directory only when it is
        // empty. A failed delete is ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Under 1024 bytes the result is "0KB". For example, 1536 bytes gives 1.5 KB, shown as
        // "1.50KB", and 3407872 bytes gives 3.25 MB, shown as "3.25MB".
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return twoDecimals(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return twoDecimals(mb) + "MB";
        }
        return twoDecimals(gb) + "GB";
    }

    private static String twoDecimals(double value) {
        // Rounds the exact double half-up to two places; toPlainString keeps the result out of
        // exponent form.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
