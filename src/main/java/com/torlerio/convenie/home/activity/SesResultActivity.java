/*
 * Shows the raw text of a scan result on a screen with a back-only title bar. doInitView builds a
 * white title bar with a blank title and a back icon that calls doAfterBack. It then copies the
 * "content" intent extra into mSesContent. doRefresh and doDestory do nothing.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

public class SesResultActivity extends BaseActivity {

    @BindView(R.id.ses_result_content)
    TextView mSesContent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ses_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {

                    @Override
                    public void onMultiClick(View paramView) {
                        doAfterBack();
                    }
                }).build();
        String stringExtra=getIntent().getStringExtra("content");
        // A missing or empty extra leaves whatever text the layout gives mSesContent.
        if (!TextUtils.isEmpty(stringExtra)){
            mSesContent.setText(stringExtra);
        }

    }

    @Override
    public void doRefresh() {
    }

    /**
     * 在销毁接口
     */
    @Override
    public void doDestory() {
    }

}
