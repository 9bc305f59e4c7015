/*
 * Describes one app mission record shaped by server JSON, with helpers that read its state flags
 * and derive a download location. getDownloadPath and getTaskid use apk_url the same way the
 * download task model uses its address: the file is named by the address's MD5 and the downloader
 * id comes from address and path. Each flag counts only the value 1 as yes.
 */
package com.seltano.ime.module.ad.model;

import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.seltano.ime.LTApplication;

import java.io.File;
import java.io.Serializable;

public class LTPullMissionInfo implements Serializable {

    private static final long serialVersionUID = -6237049912059977900L;

    public int id;
    public String name;
    public String icon;
    public int coin;    //奖励金币数
    public int type;                 //活动类型
    public String package_name;//应用包名
    public String description;
    public String apk_url;              //下载地址
    public int update_time;          //最近运营更新状态
    public String taskid;

    public int mission_time;  //任务完成时长
    public int mission_type;  //任务渠道
    public int mission_state; //完成状态
    public int is_newcomer;   //1：新人任务
    public String mini_appid;
    public String mini_username;
    public String mini_path;
    public String url;

    /**
     * Null when apk_url is empty; otherwise an absolute path under the external cache directory.
     */
    public String getDownloadPath() {
        if (TextUtils.isEmpty(apk_url)) {
            return null;
        }

        return new File(LTApplication.getInstance().getExternalCacheDir()
                + File.separator
                + FileDownloadUtils.md5(this.apk_url)
                + ".apk")
                .getAbsolutePath();
    }

    /**
     * Depends only on apk_url, so records sharing an address share one download id.
     */
    public int getTaskid() {
        return FileDownloadUtils.generateId(apk_url, getDownloadPath());
    }

    /**
     * Codes for the type field.
     */
    public static final int TYPE_TODAY_MISSION = 0;//当日任务
    public static final int TYPE_RARE_MISSION = 1; //稀有任务（完成后可再次获取）
    public static final int TYPE_UNINSTALL_MISSION = 2;//未卸载应用增量
    public static final int TYPE_DONE_MISSION = 3; //已完成任务

    /**
     * Only 1 counts as done; 0 and any other value count as not done.
     */
    public boolean isDone() {
        return mission_state == 1;
    }

    public boolean isNewcomer() {
        return is_newcomer == 1;
    }

    /**
     * mission_type 1 is the only value treated as a mini program.
     */
    public boolean isMiniProgram() {
        return mission_type == 1;
    }
}
