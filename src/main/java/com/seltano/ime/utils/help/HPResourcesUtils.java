/*
 * Builds fixed storage paths once, at class load, from the FileDownloader library's default save
 * root and the app's internal files directory. It also looks up string and dimension resources
 * through the activity that LTBaseActivity reports as on top. The static path constants depend on
 * FileDownloadHelper already holding an application context when this class is first touched.
 */
package com.seltano.ime.utils.help;

import android.content.Context;
import android.net.Uri;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.seltano.ime.base.LTBaseActivity;

import java.io.File;

/**
 * 资源文件管理工具类
 */
public class HPResourcesUtils extends HPUtilsBase {

    // 全局变量

    /**
     * 下载内容的保存位置
     */
    public static final String LT_DEFAULT_SAVE_ROOT_PATH = FileDownloadUtils.getDefaultSaveRootPath() + File.separator;

    /**
     * 外部文件缓存位置(保存于/data/data/包名/files/)
     */
    public static final String LT_EXTERNAL_FILES_PATH = FileDownloadHelper.getAppContext().getFilesDir().getAbsolutePath() + File.separator;

    /**
     * 裁剪后的临时文件默认路径
     */
    public static final String LT_PHOTO_CROP_IMAGE_CACHE_PATH = LT_DEFAULT_SAVE_ROOT_PATH + "LTCropImage" + File.separator;

    /**
     * File-scheme Uri of the crop cache directory, derived from the path constant above.
     */
    public static final Uri LT_PHOTO_CROP_IMAGE_CACHE_URI = Uri.fromFile(new File(LT_PHOTO_CROP_IMAGE_CACHE_PATH));

    /**
     * 上传文件缓存路径
     */
    public static final String LT_UPLOAD_CACHE_DIR = LT_DEFAULT_SAVE_ROOT_PATH + "upload_cache" + File.separator;

    /**
     * 获取资源文件中的string{@link String}
     *
     * @param id id
     * @return String
     */
    public static String getResourcesString(int id) {
        // Returns null when no activity is on top, so callers must accept a null string.
        Context activity = LTBaseActivity.getTopActivity();
        if (activity != null) {
            return activity.getResources().getString(id);
        }
        return null;
    }
    //获取dp转为px
    public static float getDimension(int id){
       // Resources.getDimension returns the value already scaled to pixels for the current display
       // metrics.
       return LTBaseActivity.getTopActivity().getResources().getDimension(id);
    }
}
