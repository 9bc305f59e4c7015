/*
 * Wraps the native WWHandWrite engine in static calls for handwriting recognition and for pinyin
 * (mode 1), stroke (mode 2) and English (mode 5) key decoding, and turns its char arrays into
 * strings. Init methods get dictionary bytes from loadInitData, which prefers a downloaded file
 * under APP_DIR to bundled resources and keeps the bytes in mByteMaps. They pair these with a
 * per-mode user database from loadUserDB before calling imSplImeInit. Each keyboard init first
 * calls imSplImeDeinit and records the mode in mCurrentMode, which later calls read to pick
 * composing and save behaviour. The usual order is an init, then keyInput, then the candidate,
 * syllable and commit getters; selectCand writes the user database back to disk, and getUserData
 * pages through both user databases for upload.
 */
package com.symerex.hw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltano.ime.R;
import com.seltano.ime.module.ime.Settings;
import com.seltano.ime.module.ime.manage.PYManager;
import com.seltano.ime.module.ime.utils.HPChineseConvertor;
import com.seltano.ime.module.ime.view.SelfAbsoluteLayout;
import com.seltano.ime.utils.help.HPListUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.symerex.utils.FileUtils;
import com.seltano.ime.symerex.utils.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 输入法解码引擎。
 * <ul>
 * <li>init：初始化相关配置数据</li>
 * <li>key：根据不同的引擎模式设置按键码</li>
 * <li>recognize：手写识别</li>
 * </ul>
 */
public final class IMDecoderService {

	public static final String TAG = "duowen";
	/**
	 * Directory that holds downloaded base dictionaries (py.data, sk.data) and the user databases
	 * (userPY.bin, userSK.bin).
	 */
	public static final String APP_DIR = "/data/data/com.seltano.ime/";

	/**
	 * Active keyboard mode: 1 after pyInit, 2 after skInit or hwInit, 5 after a successful enInit,
	 * and 0 after keyboardEnd or a failed enInit.
	 */
	public static int mCurrentMode;

	/**
	 * Default page size used by the no-argument getCandList.
	 */
	public static final int CAND_PAGE_NUM = 10;

	/**
	 * Keys into mByteMaps; the _DOWNLOAD keys are read from files in APP_DIR, the others from app
	 * assets or raw resources.
	 */
	private static final String KEY_HW = "hw";
	private static final String KEY_PY = "py";
	private static final String KEY_PY_DOWNLOAD = "py_download";
	private static final String KEY_SK = "sk";
	private static final String KEY_SK_DOWNLOAD = "sk_download";
	private static final String KEY_EN = "en";
	/**
	 * Dictionary bytes shared by every init method, so each source is read from storage at most
	 * once while it stays in the map.
	 */
	private static HashMap<String, byte[]> mByteMaps = new HashMap<>();

	private IMDecoderService() {
	}

	public static void apkBinding(Context context) {
		WWHandWrite.apkBinding(context);
	}

	public static void Authorization(char[] Verify) {
		WWHandWrite.Authorization(Verify);
	}

	/**
	 * Returns the cached bytes for key, reading them on first use; an unknown key leaves byteData
	 * null. A null result is stored too, but because get then returns null again, the next call
	 * tries the read once more.
	 */
	public static byte[] loadInitData(Context context, String key) {
		byte[] byteData = mByteMaps.get(key);
		if (byteData == null) {
			switch (key) {
				case KEY_HW:
					byteData = ResourceUtils.readAssetData(context.getAssets(), "hwdata.bin");
					break;
				case KEY_SK:
					byteData = ResourceUtils.readRawData(context.getResources(), R.raw.sk);
					break;
				case KEY_SK_DOWNLOAD:
					byteData = FileUtils.readData(getBasicDBPath(2));
					break;
				case KEY_PY:
					byteData = ResourceUtils.readRawData(context.getResources(), R.raw.py);
					break;
				case KEY_PY_DOWNLOAD:
					byteData = FileUtils.readData(getBasicDBPath(1));
					break;
				case KEY_EN:
					byteData = ResourceUtils.readRawData(context.getResources(), R.raw.en);
					break;
				default:
					break;
			}
			// After a downloaded dictionary has been read once, later changes to that file are not
			// seen until the entry is cleared (clearDownloadData, after a new download).
			mByteMaps.put(key, byteData);
		}
		return byteData;
	}

