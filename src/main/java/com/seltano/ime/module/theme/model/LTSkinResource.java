/*
 * Describes one keyboard skin entry: its kind (default, custom or network), identifiers, cover and
 * preview images, download URL, size and local folder. It is Serializable so it can be passed or
 * stored as a whole. The query methods derive state from these fields: isEnable checks the id
 * against the skin SkinManager reports as current, isDownload treats a non-empty local folder as
 * downloaded, and getSizeInMB formats size for display.
 */
package com.seltano.ime.module.theme.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.seltano.ime.module.theme.manage.SkinManager;

import java.io.Serializable;

public class LTSkinResource implements Serializable{

	private static final long serialVersionUID = -4940582214597370212L;
	
	public static final String SKIN_DEFAULT_PREVIEW = "";
	
	public static final int SKIN_TYPE_DEFAULT = 0;

	public static final int SKIN_TYPE_CUSTOM = 1;

	public static final int SKIN_TYPE_NETWORK = 2;

	/**
	 * Holds one of the three SKIN_TYPE_ constants. isDefault, isCustom and isNetwork each compare
	 * it to one of them, and a new object starts as the default type.
	 */
	public int type = SKIN_TYPE_DEFAULT;//皮肤类型
    public int isnew; //是否最新
    public int ishot; //是否热搜
	public Long id;
	public String name;

    public String skin_id;
    public String skin_cover;

    public String url;
	public long lasttime;
    public String img1;
    public String img2;

	public int size;
	/**
	 * 本地路径
	 */
	public String local_path;
	
	public LTSkinResource() {
		
	}
	
	/**
	 * Sets every field except isnew, ishot and size, which keep their default of 0 until their
	 * setters are called.
	 */
	public LTSkinResource(int type, Long id, String name, String skin_id, String skin_cover, String url,
			String img1,String img2,String local_path,long lasttime
						) {
		super();
		this.type = type;
		this.id = id;
		this.name = name;
		this.skin_id = skin_id;
		this.skin_cover = skin_cover;
		this.url = url;
		this.img1 = img1;
		this.img2 = img2;
		this.local_path = local_path;
		this.lasttime = lasttime;
	}



	public boolean isEnable() {
		// Compares ids by int value, so two skins count as the same when their Long ids match.
		// With no current skin the answer is false.
		LTSkinResource skin = SkinManager.getCurrentSkinResource();
		if(skin == null){
			return false;
		}
		return skin.id.intValue() == id.intValue();
	}
	/**
	 * 当前skin是否为默认皮肤的判断
	 */
	public boolean isDefault(){
		return type == SKIN_TYPE_DEFAULT;
	}
	
	public boolean isNetwork(){
		return type == SKIN_TYPE_NETWORK;
	}
	
	public boolean isCustom(){
		return type == SKIN_TYPE_CUSTOM;
	}
	/**
	 * 当前皮肤对象是否已被下载
	 */
	public boolean isDownload(){
		// A null or empty local_path means the skin is not downloaded.
		return !TextUtils.isEmpty(local_path);
	}
	
	@SuppressLint("DefaultLocale")
	public String getSizeInMB(){
		// Divides size by 1024, keeps one decimal and appends M, so 2560 gives 2.5M. A size of 0
		// is shown as 0.1M, and so is a size small enough to round to 0.0M, such as 30 (30/1024 is
		// about 0.029). The label is therefore never zero.
		if(size == 0){
			return "0.1M";
		}
		String sizeString =  String.format("%.1f", (float)size/1024) + "M";
		if(sizeString.equals("0.0M")){
			return "0.1M";
		}
		return sizeString;
		
	}
	
	
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSkin_cover() {
		return skin_cover;
	}

	public void setSkin_cover(String skin_cover) {
		this.skin_cover = skin_cover;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getLocal_path() {
		return local_path;
	}

	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}

	@Override
	public String toString() {
		return "LTSkinResource{type=" + type + ", id=" + id + ", name='" + name + "', skin_cover='" + skin_cover
				+ "', url='" + url + "', size=" + size
				+ ", local_path='" + local_path + "'}";
	}

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}



	public String getSkin_id() {
		return skin_id;
	}

	public void setSkin_id(String skin_id) {
		this.skin_id = skin_id;
	}



	public int getIsnew() {
		return isnew;
	}

	public void setIsnew(int isnew) {
		this.isnew = isnew;
	}

	public int getIshot() {
		return ishot;
	}

	public void setIshot(int ishot) {
		this.ishot = ishot;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}
}
