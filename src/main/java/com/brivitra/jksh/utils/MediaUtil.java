/*
 * Singleton around at most one MediaPlayer. play releases any current player before creating a new
 * one, and stop releases the player and tells the listener. Completion and errors both end in
 * stop, so a finished or failed sound leaves no player behind.
 */
package com.brivitra.jksh.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放工具: plays one sound at a time.
 */
public class MediaUtil {

    private static final MediaUtil instance = new MediaUtil();

    private MediaPlayer player;
    private EventListener eventListener;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Stops what plays and plays the stream. */
    public void play(FileInputStream inputStream) {
        stop();
        player = new MediaPlayer();
        try {
            // The player reads through the stream's file descriptor; the stream stays the caller's
            // to close.
            player.setDataSource(inputStream.getFD());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare runs synchronously on the calling thread before playback starts.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // A failed setup releases the player and still fires onStop.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            // onStop fires for each released player, so calling play while a sound runs first
            // reports the old one stopping.
            if (eventListener != null) {
                eventListener.onStop();
            }
        }
    }

    public interface EventListener {
        void onStop();
    }
}
