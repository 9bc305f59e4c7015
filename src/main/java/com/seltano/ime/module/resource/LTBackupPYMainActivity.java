/*
 * Wraps LTBackupPYMainFragment in a container screen. onCreate inflates activity_main_container,
 * and bindView then adds a new fragment into R.id.container, which the layout has to provide;
 * newInstance builds the launching Intent.
 */
package com.seltano.ime.module.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.resource.fragment.LTBackupPYMainFragment;

public class LTBackupPYMainActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

	@Override
	protected void bindView() {
		super.bindView();
		// The fragment is created without arguments, so this screen needs no extras from its
		// Intent; each bindView call adds another instance.
		addFragment(R.id.container, LTBackupPYMainFragment.newInstance());

	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * 新建一个Activity
	 */
	public static Intent newInstance(Context context) {
		return new Intent(context, LTBackupPYMainActivity.class);
	}

}
