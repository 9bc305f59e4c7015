package com.seltano.ime.module.ime;

import android.content.Context;
import android.media.AudioManager;

/**
 * 按键音. 静音或振动模式下不出声.
 */
public class SoundManager {
    private static final float FX_VOLUME = -1.0f;

    private static SoundManager mInstance;

    private AudioManager mAudioManager;

    private SoundManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static SoundManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SoundManager(context);
        }
        return mInstance;
    }

    public void playKeyDown() {
        if (mAudioManager == null || mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, FX_VOLUME);
    }
}
