/*
 * Checks external storage and makes new, uniquely named jpg files under the app's image cache
 * folder.
 */
package com.common.lib.fileutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * SD卡是否可用
     */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 在图片缓存目录中新建一个jpg文件
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), FileConstants.RESOURCE_DIRECTORY + FileConstants.CACHE_IMAGE_DIR);
        // Creates the folder if missing and throws if that fails.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // createTempFile adds a random part after the prefix, so calls in the same millisecond
        // still get different names.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }
}
