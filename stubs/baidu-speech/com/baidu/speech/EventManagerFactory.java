// Stand-in for the Baidu speech SDK (com.baidu.speech.EventManagerFactory). There is no speech engine
// behind it: an "asr" manager reports that it is ready, then that no speech was heard (the error
// below), and exits. It never produces a transcript.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    /** This stand-in's own error for "no speech heard" (error, sub_error). */
    public static final String NO_SPEECH = "{\"error\":3,\"sub_error\":3101,\"desc\":\"No speech\"}";

    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    private static class Recognizer implements EventManager {

        private final List<EventListener> mListeners = new ArrayList<>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mRunning;

        @Override
        public void registerListener(EventListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            mListeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (SpeechConstant.ASR_START.equals(name)) {
                mHandler.removeCallbacksAndMessages(null);
                mRunning = true;
                post(SpeechConstant.CALLBACK_EVENT_ASR_READY, "{}");
                finish(NO_SPEECH);
            } else if (SpeechConstant.ASR_STOP.equals(name) && mRunning) {
                mHandler.removeCallbacksAndMessages(null);
                finish(NO_SPEECH);
            } else if (SpeechConstant.ASR_CANCEL.equals(name) && mRunning) {
                mHandler.removeCallbacksAndMessages(null);
                finish("{\"error\":0}");
            }
        }

        private void finish(String result) {
            post(SpeechConstant.CALLBACK_EVENT_ASR_FINISH, result);
            post(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
        }

        private void post(String event, String params) {
            mHandler.post(() -> {
                if (SpeechConstant.CALLBACK_EVENT_ASR_EXIT.equals(event)) {
                    mRunning = false;
                }
                for (EventListener listener : new ArrayList<>(mListeners)) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            });
        }
    }
}
