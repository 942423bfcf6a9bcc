/*
 * Menu screen for public lookups. It builds a white title bar around its child layout and wires
 * three rows to open PoiMedLocalActivity, DrugsActivity and ClinicActivity through ActivityStack,
 * with this activity as the Context. It loads no data itself; the back arrow calls doBack.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;

/**
 * Description: 公共查询页面
 */

public class CommunalActivity extends BaseActivity {

    FlexibleTitleBar titleBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_communal;
    }

    /**
     * The ARGB value "#44000000" is black with alpha 0x44 (68 of 255, about 27 percent), giving a
     * translucent dark status bar.
     */
    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("#44000000");
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Unlike the dark-header screens, this builder sets white content, toolbar and helper
        // backgrounds with a gray arrow and the social_flexible_title_color title.
        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.drawable.social_arrow_gray_left)
                .setContentBackground(R.color.white)
                .setToolbarBackgroundColor(R.color.white)
                .setHelperLayout(R.color.white)
                .setTitleWithColor("公共查询", R.color.social_flexible_title_color)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_communal_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                }).build();


        // Each row id must exist in social_activity_communal_child, because the lookup result is
        // used directly; a missing id would throw when setOnClickListener is called.
        titleBar.findCustomViewById(R.id.ll_poi_med_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().startActivity((Context) CommunalActivity.this, PoiMedLocalActivity.class);
            }
        });
        titleBar.findCustomViewById(R.id.ll_drugs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().startActivity((Context) CommunalActivity.this, DrugsActivity.class);
            }
        });
        titleBar.findCustomViewById(R.id.ll_clinic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().startActivity((Context) CommunalActivity.this, ClinicActivity.class);
            }
        });

    }
}
