/*
 * A static help screen: all content comes from the activity_help_center layout, and the code only
 * adds a title bar whose back arrow calls doAfterBack. Nothing is loaded, so doRefresh and
 * doDestory stay empty.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 信用就医帮助: what credit medical care is and how it is opened.
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view goes in before the base onCreate, as in the other screens, so the root
        // view exists when the title bar is built from getRootView.
        setContentView(R.layout.activity_help_center);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("帮助中心", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
