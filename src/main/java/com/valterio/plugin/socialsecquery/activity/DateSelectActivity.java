/*
 * Shows the social_activity_date_select layout only; onInitialization is empty, so no views are
 * bound and no data is loaded.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.os.Bundle;

import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;

/**
 * Description: 选择日期
 */

public class DateSelectActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_date_select;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
    }
}
