/*
 * Calls onLoadMore when a RecyclerView stops scrolling with its last item fully visible, but only
 * if the most recent scroll moved toward the end of the list along the chosen axis. onScrolled
 * records the direction and onScrollStateChanged checks it once the state is idle; subclasses
 * supply onLoadMore.
 */
package com.seltano.ime.module.ime.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动监听
 */
public abstract class LTEndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public final static int TYPE_VERTICAL = 0;
    public final static int TYPE_HORIZONTAL = 1;
    /**
     * Only TYPE_VERTICAL and TYPE_HORIZONTAL can trigger a load; any other value leaves both
     * checks false.
     */
    private int mType = TYPE_VERTICAL;

    public LTEndlessRecyclerOnScrollListener(int type) {
        mType = type;
    }

    private boolean isSlidingToLeft = false;
    private boolean isSlidingToTop = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的ItemPosition
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // 滑动到最后一项时加载更多
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLeft && mType == TYPE_HORIZONTAL) {
                onLoadMore();
            }
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToTop && mType == TYPE_VERTICAL) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 根据dx、dy的值判断滑动方向
        if (mType == TYPE_HORIZONTAL)
            isSlidingToLeft = dx > 0;
        if (mType == TYPE_VERTICAL)
            isSlidingToTop = dy > 0;

    }

    public abstract void onLoadMore();
}
