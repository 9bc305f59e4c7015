/*
 * Static helpers built on Glide's request builders. Most methods start an asynchronous load into
 * an ImageView and differ in caching, placeholder, transformation and animation. The getBitmap*
 * methods instead block on Glide's future and return null on failure. The Observable methods run
 * those blocking calls on Schedulers.io() and emit one bitmap or path, possibly null, then
 * complete. URL helpers append server resize and crop parameters or rewrite asset URLs. Most
 * failures are caught and logged rather than rethrown.
 */
package com.seltano.ime.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.seltano.ime.LTApplication;
import com.seltano.ime.R;
import com.seltano.ime.module.publics.model.parts.LTSize;
import com.seltano.ime.utils.help.HPFileUtils;
import com.seltano.ime.utils.help.HPUtilsBase;
import com.seltano.ime.utils.image.HPBitmapUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HPGlideUtils extends HPUtilsBase {

	/**
	 * Used by the listener overloads: onLoaded fires only when the delivered model equals the
	 * requested URL, while onFailed fires on any failure.
	 */
	public interface ImageLoadingListener {

		void onLoaded();

		void onFailed();
	}

	/**
	 * Appends a resize query only for URLs containing "aliyuncs"; for example, ".../a.jpg" with
	 * width 200 becomes ".../a.jpg?x-oss-process=image/resize,w_200". Null, empty and other URLs
	 * come back unchanged.
	 */
	public static String getThumbUrl(final String srcUrl, final int width) {
		if (TextUtils.isEmpty(srcUrl)) {
			return srcUrl;
		}
		if (srcUrl.contains("aliyuncs")) {
			return srcUrl + "?x-oss-process=image/resize,w_" + width;
		}
		return srcUrl;
	}


	/**
	 * Like getThumbUrl, but after the resize it crops from the top-left corner; width 200 and
	 * height 100 append "?x-oss-process=image/resize,w_200/crop,x_0,y_0,w_200,h_100", keeping the
	 * top 100 rows.
	 */
	public static String cropTopThumbUrl(final String srcUrl, final int width, final int height) {
		if (TextUtils.isEmpty(srcUrl)) {
			return srcUrl;
		}
		if (srcUrl.contains("aliyuncs")) {
			return srcUrl + "?x-oss-process=image/resize,w_" + width + "/crop,x_0,y_0" + ",w_" + width + ",h_" + height;
		}
		return srcUrl;
	}

	/**
	 * Loads a drawable resource as a bitmap with no disk caching and no animation, showing a 10%
	 * size thumbnail first.
	 */
	public static void loadResource(@DrawableRes final int resourceId, @NonNull final ImageView target) {
		try {
			final DisplayMetrics dm = target.getResources().getDisplayMetrics();
			final int displayWidth = dm.widthPixels;
			final int displayHeight = dm.heightPixels;
			Glide.with(
					target.getContext()
			).load(
					resourceId
			).asBitmap(
			).dontAnimate(
			).diskCacheStrategy(
					DiskCacheStrategy.NONE
			).thumbnail(
					0.1f
			).into(
					new BitmapImageViewTarget(target) {
						// Still waits for the view to report its size, then replaces that size
						// with half the screen size; for example, a 1080x1920 display decodes at
						// 540x960.
						@Override
						public void getSize(final SizeReadyCallback cb) {
							super.getSize(
									new SizeReadyCallback() {
										@Override
										public void onSizeReady(final int width, final int height) {
											cb.onSizeReady(displayWidth / 2, displayHeight / 2);
										}
									}
							);
						}
					}
			);
		} catch (final Exception e) {
			// Any failure while building or starting the request is only logged and never
			// rethrown; the other loaders follow the same pattern.
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Cached load that keeps the source data on disk and uses a GlideImageTarget, so fast loads
	 * skip the animation. The view's current drawable serves as placeholder, so the old image
	 * stays visible until the new one arrives.
	 */
	public static void loadBitmap(@NonNull final String photoUrl,
								  @NonNull final ImageView target,
								  @Nullable final ImageLoadingListener listener) {
		try {
			Glide.with(
					target.getContext()
			).load(
					photoUrl
			).asBitmap(
			).placeholder(
					target.getDrawable()
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).listener(
					new GlideDrawableListener() {
						@Override
						public void onSuccess(final String url) {
							// The model string is compared with photoUrl so that only this URL's
							// result reports success; failure is reported without that check.
							if (url.equals(photoUrl) && listener != null) {
								listener.onLoaded();
							}
						}

						@Override
						public void onFail(final String s) {
							if (listener != null) {
								listener.onFailed();
							}
						}
					}
			).thumbnail(
					0.1f
			).into(
					new GlideImageTarget(target)
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Bypasses both the memory and disk caches, so each call fetches and decodes again; the result
	 * fades in through ANIMATOR.
	 */
	public static void loadBitmapNotCache(@NonNull final String photoUrl,
										  @NonNull final ImageView target,
										  @Nullable final ImageLoadingListener listener) {
		try {
			Glide.with(
					target.getContext()
			).load(
					photoUrl
			).asBitmap(
			).placeholder(
					target.getDrawable()
			).skipMemoryCache(
					true
			).diskCacheStrategy(
					DiskCacheStrategy.NONE
			).animate(
					ANIMATOR
			).thumbnail(
					0.1f
			).listener(
					new GlideDrawableListener() {
						@Override
						public void onSuccess(final String url) {
							if (url.equals(photoUrl) && listener != null) {
								listener.onLoaded();
							}
						}

						@Override
						public void onFail(final String s) {
							if (listener != null) {
								listener.onFailed();
							}
						}
					}
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * crossFade belongs to the drawable builder, which is why asBitmap is not called here; nothing
	 * is cached, and the view's current drawable stays as placeholder.
	 */
	public static void loadBitmapNotCache(@NonNull final String url, @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).skipMemoryCache(
					true
			).diskCacheStrategy(
					DiskCacheStrategy.NONE
			).crossFade(
			).thumbnail(
					0.1f
			).placeholder(
					target.getDrawable()
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Fades the view from fully transparent to opaque. It is declared after its users, but they
	 * read it only when called, which is after class initialization.
	 */
	private static final ViewPropertyAnimation.Animator ANIMATOR =
			new ViewPropertyAnimation.Animator() {
				@Override
				public void animate(final View view) {
					view.setAlpha(0f);
					view.animate().alpha(1f);
				}
			};

	/**
	 * The target size is read on the calling thread when the Observable is built, not on
	 * subscribe, and an empty size falls back to 600x600. Each subscription runs one uncached
	 * blocking load on the io scheduler and emits the bitmap, or null if it is missing or
	 * recycled, then completes.
	 */
	public static Observable<Bitmap> loadBitmapNotCache(@NonNull final String photoUrl) {
		LTSize targetSize = new LTSize(HPBitmapUtils.getBitmapSize(photoUrl));
		final LTSize finalTargetSize = targetSize.isEmpty() ? new LTSize(600, 600) : targetSize;
		return Observable.create(
				new Observable.OnSubscribe<Bitmap>() {
					@Override
					public void call(final Subscriber<? super Bitmap> subscriber) {
						Bitmap bitmap = getBitmapNotCache(photoUrl, finalTargetSize);
						if (bitmap != null && !bitmap.isRecycled()) {
							subscriber.onNext(bitmap);
						} else {
							subscriber.onNext(null);
						}
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Same as the previous overload, but with a size given by the caller.
	 */
	public static Observable<Bitmap> loadBitmapNotCache(@NonNull final String photoUrl, @NonNull final LTSize targetSize) {
		return Observable.create(
				new Observable.OnSubscribe<Bitmap>() {
					@Override
					public void call(final Subscriber<? super Bitmap> subscriber) {
						Bitmap bitmap = getBitmapNotCache(photoUrl, targetSize);
						if (bitmap != null && !bitmap.isRecycled()) {
							subscriber.onNext(bitmap);
						} else {
							subscriber.onNext(null);
						}
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Blocking, uncached load that is scaled and center-cropped to fill targetSize exactly; call
	 * it off the main thread. Returns null when the application context is null or the load fails.
	 */
	public static Bitmap getBitmapNotCache(final String url, final LTSize targetSize) {
		try {
			Bitmap returnBitmap = null;
			Context context = LTApplication.getInstance().getApplicationContext();
			if (context != null) {
				try {
					returnBitmap = Glide.with(
							context
					).load(
							url
					).asBitmap(
					).skipMemoryCache(
							true
					).diskCacheStrategy(
							DiskCacheStrategy.NONE
					).centerCrop(
					).into(
							targetSize.width, targetSize.height
					).get();
				} catch (OutOfMemoryError e) {
					// After OutOfMemoryError a collection is requested and null is returned.
					System.gc();
					Logger.e("内存溢出");
					return null;
				} catch (Exception e) {
					// Other failures log the URL and the message, leaving returnBitmap null.
					Logger.e(url);
					Logger.e(e.getMessage());
				}
			}
			return returnBitmap;
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
		return null;
	}

	/**
	 * Plain cached load with the source kept on disk and a cross-fade; it sets no placeholder or
	 * error drawable.
	 */
	public static void loadBitmap(@NonNull final String url, @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * As above, with a placeholder resource shown while loading.
	 */
	public static void loadBitmap(@NonNull final String url,
								  @NonNull final ImageView target,
								  @NonNull final int placeholder) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).placeholder(
					placeholder
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Decodes at exactly size.width x size.height through override, whatever the view's size, with
	 * the default image as placeholder and error; the disk strategy stays at Glide's default. A
	 * null size throws inside the try and is only logged.
	 */
	public static void loadBitmap(@NonNull final String url, @NonNull final ImageView target, LTSize size) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).crossFade(
			).placeholder(
					R.drawable.ic_default_image
			).error(
					R.drawable.ic_default_image
			).thumbnail(
					0.1f
			).override(
					size.width, size.height
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Cached load with a 10% thumbnail and no placeholder or error drawable.
	 */
	public static void loadBitmapNotPlaceholder(@NonNull final String url, @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).thumbnail(
					0.1f
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * The caller's animator is set after crossFade and replaces it, because both set the same
	 * animation slot on the builder.
	 */
	public static void loadBitmapWithAnimate(@NonNull final String url,
											 @NonNull final ImageView target,
											 @NonNull final ViewPropertyAnimation.Animator animator) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).placeholder(
					R.drawable.ic_default_image
			).error(
					R.drawable.ic_default_image
			).animate(
					animator
			).thumbnail(
					0.1f
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Circle-cropped load of a URL, using the default image as placeholder and error.
	 */
	public static void loadBitmapWithCircle(@NonNull final String url, @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).bitmapTransform(
					new CropCircleTransformation(
							target.getContext()
					)
			).placeholder(
					R.drawable.ic_default_image
			).error(
					R.drawable.ic_default_image
			).thumbnail(
					0.1f
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Circle crop of a drawable resource, with no placeholder or error drawable.
	 */
	public static void loadBitmapWithCircle(@NonNull final int resourceId, @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					resourceId
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).bitmapTransform(
					new CropCircleTransformation(
							target.getContext()
					)
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Uses GlideCircleTransform with the given border width and colour instead of the plain circle
	 * crop.
	 */
	public static void loadBitmapWithCircle(@NonNull final String url,
											@NonNull final ImageView target,
											final int borderWidth,
											final int borderColor) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).bitmapTransform(
					new GlideCircleTransform(
							target.getContext(), borderWidth, borderColor
					)
			).placeholder(
					R.drawable.ic_default_image
			).error(
					R.drawable.ic_default_image
			).thumbnail(
					0.1f
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * dontAnimate comes after crossFade and overrides it, so the rounded image appears without
	 * animation; skipMemoryCache(false) keeps the memory cache in use.
	 */
	public static void loadBitmapWithRoundedCorners(@NonNull final String url,
													final int radius,
													final int margin,
													@NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).skipMemoryCache(
					false
			).diskCacheStrategy(
					DiskCacheStrategy.SOURCE
			).crossFade(
			).dontAnimate(
			).bitmapTransform(
					new RoundedCornersTransformation(
							target.getContext(), radius, margin
					)
			).into(
					target
			);

		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Same rounded-corner transformation with the memory and disk caches bypassed.
	 */
	public static void loadBitmapWithRoundedCornersNoCache(@NonNull final String url,
														   final int radius,
														   final int margin,
														   @NonNull final ImageView target) {
		try {
			Glide.with(
					target.getContext()
			).load(
					url
			).skipMemoryCache(
					true
			).diskCacheStrategy(
					DiskCacheStrategy.NONE
			).crossFade(
			).dontAnimate(
			).bitmapTransform(
					new RoundedCornersTransformation(
							target.getContext(), radius, margin
					)
			).into(
					target
			);
		} catch (final Exception e) {
			Logger.e(e.getMessage());
		}
	}

	public static String getUrlFormat(final String url) {
		String tempUrl = url;
		if (tempUrl.contains("assets://")) {
			tempUrl = tempUrl.replace("assets://", "file:///android_asset/");
		}
		return tempUrl;
	}

	/**
	 * Emits getBitmap(photoUrl, targetSize) on the io scheduler, or null when the bitmap is
	 * missing or recycled, then completes; the caches are used.
	 */
	public static Observable<Bitmap> loadBitmap(@NonNull final String photoUrl, @NonNull final LTSize targetSize) {
		return Observable.create(
				new Observable.OnSubscribe<Bitmap>() {
					@Override
					public void call(final Subscriber<? super Bitmap> subscriber) {
						Bitmap bitmap = getBitmap(photoUrl, targetSize);
						if (bitmap != null && !bitmap.isRecycled()) {
							subscriber.onNext(bitmap);
						} else {
							subscriber.onNext(null);
						}
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Emits the result of getBitmap(url, targetSize) in the same way.
	 */
	public static Observable<Bitmap> loadBitmap(@NonNull final Context context,
												@NonNull final String url,
												@NonNull final LTSize targetSize) {
		return Observable.create(
				new Observable.OnSubscribe<Bitmap>() {
					@Override
					public void call(final Subscriber<? super Bitmap> subscriber) {
						Bitmap bitmap = getBitmap(url, targetSize);
						if (bitmap != null && !bitmap.isRecycled()) {
							subscriber.onNext(bitmap);
						} else {
							subscriber.onNext(null);
						}
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Blocking load through the given context with default caching at targetSize. On
	 * OutOfMemoryError it requests a collection and retries once through getBitmap(url,
	 * targetSize), which returns null if memory runs out again.
	 */
	public static Bitmap getBitmap(@NonNull final Context context, final String url, final LTSize targetSize) {
		try {
			Bitmap returnBitmap = null;
			try {
				returnBitmap = Glide.with(
						context
				).load(
						url
				).asBitmap(
				).into(
						targetSize.width, targetSize.height
				).get();
			} catch (OutOfMemoryError e) {
				System.gc();
				return getBitmap(url, targetSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBitmap;
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
		return null;
	}

	public static Observable<Bitmap> loadBitmap(@NonNull final String photoUrl) {
		LTSize targetSize = new LTSize(HPBitmapUtils.getBitmapSize(photoUrl));
		final LTSize finalTargetSize = targetSize.isEmpty() ? new LTSize(600, 600) : targetSize;
		return Observable.create(
				new Observable.OnSubscribe<Bitmap>() {
					@Override
					public void call(final Subscriber<? super Bitmap> subscriber) {
						Bitmap bitmap = getBitmap(photoUrl, finalTargetSize);
						if (bitmap != null && !bitmap.isRecycled()) {
							subscriber.onNext(bitmap);
						} else {
							subscriber.onNext(null);
						}
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Blocking load through the application context. Returns null on OutOfMemoryError, on a failed
	 * load, and on any exception before the load, such as a missing application instance.
	 */
	public static Bitmap getBitmap(final String url, final LTSize targetSize) {
		try {
			Bitmap returnBitmap = null;
			Context appContext = LTApplication.getInstance().getApplicationContext();
			try {
				returnBitmap = Glide.with(
						appContext
				).load(
						url
				).asBitmap(
				).into(
						targetSize.width, targetSize.height
				).get();
			} catch (OutOfMemoryError e) {
				System.gc();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBitmap;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * The size comes from HPBitmapUtils.getBitmapSize with no 600x600 fallback, unlike the
	 * Observable overloads; an OutOfMemoryError retries once through getBitmap(url, targetSize).
	 */
	public static Bitmap getBitmap(final String url) {
		try {
			Bitmap returnBitmap = null;
			LTSize targetSize = HPBitmapUtils.getBitmapSize(url).getSize();
			Context appContext = LTApplication.getInstance().getApplicationContext();
			try {
				returnBitmap = Glide.with(
						appContext
				).load(
						url
				).asBitmap(
				).into(
						targetSize.width, targetSize.height
				).get();
			} catch (OutOfMemoryError e) {
				System.gc();
				return getBitmap(url, targetSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBitmap;
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
		return null;
	}

	/**
	 * Blocking, circle-cropped load at targetSize that uses the caches; returns null on
	 * OutOfMemoryError or failure.
	 */
	public static Bitmap getBitmapWithRound(final String url, final LTSize targetSize) {
		try {
			Bitmap returnBitmap = null;
			Context appContext = LTApplication.getInstance().getApplicationContext();
			try {
				returnBitmap = Glide.with(
						appContext
				).load(
						url
				).asBitmap(
				).transform(
						new CropCircleTransformation(
								appContext
						)
				).into(
						targetSize.width, targetSize.height
				).get();
			} catch (OutOfMemoryError e) {
				System.gc();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBitmap;
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
		return null;
	}

	/**
	 * Same circle crop with the memory and disk caches bypassed.
	 */
	public static Bitmap getBitmapWithRoundNoCache(final String url, final LTSize targetSize) {
		try {
			Bitmap returnBitmap = null;
			Context appContext = LTApplication.getInstance().getApplicationContext();
			try {
				returnBitmap = Glide.with(
						appContext
				).load(
						url
				).asBitmap(
				).skipMemoryCache(
						true
				).diskCacheStrategy(
						DiskCacheStrategy.NONE
				).transform(
						new CropCircleTransformation(
								appContext
						)
				).into(
						targetSize.width, targetSize.height
				).get();
			} catch (OutOfMemoryError e) {
				System.gc();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBitmap;
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
		return null;
	}

	/**
	 * Fetches the original source at full size into Glide's disk cache and emits the file's path,
	 * or null after an interrupted or failed load; only those two exceptions are caught. The file
	 * stays under the cache's control and can be evicted.
	 */
	public static Observable<String> downloadOnly(@NonNull final String photoUrl) {
		return Observable.create(
				new Observable.OnSubscribe<String>() {
					@Override
					public void call(final Subscriber<? super String> subscriber) {
						Context appContext = LTApplication.getInstance().getApplicationContext();
						String returnStr = null;
						try {
							File returnFile = Glide.
									with(appContext)
									.load(photoUrl)
									.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
									.get();
							returnStr = returnFile != null ? returnFile.getPath() : null;
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
						subscriber.onNext(returnStr);
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}

	/**
	 * Emits a local path for the URL taken from HPFileUtils.getCloudResPath. If a file already
	 * exists there, it is emitted with no download; otherwise the source is fetched through
	 * Glide's disk cache and copied to that path.
	 */
	public static Observable<String> downloadOnlyToDir(@NonNull final String photoUrl) {
		return Observable.create(
				new Observable.OnSubscribe<String>() {
					@Override
					public void call(final Subscriber<? super String> subscriber) {
						Context appContext = LTApplication.getInstance().getApplicationContext();
						String pathToDir = HPFileUtils.getCloudResPath(appContext, photoUrl);
						if (new File(pathToDir).exists()) {
							subscriber.onNext(pathToDir);
							subscriber.onCompleted();
							return;
						}
						try {
							File returnFile = Glide.
									with(appContext)
									.load(photoUrl)
									.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
							if (returnFile != null) {
								HPFileUtils.copyFile(returnFile.getAbsolutePath(), pathToDir);
								subscriber.onNext(pathToDir);
								subscriber.onCompleted();
								return;
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
						// After a failed or null download the same path is still emitted, so
						// callers learn of the failure only by finding no file there.
						subscriber.onNext(pathToDir);
						subscriber.onCompleted();
					}
				}
		).subscribeOn(
				Schedulers.io()
		);
	}
}
