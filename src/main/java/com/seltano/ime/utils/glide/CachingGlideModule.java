/*
 * Configures Glide when it builds its singleton. The memory cache and bitmap pool get 1.2 times
 * the sizes MemorySizeCalculator suggests, the disk cache goes to external cache storage, and
 * low-RAM devices decode with RGB_565.
 */
package com.seltano.ime.utils.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

public class CachingGlideModule implements GlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {

		// 设置Glide 的默认选项
		MemorySizeCalculator calculator = new MemorySizeCalculator(context);
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

		// The cast truncates, so a default of 20,000,000 bytes becomes 24,000,000.
		int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
		int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

		builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
		builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

		// 100 * 1024 * 1024 = 104,857,600 bytes, which fits comfortably in an int.
		int cacheSize100MegaBytes = 100 * 1024 * 1024;
		builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, cacheSize100MegaBytes));
		// ActivityManager.isLowRamDevice exists only from API 19, hence the guard; older devices
		// keep Glide's default format. RGB_565 needs 2 bytes per pixel, not 4.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			builder.setDecodeFormat(am.isLowRamDevice() ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
		}
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		// nothing to do here
	}
}
