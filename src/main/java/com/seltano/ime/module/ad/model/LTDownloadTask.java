/*
 * Describes an app install-and-try task from server data, with display helpers and a download
 * location derived from the package address. getDownloadPath maps apkurl to a file in the external
 * cache named by the address's MD5, and getTaskid feeds that address and path to FileDownloader's
 * id generator, so one address always yields the same path and task id. The status field holds one
 * of the TASK_STATUS codes.
 */
package com.seltano.ime.module.ad.model;

import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.seltano.ime.LTApplication;
import com.seltano.ime.utils.help.HPListUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LTDownloadTask implements Serializable {

    private static final long serialVersionUID = 6286435393744589235L;

    //    app图标
    public String logo;
    //    app名称
    public String name;
    //    app介绍
    public String detail;
    //    下载地址
    public String apkurl;
    public String appid;
    //    在玩人数
    public int player;
    //    试玩时长（秒）
    public int playtime;
    //    金币奖励
    public int coin;
    //    当前下载任务状态
    public int status;
    //    active_id
    public int id;
    //    是否已领取任务奖励
    public int is_get;
    //    当前时间
    public int current_time;
    //    标题
    public String title;
    //    图片
    public List<String> images;
    public List<LTViewInfo> imageUrls;

    public LTDownloadTask() {
    }

    /**
     * Values for status; DEFAULT sits apart from the steps numbered 0 to 4.
     */
    public static final int TASK_STATUS_DEFAULT = -1;
    public static final int TASK_STATUS_DOWNLOAD = 0;
    public static final int TASK_STATUS_INSTALL = 1;
    public static final int TASK_STATUS_PLAY = 2;
    public static final int TASK_STATUS_REWORD = 3;
    public static final int TASK_STATUS_DONE = 4;

    /**
     * Above 100000 the count is shown in units of ten thousand with integer division: 123456 gives
     * "12万", while 100000 itself stays "100000".
     */
    public String getPlayerStr() {
        if (player > 100000) {
            return player / 10000 + "万";
        }
        return player + "";
    }

    /**
     * Whole minutes, truncated: 150 seconds gives 2.
     */
    public int getPlayMinutes() {
        return playtime / 60;
    }

    /**
     * Wraps each image string once and caches the result in imageUrls; null images yields an empty
     * list, and because an empty cache counts as unbuilt, the conversion is retried on every call
     * until images has entries.
     */
    public List<LTViewInfo> getImgUrlList() {
        if (HPListUtils.isEmpty(imageUrls)) {
            imageUrls = new ArrayList<>();
            for (String item : images == null ? new ArrayList<String>() : images) {
                imageUrls.add(new LTViewInfo(item));
            }
        }
        return imageUrls;
    }

    /******************************下载（安装）任务*************************************/
    public String getDownloadPath() {
        if (TextUtils.isEmpty(apkurl)) {
            return null;
        }

        // The file name is the MD5 of the address plus ".apk", so distinct addresses get distinct
        // files and repeated calls agree.
        return new File(LTApplication.getInstance().getExternalCacheDir()
                + File.separator
                + FileDownloadUtils.md5(this.apkurl)
                + ".apk")
                .getAbsolutePath();
    }

    /**
     * Same address gives the same path and so the same id, letting a task find an existing
     * download for its address.
     */
    public int getTaskid() {
        return FileDownloadUtils.generateId(apkurl, getDownloadPath());
    }

}
