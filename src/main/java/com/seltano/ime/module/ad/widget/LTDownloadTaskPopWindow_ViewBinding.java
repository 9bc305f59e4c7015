/*
 * Connects LTDownloadTaskPopWindow to its layout for ButterKnife. The constructor looks up each
 * view by id, stores it in the popup's field, and wires the action, reward and close views to the
 * popup's click methods through debounced listeners. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package com.seltano.ime.module.ad.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltano.ime.R;

public class LTDownloadTaskPopWindow_ViewBinding implements Unbinder {
  private LTDownloadTaskPopWindow target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View tvTaskActionView;
  private View tvTaskRewordView;
  private View ivCloseView;

  @UiThread
  public LTDownloadTaskPopWindow_ViewBinding(LTDownloadTaskPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the source view or the view
    // has another type, so a layout that drops one of these ids breaks construction.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'tvTaskCoin'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskTips = Utils.findRequiredViewAsType(source, R.id.tv_task_tips, "field 'tvTaskTips'", TextView.class);
    target.pbTaskDownload = Utils.findRequiredViewAsType(source, R.id.pb_task_download, "field 'pbTaskDownload'", ProgressBar.class);
    // A view that is both a field and a click target is found once, cast into the field, and given
    // a DebouncingOnClickListener that forwards to the popup method.
    view = Utils.findRequiredView(source, R.id.tv_task_action, "field 'tvTaskAction' and method 'onTvTaskActionClicked'");
    target.tvTaskAction = Utils.castView(view, R.id.tv_task_action, "field 'tvTaskAction'", TextView.class);
    tvTaskActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTaskActionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_reword, "field 'tvTaskReword' and method 'onTvTaskRewordClicked'");
    target.tvTaskReword = Utils.castView(view, R.id.tv_task_reword, "field 'tvTaskReword'", TextView.class);
    tvTaskRewordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTaskRewordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTDownloadTaskPopWindow target = this.target;
    // A second call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.tvTaskName = null;
    target.tvTaskCoin = null;
    target.tvTaskTitle = null;
    target.tvTaskTips = null;
    target.pbTaskDownload = null;
    target.tvTaskAction = null;
    target.tvTaskReword = null;
    target.ivClose = null;

    // Removing the listeners means the views no longer reach the popup after unbind.
    tvTaskActionView.setOnClickListener(null);
    tvTaskActionView = null;
    tvTaskRewordView.setOnClickListener(null);
    tvTaskRewordView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
