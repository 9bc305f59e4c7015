/*
 * Foreground service that keeps one ongoing notification in one of two modes. Gold mode shows the
 * user's coin totals in a custom layout and refreshes it every hour from a timer. Mission mode
 * checks every second whether a given app is in the foreground and, after mission_time straight
 * seconds, records the mission as done. Callers start it through startGoldService or
 * startPullMissionService, which put the mode and mission into the intent. onStartCommand reads
 * them, and updateMode swaps timers and reposts the notification.
 */
package com.seltano.ime.module.ime.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.seltano.ime.R;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.ad.model.LTPullMissionInfo;
import com.seltano.ime.module.ad.utils.HPMissionUtils;
import com.seltano.ime.module.ad.utils.HPUsageStatsUtils;
import com.seltano.ime.module.app.LTLaunchActivity;
import com.seltano.ime.utils.HPNotificationUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入法常驻后台服务
 */
public class LTImeResidentService extends Service {

    private static final String TAG = "LTImeResidentService";
    /**
     * Intent extra keys shared by the static start helpers and onStartCommand.
     */
    private static final String ARGUMENT_KEY_PULL_MISSION = "key_pull_mission";
    private static final String ARGUMENT_KEY_NOTIFICATION_MODE = "key_notification_mode";

    /**
     * Values of the mode extra; updateMode falls back to MODE_GOLD whenever there is no mission.
     */
    public static final int MODE_GOLD = 0;
    public static final int MODE_MISSION = 1;

    /**
     * On Android O and up each mode posts to its own channel.
     */
    private final String CHANNEL_ID_GOLD = "com.seltano.ime.LTImeResidentService.Gold";
    private final String CHANNEL_NAME_GOLD = "输入法状态";
    private final String CHANNEL_ID_MISSION = "com.seltano.ime.LTImeResidentService.Mission";
    private final String CHANNEL_NAME_MISSION = "任务状态";

    /**
     * Each notification is built once on first use and then reused for every later post.
     */
    private Notification mGoldNotification;
    private Notification mMissionNotification;

    private NotificationManager mNotificationManager;
    /**
     * Both modes post under this one id, so switching mode replaces the visible notification
     * instead of adding a second one.
     */
    private int mNotificationId = 10000;
    /**
     * Gold layout, created once in initRemoteView and given fresh coin text on each refresh.
     */
    private  RemoteViews mRemoteViews;
    private  RemoteViews mRemoteViewTests;


    private final String contentSub = "小标题";
    private final String contentTitle = "标题";

