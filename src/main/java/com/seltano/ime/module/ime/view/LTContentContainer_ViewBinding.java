/*
 * Binds LTContentContainer's four child views (keyboard container, settings menu, character list
 * and candidate detail view) from a source view, and sets them to null on unbind. The one-argument
 * constructor uses the container itself as the source, and unbinding a second time throws
 * IllegalStateException.
 */
package com.seltano.ime.module.ime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltano.ime.R;
import com.seltano.ime.module.keyboard.view.KeyboardContainer;

public class LTContentContainer_ViewBinding implements Unbinder {
  private LTContentContainer target;

  @UiThread
  public LTContentContainer_ViewBinding(LTContentContainer target) {
    this(target, target);
  }

  @UiThread
  public LTContentContainer_ViewBinding(LTContentContainer target, View source) {
    this.target = target;

    // Each field is looked up by id and cast, and a missing view or one of another type throws, so
    // the layout must hold all four.
    target.skbContainer = Utils.findRequiredViewAsType(source, R.id.skb_container, "field 'skbContainer'", KeyboardContainer.class);
    target.settingMenuView = Utils.findRequiredViewAsType(source, R.id.setting_menu_view, "field 'settingMenuView'", LTSettingMenuView.class);
    target.charListView = Utils.findRequiredViewAsType(source, R.id.char_list_view, "field 'charListView'", LTCharListView.class);
    target.candidateDetailView = Utils.findRequiredViewAsType(source, R.id.candidate_detail_view, "field 'candidateDetailView'", LTCandidatesDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LTContentContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skbContainer = null;
    target.settingMenuView = null;
    target.charListView = null;
    target.candidateDetailView = null;
  }
}
