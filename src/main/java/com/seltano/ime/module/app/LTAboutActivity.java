/*
 * Shows the about screen: a titled navigation bar, the app's version text, and two rows that open
 * the service agreement and the privacy policy in LTWebViewActivity. ButterKnife binds the views
 * in bindView, bindData fills in the text, and clicks arrive through the @OnClick methods. Each
 * document row builds an LTWebModel from a localized title and a fixed page address, turns sharing
 * off, and pushes the web screen.
 */
package com.seltano.ime.module.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.publics.LTWebViewActivity;
import com.seltano.ime.module.publics.model.LTWebModel;
import com.seltano.ime.parts.LTNavigationView;
import com.seltano.ime.utils.help.HPContextUtils;
import com.seltano.ime.utils.help.HPResourcesUtils;

public class LTAboutActivity extends LTBaseActivity {

    @BindView(R.id.vi_navigation_bar)
    LTNavigationView viNavigationBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Binding must come before the navigation bar is used on the next line, because
        // viNavigationBar stays null until ButterKnife fills it.
        ButterKnife.bind(this);

        viNavigationBar.setNavigationTitle(R.string.common_about);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Relies on bindView having already bound tvVersion. The text is the version name read
        // through HPContextUtils, not a string resource.
        tvVersion.setText(HPContextUtils.getVersionName());
    }

    @Override
    protected void bindListener() {
        super.bindListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_navigation_left)
    public void onBtnNavigationLeftClicked() {
        // The left navigation button closes this screen through the base class pop and does not
        // start another screen.
        popToActivity();
    }

    @OnClick(R.id.lay_service_agreement)
    public void onLayServiceAgreementClicked() {
        String le_service = HPResourcesUtils.getResourcesString(R.string.le_service_agreement);
        String use_url = "https://assets.example/uassets/user.html";
        LTWebModel model = new LTWebModel(le_service,use_url);
        // isshare is set after construction, so the web screen opened below gets a model with
        // sharing turned off.
        model.isshare = false;
        pushToActivity(LTWebViewActivity.newInstance(this,model));
    }

    @OnClick(R.id.lay_private_policy)
    public void onLayPrivatePolicyClicked() {
        String le_private_policy = HPResourcesUtils.getResourcesString(R.string.le_private_policy);

        String privacy_url = "https://assets.example/uassets/privacy.html";
        LTWebModel model2 = new LTWebModel(le_private_policy,privacy_url);
        model2.isshare = false;
        pushToActivity(LTWebViewActivity.newInstance(this,model2));
    }


    /**
     * Callers start this screen with the returned Intent, which carries no extras.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, LTAboutActivity.class);
        return intent;
    }
}
