/*
 * Counts, lists and restores three kinds of local data. The first is LTCommonInfo rows in the
 * database. The second is a JSON list of clip strings kept in preferences under "clip". The third
 * is LTCharTemp rows whose id is at least 100000. Restores replace local data instead of merging
 * into it: recoverCommon clears every common row, and recoverCharTemp clears only the id ≥ 100000
 * range, then renumbers from 100000 so the count and list queries find the restored rows. The file
 * helpers run on the io scheduler and use the fixed names upload.data and download.data under
 * LT_EXTERNAL_FILES_PATH.
 */
package com.seltano.ime.module.resource.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonBackupInfo;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.ime.utils.HPClipUtils;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPResourcesUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HPBackupUtils {

  //云备份类别条数
  public static int getLocalCount(Context context, String name) {
    // Compares name with three fixed category strings, in order, and dispatches to the matching
    // count method. Any other name gives 0, and a null name throws a NullPointerException at
    // equals.
    if (name.equals("\u5e38\u7528\u8bed")) {
      return getCommonCount(context);
    } else if (name.equals("\u7c98\u8d34\u677f")) {
      return getClipCount(context);
    } else if (name.equals("\u82b1\u6837\u6587\u5b57")) {
      return getCharTempCount(context);
    } else {
      return 0;
    }
  }

  //是否有数据
  public static boolean isHasData(Context context, String name) {
    // Uses the same three strings as getLocalCount, so adding a category means updating both
    // methods.
    if (name.equals("\u5e38\u7528\u8bed")) {
      return isCommonHasData(context);
    } else if (name.equals("\u7c98\u8d34\u677f")) {
      return isClipHasData(context);
    } else if (name.equals("\u82b1\u6837\u6587\u5b57")) {
      return isCharTempHasData(context);
    } else {
      return false;
    }
  }

  public static boolean isCommonHasData(Context context) {
    // Counts rows, not list entries. A single row with an empty commonList makes this return true,
    // while getCommonCount would report 0 for it.
    long commonCount = LTDbManager.getDaoSession(context).getLTCommonInfoDao().queryBuilder().buildCount().count();
    if (commonCount > 0) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isClipHasData(Context context) {
    String clipsJson = HPPreferencesUtils.getString(context, "clip");
    // Any non-empty string counts as data. A stored "[]" returns true here even though
    // getClipCount reports 0 for it.
    if (TextUtils.isEmpty(clipsJson)) {
      return false;
    } else {
      return true;
    }
  }

  public static boolean isCharTempHasData(Context context) {
    // Only ids of 100000 or more count, which is the range recoverCharTemp writes. The ordering
    // has no effect on a count.
    return LTDbManager.getDaoSession(context)
            .getLTCharTempDao()
            .queryBuilder()
            .where(LTCharTempDao.Properties.Id.ge(100000))
            .orderDesc(LTCharTempDao.Properties.Lasttime)
            .buildCount()
            .count() > 0;
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //////////////////////////////////获取数据库数量///////////////////////////////////////////////////////
  public static int getCommonCount(Context context) {
    // Loads every row. Each row must be unarchived before commonList is read, mirroring the
    // archive call recoverCommon makes before inserting. Example: rows holding 3 and 2 phrases
    // give 5.
    List<LTCommonInfo> commonInfos = LTDbManager.getDaoSession(context).getLTCommonInfoDao().queryBuilder().build().list();
    int commonCount = 0;
    if (!HPListUtils.isEmpty(commonInfos)) {
      for (LTCommonInfo commonInfo : commonInfos) {
        commonInfo.unarchive();
        if (!HPListUtils.isEmpty(commonInfo.commonList)) {
          commonCount += commonInfo.commonList.size();
        }
      }
    }
    return commonCount;
  }

  public static int getClipCount(Context context) {
    String clipsJson = HPPreferencesUtils.getString(context, "clip");
    if (TextUtils.isEmpty(clipsJson)) {
      return 0;
    }
    Gson gson = new Gson();
    // The anonymous TypeToken subclass keeps the List<String> element type, which Gson needs in
    // order to build the list.
    Type type = new TypeToken<List<String>>() {
    }.getType();

    // Malformed JSON makes Gson throw, and nothing here catches it.
    List<String> clipList = gson.fromJson(clipsJson, type);
    if (!HPListUtils.isEmpty(clipList)) {
      return clipList.size();
    } else {
      return 0;
    }
  }

  public static int getCharTempCount(Context context) {
    // Same filter as isCharTempHasData. The long count is narrowed to int.
    return (int) LTDbManager.getDaoSession(context)
            .getLTCharTempDao()
            .queryBuilder()
            .where(LTCharTempDao.Properties.Id.ge(100000))
            .orderDesc(LTCharTempDao.Properties.Lasttime)
            .buildCount()
            .count();
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////


  //////////////////////////////////获取数据库数据///////////////////////////////////////////////////////
  public static List<LTCharTemp> getCharTemp(Context context) {
    // Returns the rows with id ≥ 100000, newest lasttime first. Rows restored together share one
    // lasttime, so this ordering doesn't fix their order among themselves.
    List<LTCharTemp> charTemps = LTDbManager.getDaoSession(context)
            .getLTCharTempDao()
            .queryBuilder()
            .where(LTCharTempDao.Properties.Id.ge(100000))
            .orderDesc(LTCharTempDao.Properties.Lasttime)
            .build()
            .list();
    return charTemps;
  }

  public static List<LTCommonInfo> getCommon(Context context) {
    // Unlike getCommonCount, this does not call unarchive on the returned rows.
    List<LTCommonInfo> commonInfos = LTDbManager.getDaoSession(context).getLTCommonInfoDao().queryBuilder().build().list();
    return commonInfos;
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////


  //////////////////////////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////恢复类别备份///////////////////////////////////////////////
  public static void recoverClip(Context context, String clipsJson) {
    // Restoring clips is handed entirely to HPClipUtils.replaceClip.
    HPClipUtils.replaceClip(context, clipsJson);
  }

  /**
   * 下载: 解析下载下来的字符串存人数据库
   *
   * @param json
   */
  public static void recoverCommon(Context context, String json) {
    // A null or empty string leaves the local rows untouched.
    if (TextUtils.isEmpty(json)) {
      return;
    }
    Gson gson = new Gson();
    Type t = new TypeToken<List<LTCommonBackupInfo>>() {
    }.getType();
    List<LTCommonBackupInfo> commonInfos = gson.fromJson(json, t);
    // The table is cleared only when the parsed list has entries, so "[]" keeps the local data.
    // Otherwise deleteAll removes every row before the backup rows are inserted.
    if (!HPListUtils.isEmpty(commonInfos)) {
      LTCommonInfoDao commonInfoDao = LTDbManager.getDaoSession(context).getLTCommonInfoDao();
      commonInfoDao.deleteAll();

      for (LTCommonBackupInfo commonBackupInfo : commonInfos) {
        LTCommonInfo commonInfo = new LTCommonInfo();
        commonInfo.label = commonBackupInfo.label;
        commonInfo.commonList = commonBackupInfo.commons;
        // archive is called after commonList is set, so the stored form matches the restored list.
        commonInfo.archive();
        commonInfoDao.insertOrReplace(commonInfo);
      }
    }
  }

  /**
   * 下载 种类 花样文字
   */
  public static void recoverCharTemp(Context context, String json) {
    if (TextUtils.isEmpty(json)) {
      return;
    }
    Gson gson = new Gson();
    Type t = new TypeToken<List<String>>() {
    }.getType();
    List<String> charTemps = gson.fromJson(json, t);

    if (!HPListUtils.isEmpty(charTemps)) {
      LTCharTempDao charTempDao = LTDbManager.getDaoSession(context).getLTCharTempDao();

      // Deletes only ids ≥ 100000. Rows below that id survive the restore.
      List<LTCharTemp> localCharTemps = charTempDao.queryBuilder()
              .where(LTCharTempDao.Properties.Id.ge(100000))
              .build().list();
      charTempDao.deleteInTx(localCharTemps);

      // Ids restart at 100000 so that the restored rows fall in the range the queries above read.
      // Example: three strings get ids 100000, 100001 and 100002, and 100003 is then stored under
      // "custom_temp_id" as the next id.
      long charId = 100000L;
      // A single timestamp is taken once and shared by every restored row.
      long currentTime = System.currentTimeMillis();
      for (String content : charTemps) {
        LTCharTemp charTemp = new LTCharTemp();
        charTemp.id = charId;
        charTemp.content = content;
        charTemp.islocal = true;
        charTemp.lasttime = currentTime;
        charTempDao.insertOrReplace(charTemp);
        charId++;
      }
      // 记录下一个自定义花样文字的id
      HPPreferencesUtils.putLong(context, "custom_temp_id", charId);
    }
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////


  /////////////////////////////////////将数据写入txt与从txt_读取数据//////////////////////////////////////
  /**
   * 将字符串写入txt
   *
   * @param jsonStr
   * @return 返回文件路径
   */
  public static Observable<String> writeJsonToTxt(final String jsonStr) {
    // Nothing is written until the Observable is subscribed, and the work then runs on
    // Schedulers.io().
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {
        // Every call targets the same upload.data path.
        File file = new File(HPResourcesUtils.LT_EXTERNAL_FILES_PATH, "upload.data");
        boolean isOk = FileIOUtils.writeFileFromString(file, jsonStr);
        // A failed write is reported by emitting null rather than calling onError, so subscribers
        // have to check the emitted path for null.
        if (isOk) {
          subscriber.onNext(file.getAbsolutePath());
        } else {
          subscriber.onNext(null);
        }
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * 读取到String
   *
   * @return 下载文件的内容
   */
  public static Observable<String> readJsonFromTxt() {
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {
        // Emits whatever readFile2String returns for download.data as its single item and then
        // completes. This method has no onError path.
        subscriber.onNext(FileIOUtils.readFile2String(new File(HPResourcesUtils.LT_EXTERNAL_FILES_PATH, "download.data")));
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.io());
  }

  public static String getDownloadTxt() {
    // Builds only the path, the same download.data file that readJsonFromTxt reads. The file
    // itself is not created or checked.
    File downloadFile = new File(HPResourcesUtils.LT_EXTERNAL_FILES_PATH, "download.data");
    return downloadFile.getAbsolutePath();
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////
}
