/*
 * Shows LTSpecialFontFragment on a container screen. onCreate inflates activity_main_container,
 * and bindView adds a new fragment into its R.id.container view, which the layout must contain;
 * newInstance returns the Intent used to open it.
 */
package com.seltano.ime.module.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.resource.fragment.LTSpecialFontFragment;

public class LTSpecialFontActivity extends LTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

	@Override
	protected void bindView() {
		super.bindView();
		// The fragment gets no arguments, so the Intent needs no extras; each bindView call adds a
		// new instance.
		addFragment(R.id.container, LTSpecialFontFragment.newInstance());

	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * 新建一个Activity
	 */
	public static Intent newInstance(Context context) {
		return new Intent(context, LTSpecialFontActivity.class);
	}

}
