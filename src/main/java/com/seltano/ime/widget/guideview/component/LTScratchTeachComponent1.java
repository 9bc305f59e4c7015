/*
 * Describes a guide-view overlay through the Component contract. It inflates
 * layout_scratch_teach1, anchors at ANCHOR_TOP, fits with FIT_CENTER and uses no offsets.
 */
package com.seltano.ime.widget.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltano.ime.R;
import com.seltano.ime.widget.guideview.Component;

public class LTScratchTeachComponent1 implements Component {

	@Override
	public View getView(LayoutInflater inflater) {
		RelativeLayout ret = (RelativeLayout) inflater.inflate(R.layout.layout_scratch_teach1, null);
		// Setting any click listener makes the inflated root clickable, so taps on the overlay are
		// handled here and do nothing.
		ret.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return ret;
	}

	@Override
	public int getAnchor() {
		return ANCHOR_TOP;
	}

	@Override
	public int getFitPosition() {
		return FIT_CENTER;
	}

	@Override
	public int getXOffset() {
		return 0;
	}

	@Override
	public int getYOffset() {
		return 0;
	}
}