	/**
	 * Clears the kept bytes of a downloaded dictionary (mode 1 pinyin, 2 stroke) once a new one is
	 * downloaded, so that the next init reads the new file.
	 */
	public static void clearDownloadData(int mode) {
		mByteMaps.remove(mode == 2 ? KEY_SK_DOWNLOAD : KEY_PY_DOWNLOAD);
	}

	/**
	 * 初始化引擎.<br>
	 * 此接口完成识别引擎工作所需的初始化工作, 之后初始化笔画引擎.
	 *
	 * @param ctx 全局的上下文
	 * @return 成功返回true, 失败返回false
	 */
	public static boolean hwInit(Context ctx) {
		// Without the handwriting data the engine is not started and the stroke engine is not
		// initialized either.
		byte[] assetData = loadInitData(ctx, KEY_HW);
		if (assetData == null) {
			return false;
		}
		int rc = WWHandWrite.hwInit(assetData, 0);
		if (rc != 0) {
			return false;
		}
		// Handwriting init ends by making the stroke engine current (mCurrentMode becomes 2);
		// skInit's result is ignored, so true only reports the handwriting step.
		skInit(ctx);
		return true;
	}

	/**
	 * 手写识别.
	 *
	 * @param traces 待识别的笔画坐标数据
	 * @param result 识别结果
	 * @param lang   识别的语言种类
	 * @param type   识别出来的内容类型
	 * @return 引擎返回值
	 */
	public static int hwRecognize(short[] traces, char[] result, int lang, int type) {
		int rc = WWHandWrite.hwRecognize(traces, result, lang, type);
		return rc;
	}

	/**
	 * 联想接口.
	 *
	 * @param input1 输入的原始数据缓冲区
	 * @return 引擎返回值
	 */
	public static int hwAssociate(char[] input1) {
		int rc = WWHandWrite.imSplImeHwAssociate(input1);
		return rc;
	}

	/**
	 * 拼音引擎初始化
	 */
	public static boolean pyInit(Context ctx, int keyboardType) {
		// The engine holds one keyboard dictionary at a time, so the previous one is released
		// before loading pinyin.
		WWHandWrite.imSplImeDeinit();

		String initialPath = getBasicDBPath(1);
		File file = new File(initialPath);
		byte[] pyData = null;
		PYManager.getPYVersion();
		if (file.exists()) {
			pyData = loadInitData(ctx, KEY_PY_DOWNLOAD);
			// With a downloaded dictionary in use, the cached bundled copy is dropped from the
			// map.
			mByteMaps.put(KEY_PY, null);
		} else {
			pyData = loadInitData(ctx, KEY_PY);
		}
		byte[] userData = loadUserDB(1);
		// The mode is recorded before init and kept even if imSplImeInit fails, unlike enInit.
		mCurrentMode = 1;
		// A keyboardType of 26 passes 2 as the second argument, any other value passes 1.
		int rc = WWHandWrite.imSplImeInit(8, keyboardType == 26 ? 2 : 1, 1
				, pyData, userData);
		return rc == 0;
	}

	/**
	 * 笔画引擎初始化
	 */
	public static boolean skInit(Context ctx) {
		WWHandWrite.imSplImeDeinit();
		String initialPath = getBasicDBPath(2);
		byte[] skData = null;
		File file = new File(initialPath);
		if (file.exists()) {
			skData = loadInitData(ctx, KEY_SK_DOWNLOAD);
			// As in pyInit, the bundled stroke data is dropped from the cache once a downloaded
			// file exists.
			mByteMaps.put(KEY_SK, null);
		} else {
			skData = loadInitData(ctx, KEY_SK);
		}
		byte[] userData = loadUserDB(2);
		mCurrentMode = 2;
		// The second argument is fixed at 1 here, since the stroke engine takes no keyboard type.
		int rc = WWHandWrite.imSplImeInit(8, 1, 2, skData, userData);
		return rc == 0;
	}

