/*
 * Shows the cash-enter fragment inside the shared container layout and passes it a coin user model
 * that arrives with the launching intent. newInstance stores the model under the "coin_model"
 * extra. bindParameter reads it back into mLTCoinUserModel, and bindView hands that field to the
 * fragment. bindParameter must therefore run before bindView, or the fragment is built with a null
 * model.
 */
package com.seltano.ime.module.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltano.ime.R;
import com.seltano.ime.base.LTBaseActivity;
import com.seltano.ime.module.ad.model.LTCoinUserInfoModel;
import com.seltano.ime.module.cash.fragment.LTCashEnterFragment;

public class LTCashEnterActivity extends LTBaseActivity {

    private LTCoinUserInfoModel mLTCoinUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_container);
    }

    @Override
    protected void bindParameter() {
        super.bindParameter();
        // Launch through newInstance, because this line needs extras under the same key and
        // getExtras() returns null when no extras were put.
        mLTCoinUserModel = (LTCoinUserInfoModel) getIntent().getExtras().getSerializable("coin_model");
    }

    @Override
    protected void bindView() {
        super.bindView();
        addFragment(R.id.container, LTCashEnterFragment.newInstance(mLTCoinUserModel));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public static Intent newInstance(Context context, LTCoinUserInfoModel coinUserInfoModel) {
        final Intent intent = new Intent(context, LTCashEnterActivity.class);
        // This key must match the one read in bindParameter.
        intent.putExtra("coin_model", coinUserInfoModel);
        return intent;
    }

}
