/*
 * Binds LTGoldGotActivity's fields to views in its layout. The constructor finds each required
 * view by id inside a source view, casts it to the field's type and assigns it to the target. Four
 * of those views also get debounced click listeners that call the target's handler methods. unbind
 * reverses all of this: it nulls every field and detaches every listener. It must run at most once
 * per binding, because a second call throws.
 */
package com.seltano.ime.module.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.seltano.ime.R;
import com.seltano.ime.module.publics.widget.LTMediumTextView;

public class LTGoldGotActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null is how a cleared binding is detected, which is why a
     * second unbind throws instead of running again.
     */
    private LTGoldGotActivity target;

    /**
     * Views that were given click listeners are kept here so that unbind can still detach them
     * after it has nulled the target's fields.
     */
    private View tvGoldDoubleView;
    private View tvMoreMissionView;
    private View ivCloseView;
    private View layClickToDismissView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set, or
     * the required lookups below fail.
     */
    @UiThread
    public LTGoldGotActivity_ViewBinding(LTGoldGotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required": a missing id, or a view of the wrong class for its field, makes
     * binding fail instead of leaving a null field, so the layout and the fields must be changed
     * together.
     */
    @UiThread
    public LTGoldGotActivity_ViewBinding(final LTGoldGotActivity target, View source) {
        this.target = target;

        View view;
        target.tvGoldGot = Utils.findRequiredViewAsType(source, R.id.tv_gold_got, "field 'tvGoldGot'", ScrollingDigitalAnimation.class);
        // Clickable views are fetched as a plain View first, so that the same instance can be cast
        // into the field, stored for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_gold_double, "field 'tvGoldDouble' and method 'onTvGoldDoubleClicked'");
        target.tvGoldDouble = Utils.castView(view, R.id.tv_gold_double, "field 'tvGoldDouble'", TextView.class);
        tvGoldDoubleView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
        // handled, so a rapid double tap calls onTvGoldDoubleClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGoldDoubleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_mission, "field 'tvMoreMission' and method 'onTvMoreMissionClicked'");
        target.tvMoreMission = Utils.castView(view, R.id.tv_more_mission, "field 'tvMoreMission'", TextView.class);
        tvMoreMissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMoreMissionClicked();
            }
        });
        // Views from here to ivBgAnim are assigned to fields only and get no listeners, so unbind
        // needs nothing for them beyond nulling the field.
        target.layGoldTop = Utils.findRequiredViewAsType(source, R.id.lay_gold_top, "field 'layGoldTop'", FrameLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
        target.tvGoldGotJia = Utils.findRequiredViewAsType(source, R.id.tv_gold_got_jia, "field 'tvGoldGotJia'", TextView.class);
        target.tvGoldGotYuan = Utils.findRequiredViewAsType(source, R.id.tv_gold_got_yuan, "field 'tvGoldGotYuan'", LTMediumTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseClicked();
            }
        });
        target.nativeInsertAdImg = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_img, "field 'nativeInsertAdImg'", ImageView.class);
        target.nativeInsertDislikeText = Utils.findRequiredViewAsType(source, R.id.native_insert_dislike_text, "field 'nativeInsertDislikeText'", TextView.class);
        target.nativeInsertAdLogo = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_logo, "field 'nativeInsertAdLogo'", ImageView.class);
        target.nativeInsertAdRoot = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_root, "field 'nativeInsertAdRoot'", FrameLayout.class);
        target.nativeInsertAdText = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_text, "field 'nativeInsertAdText'", TextView.class);
        target.nativeInsertAdTitle = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_title, "field 'nativeInsertAdTitle'", TextView.class);
        target.nativeInsertAdButton = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_button, "field 'nativeInsertAdButton'", TextView.class);
        target.nativeInsertAdIcon = Utils.findRequiredViewAsType(source, R.id.native_insert_ad_icon, "field 'nativeInsertAdIcon'", ImageView.class);
        target.tvGoldDoubleAnim = Utils.findRequiredViewAsType(source, R.id.tv_gold_double_anim, "field 'tvGoldDoubleAnim'", LTMediumTextView.class);
        target.layGoldDouble = Utils.findRequiredViewAsType(source, R.id.lay_gold_double, "field 'layGoldDouble'", RelativeLayout.class);
        target.ivAnima = Utils.findRequiredViewAsType(source, R.id.iv_anima, "field 'ivAnima'", ImageView.class);
        target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", ImageView.class);
        // This view has a click handler but no field on the target, so the only reference to it is
        // layClickToDismissView.
        view = Utils.findRequiredView(source, R.id.lay_click_to_dismiss, "method 'onLayClickToDismissCloseClicked'");
        layClickToDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayClickToDismissCloseClicked();
            }
        });
    }

    /**
     * Nulls all twenty-one bound fields so the activity stops holding views, then removes the four
     * click listeners so the views stop calling back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        LTGoldGotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before any other work, so even a partly failed unbind cannot be
        // followed by a second one that nulls the fields again.
        this.target = null;

        target.tvGoldGot = null;
        target.tvGoldDouble = null;
        target.tvMoreMission = null;
        target.layGoldTop = null;
        target.ivBg = null;
        target.tvDialog = null;
        target.tvGoldGotJia = null;
        target.tvGoldGotYuan = null;
        target.ivClose = null;
        target.nativeInsertAdImg = null;
        target.nativeInsertDislikeText = null;
        target.nativeInsertAdLogo = null;
        target.nativeInsertAdRoot = null;
        target.nativeInsertAdText = null;
        target.nativeInsertAdTitle = null;
        target.nativeInsertAdButton = null;
        target.nativeInsertAdIcon = null;
        target.tvGoldDoubleAnim = null;
        target.layGoldDouble = null;
        target.ivAnima = null;
        target.ivBgAnim = null;

        // Listeners are removed through the locally kept views, because the target's fields were
        // nulled above and lay_click_to_dismiss never had a field.
        tvGoldDoubleView.setOnClickListener(null);
        tvGoldDoubleView = null;
        tvMoreMissionView.setOnClickListener(null);
        tvMoreMissionView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        layClickToDismissView.setOnClickListener(null);
        layClickToDismissView = null;
    }
}