	/**
	 * 英文引擎初始化
	 */
	public static boolean enInit(Context ctx, int keyboardType) {
		// Already in English mode, so no reinit happens; a different keyboardType has no effect
		// until the mode leaves 5, for example through keyboardEnd.
		if (mCurrentMode == 5) {
			return true;
		}
		mCurrentMode = 5;
		WWHandWrite.imSplImeDeinit();
		byte[] enData = null;
		enData = loadInitData(ctx, KEY_EN);
		// English mode passes null instead of a user database.
		int rc = WWHandWrite.imSplImeInit(13, keyboardType == 26 ? 2 : 1, 5
				, enData, null);
		if (rc != 0) {
			// Setting the mode back to 0 makes the next call retry instead of returning true
			// early.
			mCurrentMode = 0;
		}
		return rc == 0;
	}

	public static boolean enInit(Context ctx) {
		return enInit(ctx, 26);
	}

	/**
	 * Creates APP_DIR when missing, even for a mode with no user database, which returns null.
	 */
	public static String getUserDBPath(int mode) {
		String fileName = getUserDBName(mode);
		File appDir = new File(APP_DIR);
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		if (fileName != null) {
			return APP_DIR + fileName;
		}
		return null;
	}

	public static String getBasicDBPath(int mode) {
		String fileName = getBasicDBName(mode);
		if (fileName != null) {
			return APP_DIR + fileName;
		}
		return null;
	}

	/**
	 * The engine reports the size it expects for this mode's user database, and the file is used
	 * only when its length matches exactly. For example, a 1000-byte file against an expected 2048
	 * is discarded, and a new 2048-byte buffer is filled by imSplImeCreateUserDB. Modes other than
	 * 1 and 2 return null.
	 */
	public static byte[] loadUserDB(int mode) {
		String fileName = getUserDBName(mode);
		if (fileName != null) {
			int tolength = WWHandWrite.imSplImePrepareUserDB(mode);
			byte[] userData = FileUtils.readData(APP_DIR + fileName);

			if (userData == null || userData.length != tolength) {
				userData = new byte[tolength];
				WWHandWrite.imSplImeCreateUserDB(mode, userData);
				return userData;
			}
			return userData;
		}
		return null;
	}

	/**
	 * Copies the engine's in-memory user database into a buffer of the prepared size and
	 * overwrites the file only when the copy returns 0; modes without a file name, such as 5,
	 * write nothing.
	 */
	private static void saveUserDB(int mode) {
		String fileName = getUserDBName(mode);
		if (fileName != null) {
			int tolength = WWHandWrite.imSplImePrepareUserDB(mode);
			byte[] userData = new byte[tolength];
			int rc = WWHandWrite.imSplImeCopyUserDB(userData);
			if (rc == 0) {
				FileUtils.writeData(APP_DIR + fileName, userData);
			}
		}
	}

	/**
	 * 手写引擎反初始化
	 */
	public static boolean hwEnd() {
		return true;
	}

	/**
	 * 拼音，笔画引擎反初始化
	 */
	public static boolean keyboardEnd() {
		// Resetting the mode to 0 also lets a later enInit reinitialize instead of returning
		// early.
		int rc = WWHandWrite.imSplImeDeinit();
		mCurrentMode = 0;
		return rc == 0;
	}

	/**
	 * 输入按键
	 */
	public static boolean keyInput(int keyCode) {
		// The engine's state changes with each key; read the results through the getters below
		// afterwards.
		int rc = WWHandWrite.imSplImeProcessKey(keyCode, 0, 0);
		return rc == 0;
	}

	/**
	 * 是否有输入内容
	 */
	public static boolean isComposing() {
		// Null and an empty string both count as not composing.
		String inputString = getInputString();
		return !TextUtils.isEmpty(inputString);
	}

	/**
	 * 获取输入的原始按键字符串
	 */
	public static String getInputString() {
		char[] inputString = WWHandWrite.imGetGlobals_outputInfo_inputString();
		if (inputString != null) {
			return String.valueOf(inputString, 0, inputString.length);
		}
		return null;
	}

	/**
	 * 获取输入的组合字符串
	 */
	public static String getCompString() {
		char[] compString = WWHandWrite.imGetGlobals_outputInfo_compString();
		if (compString != null) {
			return String.valueOf(compString, 0, compString.length);
		}
		return null;
	}

