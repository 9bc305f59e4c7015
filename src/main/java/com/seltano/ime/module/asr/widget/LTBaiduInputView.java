package com.seltano.ime.module.asr.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltano.ime.R;
import com.seltano.ime.module.app.LTPermissionActivity;
import com.seltano.ime.module.asr.adapter.LTLanguageAdapter;
import com.seltano.ime.module.asr.utils.HPAsrConfig;
import com.seltano.ime.module.ime.view.LTOtherContainer;
import com.seltano.ime.utils.help.HPPreferencesUtils;

import java.util.Arrays;

/**
 * 语音输入面板（百度语音识别）：点话筒开始/停止，识别结果提交到输入框；
 * 可选语言（HPAsrConfig，存 KEY_ASR_LANGUAGE_VALUE）和长语音（KEY_ASR_IS_LONG_INPUT，结果提交后不关闭面板）
 */
public class LTBaiduInputView extends FrameLayout implements EventListener {

    private TextView tvAsrState;
    private TextView tvAsrStart;
    private TextView tvAsrLanguage;
    private CheckBox cbAsrLong;
    private RecyclerView rvAsrLanguage;

    private LTLanguageAdapter mLanguageAdapter;
    private LTOtherContainer.OtherContainerListener mListener;
    private EventManager mAsr;
    private boolean isListening = false;
    private int mLanguageValue;

    public LTBaiduInputView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_baidu_input, this);
        tvAsrState = findViewById(R.id.tv_asr_state);
        tvAsrStart = findViewById(R.id.tv_asr_start);
        tvAsrLanguage = findViewById(R.id.tv_asr_language);
        cbAsrLong = findViewById(R.id.cb_asr_long);
        rvAsrLanguage = findViewById(R.id.rv_asr_language);

        mLanguageValue = HPPreferencesUtils.getInt(getContext(), HPAsrConfig.KEY_ASR_LANGUAGE_VALUE, HPAsrConfig.LANGUAGE_VALUE[0]);
        int position = 0;
        for (int i = 0; i < HPAsrConfig.LANGUAGE_VALUE.length; i++) {
            if (HPAsrConfig.LANGUAGE_VALUE[i] == mLanguageValue) {
                position = i;
            }
        }
        tvAsrLanguage.setText(HPAsrConfig.LANGUAGE_NAME[position]);
        rvAsrLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        mLanguageAdapter = LTLanguageAdapter.newInstance();
        mLanguageAdapter.setSelectPosition(position);
        mLanguageAdapter.replaceData(Arrays.asList(HPAsrConfig.LANGUAGE_NAME));
        mLanguageAdapter.setItemClickListener((name, pos) -> selectLanguage(pos));
        rvAsrLanguage.setAdapter(mLanguageAdapter);

        cbAsrLong.setChecked(HPPreferencesUtils.getBoolean(getContext(), HPAsrConfig.KEY_ASR_IS_LONG_INPUT, false));
        cbAsrLong.setOnCheckedChangeListener((buttonView, isChecked) ->
                HPPreferencesUtils.putBoolean(getContext(), HPAsrConfig.KEY_ASR_IS_LONG_INPUT, isChecked));

        tvAsrLanguage.setOnClickListener(v ->
                rvAsrLanguage.setVisibility(rvAsrLanguage.getVisibility() == VISIBLE ? GONE : VISIBLE));
        tvAsrStart.setOnClickListener(v -> {
            if (isListening) {
                mAsr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);
            } else {
                start();
            }
        });
        findViewById(R.id.tv_asr_close).setOnClickListener(v -> {
            reset();
            if (mListener != null) {
                mListener.onReturn();
            }
        });
    }

    public void setListener(LTOtherContainer.OtherContainerListener listener) {
        mListener = listener;
    }

    private void selectLanguage(int position) {
        mLanguageValue = HPAsrConfig.LANGUAGE_VALUE[position];
        HPPreferencesUtils.putInt(getContext(), HPAsrConfig.KEY_ASR_LANGUAGE_VALUE, mLanguageValue);
        tvAsrLanguage.setText(HPAsrConfig.LANGUAGE_NAME[position]);
        mLanguageAdapter.setSelectPosition(position);
        mLanguageAdapter.notifyDataSetChanged();
        rvAsrLanguage.setVisibility(GONE);
    }

    /**
     * 面板一显示（长按空格）就开始听写；点话筒可停止、再开始
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isListening) {
            start();
        }
    }

    /**
     * 没有录音权限时先打开权限页（输入法里启动，需要 NEW_TASK）
     */
    private void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = LTPermissionActivity.newInstance(getContext(), LTPermissionActivity.MODE_AUDIO);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return;
        }
        if (mAsr == null) {
            mAsr = EventManagerFactory.create(getContext(), "asr");
            mAsr.registerListener(this);
        }
        JsonObject params = new JsonObject();
        params.addProperty(SpeechConstant.PID, mLanguageValue);
        params.addProperty(SpeechConstant.ACCEPT_AUDIO_VOLUME, false);
        if (cbAsrLong.isChecked()) {
            // 0 为长语音：不因静音结束
            params.addProperty(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 0);
        }
        mAsr.send(SpeechConstant.ASR_START, params.toString(), null, 0, 0);
        isListening = true;
        tvAsrStart.setText(R.string.asr_stop);
        tvAsrState.setText(R.string.asr_preparing);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if (SpeechConstant.CALLBACK_EVENT_ASR_READY.equals(name)) {
            tvAsrState.setText(R.string.asr_speak);
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL.equals(name)) {
            JsonObject result = JsonParser.parseString(params).getAsJsonObject();
            if (result.has("best_result") && "final_result".equals(result.get("result_type").getAsString())) {
                String text = result.get("best_result").getAsString();
                if (!TextUtils.isEmpty(text) && mListener != null) {
                    if (cbAsrLong.isChecked()) {
                        mListener.onCommitNoReturn(text);
                    } else {
                        mListener.onCommit(text);
                    }
                }
            }
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_FINISH.equals(name)) {
            JsonObject result = JsonParser.parseString(params).getAsJsonObject();
            if (result.has("error") && result.get("error").getAsInt() != 0) {
                tvAsrState.setText(R.string.asr_no_speech);
            }
        } else if (SpeechConstant.CALLBACK_EVENT_ASR_EXIT.equals(name)) {
            isListening = false;
            tvAsrStart.setText(R.string.asr_start);
        }
    }

    /**
     * 停止识别并释放识别器
     */
    public void reset() {
        if (mAsr != null) {
            mAsr.send(SpeechConstant.ASR_CANCEL, null, null, 0, 0);
            mAsr.unregisterListener(this);
            mAsr = null;
        }
        isListening = false;
    }
}
