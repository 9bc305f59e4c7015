package com.seltano.ime.module.publics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hwangjr.rxbus.RxBus;
import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPDefineUtils;

/**
 * 编辑一行文字（常用语的添加/编辑、自定义花样文字）
 * 保存时按标题把文字发到 RxBus：编辑常用语 tag_common_edit，添加常用语 tag_common_add，
 * 添加花样文字 tag_char_temp_custom；空内容不保存
 */
public class LTUserModifyNickNameActivity extends LTBaseActivity {

    private static final String ARGUMENT_KEY_TITLE = getArgumentKey("modify_title");
    private static final String ARGUMENT_KEY_TEXT = getArgumentKey("modify_text");

    private LTNavigationView viNavigationBar;
    private EditText etModifyText;
    private int mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modify_nick_name);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        mTitle = getIntent().getIntExtra(ARGUMENT_KEY_TITLE, 0);
    }

    @Override
    protected void bindView() {
        super.bindView();
        viNavigationBar = findViewById(R.id.vi_navigation_bar);
        etModifyText = findViewById(R.id.et_modify_text);
        viNavigationBar.setNavigationTitle(mTitle);
        viNavigationBar.setNavigationRight(R.string.common_done);
        String text = getIntent().getStringExtra(ARGUMENT_KEY_TEXT);
        if (!TextUtils.isEmpty(text)) {
            etModifyText.setText(text);
            etModifyText.setSelection(text.length());
        }
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        findViewById(R.id.btn_navigation_left).setOnClickListener(v -> popToActivity());
        findViewById(R.id.btn_navigation_right).setOnClickListener(v -> save());
    }

    private void save() {
        String text = etModifyText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            toast("请输入内容");
            return;
        }
        if (mTitle == R.string.input_edit_common) {
            RxBus.get().post(HPDefineUtils.BUS_TAG_COMMON_EDIT, text);
        } else if (mTitle == R.string.input_add_common) {
            RxBus.get().post(HPDefineUtils.BUS_TAG_COMMON_ADD, text);
        } else if (mTitle == R.string.input_char_temp_add) {
            RxBus.get().post(HPDefineUtils.BUS_TAG_CHAR_TEMP_CUSTOM, text);
        }
        popToActivity();
    }

    public static Intent newInstance(Context context, int title, String text) {
        Intent intent = new Intent(context, LTUserModifyNickNameActivity.class);
        intent.putExtra(ARGUMENT_KEY_TITLE, title);
        intent.putExtra(ARGUMENT_KEY_TEXT, text);
        return intent;
    }
}
