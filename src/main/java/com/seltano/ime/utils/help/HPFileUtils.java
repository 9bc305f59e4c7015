/*
 * Builds paths under the app's external files area and copies files. getDir resolves a named
 * subdirectory and creates it if absent; the two cloud-resource methods build on it for DOUTU_DIR,
 * and getCloudResPath turns a url into a file name. copyFile stands alone and reports failures
 * only by printing them.
 */
package com.seltano.ime.utils.help;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class HPFileUtils {
    public static final String WEBCACHE_DIR = "webcache";
    public static final String DOUTU_DIR = "doutu";

    /**
     * Creates the directory whenever it does not exist yet, so callers can write straight into the
     * returned path.
     */
    public static String getDir(Context context, String dir) {
        File file = context.getExternalFilesDir(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getCloudResDir(Context context) {
        return getDir(context, DOUTU_DIR);
    }
    public static String getCloudResPath(Context context, String url){
        String suffix = ".png";
        // Matches substrings anywhere in the url, checked in order; for example, a url ending
        // ".gif" in lower case matches neither branch and gets ".png".
        if(url.contains(".jpg") || url.contains(".JPG")){
            suffix=".jpg";
        }else if(url.contains(".pic") || url.contains(".GIF")){
            suffix=".pic";
        }else{
            suffix=".png";
        }
        // The file name is HPMD5Utils.md5 of the whole url plus the suffix, so the same url maps
        // to the same path.
        return getDir(context, DOUTU_DIR)+File.separator+HPMD5Utils.md5(url)+suffix;
    }


    /**复制单个文件
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread;
            File oldfile = new File(oldPath);
            // A missing source returns without creating newPath and without any message.
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                try {
                    // The output stream closes in the inner finally before the input closes in the
                    // outer one, so both close even if a read or write throws.
                    FileOutputStream fs = new FileOutputStream(newPath);
                    try {
                        byte[] buffer = new byte[1444];
                        while ( (byteread = inStream.read(buffer)) != -1) {
                            // Prints a running total after each chunk; for example, reads of 1444,
                            // 1444 and 112 bytes print 1444, 2888 and 3000.
                            bytesum += byteread; //字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    } finally {
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
            }
        }
        catch (Exception e) {
            // Any failure is caught and printed here, so the caller gets no signal that the copy
            // failed.
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }
}
