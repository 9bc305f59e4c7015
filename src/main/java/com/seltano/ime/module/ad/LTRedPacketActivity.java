package com.seltano.ime.module.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.fragment.LTRedPacketFragment;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPUmengUtils;

/**
 * 红包农场（单独页面）
 */
public class LTRedPacketActivity extends LTBaseActivity {
    private LTRedPacketFragment mRedPacketFragment;

    public static Intent newInstance(Context context) {
        return new Intent(context, LTRedPacketActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container_title);
        HPUmengUtils.recordEvent(this, "le_ime_red_packet");
    }

    @Override
    protected void bindView() {
        super.bindView();
        LTNavigationView viNavigationBar = findViewById(R.id.vi_navigation_bar);
        viNavigationBar.setNavigationTitle(R.string.red_packet_title);
        findViewById(R.id.btn_navigation_left).setOnClickListener(v -> onBackPressed());
        mRedPacketFragment = (LTRedPacketFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mRedPacketFragment == null) {
            mRedPacketFragment = LTRedPacketFragment.newInstance();
            addFragmentV4(R.id.container, mRedPacketFragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mRedPacketFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 页面退出
     */
    @Subscribe(tags = {
            @Tag("tag_red_packet_back")
    }, thread = EventThread.MAIN_THREAD)
    public void onRedPacketBack(String msg) {
        popToActivity();
    }
}