    /**
     * Each timer is null while stopped, which is how the start methods know whether one is already
     * running.
     */
    private Timer mGoldTimer;
    private Timer mMissionTimer;
    private int mNotificationMode;
    private LTPullMissionInfo pullMissionInfo;
    /**
     * False until startForeground has run once; after that, updates go through
     * NotificationManager.notify.
     */
    private boolean isForeground;
    private LTCoinUserInfoModel userInfoModel;
    /**
     * Seconds left in the mission countdown, decremented once per mission tick while the target
     * app is in front.
     */
    private int mMissionTime;
    /**
     * Set when the countdown reaches zero and cleared by each mode change.
     */
    private boolean isMissionDone;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started and stopped.
        return null;
    }

    public LTImeResidentService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // With no extras, the mission, mode, timers and notification all stay as they were.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            pullMissionInfo = (LTPullMissionInfo) bundle.getSerializable(ARGUMENT_KEY_PULL_MISSION);
            // getInt returns 0, which is MODE_GOLD, when the key is missing.
            mNotificationMode = bundle.getInt(ARGUMENT_KEY_NOTIFICATION_MODE);
            updateMode();
        }
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // Both timers are cancelled here so their tasks stop once the service is destroyed.
        stopMissionTimer();
        stopGoldTimer();
    }

    private void updateMode() {
        isMissionDone = false;
        // A mission-mode request that arrives without a mission is shown as gold mode instead.
        if (pullMissionInfo == null) {
            mNotificationMode = MODE_GOLD;
        }
        // The notification is posted before the timers start, and the gold timer's first tick,
        // with delay 0, posts it again.
        updateNotification();
        if (mNotificationMode == MODE_GOLD) {
            // Only one timer runs at a time; the other mode's timer is cancelled first.
            stopMissionTimer();
            startGoldTimer();
        } else if (mNotificationMode == MODE_MISSION) {
            stopGoldTimer();
            startMissionTimer();
        }
    }

    /**
     * 更新通知
     */
    private void updateNotification() {
        // Any exception thrown while building or posting is swallowed, so a notification failure
        // does not end the service.
        try {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            // Gold and mission modes build a notification; in any other mode nothing is posted here.
            Notification notification = null;
            if (mNotificationMode == MODE_GOLD) {
                notification = getGoldNotification();
            } else if (mNotificationMode == MODE_MISSION) {
                initMissionNotification();
                notification = mMissionNotification;
            }
            if (notification == null) {
                return;
            }
            // The first post makes the service foreground; later posts reuse the same id to update
            // it in place.
            if (!isForeground) {
                startForeground(mNotificationId, notification);// 开启前台服务,前台通知
                isForeground = true;
            } else {
                mNotificationManager.notify(mNotificationId, notification);
            }
        } catch (Exception ignored) {
        }
    }

    /**************************
     * 金币更新通知消息
     ****************/
    private void startGoldTimer() {
        // A repeat call keeps the existing timer and its schedule. A new timer's first tick runs
        // at once, then every 3,600,000 ms, which is one hour.
        if (mGoldTimer == null) {
            mGoldTimer = new Timer();
            mGoldTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the main thread.
                    checkGoldStats();
                }
            }, 0, 1000 * 60 * 60);
        }
    }

    private void stopGoldTimer() {
        if (mGoldTimer != null) {
            mGoldTimer.cancel();
            mGoldTimer = null;
        }
    }

    private void checkGoldStats() {
        // A tick that fires after a switch to mission mode does nothing.
        if (mNotificationMode != MODE_GOLD) {
            return;
        }
        updateNotification();
    }

    /**
     * 获取金币通知
     */
    private Notification getGoldNotification() {
        // The layout text is refreshed before the notification is built or reused, so each post
        // carries the current coin figures.
        initRemoteView();
        initGoldNotification();
        // Below API 24 the layout becomes the main content view. From 24 it is only attached as
        // the big content view in initGoldNotification.
        if (Build.VERSION.SDK_INT < 24) {
            mGoldNotification.contentView = mRemoteViews;
        }
        return mGoldNotification;
    }

    /**
     * 初始化布局文件
     */
    private void initRemoteView() {
        // The theme is read on every call but applied only when the layout is first created.
        boolean isDarkTheme = HPNotificationUtils.isDarkNotificationTheme(this);
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(getPackageName(), R.layout.view_resident_notification);
            mRemoteViews.setImageViewResource(R.id.iv_notice_logo, R.drawable.ic_launcher_normal);
            if (isDarkTheme) {
                mRemoteViews.setTextColor(R.id.tv_notice_title, Color.parseColor("#ffffff"));
                mRemoteViews.setTextColor(R.id.tv_notice_info, Color.parseColor("#999999"));
                mRemoteViews.setTextColor(R.id.tv_notice_number, Color.parseColor("#ffffff"));
            } else {
                mRemoteViews.setTextColor(R.id.tv_notice_title, Color.parseColor("#323232"));
                mRemoteViews.setTextColor(R.id.tv_notice_info, Color.parseColor("#8f8f8f"));
                mRemoteViews.setTextColor(R.id.tv_notice_number, Color.parseColor("#fb3b58"));
            }
        }
        // Coin figures come from saved preferences; with no saved record, the coin text is left as
        // it was.
        LTCoinUserInfoModel userInfo = LTCoinUserInfoModel.getPrefer(this);
        if (userInfo != null) {
            String _time = HPTimeUtils.getData(userInfo.time);
            String currTime = HPTimeUtils.getData(System.currentTimeMillis());
            mRemoteViews.setTextViewText(R.id.tv_notice_right_info, String.valueOf(userInfo.getTotal_coin()));
            // Today's count shows only when the two formatted times match; otherwise it
            // shows 0.
            if (_time.equals(currTime)) {
                mRemoteViews.setTextViewText(R.id.tv_notice_number, String.valueOf(userInfo.getToday_coin()));
            } else {
                mRemoteViews.setTextViewText(R.id.tv_notice_number, "0");
            }
        }
        mRemoteViews.setTextViewText(R.id.tv_notice_title, "小石正为您累积收益");
        mRemoteViews.setTextViewText(R.id.tv_notice_info, "今日已领取");
        mRemoteViews.setTextViewText(R.id.tv_notice_info2, "金币");
        mRemoteViews.setViewVisibility(R.id.lay_notice_right, View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.tv_notice_number, View.VISIBLE);
    }

    private void initGoldNotification() {
        if (mGoldNotification == null) {
            // Tapping the notification opens LTLaunchActivity; FLAG_UPDATE_CURRENT puts the new
            // intent's extras into any matching existing PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, LTLaunchActivity.newInstance(this), PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // High importance with lights, vibration and sound all off, so the notification
                // shows prominently but silently.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_GOLD, CHANNEL_NAME_GOLD, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);//设置提示灯
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                if (mNotificationManager == null) {
                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                }
                mNotificationManager.createNotificationChannel(channel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_GOLD);
                builder.setSmallIcon(R.drawable.ic_launcher_normal);// 状态栏小图标
                builder.setContentIntent(pendingIntent);
                // Only the first post can alert; the hourly reposts update silently.
                builder.setOnlyAlertOnce(true);
                builder.setOngoing(true);// 设置为等待进行的 ，即左右滑不能清除
                // The custom layout is the expanded view, wrapped by the decorated style in the
                // standard system header.
                builder.setCustomBigContentView(mRemoteViews);
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                mGoldNotification = builder.build();

            } else {
                // Before O there are no channels, so the settings are made on the builder itself.
                Notification.Builder builder = new Notification.Builder(getApplicationContext());
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.drawable.ic_launcher_normal);
                builder.setContentIntent(pendingIntent);
                builder.setVibrate(new long[]{0});
                builder.setOnlyAlertOnce(true);
                builder.setOngoing(true);// 设置为等待进行的 ， 即左右滑不能清除
                if (Build.VERSION.SDK_INT >= 24) {
                    builder.setCustomBigContentView(mRemoteViews);// 7.0  大视图
                    builder.setStyle(new Notification.DecoratedCustomViewStyle());
                }
                // PRIORITY_MAX and public visibility stand in for the channel's high importance on
                // older versions.
                builder.setPriority(Notification.PRIORITY_MAX);
                if (Build.VERSION.SDK_INT >= 21) {
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                }
                mGoldNotification = builder.build();
            }
        }
    }

    /*************************
     * 任务通知消息
     ********************/
    private void initMissionNotification() {
        // The mission notification has only icons, no text and no tap action. It is built once and
        // reposted unchanged.
        if (mMissionNotification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_MISSION, CHANNEL_NAME_MISSION, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);//设置提示灯
                if (mNotificationManager == null) {
                    mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                }
                mNotificationManager.createNotificationChannel(channel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_MISSION);
                builder.setSmallIcon(R.drawable.ic_launcher_normal);// 状态栏小图标
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_normal));
                builder.setOngoing(true);// 设置为等待进行的 ， 即左右滑不能清除
                mMissionNotification = builder.build();

            } else {
                Notification.Builder builder = new Notification.Builder(getApplicationContext());
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.drawable.ic_launcher_normal);
                builder.setOngoing(true);// 设置为等待进行的 ， 即左右滑不能清除
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_normal));
                builder.setPriority(Notification.PRIORITY_MAX);
                if (Build.VERSION.SDK_INT >= 21) {
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                }
                mMissionNotification = builder.build();
            }
        }
    }

    private void startMissionTimer() {
        // The countdown resets to the full mission time on every mode change, even when the timer
        // is already running.
        mMissionTime = pullMissionInfo.mission_time;
        if (mMissionTimer == null) {
            mMissionTimer = new Timer();
            // Ticks once a second after a one-second delay, so mission_time counts seconds.
            mMissionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkUsageStats();
                }
            }, 1000, 1000);
        }
    }

    private void stopMissionTimer() {
        if (mMissionTimer != null) {
            mMissionTimer.cancel();
            mMissionTimer = null;
        }
    }

    private void checkUsageStats() {
        // Read once, since a new start command may change the field while this tick runs.
        LTPullMissionInfo missionInfo = pullMissionInfo;
        // The field is copied into missionInfo before the checks, so this tick works on one
        // mission even if a new start command replaces the field meanwhile.
        if (mNotificationMode != MODE_MISSION || missionInfo == null) {
            return;
        }
        // The zero check comes before the foreground check, so a mission_time of 0 completes on
        // the first tick.
        if (mMissionTime == 0) {
            isMissionDone = true;
            updateNotification();
            if (pullMissionInfo != null) {
                HPMissionUtils.insertDonePullMission(pullMissionInfo);// 任务完成,插入数据
            }
            // Cancelling from inside its own task ends the timer after this tick, and the null
            // field lets a later mission start a new timer.
            stopMissionTimer();
            return;
        }
        // Example: with mission_time 30 the app must stay in front for 30 ticks in a row; if it
        // leaves with 12 seconds left, the count goes back to 30.
        if (HPUsageStatsUtils.isRunningForeground(this, missionInfo.package_name)) {
            mMissionTime--;
        } else {
            mMissionTime = missionInfo.mission_time;
        }
    }

    /******************
     * 通用
     ***************/
    public static void startGoldService(Context context) {
        Intent service = new Intent(context, LTImeResidentService.class);
        service.putExtra(ARGUMENT_KEY_NOTIFICATION_MODE, MODE_GOLD);
        // From O on, a service started this way must call startForeground soon after;
        // updateNotification does so on its first post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);// 8.0服务调用
        } else {
            context.startService(service);
        }
    }

    public static void startPullMissionService(Context context, LTPullMissionInfo missionInfo) {
        Intent service = new Intent(context, LTImeResidentService.class);
        // A null mission starts nothing.
        if (missionInfo != null) {
            service.putExtra(ARGUMENT_KEY_NOTIFICATION_MODE, MODE_MISSION);
            service.putExtra(ARGUMENT_KEY_PULL_MISSION, missionInfo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);// 8.0服务调用
            } else {
                context.startService(service);
            }
        }
    }

    /**
     * Stopping the service leads to onDestroy, which cancels both timers.
     */
    public static void stopService(Context context) {
        Intent service = new Intent(context, LTImeResidentService.class);
        context.stopService(service);
    }
}
