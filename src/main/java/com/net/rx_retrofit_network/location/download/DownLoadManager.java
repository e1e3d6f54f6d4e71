/*
 * Saves an OkHttp ResponseBody as a file in the app's external files directory and reports to a
 * CallBack. getInstance keeps one shared instance and replaces it when a different callback is
 * passed. writeResponseBodyToDisk picks a file name from the content type and deletes any existing
 * file at that path. It then copies the stream in 4096-byte chunks, posting onProgress after each
 * chunk and onSuccess at the end to the main thread. Failures call onError directly and return
 * false.
 */
package com.net.rx_retrofit_network.location.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.net.rx_retrofit_network.location.callback.CallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownLoadManager {
    private static final String TAG = "DownLoadManager";
    private CallBack callBack;
    private static DownLoadManager sInstance = null;
    private Handler handler;
    //文件保存的地址
    private String fileStoreDir = "QIDU_DEFAULT_DOWNLOAD/";


    //<editor-fold desc="下载类型  可以增加你需要判断的文件类型">
    //apk
    private static String APK_CONTENTTYPE = "application/vnd.android.package-archive";
    //png
    private static String PNG_CONTENTTYPE = "image/png";
    //jpg
    private static String JPG_CONTENTTYPE = "image/jpeg";
    //</editor-fold>
    // 下载文件的后缀
    private static String fileSuffix = "";


    public DownLoadManager(CallBack callBack) {
        this.callBack = callBack;
    }

    //单例模式这样写的好处就是不用担心多线程调用
    public static synchronized DownLoadManager getInstance(CallBack callBack) {
        // The callback is compared by reference, so passing a different callback object replaces
        // the shared instance.
        if (sInstance == null || sInstance.callBack != callBack) {
            sInstance = new DownLoadManager(callBack);
        }
        return sInstance;
    }

    //<editor-fold desc="写文件">
    public boolean writeResponseBodyToDisk(final Context context, ResponseBody body) {
        Log.d(TAG, "contentType:>>>>" + body.contentType());
        String contentType = String.valueOf(body.contentType());
        String name = null;
        // APK and octet-stream bodies always get the fixed name vdao.apk, so a new download
        // replaces the last one; PNG, JPEG and any other type are named by the current time in
        // milliseconds plus .png, .jpg or nothing.
        if (contentType.equals(APK_CONTENTTYPE) || contentType.equals("application/octet-stream")) {
            fileSuffix = ".apk";
            name = "vdao" + fileSuffix;
        } else if (contentType.equals(PNG_CONTENTTYPE)) {
            fileSuffix = ".png";
            name = System.currentTimeMillis() + fileSuffix;
        } else if (contentType.equals(JPG_CONTENTTYPE)) {
            fileSuffix = ".jpg";
            name = System.currentTimeMillis() + fileSuffix;
        } else {
            fileSuffix = "";
            name = System.currentTimeMillis() + fileSuffix;
        }
        String path = context.getExternalFilesDir(null) + File.separator + name;
        Log.i("aaaaaaaaaa", "保存路径" + path);
        //总结：文件下载的时候其实很简单，上面是各种判断！
        try {

            File futureStudioIconFile = new File(path);
            // 如果文件存在
            if (futureStudioIconFile.exists()) {
                // 则先把文件删除
                futureStudioIconFile.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the length is unknown; that value is passed to onProgress
                // and onSuccess unchanged.
                final long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                Log.d("DownLoadManager", "file length: " + fileSize);

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Progress accumulates each read's byte count; a 10000-byte body read in full
                // chunks reports 4096, 8192 and then 10000.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    //业务：开始加载或者加载结束的回调
                    if (callBack != null) {

                        // Copied into a final local so each posted Runnable reports the count from
                        // its own iteration.
                        final long finalFileSizeDownloaded = fileSizeDownloaded;
                        handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onProgress(finalFileSizeDownloaded, fileSize);
                            }
                        });
                    }
                }

                outputStream.flush();
                //业务：开始加载或者加载结束的回调
                if (callBack != null) {
                    // onSuccess runs later on the main looper, not inside this call, so it may run
                    // after true has been returned.
                    final String finalName = name;
                    handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(path, finalName, fileSize);
                        }
                    });
                }
                return true;
            } catch (IOException e) {
                //业务：开始加载或者加载结束的回调
                if (callBack != null) {
                    // Unlike progress and success, onError runs on the calling thread.
                    callBack.onError(e);
                }
                return false;
            } finally {
                // close can throw IOException itself; the outer catch turns that into onError and
                // false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            //业务：开始加载或者加载结束的回调
            if (callBack != null) {
                callBack.onError(e);
            }
            return false;
        }
    }
    //</editor-fold>

}
