/*
 * Feedback for a successful scan. updatePrefs reads the ringer mode and creates or drops a
 * ToneGenerator to match. playBeepSoundAndVibrate plays the tone if one exists and always
 * vibrates, and close releases the generator. updatePrefs has to run before the first beep, or no
 * tone plays.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫到条码时的提示：铃声模式为正常时响一声，并短振动
 */
public class BeepManager {
    private static final long VIBRATE_DURATION = 200L;
    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void updatePrefs() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as normal mode, so the beep is allowed.
        boolean playBeep = audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // Any earlier generator is released first, so repeated calls do not leave old ones behind.
        close();
        if (playBeep) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        // The vibration does not depend on the ringer mode, unlike the tone.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
