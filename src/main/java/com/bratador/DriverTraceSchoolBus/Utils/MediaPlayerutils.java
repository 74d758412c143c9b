/*
 * Plays two alert sounds. A looping overspeed tone comes from one shared MediaPlayer held in
 * static state. A separate sound is played by starting SoundService with a resource URI.
 * stopAlertSound pauses rather than stops, so the next playAlertForOverSpeed resumes the same
 * player.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Services.SoundService;
import com.bratador.Driverastifleetmanagement.R;

public class MediaPlayerutils {
    static MediaPlayerutils mediaPlayerutils;
    static MediaPlayer mediaPlayer;

    public static MediaPlayerutils getMediaPlayerutils() {
        if (mediaPlayerutils == null) {
            mediaPlayerutils = new MediaPlayerutils();
            mediaPlayer = getMediaPlayer();
        }
        return mediaPlayerutils;
    }

    /**
     * Creates the player once and sets it to loop, so the alert repeats until paused.
     */
    public static MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(AppController.getContext(), R.raw.overspeed_alert);
            //We make sure it is set to loop
            mediaPlayer.setLooping(true);
        }
        return mediaPlayer;
    }

    public MediaPlayerutils() {
    }

    public void playAlertForOverSpeed() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                // n = ln 15 / ln 50 ≈ 2.708 / 3.912 ≈ 0.692, so both channels play at about 0.308
                // of full volume.
                float n = (float) (Math.log(15) / Math.log(50));

                mediaPlayer.setVolume(1 - n, 1 - n);
                LogUtil.getLogUtil().debugLogvalue("mediaPlayer", "started Playing");
                mediaPlayer.start();
            }
        }
    }

    public void stopAlertSound() {
        try {
            MediaPlayer mp = getMediaPlayer();
            if (mp != null) {
                if (mp.isPlaying()) {
                    LogUtil.getLogUtil().debugLogvalue("mediaPlayer", "pause Playing");
                    mp.pause();
                }
            }
        } catch (IllegalStateException e) {
        }

    }

    /**
     * Returns true whenever no player exists or the player is not playing.
     */
    public boolean isSoundRequired() {
        MediaPlayer mp = getMediaPlayer();
        if (mp == null || !mp.isPlaying()) {
            return true;
        }
        return false;
    }

    public void playAlertSound() {
        // Skips the start while SoundService is already running. Android 8.0 and later limit
        // starting services from the background, so startForegroundService is used there.
        if (!ServiceTools.isMyServiceRunning(SoundService.class)) {
            // set up playback service
            Intent startIntent = new Intent(AppController.getContext(), SoundService.class);
            startIntent.setAction("ACTION_START_PLAYBACK"); // Action tells the service what we want it to do
            startIntent.putExtra("SOUND_URI", Uri.parse("android.resource://"
                    + AppController.getContext().getPackageName() + "/" + R.raw.car_lock).toString()); // send the URI of the sound we want to play
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppController.getContext().startForegroundService(startIntent);
            } else {
                AppController.getContext().startService(startIntent);
            }
        }
    }
}
