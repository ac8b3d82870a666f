/*
 * Builds and posts Android notifications through a fluent Builder that collects the title, text,
 * icons, tap intent, id and channel, then hands them to a helper it creates in its constructor.
 * The helper and the builder share one mutable set of fields: the helper reads everything from the
 * builder each time it builds. On Android O and newer, every build first registers a channel with
 * sound and vibration turned off, then uses the framework builder. Older versions use the compat
 * builder instead. Calling build() or buildCustom() posts at once, while buildProgress() only
 * prepares the helper, and updateProgress() then rebuilds and reposts it.
 */
package com.hoho.base.ui.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Holds the builder it was made from, the lazily fetched system manager, and the most recently
 * built notification, which show() and getNotification() reuse.
 */
public class NotificationHelper2 {

    private Builder builder;
    private NotificationManager notificationManager;

    private Notification notification;

    public static final String DEFAULT_CHANNEL_ID="channel_id_1";
    public static final String DEFAULT_CHANNEL_NAME="channel_name_1";

    public static final String PROGRESS_CHANNEL_ID="channel_id_progress";
    public static final String PROGRESS_CHANNEL_NAME="channel_name_progress";

    public static final String CUSTOM_CHANNEL_ID="channel_id_custom";
    public static final String CUSTOM_CHANNEL_NAME="channel_name_custom";


    private NotificationHelper2(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }


    public static Builder newChannelBuilder(Context context,String channelId,String channelName) {
        return new Builder(context,channelId,channelName);
    }