	public static String getComposingString(int index) {
		char[] compString = WWHandWrite.imGetGlobals_outputInfo_compString();
		if (compString != null) {
			// In pinyin mode the composing text for index comes from imSplImeCandPinyin9; when
			// that returns null, the raw comp string below is used.
			if (mCurrentMode == 1) {
				char[] values = WWHandWrite.imSplImeCandPinyin9(index);
				if (values != null) {
					return String.valueOf(values, 0, values.length);
				}
			} else if (mCurrentMode == 2) {
				// Stroke codes are shown as glyphs: digits 1 to 5 map to the five stroke symbols
				// and ? becomes *, so "12?" is shown as "一丨*".
				return String.valueOf(compString, 0, compString.length).replace("1", "一").replace("2", "丨").replace("3", "丿").replace("4", "丶").replace("5", "\u3125").replace("?", "*");
			}
			return String.valueOf(compString, 0, compString.length);
		}
		return null;
	}

	/**
	 * 获取候选数量
	 */
	public static int getCandCount() {
		return WWHandWrite.imGetGlobals_All_candidatesNum();
	}

	/**
	 * 根据候选索引获取候选
	 */
	public static String getCandString(int index) {
		char[] result = WWHandWrite.imGetGlobals_All_candidates(index);
		if (result != null) {
			return String.valueOf(result, 0, result.length);
		}
		return null;
	}

	public static List<String> getCandList() {
		return getCandList(0, CAND_PAGE_NUM);
	}

	/**
	 * Returns null when end is not greater than start or when there are no candidates; end is
	 * capped at the candidate count. For example, start 0, end 10 with 4 candidates reads indexes
	 * 0 to 3, while start 10, end 20 with 4 candidates caps end to 4 and returns an empty list.
	 */
	public static List<String> getCandList(int start, int end) {
		if (end <= start) {
			return null;
		}
		List<String> list = null;
		int candNum = getCandCount();
		if (candNum > 0) {
			if (candNum < end) {
				end = candNum;
			}
			list = new ArrayList<>();
			for (int i = start; i < end; i++) {
				String candStr = getCandString(i);
				// Each candidate is converted to traditional characters when that setting is on.
				if (Settings.getTraditional()) {
					candStr = HPChineseConvertor.zh2tw(candStr);
				}
				list.add(candStr);
			}
		}
		return list;
	}

	/**
	 * 根据候选索引选择候选
	 */
	public static void selectCand(int index) {
		// Only the upper bound is checked; after a valid selection the current mode's user
		// database is saved, so learned words persist across restarts.
		int candNum = getCandCount();
		if (index < candNum) {
			WWHandWrite.imGetGlobals_All_select(index);
			saveUserDB(mCurrentMode);
		}
	}

	/**
	 * 是否允许提交/上屏
	 */
	public static boolean allowCommit() {
		int rc = WWHandWrite.imGetGlobals_outputInfo_isCanUpScreen();
		return rc != 0;
	}

	/**
	 * 获取需要提交/上屏的字符串
	 */
	public static String getCommitString() {
		// The commit text is cut to the engine's reported length rather than the whole array, then
		// converted if traditional output is on and trimmed of surrounding whitespace.
		if (allowCommit()) {
			char[] upscreenCS = WWHandWrite.imGetGlobals_outputInfo_upscreenStr();
			int upscreenLen = WWHandWrite.imGetGlobals_outputInfo_upscreenLen();
			String result = String.valueOf(upscreenCS, 0, upscreenLen);
			if (Settings.getTraditional()) {
				result = HPChineseConvertor.zh2tw(result);
			}
			return result.trim();
		}
		return null;
	}

	/**
	 * 获取音节数量
	 */
	public static int getSyllableNum() {
		int num = WWHandWrite.imGetGlobals_outputInfo_syllableNum();
		return num;
	}

	/**
	 * 获取音节列表
	 */
	public static List<String> getSyllableList() {
		List<String> syllableList = null;
		int syllableNum = getSyllableNum();
		if (syllableNum > 0) {
			syllableList = new ArrayList<>();
			for (int i = 0; i < syllableNum; i++) {
				syllableList.add(getSyllableString(i));
			}
		}
		return syllableList;
	}

