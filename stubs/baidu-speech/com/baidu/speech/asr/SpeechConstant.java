// Stand-in for the Baidu speech SDK (com.baidu.speech.asr.SpeechConstant): command, event and parameter names.
package com.baidu.speech.asr;

public class SpeechConstant {

    public static final String ASR_START = "asr.start";
    public static final String ASR_STOP = "asr.stop";
    public static final String ASR_CANCEL = "asr.cancel";

    public static final String CALLBACK_EVENT_ASR_READY = "asr.ready";
    public static final String CALLBACK_EVENT_ASR_PARTIAL = "asr.partial";
    public static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    public static final String CALLBACK_EVENT_ASR_EXIT = "asr.exit";

    public static final String PID = "pid";
    public static final String VAD_ENDPOINT_TIMEOUT = "vad.endpoint-timeout";
    public static final String ACCEPT_AUDIO_VOLUME = "accept-audio-volume";
}
