package app.vdao.qidu;

import android.support.v4.content.FileProvider;

/**
 * 相册图片裁剪用的FileProvider（authority：包名 + ".provider"），Android每个provider类只能登记一次
 */
public class AppFileProvider extends FileProvider {
}
