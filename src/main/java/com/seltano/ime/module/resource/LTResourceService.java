/*
 * Seeds the input method's local database with default content when the service is started.
 * onStartCommand launches an AsyncTask, and its background step reads the "resource_init"
 * preference. When the flag is false, the task inserts a default common-phrase entry and a default
 * skin, each only if its table is empty; otherwise it calls updateResource. When the task finishes
 * or is cancelled, the service stops itself.
 */
package com.seltano.ime.module.resource;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.seltano.ime.greendao.LTCharSpecialDao;
import com.seltano.ime.greendao.LTCharTempDao;
import com.seltano.ime.greendao.LTCommonInfoDao;
import com.seltano.ime.greendao.LTSkinResourceDao;
import com.seltano.ime.module.db.LTDbManager;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonInfo;
import com.seltano.ime.module.ime.utils.HPInputConfig;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.Arrays;
import java.util.List;

/**
 *资源相关加载
 */
public class LTResourceService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.e("初始化资源");
		// The database work runs in doInBackground, off the main thread. Every start command
		// creates and executes a new task.
		AsyncTask<Void, Void, Void> asyncTask = asyncTask();
		asyncTask.execute();
		return super.onStartCommand(intent, flags, startId);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients can start this service but cannot bind to it.
		return null;
	}

	private AsyncTask<Void, Void, Void> asyncTask() {
		return new AsyncTask<Void, Void, Void>() {

			@SuppressLint("UseSparseArrays")
			@Override
			protected Void doInBackground(Void... params) {
				System.currentTimeMillis();

				// The flag defaults to false, so the seeding steps run whenever the preference has
				// not been written.
				boolean isInit = HPPreferencesUtils.getBoolean(
						getApplicationContext(),
						"resource_init", false);

				// Both seeding steps check for an empty table first, so running them again leaves
				// existing rows alone.
				if (!isInit) {
					initCommon();
					initSkin();
				} else {
					updateResource();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				// onPostExecute runs after the background work, so stopSelf ends the service only
				// once loading is done.
				LTResourceService.this.stopSelf();
				super.onPostExecute(aVoid);
			}

			@Override
			protected void onCancelled(Void aVoid) {
				// Cancellation also calls stopSelf, so the service stops whether or not the task
				// completes.
				LTResourceService.this.stopSelf();
				super.onCancelled(aVoid);
			}
		};
	}

	private void initSkin() {
		LTSkinResourceDao skinResourceDao = LTDbManager.getDaoSession(
				getApplicationContext()).getLTSkinResourceDao();
		List<LTSkinResource> skinResources = skinResourceDao.loadAll();
		// Any existing skin row, even a single one, skips the default. Only a completely empty
		// table gets the entry with id 10000.
		if (HPListUtils.isEmpty(skinResources)) {
			LTSkinResource skinResource = new LTSkinResource();
			skinResource.name = "默认";
			skinResource.skin_cover = "file:///android_asset/preview/default_skin_preview.png";
			skinResource.id = 10000L;
			skinResource.lasttime = System.currentTimeMillis();
			skinResource.type = 0;
			skinResourceDao.insert(skinResource);
		}
	}

	private void initCharTemp() {
		LTCharTempDao dao = LTDbManager.getDaoSession(getApplicationContext())
				.getLTCharTempDao();
		List<LTCharTemp> charTempList = dao.loadAll();

		if (HPListUtils.isEmpty(charTempList)) {
			String characterFonts = HPInputConfig.CHAR_TEMP;
			String[] strings = characterFonts.split("\n\nsplit\n\n");
			long currentTimeMillis = System.currentTimeMillis();
			if (strings != null && strings.length > 0) {
				for (int i = 0; i < strings.length; i++) {
					LTCharTemp charTemp = new LTCharTemp();
					charTemp.id = (long) (i + 1);
					charTemp.content = strings[i];
					charTemp.lasttime = currentTimeMillis;
					dao.insert(charTemp);
				}
			}
		}
	}

	private void initCharSpecial() {
		LTCharSpecialDao dao = LTDbManager.getDaoSession(getApplicationContext()).getLTCharSpecialDao();
		List<LTCharSpecial> charTempList = dao.loadAll();

		if (HPListUtils.isEmpty(charTempList)){
			String specialChar = HPInputConfig.SPECIAL_CHAR;
			String[] specialChars = specialChar.split(",");
			long currentTimeMillis = System.currentTimeMillis();
			if (specialChars != null && specialChars.length > 0){
				for (int i = 0; i <specialChars.length; i++) {
					LTCharSpecial charSpecial = new LTCharSpecial();
					charSpecial.id = (long) (i + 1);
					charSpecial.charTxt = String.valueOf(specialChars[i]);
					charSpecial.lasttime = currentTimeMillis;
					dao.insert(charSpecial);
				}
			}
		}
	}

	private void initCommon() {
		LTCommonInfoDao commonInfoDao = LTDbManager.getDaoSession(getApplicationContext()).getLTCommonInfoDao();
		List<LTCommonInfo> datas = commonInfoDao.loadAll();

		// As with skins, an empty table is the only case that receives the default label and
		// phrase list.
		if (HPListUtils.isEmpty(datas)) {
			LTCommonInfo info = new LTCommonInfo();
			info.label = HPInputConfig.DEFAULT_COMMON_LABEL;
			info.commonList = Arrays.asList(HPInputConfig.DEFAULT_COMMON_DATA);
			// archive() runs after label and commonList are assigned and before insert, so it sees
			// the final values. New fields should be set before this call.
			info.archive();
			commonInfoDao.insert(info);
		}
	}

	private void updateCharTemp() {
		LTCharTempDao dao = LTDbManager.getDaoSession(getApplicationContext())
				.getLTCharTempDao();
		dao.deleteAll();
		//初始化
		initCharTemp();
	}

	private void updateResource(){
	}
}