    /**
     * Every call rebuilds from the builder's current fields, so later changes to those fields show
     * up the next time it runs.
     */
    private Notification buildAndNotify() {

        // The channel is created again on every build. Android keeps the importance chosen when a
        // channel id is first registered, so setting high priority later on an existing id may not
        // raise it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = builder.channelId;
            String name = builder.channelName;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            if(builder.highPriority){
                importance=NotificationManager.IMPORTANCE_HIGH;
            }else{
                importance=NotificationManager.IMPORTANCE_DEFAULT;
            }
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setImportance(importance);

            //禁止声音
            channel.setSound(null,null);
            //禁止震动
            channel.enableVibration(false);
            //设置震动模式
            channel.setVibrationPattern(new long[]{0});

            getNotificationManager().createNotificationChannel(channel);
            Notification.Builder mBuilder = new Notification.Builder(builder.context,builder.channelId);

            // A custom layout replaces the title, text, big-text style and progress bar entirely;
            // only the tap intent and icons are still applied.
            if(builder.remoteViews != null){
                mBuilder.setCustomContentView(builder.remoteViews);
            }else{

                Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
                bigTextStyle.bigText(builder.text);

                mBuilder.setContentTitle(builder.title)
                        .setContentText(builder.text)
                        .setAutoCancel(true)
                        .setSound(null)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(false)
                        .setStyle(bigTextStyle);

                // The progress bar is determinate; with both values left at their default of zero
                // it shows empty.
                if (this.builder.showProgress) {
                    mBuilder.setProgress(builder.maxProgress,builder.progress,false);
                }
            }

            mBuilder.setContentIntent(builder.contentIntent)
                    .setSmallIcon(builder.smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(builder.context.getResources(), builder.largeIcon));

            // 不含默认的声音、震动和灯光
            mBuilder.setDefaults(8);

            notification = mBuilder.build();
        } else {
            // Below Android O the channel id is passed but has no effect, and no channel is
            // registered.
            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(builder.context,builder.channelId)
                    .setContentTitle(builder.title)
                    .setContentText(builder.text)
                    .setAutoCancel(true)
                    .setSound(null)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(false)
                    .setSmallIcon(builder.smallIcon)
                    .setContentIntent(builder.contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(builder.context.getResources(), builder.largeIcon));
            // High priority is honoured only from Lollipop on; earlier versions always get the
            // default priority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (builder.highPriority) {
                    notificationCompat.setPriority(NotificationCompat.PRIORITY_HIGH);
                } else {
                    notificationCompat.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                }
            } else {
                notificationCompat.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            }


            //设置进度
            if (this.builder.showProgress) {
                notificationCompat.setDefaults(8);
                notificationCompat.setProgress(builder.maxProgress ,builder.progress,false);
            }

            notificationCompat.setDefaults(8);
            notification = notificationCompat.build();
        }

        // Turning off sliding close marks the notification ongoing, so the user cannot swipe it
        // away.
        if (!builder.slidingClose) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }

        // With no id set, each post derives a fresh id from the clock, so repeated posts add
        // separate notifications instead of replacing one; for example, two updates a second apart
        // get different ids.
        int notificationId = builder.notificationId != -1
                ? builder.notificationId : (int) System.currentTimeMillis();
        // When posting is disabled the notification is still built and kept, so it can be posted
        // later with show().
        if (this.builder.showNotification) {
            getNotificationManager().notify(notificationId, notification);
        }

        return notification;
    }


    /**
     * Cancels by the configured id. The manager is fetched only during a build on Android O and
     * newer, or when a notification is posted, so before that this does nothing.
     */
    public void cancel(){
        if (notificationManager != null) {
            notificationManager.cancel(builder.notificationId);
        }
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) builder.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Stores the new values on the shared builder, then rebuilds and reposts. With a fixed id this
     * refreshes one notification in place, for example max 100 and progress 40 showing 40%.
     */
    public void updateProgress(int max,int progress){
        builder.progress = progress;
        builder.maxProgress = max;
        buildAndNotify();
    }

    /**
     * Posts the last built notification without rebuilding it, using the same id rule as a build.
     */
    public void show(){
        int notificationId = builder.notificationId != -1
                ? builder.notificationId : (int) System.currentTimeMillis();
        getNotificationManager().notify(notificationId, notification);
    }


    /**
     * Every field starts unset except three defaults: the notification is posted, it can be swiped
     * away, and the id is -1, meaning none was chosen.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String text;
        private int smallIcon;
        private int largeIcon;
        private int count;
        private PendingIntent contentIntent;
        private boolean showNotification=true;
        private int notificationId = -1;
        private boolean slidingClose=true;
        private boolean showProgress;
        private int maxProgress;
        private int progress;
        private boolean highPriority;
        private String channelId,channelName;
        private RemoteViews remoteViews;

        /**
         * Each builder creates exactly one helper in its constructor, so every build method on the
         * same builder returns and rebuilds that same helper.
         */
        private NotificationHelper2 helper;

        public Builder(Context context) {

            this.context = context;
            if (helper == null) {
                helper = new NotificationHelper2(this);
            }
        }

        /**
         * A channel id and name given here take precedence over the defaults that the build
         * methods fill in only when these are empty.
         */
        public Builder(Context context,String channelId,String channelName) {
            this.context = context;
            this.channelId = channelId;
            this.channelName = channelName;
            if (helper == null) {
                helper = new NotificationHelper2(this);
            }
        }

        public Builder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        /**
         * Sets the id and the posting flag in one call.
         */
        public Builder setNotificationIdAndShow(int notificationId, boolean shouNotification) {
            this.notificationId = notificationId;
            this.showNotification = shouNotification;
            return this;
        }



        public Builder setLargeIcon2(int largeIcon2) {
            this.largeIcon = largeIcon2;
            return this;
        }

        public Builder setContentIntent(PendingIntent contentIntent) {
            this.contentIntent = contentIntent;
            return this;
        }


        public Builder setShowNotification(boolean shouNotification) {
            this.showNotification = shouNotification;
            return this;
        }

        public Builder setSlidingClose(boolean slidingClose) {
            this.slidingClose = slidingClose;
            return this;
        }

        public Builder setSmallIcon2(int smallIcon2) {
            this.smallIcon = smallIcon2;
            return this;
        }

        /**
         * This can only switch high priority on; nothing on the builder switches it back off.
         */
        public Builder setHighPriority(){
            this.highPriority=true;
            return this;
        }

        /**
         * Fills in the default channel when none was given, then builds and posts immediately.
         */
        public NotificationHelper2 build() {
            if(TextUtils.isEmpty(channelId)){
                channelId=DEFAULT_CHANNEL_ID;
            }

            if(TextUtils.isEmpty(channelName)){
                channelName=DEFAULT_CHANNEL_NAME;
            }
            helper.buildAndNotify();
            return helper;
        }

        /**
         * Keeps the layout on the builder, so every later rebuild of this helper also uses it.
         */
        public NotificationHelper2 buildCustom(RemoteViews remoteViews){
            this.remoteViews = remoteViews;

            if(TextUtils.isEmpty(channelId)){
                channelId=CUSTOM_CHANNEL_ID;
            }
            if(TextUtils.isEmpty(channelName)){
                channelName=CUSTOM_CHANNEL_NAME;
            }

            helper.buildAndNotify();
            return helper;
        }

        /**
         * Unlike the other build methods, this one does not build or post; the first notification
         * appears on the first updateProgress() call.
         */
        public NotificationHelper2 buildProgress() {
            this.showProgress=true;
            if(TextUtils.isEmpty(channelId)){
                channelId=PROGRESS_CHANNEL_ID;
            }

            if(TextUtils.isEmpty(channelName)){
                channelName=PROGRESS_CHANNEL_NAME;
            }
            return helper;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCount(int mCount) {
            this.count = mCount;
            return this;
        }
    }



}