	/**
	 * 获取音节
	 */
	public static String getSyllableString(int index) {
		char[] result = WWHandWrite.imGetGlobals_outputInfo_syllables(index);
		if (result != null) {
			return String.valueOf(result, 0, result.length);
		}
		return null;
	}

	/**
	 * 选择音节
	 */
	public static boolean selectSyllable(int index) {
		int syllableNum = getSyllableNum();
		if (index < syllableNum) {
			// Syllable selection is sent as a key event, with the syllable index as the third
			// argument.
			int rc = WWHandWrite.imSplImeProcessKey(148, 0, index);
			return rc == 0;
		}
		return false;
	}

	/**
	 * 是否正在手写识别
	 */
	public static boolean isHwing() {
		return SelfAbsoluteLayout.isHwing();
	}

	/**
	 * 是否有联想
	 */
	public static boolean IsAssociate() {
		// Candidates present while the raw input is null or empty count as association results.
		int candNum = WWHandWrite.imGetGlobals_All_candidatesNum();
		if (candNum > 0) {
			char[] inputString = WWHandWrite.imGetGlobals_outputInfo_inputString();
			return inputString == null || inputString.length == 0;
		}
		return false;
	}

	/**
	 * 是否有输入内容
	 */
	public static boolean hasKeyInput() {
		char[] inputString = WWHandWrite.imGetGlobals_outputInfo_inputString();
		return inputString != null && inputString.length > 0;
	}

	/**
	 * 重置输入状态
	 */
	public static void reset() {
		// Sent as a key event with no extra arguments.
		WWHandWrite.imSplImeProcessKey(147, 0, 0);
	}

	/**
	 * 获取用户词库内容
	 */
	public static ArrayList<String> userDBDump(int mode) {
		// Each entry is formatted as phrase, code and frequency separated by tabs; the data comes
		// from loadUserDB, so it is the saved file or a freshly created database, not unsaved
		// engine state.
		ArrayList<String> worddumps = new ArrayList<String>();
		byte[] userData = loadUserDB(mode);

		if (userData != null) {
			int phrCount = WWHandWrite.imSplImeUserDBGetCount(mode, userData);
			for (int i = 0; i < phrCount; i++) {
				char[] phrase = WWHandWrite.imSplImeUserDBGetPhr(mode, userData, i);
				char[] code = WWHandWrite.imSplImeUserDBGetCode(mode, userData, i);
				int frequency = WWHandWrite.imSplImeUserDBGetFrequency(mode, userData, i);
				String worddump = "";
				worddump += String.valueOf(phrase);
				worddump += "\t";
				worddump += String.valueOf(code);
				worddump += "\t";
				worddump += frequency;
				worddumps.add(worddump);
			}
		}
		return worddumps;
	}

	/**
	 * 获取用户词库的词条数量
	 */
	public static int getUserBinCount(int mode) {
		// For a mode other than 1 or 2, loadUserDB returns null and that null is passed to the
		// engine.
		byte[] userData = loadUserDB(mode);
		return WWHandWrite.imSplImeUserDBGetCount(mode, userData);
	}

