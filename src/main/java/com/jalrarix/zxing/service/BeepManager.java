/*
 * Plays a short scan beep from a raw audio resource through one prepared MediaPlayer kept for the
 * activity's lifetime. The constructor builds the player through updatePrefs, playBeep starts it
 * and close releases it. These methods and the error callback all lock the instance, so the shared
 * player field is never rebuilt while it is in use. On a media error the player is released and
 * rebuilt, except when the media server died, which finishes the activity.
 */
package com.jalrarix.zxing.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import cn.meltavo.scanqrlib.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * 控制提示音
 *
 */
public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = BeepManager.class.getSimpleName();

    /**
     * Left and right gain passed to setVolume on the 0.0 to 1.0 scale, so the beep plays at one
     * tenth of the stream volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        updatePrefs();
    }

    /**
     * 加载资源文件
     */
    synchronized void updatePrefs() {
        // Builds only when no player exists, so repeated calls keep the current player, while a
        // call after close builds a fresh one.
        if (mediaPlayer == null) {
            // 在调节音量时，保证调节的只是“多媒体音量”，而不是“电话铃声音量
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = buildMediaPlayer(activity);
        }
    }

    /**
     * 响一声
     */
    public synchronized void playBeep() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Returns a prepared player, or null if the resource cannot be read or prepared; with null,
     * playBeep does nothing.
     */
    private MediaPlayer buildMediaPlayer(Context activity) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.scan_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed once setDataSource has run, whether or not that call
                // succeeded.
                file.close();
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            //设置音量
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // Prepares synchronously, so the player can start as soon as this returns.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // Frees the half-built player before giving up.
            mediaPlayer.release();
            return null;
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // we are finished, so finish
            activity.finish();
        } else {
            // possibly media player error, so release and recreate
            close();
            updatePrefs();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }

    @Override
    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
