/*
 * Binds an LTEmojiContainer to its layout. The label RecyclerView and the two content views are
 * looked up under a source and stored in the target's fields. The return button gets a debounced
 * listener that calls onViewClicked. unbind clears the fields and the listener; it can run once,
 * after which target is null and further calls throw.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTEmojiContainer_ViewBinding implements Unbinder {
    private LTEmojiContainer target;
    /**
     * Kept so unbind can detach the return button's listener, since no target field holds this
     * view.
     */
    private View btnReturnView;

    @UiThread
    public LTEmojiContainer_ViewBinding(LTEmojiContainer target) {
        this(target,target);
    }

    @UiThread
    public LTEmojiContainer_ViewBinding(LTEmojiContainer target, View source) {
        this.target = target;
        target.rvLabel = Utils.findRequiredViewAsType(source,R.id.rv_label,"field 'rvLabel'", RecyclerView.class);
        target.emojiView = Utils.findRequiredViewAsType(source,R.id.emoji_view,"field 'emojiView'", LTEmojiView.class);
        target.emoticonView = Utils.findRequiredViewAsType(source,R.id.emoticon_view,
                "field 'emoticonView'", LTEmoticonView.class);

        // The button is looked up only for its click handler, and it must exist under source or
        // the lookup throws.
        View view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");

        this.btnReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    public void unbind() {
        LTEmojiContainer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeated unbind fail at the check above.
            this.target = null;
            target.rvLabel = null;
            target.emojiView = null;
            target.emoticonView = null;
            this.btnReturnView.setOnClickListener(null);
            this.btnReturnView = null;
        }
    }
}
