/*
 * Describes content-feed categories, each a display title paired with a feed page address, and
 * builds the address a caller loads for one category. getCategorys lazily fills one shared static
 * list with fixed entries and returns that same list on later calls. getUrlWithParams appends
 * device identifiers to a category's address.
 */
package com.seltano.ime.module.ad.model;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.seltano.ime.utils.UtilsHelper;
import com.seltano.ime.utils.help.HPListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LTBaiduCategory implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 6286435393744589235L;

    public String title;
    /**
     * Base address; getUrlWithParams appends parameters with "&", so it must already carry a query
     * part, as every built-in entry does.
     */
    public String url;

    /**
     * Shared cache for getCategorys, null until the first call.
     */
    private static List<LTBaiduCategory> mCategorys;

    public LTBaiduCategory(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Builds the request address by appending the device IMEI, its MD5 hex digest and the Android
     * ID as three extra query parameters, in that order; the values are concatenated without URL
     * encoding.
     */
    public String getUrlWithParams(Context context) {
        String im = UtilsHelper.getImei(context);
        String androidId = UtilsHelper.getAndroidid(context);
        String imMd5 = EncryptUtils.encryptMD5ToString(im);

        // Example: a url ending in "?scid=1" becomes
        // "...?scid=1&im=<imei>&imMd5=<digest>&androidId=<id>".
        return this.url
                + "&im=" + im
                + "&imMd5=" + imMd5
                + "&androidId=" + androidId;
    }

    /**
     * Returns the cached list when it has entries; otherwise (first call, or a caller emptied the
     * shared list) it builds the 22 fixed entries. Callers all receive, and can modify, the same
     * list.
     */
    public static List<LTBaiduCategory> getCategorys() {
        if (!HPListUtils.isEmpty(mCategorys)) {
            return mCategorys;
        }

        // A fresh list replaces an emptied one, so a reference a caller took earlier does not see
        // the rebuilt entries.
        mCategorys = new ArrayList<>();
        mCategorys.add(new LTBaiduCategory("推荐", "https://cpu.baidu.com/1022/eee87da4?scid=34712"));
        mCategorys.add(new LTBaiduCategory("推荐-视频", "https://cpu.baidu.com/1057/eee87da4?scid=34043"));
        mCategorys.add(new LTBaiduCategory("娱乐", "https://cpu.baidu.com/1001/eee87da4?scid=34023"));
        mCategorys.add(new LTBaiduCategory("本地", "https://cpu.baidu.com/1080/eee87da4?scid=34506"));
        mCategorys.add(new LTBaiduCategory("体育", "https://cpu.baidu.com/1002/eee87da4?scid=34025"));
        mCategorys.add(new LTBaiduCategory("手机", "https://cpu.baidu.com/1005/eee87da4?scid=34028"));
        mCategorys.add(new LTBaiduCategory("财经", "https://cpu.baidu.com/1006/eee87da4?scid=34029"));
        mCategorys.add(new LTBaiduCategory("汽车", "https://cpu.baidu.com/1007/eee87da4?scid=34030"));
        mCategorys.add(new LTBaiduCategory("房产", "https://cpu.baidu.com/1008/eee87da4?scid=34031"));
        mCategorys.add(new LTBaiduCategory("时尚", "https://cpu.baidu.com/1009/eee87da4?scid=34032"));
        mCategorys.add(new LTBaiduCategory("军事", "https://cpu.baidu.com/1012/eee87da4?scid=34033"));
        mCategorys.add(new LTBaiduCategory("科技", "https://cpu.baidu.com/1013/eee87da4?scid=34034"));
        mCategorys.add(new LTBaiduCategory("热点", "https://cpu.baidu.com/1021/eee87da4?scid=34035"));
        mCategorys.add(new LTBaiduCategory("美女", "https://cpu.baidu.com/1024/eee87da4?scid=34041"));
        mCategorys.add(new LTBaiduCategory("视频", "https://cpu.baidu.com/1033/eee87da4?scid=34713"));
        mCategorys.add(new LTBaiduCategory("女人", "https://cpu.baidu.com/1034/eee87da4?scid=34714"));
        mCategorys.add(new LTBaiduCategory("生活", "https://cpu.baidu.com/1035/eee87da4?scid=34715"));
        mCategorys.add(new LTBaiduCategory("文化", "https://cpu.baidu.com/1036/eee87da4?scid=34716"));
        mCategorys.add(new LTBaiduCategory("游戏", "https://cpu.baidu.com/1040/eee87da4?scid=34717"));
        mCategorys.add(new LTBaiduCategory("母婴", "https://cpu.baidu.com/1042/eee87da4?scid=34718"));
        mCategorys.add(new LTBaiduCategory("健康", "https://cpu.baidu.com/1043/eee87da4?scid=34510"));
        mCategorys.add(new LTBaiduCategory("动漫", "https://cpu.baidu.com/1055/eee87da4?scid=34719"));
        return mCategorys;
    }
}
