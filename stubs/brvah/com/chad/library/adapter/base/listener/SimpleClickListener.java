// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.listener.SimpleClickListener:
// only its log TAG is used (by Settings).
package com.chad.library.adapter.base.listener;

public abstract class SimpleClickListener {

    public static String TAG = "SimpleClickListener";
}
