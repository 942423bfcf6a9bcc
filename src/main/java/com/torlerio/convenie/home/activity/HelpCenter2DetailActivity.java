/*
 * Shows one question and its answer, taken from the HelpCenter2 object passed in the launching
 * Intent. The layout is set, the title bar built with a back arrow calling doAfterBack, and the
 * two text views filled; doRefresh and doDestory do nothing, so the screen only ever shows what
 * arrived with the Intent.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.text.Html;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.home.bean.HelpCenter2;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 帮助详情: one question of the help centre and its answer.
 */
public class HelpCenter2DetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout goes in before the base onCreate runs, so the views already exist for any
        // setup that base step starts.
        setContentView(R.layout.activity_help_center2_detail);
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
        // The extra is read under the key "notice" and cast; an object of another type under that
        // key would throw ClassCastException here.
        HelpCenter2 helpCenter = (HelpCenter2) getIntent().getSerializableExtra("notice");
        // A missing extra leaves both text views with their layout text. A null answer is replaced
        // by an empty string before Html.fromHtml is reached; otherwise the answer's HTML tags are
        // rendered as styled text.
        if (helpCenter != null) {
            ((TextView) findViewById(R.id.tv_help_question)).setText(helpCenter.getQuestion());
            ((TextView) findViewById(R.id.tv_help_answer)).setText(helpCenter.getAnswer() == null ? "" : Html.fromHtml(helpCenter.getAnswer()));
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