	/**
	 * Pages through both user databases for upload, returning at most one pinyin and one stroke
	 * batch of up to collection_num entries each. The start index of the next page is kept in
	 * preferences and is reset to 0 when it reaches 5000.
	 */
	public static List<LTUserPYData> getUserData(Context context) {
		List<LTUserPYData> result = new ArrayList<>();
		byte[] userData = loadUserDB(1);
		int collection_num = PYManager.getConfigure().collection_num;
		if (userData != null) {
			LTUserPYData data = null;
			int minIndex = HPPreferencesUtils.getInt(context, "user_py_index", 0);
			if (minIndex >= 5000) {
				minIndex = 0;
			}
			int phrCount = WWHandWrite.imSplImeUserDBGetCount(1, userData);
			// Example with 250 entries and collection_num 100: calls read 0 to 99 (index saved as
			// 100), then 100 to 199 (saved as 200), then 200 to 249; since only 50 remain on that
			// last call, the index is reset to 0.
			if (minIndex < phrCount) {
				if (phrCount - minIndex >= collection_num) {
					phrCount = minIndex + collection_num;
					HPPreferencesUtils.putInt(context, "user_py_index", phrCount);
				} else {
					HPPreferencesUtils.putInt(context, "user_py_index", 0);
				}
				data = new LTUserPYData();
				data.type = LTUserPYData.TYPE_PY;
				for (int i = minIndex; i < phrCount; i++) {
					char[] phrase = WWHandWrite.imSplImeUserDBGetPhr(1, userData, i);
					char[] code = WWHandWrite.imSplImeUserDBGetCode(1, userData, i);
					int frequency = WWHandWrite.imSplImeUserDBGetFrequency(1, userData, i);
					String phr = String.valueOf(phrase, 0, phrase.length);
					// Pinyin codes have commas replaced by "~"; an entry whose code contains that
					// separator is marked single "0", otherwise "1".
					String code1 = String.valueOf(code, 0, code.length).replace(",", "~");
					String single = code1.contains("~") ? "0" : "1";
					data.values.add(phr);
					data.codes.add(code1);
					data.frequency.add("" + frequency);
					data.single.add(single);
				}
				result.add(data);
			} else {
				HPPreferencesUtils.putInt(context, "user_py_index", 0);
			}
		}

		byte[] userData1 = loadUserDB(2);
		if (userData1 != null) {
			LTUserPYData data = null;
			int minIndex = HPPreferencesUtils.getInt(context, "user_stroke_index", 0);
			if (minIndex >= 5000) {
				minIndex = 0;
			}
			int phrCount = WWHandWrite.imSplImeUserDBGetCount(2, userData1);
			// Here the index is updated before the range check. When minIndex is already at or
			// past the count, the remainder falls below collection_num (when it is positive), so
			// the index resets to 0 and no batch is added.
			if (phrCount - minIndex >= collection_num) {
				phrCount = minIndex + collection_num;
				HPPreferencesUtils.putInt(context, "user_stroke_index", phrCount);
			} else {
				HPPreferencesUtils.putInt(context, "user_stroke_index", 0);
			}
			if (minIndex < phrCount) {
				data = new LTUserPYData();
				data.type = LTUserPYData.TYPE_STROKE;
				for (int i = minIndex; i < phrCount; i++) {
					char[] phrase = WWHandWrite.imSplImeUserDBGetPhr(2, userData1, i);
					char[] code = WWHandWrite.imSplImeUserDBGetCode(2, userData1, i);
					int frequency = WWHandWrite.imSplImeUserDBGetFrequency(2, userData1, i);
					String phr = String.valueOf(phrase, 0, phrase.length);
					// Stroke codes keep their commas, and a comma marks the entry as not single.
					String code1 = String.valueOf(code, 0, code.length);
					String single = code1.contains(",") ? "0" : "1";
					data.values.add(phr);
					data.codes.add(code1);
					data.frequency.add("" + frequency);
					data.single.add(single);
				}
				result.add(data);
			}
		}
		return result;
	}

	/**
	 * Runs getUserData on the io scheduler and emits its JSON form, or null when there is nothing
	 * to send, followed by completion.
	 */
	public static Observable<String> getUserDataObservable(@NonNull final Context context) {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				List<LTUserPYData> result = getUserData(context);
				if (HPListUtils.isEmpty(result)) {
					subscriber.onNext(null);
				} else {
					Gson gson = new Gson();
					String data = gson.toJson(result);
					subscriber.onNext(data);
				}
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * 输入按键
	 */
	public static Observable<Boolean> keyInputObservable(final int keyCode) {
		// Runs keyInput on the io scheduler and emits its result; an exception from the engine
		// call is passed to onError instead of completion.
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					boolean result = keyInput(keyCode);
					subscriber.onNext(result);
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * Base dictionary file names for pinyin and stroke; no other mode has one.
	 */
	private static String getBasicDBName(int mode) {
		if (mode == 1) {
			return "py.data";
		} else if (mode == 2) {
			return "sk.data";
		}
		return null;
	}

	/**
	 * User database file names; only pinyin and stroke modes have one, which is why English mode
	 * saves nothing.
	 */
	private static String getUserDBName(int mode) {
		if (mode == 1) {
			return "userPY.bin";
		} else if (mode == 2) {
			return "userSK.bin";
		}
		return null;
	}
}
