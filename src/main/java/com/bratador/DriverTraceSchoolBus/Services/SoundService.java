/*
 * Plays a sound from a URI sent in an intent. On Android O and later it runs as a foreground
 * service with a notification. onStartCommand posts that notification and then routes on the
 * intent action to startSound or stopSound. A single MediaPlayer field is shared by both paths and
 * by the player's callbacks. The player is built on first use, starts itself once asynchronous
 * preparation finishes, and on completion or error goes through cleanup, which releases it and
 * stops the service.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.Driverastifleetmanagement.R;

public class SoundService extends Service {
    /**
     * Null means no player is held; every release sets it back to null so the next start builds a
     * fresh player with its listeners.
     */
    MediaPlayer mMediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels and the foreground notification exist only from O on, so older versions skip
        // straight to the action switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(SoundService.this, "trip_started")
                    .setSmallIcon(R.drawable.ic_car)
                    .setContentTitle("AFM");
            builder.setContentText("content text");
            String contentText = "New Request!";
            // This second call replaces the earlier content text, so the notification shows the
            // request text.
            builder.setContentText(contentText);
            Intent notificationIntent = new Intent(SoundService.this, SplashScreen.class);
            PendingIntent resultPendingIntent =HaltManager.getHaltManager().getActivityPendingIntent(SoundService.this, notificationIntent, 0);
            builder.setContentIntent(resultPendingIntent);
            builder.setAutoCancel(false);
            builder.setChannelId("trip_started");
             // The channel is created before startForeground so that the "trip_started" id the
             // builder uses already exists when the notification is posted.
             notificationoreo("trip_started","notification_for_trip_started",(NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q on the media-playback service type is declared; the fixed id 103 means
                // repeated starts update the same notification.
                startForeground(103, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(103, builder.build());
            }
        }
        // Actions other than the two below do nothing, and the service keeps running.
        switch (intent.getAction()) {
            case "ACTION_START_PLAYBACK":
                String uriString = intent.getStringExtra("SOUND_URI");
                startSound(uriString);
                break;
            case "ACTION_STOP_PLAYBACK":
                stopSound();
                break;
        }
        // The system will not recreate this service after killing it, so playback is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Importance is HIGH from N on and MIN below it, but the channel is only created from O on, so
     * on N the computed value goes unused.
     */
    public void notificationoreo(String Channelid, CharSequence nam, NotificationManager notificatioMng) {
        NotificationChannel mChannel;
        int importance =0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        } else {
            importance = NotificationManager.IMPORTANCE_MIN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(Channelid, nam, importance);
            notificatioMng.createNotificationChannel(mChannel);
        }

    }
    /**
     * Parse failure stops the service. setDataSource is only valid on an idle player, so a second
     * start while a player is still held throws, and the catch releases it and stops the service.
     */
    private void startSound(String uriString) {
        Uri uri;
        try {
            uri = Uri.parse(uriString);
        } catch (Exception e) {
            cleanup();
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                if (!mMediaPlayer.isPlaying() && !mediaPlayer.isPlaying()) {
                    LogUtil.getLogUtil().debugLogvalue("mediaPlayer", "sound service started Playing");
                    mediaPlayer.start();
                }
            });
            // Playback is one-shot: when the sound finishes, the player is released and the
            // service stops.
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> cleanup());
        }
        try {
            mMediaPlayer.setDataSource(SoundService.this, uri);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            cleanup();
        }
    }


    /**
     * After stop and release the field is null, so the cleanup call only stops the service.
     */
    private void stopSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        cleanup();
    }

    private void cleanup() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        stopSelf();
    }
}
