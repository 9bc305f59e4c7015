/*
 * Loads one ad per controller on a shared background thread, hands the result to a listener on the
 * main thread, and renders it into a caller-supplied container. load() either starts a fetch,
 * which creates a fresh AdBinder, or reposts cached data; the fetch stores its data on the binder
 * and posts an AdDeliveryTask that fires a loaded or failed callback. bind() needs a prior load;
 * it finds child views by id, wires clicks and close controls, and renders images and texts.
 * Pre-draw checks report exposure once the first image is drawn and visible, which starts a
 * per-second skip countdown that dismisses the ad.
 */
package com.ixtario.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtario.ad.core.ContentUrl;
import com.ixtario.ad.core.ImageLoader;
import com.ixtario.ad.core.MaterialUrl;
import com.ixtario.ad.core.XPandAdAgent;
import com.ixtario.ad.core.XPandAdData;
import com.ixtario.ad.core.XPandErr;
import com.ixtario.ad.core.XpandAdListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AdController {
    /**
     * Created by the first load(), after the main-thread check, so fetch results and cached
     * deliveries are posted to the main looper.
     */
    private Handler handler;
    private Util util = new Util();
    /**
     * Replaced by every fetch and null until the first load(), so bind() and close() do nothing
     * before then.
     */
    private AdBinder binder = null;
    private XpandAdListener listener = null;
    /**
     * Resolved from the context on the first load and reused for every later fetch of this
     * controller.
     */
    private String placementKey;
    /**
     * Time in milliseconds when the last fetch started; zero means never fetched, which turns off
     * the age check in load().
     */
    private long lastLoadTime = 0L;
    /**
     * A single thread, shared by all controllers, runs fetches one at a time, in the order load()
     * queued them.
     */
    private static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Records the fetch time and creates a new binder at once on the main thread, then runs the
     * network work on the shared executor.
     */
    private void fetchAd(final Handler handler, final String adKey, final XpandAdListener listener, final ImageLoader imageLoader, final String placement){
        lastLoadTime = System.currentTimeMillis();
        binder = new AdBinder(adKey, listener, imageLoader);
        executor.execute(new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread; a null result is later reported by AdDeliveryTask
                // as failure 1005.
                XPandAdData data = util.fetchAdData(XPandAdAgent.getAppContext(), adKey, placement);
                // Kept on the binder so a later bind() can render it and a later load() can repost
                // it without fetching.
                binder.adData = data;
                handler.post(new AdDeliveryTask(data, listener));
            }
        }));
    }

    /**
     * Check the current thread is main thread.
     */
    private void checkMainThread(){
        // The check keeps Handler creation and all view work on the main thread; any other thread
        // gets an IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
    }

    /**
     * Dismiss ad view
     */
    public final void close(){
        if (binder != null) binder.dismiss();
    }

    /**
     * Load ad data asynchronous
     * @param context    The context used to load ad.
     * @param adKey      The key of the ad to load.
     * @param myListener The ad listener to receive ad related events.
     * @param imageLoader The ad image loader used to load server image.
     */
    public final void load(Context context, String adKey, XpandAdListener myListener, ImageLoader imageLoader) {
        this.load(context, adKey, myListener, imageLoader, false);
    }

    /**
     * Load ad data asynchronous
     * @param context      The context used to load ad.
     * @param adKey        The key of the ad to load.
     * @param myListener   The ad listener to receive ad related events.
     * @param imageLoader  The ad image loader used to load server image.
     * @param forceRefresh When true, a valid loaded ad is reused regardless of its age.
     */
    public final void load(Context context, String adKey, XpandAdListener myListener, ImageLoader imageLoader, Boolean forceRefresh) {
        checkMainThread();
        if (context == null) {
            myListener.onAdFailed(new XPandErr(1004, "Context must not be null!"));
            return;
        }
        if (handler == null) handler = new Handler();
        // Only the first call reads the key from the context; later calls keep the stored value
        // even if a different context is passed.
        placementKey = placementKey == null ? util.getPlacementKey(context) : placementKey;
        this.listener = myListener;
        // Clears any rendered content and stops a running countdown before deciding whether to
        // refetch.
        if (binder != null) binder.reset();
        // Because && binds tighter than ||, a fetch happens when forceRefresh is false and the
        // last fetch is over 1800000 ms (30 minutes) old, or when there is no binder, no data, or
        // a nonzero code. Example: a code 0 ad fetched 10 minutes ago is reposted; at 31 minutes
        // it is refetched unless forceRefresh is true.
        if (!forceRefresh && lastLoadTime != 0L && System.currentTimeMillis() - lastLoadTime > 1800000L || binder == null || binder.adData == null || binder.adData.code != 0) {
            fetchAd(handler, adKey, myListener, imageLoader, placementKey);
        } else {
            // The cached data is still delivered through the handler, so callbacks arrive later,
            // just as after a fetch.
            handler.post(new AdDeliveryTask(binder.adData, listener));
        }
    }

    /**
     * Set the given ViewGroup as the Ad container and start render the ad UI.
     * @param viewGroup   The ViewGroup set as the Ad container.
     * @param clickEnable Enable or disable ad clicking feature.
     */
    public final void bind(ViewGroup viewGroup, boolean clickEnable) {
        // A null container is reported through the listener from the last load(), if any, and
        // nothing is bound.
        if (viewGroup == null) {
            if (listener != null) listener.onAdFailed(new XPandErr(1004, "The ad container 'viewGroup' must not be null!"));
            return;
        }

        // Does nothing when no load() has created a binder yet.
        if (binder != null) binder.attach(viewGroup, clickEnable);
    }

    /**
     * Holds the views of an ad container.
     */
    static class ViewHolder {
        /**
         * Each field stays null when the container has no child with the matching id, and every
         * user checks for null.
         */
        private ImageView mainImage = null;
        private ImageView iconImage = null;
        private ImageView extraImage1 = null;
        private ImageView extraImage2 = null;
        private ImageView extraImage3 = null;
        private TextView titleText = null;
        private TextView subtitleText = null;
        private TextView descriptionText = null;
        private TextView appNameText = null;
        private TextView packageNameText = null;
        private ProgressBar skipProgress = null;
        private View skipTextView = null;
        private View skipButton = null;
        private View closeButton = null;
        private View adFlagView = null;

        ViewHolder(){}
    }

    /**
     * Binds ad data to the views of an ad container.
     */
    final class AdBinder implements ViewTreeObserver.OnPreDrawListener, Runnable {
        /**
         * True once renderAd has filled the views; reset() clears it so the next attach renders
         * again.
         */
        private boolean bound = false;
        /**
         * Written by the fetch thread in AdController; null until that fetch finishes.
         */
        private XPandAdData adData = null;
        ViewHolder views = new ViewHolder();
        private XpandAdListener listener;
        private String adKey;
        private ImageLoader imageLoader;
        /**
         * Main-thread handler for countdown ticks; null while no countdown runs, which makes timer
         * ticks post nothing.
         */
        private Handler handler = null;
        private Util util = new Util();
        /**
         * The current countdown timer; each tick compares itself with this field, so a replaced
         * timer stops posting.
         */
        private Timer countdownTimer = null;

        public AdBinder(String _adKey, XpandAdListener _listener, ImageLoader _imageLoader){
            adKey = _adKey;
            listener = _listener;
            imageLoader = _imageLoader;
        }

        /**
         * Set default click set up for ad view
         */
        private void setupClick(View xPandAdView){
            xPandAdView.setClickable(true);
            xPandAdView.setFocusable(true);
            xPandAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive before the data is set are ignored and the listener is
                    // not told.
                    if (adData != null){
                        adData.onAdClick(v, v.getContext(), adKey);
                        listener.onAdClicked();
                    }
                }
            });
        }

        private void renderAd(ViewGroup parent) {
            // Renders once per attach; later calls are skipped until reset() clears the flag.
            if (bound) return;
            try {
                // Returns before setting bound, so an attempt made while data is missing does not
                // block a later render.
                if (adData == null) return;
                bound = true;

                // With only the main image present, util picks the main material for it; otherwise
                // the material named image is used, like the extra slots.
                if (views.mainImage != null && views.extraImage1 == null && views.extraImage2 == null && views.extraImage3 == null){
                    MaterialUrl materialUrl = util.getMainMaterial(adData);
                    if (materialUrl != null) {
                        String imgUrl = materialUrl.url;
                        // Passes the view's measured size, which is zero before the view has been
                        // measured.
                        imageLoader.loadImage(adData, views.mainImage, imgUrl, views.mainImage.getMeasuredWidth(), views.mainImage.getMeasuredHeight(), true);
                    }
                } else
                    loadMaterial(views.mainImage, "image");

                loadMaterial(views.iconImage, "icon");
                loadMaterial(views.extraImage1, "image1");
                loadMaterial(views.extraImage2, "image2");
                loadMaterial(views.extraImage3, "image3");

                // A lone title view gets util's title content and a lone description view util's
                // description content, each shown empty when none is found; otherwise both are
                // filled by entry name.
                if (views.titleText != null && views.subtitleText == null && views.descriptionText == null){
                    ContentUrl contentUrl = util.getTitleContent(adData);
                    if (contentUrl == null) views.titleText.setText("");
                    else views.titleText.setText(contentUrl.text);
                } else if (views.descriptionText != null && views.subtitleText == null && views.titleText == null ){
                    ContentUrl contentUrl = util.getDescriptionContent(adData);
                    if (contentUrl == null) views.descriptionText.setText("");
                    else views.descriptionText.setText(contentUrl.text);
                } else {
                    setTextContent(views.titleText,"title");
                    setTextContent(views.descriptionText,"description");
                }

                setTextContent(views.subtitleText,"subtitle");
                setTextContent(views.appNameText,"appname");
                setTextContent(views.packageNameText,"packagename");

                if (views.adFlagView != null) views.adFlagView.setVisibility(View.VISIBLE);
                // With no main or extra image, exposure is reported on the container at render
                // time instead of waiting for an image pre-draw.
                if (views.mainImage == null && views.extraImage1 == null && views.extraImage2 == null && views.extraImage3 == null)
                    adData.reportExposure(parent);
            } catch (Throwable e) {
                // Any error while rendering, including one from the image loader, becomes failure
                // 1003 with the error's message.
                listener.onAdFailed(new XPandErr(1003, e.getMessage()));
            }
        }

        private void loadMaterial(ImageView img, String name){
            if (adData == null || adData.mcs == null) return;
            if (img == null) return;

            // Every entry with a matching name is loaded, not only the first.
            for (MaterialUrl mcsUrl : adData.mcs)
                if (mcsUrl.name.equals(name))
                    imageLoader.loadImage(adData, img, mcsUrl.url, img.getMeasuredWidth(), img.getMeasuredHeight(), true);
        }

        private void setTextContent(TextView view, String name){
            if (view == null || adData == null || adData.tcs == null) return;

            // Only the first entry with the matching name is used; with no match the view keeps
            // its text.
            for (ContentUrl tcsUrl : adData.tcs)
                if (tcsUrl.name.equals(name)) {
                    view.setText(tcsUrl.text);
                    return;
                }
        }

        /**
         * Called from reset(), so the close, ad flag and skip controls stay hidden until the ad is
         * displayed.
         */
        private void hideAdChrome() {
            if (views.closeButton != null)
                views.closeButton.setVisibility(View.INVISIBLE);
            if (views.adFlagView != null)
                views.adFlagView.setVisibility(View.INVISIBLE);
            hideSkip();
        }

        /**
         * Called from onPreDraw once exposure is reported: shows the close control, tells the
         * listener, then starts the skip countdown.
         */
        private void onDisplayed() {
            if (views.closeButton != null)
                views.closeButton.setVisibility(View.VISIBLE);
            listener.onAdDisplay();
            startCountdown();
        }

        private void hideSkip() {
            if (views.skipProgress != null)
                views.skipProgress.setVisibility(View.INVISIBLE);
            if (views.skipButton != null)
                views.skipButton.setVisibility(View.INVISIBLE);
            if (views.skipTextView != null)
                views.skipTextView.setVisibility(View.INVISIBLE);
        }

        private void showSkip() {
            if (views.skipProgress != null)
                views.skipProgress.setVisibility(View.VISIBLE);
            if (views.skipButton != null)
                views.skipButton.setVisibility(View.VISIBLE);
            if (views.skipTextView != null)
                views.skipTextView.setVisibility(View.VISIBLE);
        }

        private void stopCountdown() {
            synchronized (this){
                // Clearing handler first makes a tick already waiting on this lock find null and
                // post nothing; removeCallbacks then drops ticks already queued.
                Handler tmp = handler;
                handler = null;
                if (countdownTimer != null)
                    countdownTimer.cancel();
                countdownTimer = null;
                if (tmp != null)
                    tmp.removeCallbacks(this);
            }
        }

        private void startCountdown() {
            synchronized (this) {
                // Created on the calling thread, which is the main thread when reached from
                // onPreDraw, so ticks run there.
                handler = new Handler();
                if (countdownTimer != null)
                    countdownTimer.cancel();
                countdownTimer = null;
            }

            // Without a progress bar nothing counts down and the ad stays until it is closed.
            if (views.skipProgress == null)
                return;

            showSkip();
            // Starts full; each tick in run() lowers it by one.
            views.skipProgress.setProgress(views.skipProgress.getMax());

            final Timer timer = new Timer();
            synchronized (this) {
                countdownTimer = timer;
            }
            // Fires on the timer's own thread every second after a one-second delay; only run(),
            // on the handler's thread, touches the views.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Stops the timer once run() has drained the progress to zero.
                    if (views.skipProgress.getProgress() == 0)
                        timer.cancel();
                    synchronized (AdBinder.this) {
                        try {
                            // Posts only while the countdown is still running and this timer is
                            // still the current one.
                            if (handler != null && countdownTimer == timer)
                                handler.post(AdBinder.this);
                        } catch (Exception e) {
                            AdLog.logError(e, new Object[0]);
                        }
                    }
                }
            }, 1000, 1000);
        }

        /**
         * The order main, extra 1 to 3, icon picks the view that must be drawn and visible before
         * exposure is reported.
         */
        private ImageView getFirstImage() {
            if (views.mainImage != null)
                return views.mainImage;
            if (views.extraImage1 != null)
                return views.extraImage1;
            if (views.extraImage2 != null)
                return views.extraImage2;
            if (views.extraImage3 != null)
                return views.extraImage3;
            if (views.iconImage != null)
                return views.iconImage;
            return null;
        }

        private void registerPreDraw() {
            // Every image view shares this binder as its listener, so a pre-draw of any of them
            // runs the exposure check.
            for (ImageView imgView : new ImageView[]{views.mainImage,views.extraImage1,views.extraImage2,views.extraImage3, views.iconImage})
                if (imgView != null)
                    imgView.getViewTreeObserver().addOnPreDrawListener(this);
        }

        private void unregisterPreDraw() {
            for (ImageView imgView : new ImageView[]{views.mainImage,views.extraImage1,views.extraImage2,views.extraImage3, views.iconImage})
                if (imgView != null)
                    imgView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        /**
         * Stops the countdown and hides skip controls first; when onAdClosed returns false the
         * views are also cleared, when true the content stays.
         */
        void dismiss() {
            stopCountdown();
            hideSkip();

            AdLog.log("---------- onAdClosed ----------");
            if (!listener.onAdClosed())
                reset();
        }

        void attach(ViewGroup parent, Boolean clickEnable) {
            // Any id missing from the container leaves its field null.
            views.mainImage = (ImageView) parent.findViewById(XPandAdAgent.mcsImage);
            views.iconImage = (ImageView) parent.findViewById(XPandAdAgent.mcsIcon);
            views.extraImage1 = (ImageView) parent.findViewById(XPandAdAgent.mcsImage1);
            views.extraImage2 = (ImageView) parent.findViewById(XPandAdAgent.mcsImage2);
            views.extraImage3 = (ImageView) parent.findViewById(XPandAdAgent.mcsImage3);
            views.titleText = (TextView) parent.findViewById(XPandAdAgent.tcsTitle);
            views.subtitleText = (TextView) parent.findViewById(XPandAdAgent.tcsSubtitle);
            views.descriptionText = (TextView) parent.findViewById(XPandAdAgent.tcsDescription);
            views.appNameText = (TextView) parent.findViewById(XPandAdAgent.tcsAppName);
            views.packageNameText = (TextView) parent.findViewById(XPandAdAgent.tcsPackageName);
            views.skipProgress = (ProgressBar) parent.findViewById(XPandAdAgent.skipDelayProgress);
            views.skipTextView = parent.findViewById(XPandAdAgent.skipText);
            views.skipButton = parent.findViewById(XPandAdAgent.skip);
            views.closeButton = parent.findViewById(XPandAdAgent.closeBtn);
            views.adFlagView = parent.findViewById(XPandAdAgent.adFlag);

            // Keep the view holder on the container.
            parent.setTag(views);
            // Clears content left by a previous attach and resets bound, so renderAd below runs
            // again.
            reset();

            // Attach click handling to the flagged views, or to the whole container.
            if (clickEnable) {
                ArrayList<View> clickableViews = new ArrayList<View>();
                // Finds views whose content description holds the flag text; when none exist the
                // whole container takes the clicks.
                parent.findViewsWithText(clickableViews, "IXTARIO_CLICK_FLAG", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (clickableViews.size() == 0)
                    setupClick(parent);
                else
                    for (View view : clickableViews)
                        setupClick(view);
            }

            // The close control, skip text and skip progress all dismiss the ad the same way.
            if (views.closeButton != null)
                views.closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                    }
                });

            if (views.skipTextView != null)
                views.skipTextView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                    }
                });

            if (views.skipProgress != null) {
                views.skipProgress.setClickable(true);
                views.skipProgress.setFocusable(true);
                views.skipProgress.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            // Register pre-draw event.
            registerPreDraw();
            // Images load through the image loader; exposure waits until onPreDraw sees a drawable
            // on the first image.
            renderAd(parent);
        }

        /**
         * Drops queued countdown ticks but leaves the timer running; stopCountdown cancels both.
         */
        void removePendingRun() {
            Handler tmp = handler;
            if (tmp != null) tmp.removeCallbacks(this);
        }

        /**
         * Returns the views and state to their pre-render form: bound cleared, images and texts
         * emptied, pre-draw listeners removed, chrome hidden, countdown stopped.
         */
        void reset() {
            bound = false;
            removePendingRun();

            if (views.mainImage != null) views.mainImage.setImageBitmap(null);
            if (views.extraImage1 != null) views.extraImage1.setImageBitmap(null);
            if (views.extraImage2 != null) views.extraImage2.setImageBitmap(null);
            if (views.extraImage3 != null) views.extraImage3.setImageBitmap(null);
            if (views.iconImage != null) views.iconImage.setImageBitmap(null);
            if (views.titleText != null) views.titleText.setText("");
            if (views.subtitleText != null) views.subtitleText.setText("");
            if (views.descriptionText != null) views.descriptionText.setText("");
            if (views.appNameText != null) views.appNameText.setText("");
            if (views.packageNameText != null) views.packageNameText.setText("");
            unregisterPreDraw();
            hideAdChrome();
            stopCountdown();
        }

        @Override
        public boolean onPreDraw() {
            // Once the data reports its exposure as recorded, the listeners are removed so the
            // check stops running on every frame.
            if (adData != null && adData.isReportedExposure()) {
                unregisterPreDraw();
            } else {
                ImageView firstImageView = getFirstImage();
                if (firstImageView != null) {
                    if (adData != null) {
                        // The first image must have a drawable and be visible per util before
                        // exposure and onDisplayed fire.
                        if (firstImageView.getDrawable() != null) {
                            if (util.isViewVisible(firstImageView)) {
                                adData.reportExposure(firstImageView);
                                onDisplayed();
                            }
                        }
                    }
                }
            }
            // Returning true lets the draw pass go ahead.
            return true;
        }

        @Override
        public void run() {
            if (views.skipProgress == null)
                return;
            // With a max of 5, ticks 1 to 4 move the bar from 5 to 1, and tick 5 sets it to 0 and
            // dismisses, about five seconds after display.
            if (views.skipProgress.getProgress() == 1){
                views.skipProgress.setProgress(0);
                dismiss();
            } else
                views.skipProgress.setProgress(views.skipProgress.getProgress() - 1);
        }
    }

    /**
     * Runs on the main thread through the controller's handler and turns one fetch result into at
     * most one loaded or failed callback.
     */
    private final class AdDeliveryTask implements Runnable{
        private XPandAdData adData;
        private XpandAdListener listener;
        private Util util = new Util();

        public AdDeliveryTask(XPandAdData _adData, XpandAdListener _listener){
            adData = _adData;
            listener = _listener;
        }

        /**
         * Reports the ad's materials and texts to the listener.
         */
        private void notifyViewBound(XPandAdData data){
            // Calls each onAdViewBind overload, pairing the main material or all materials with
            // the description content or all texts.
            listener.onAdViewBind(util.getMainMaterial(data), util.getDescriptionContent(data));
            listener.onAdViewBind(util.getMainMaterial(data), data.tcs);
            listener.onAdViewBind(data.mcs, util.getDescriptionContent(data));
            listener.onAdViewBind(data.mcs, data.tcs);
        }

        @Override
        public void run() {
            if (listener == null){
                AdLog.logError(new IllegalStateException("No listener is specified!"), new Object[0]);
                return;
            }

            if (adData == null){
                listener.onAdFailed(new XPandErr(1005,
                        "No ad return!"));
                return;
            }

            // An ad with a deeplink whose target package is not installed fails with 1002 instead
            // of being delivered.
            if (adData.deeplink != null && adData.deeplinkpackage != null) {
                if (!util.isAppInstalled(XPandAdAgent.getAppContext(), adData.deeplinkpackage)){
                    listener.onAdFailed(new XPandErr(1002,
                            "No ad return!"));
                    return;
                }
            }

            if (adData.code == 0) {
                listener.onADLoaded(adData);
                notifyViewBound(adData);
            } else {
                // Code 112 resets the agent's cached server time.
                if (adData.code == 112 ){
                    XPandAdAgent.serverTime = 0L;
                    XPandAdAgent.lastGetTime = 0L;
                }
                // The server's code and message are passed through unchanged.
                listener.onAdFailed(new XPandErr(adData.code, adData.message));
            }
        }
    }
}
