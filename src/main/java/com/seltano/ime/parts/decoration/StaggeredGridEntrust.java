package com.seltano.ime.parts.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {

	public StaggeredGridEntrust(int topBottom, int leftRight, int spanCount) {
		super(topBottom, leftRight, spanCount);
	}
	@Override
	void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
	}

	@Override
	void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) parent
				.getLayoutManager();
		StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		// StaggeredGridLayoutManager 中每个item的Params
		final int mCount = parent.getChildAdapterPosition(view);
		// 获取item的position
		final int mColumnCount = mLayoutManager.getSpanCount();
		// 列数
		final int mGroupIndex;
		if (p.isFullSpan()) {
			mGroupIndex=getSpanGroupIndex(mCount, mColumnCount,
					mLayoutManager.getSpanCount());
			// 当前item所处的行坐标 从0 开始
		} else {
			mGroupIndex=getSpanGroupIndex(mCount, mColumnCount, 1);
			// 当前item所处的行坐标 从0 开始
		}
		if (mLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
			if (mGroupIndex == 0) {
				outRect.top = topBottom;
			}
			// 只有处于第一行时才设置top

			outRect.bottom = topBottom;

			// 计算left 和right
			if (p.isFullSpan()) { // 如果是横跨全行 则左右都占满
				outRect.left = leftRight;
				outRect.right = leftRight;
			} else { // 横跨一行
				final int lane = p.getSpanIndex(); // 占第几列
				outRect.left = (int) ((mColumnCount - lane)
						/ (float) mColumnCount * leftRight); // 计算得出左边补白
				outRect.right = (int) (leftRight
						* (mColumnCount + 1)
						/ (float) mColumnCount - outRect.left);

			}
		} else {
			if (mGroupIndex == 0) {
				outRect.left = leftRight;
			}
			outRect.right = leftRight;
			if (p.isFullSpan()) {
				outRect.top = topBottom;
				outRect.bottom = topBottom;
			} else {
				final int lane = p.getSpanIndex(); // 占第几行
				outRect.top = (int) ((mColumnCount - lane)
						/ (float) mColumnCount * topBottom);
				outRect.bottom = (int) (topBottom
						* (mColumnCount + 1)
						/ (float) mColumnCount - outRect.top);
			}
		}
	}
	
	public  int getSpanGroupIndex(int adapterPosition, int spanCount, int spSize) {
		int span = 0;
		int group = 0;
		for (int i = 0; i < adapterPosition; i++) {
			span += spSize;
			if (span == spanCount) {
				span = 0;
				group++;
			} else if (span > spanCount) {
				group++;
				span = spSize;
			}
		}
		if (span + spSize > spanCount) {
			group++;
		}
		return group;
	}
	
}
