/*
 * Follows the same Component contract as LTScratchTeachComponent1, but inflates
 * layout_scratch_teach2, anchors at ANCHOR_BOTTOM with FIT_CENTER and shifts horizontally by -100.
 */
package com.seltano.ime.widget.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltano.ime.R;
import com.seltano.ime.widget.guideview.Component;

public class LTScratchTeachComponent2 implements Component {

	@Override
	public View getView(LayoutInflater inflater) {
		RelativeLayout ret = (RelativeLayout) inflater.inflate(R.layout.layout_scratch_teach2, null);
		ret.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return ret;
	}

	@Override
	public int getAnchor() {
		return ANCHOR_BOTTOM;
	}

	@Override
	public int getFitPosition() {
		return FIT_CENTER;
	}

	@Override
	public int getXOffset() {
		// The negative value moves the view 100 units against the positive x direction; the guide
		// view that reads this offset decides the unit.
		return -100;
	}

	@Override
	public int getYOffset() {
		return 0;
	}
}
