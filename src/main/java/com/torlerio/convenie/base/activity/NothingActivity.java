/*
 * Shows an empty screen with a back-arrow title bar whose text comes from the launching intent's
 * "title" extra. The title is read in doInitView before the bar is built, and the back arrow goes
 * through the base class's doAfterBack.
 */
package com.torlerio.convenie.base.activity;

import android.os.Bundle;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

public class NothingActivity extends BaseActivity {

    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs.
        setContentView(R.layout.activity_nothing);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        title = getIntent().getStringExtra("title");
        // A missing or empty extra falls back to an empty title, so the title view always gets a
        // non-null string.
        if(StringUtils2.isEmpty(title)) {
            title="";
        }

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(
                        title,R.color.topbar_text_color_black))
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
