/*
 * Hosts the custom-skin editor: newInstance packs a crop URL into the intent, bindParameter reads
 * it back into mCropUrl, and bindView hands that value to LTSkinCustomFragment in the container
 * layout.
 */
package com.seltano.ime.module.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.theme.fragment.LTSkinCustomFragment;

public class LTSkinCustomActivity extends LTBaseActivity {

    private static final String ARGUMENT_KEY_CROP_URL = getArgumentKey("crop_url");

    private String mCropUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        Bundle bundle  = getIntent().getExtras();
        // Reads the extra under the same key that newInstance wrote, so this activity expects to
        // be started through an intent built by newInstance.
        this.mCropUrl = bundle.getString(ARGUMENT_KEY_CROP_URL);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Relies on bindParameter having already set mCropUrl; if it has not, the fragment
        // receives null.
        addFragment(R.id.container, LTSkinCustomFragment.newInstance(mCropUrl));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Intent newInstance(Context context, String cropUrl) {
        Intent intent = new Intent(context, LTSkinCustomActivity.class);
        intent.putExtra(ARGUMENT_KEY_CROP_URL, cropUrl);
        return intent;
    }
}
