/*
 * Shows the outcome screen for a Success object passed as the "success" serializable extra. The
 * object supplies the title bar text, a heading, a message list shown through SuccessAdapter, and
 * an optional bank notice. The screen posts MessageCodes 121 on EventBus's default bus when its
 * views are set up and 120 when it is destroyed, bracketing its lifetime for any subscriber. The
 * back icon leaves through ActivityNavigator.finishActivity, and the submit button leaves through
 * doAfterBack.
 */
package com.torlerio.convenie.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.SuccessAdapter;
import com.torlerio.convenie.home.bean.Success;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import org.greenrobot.eventbus.EventBus;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.success_title)
    TextView mTitle;
    @BindView(R.id.success_submit)
    TextView mSubmit;
    @BindView(R.id.success_list)
    ListView mListView;
    @BindView(R.id.tv_bank_notice)
    TextView mBankNotice;

    Success mSuccess;
    SuccessAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        EventBus.getDefault().post(new MessageCodes(121));
        // Null when the extra is missing. Each later use checks for null, so a missing extra gives
        // a blank title bar, no list adapter and an untouched bank notice.
        mSuccess = (Success) getIntent().getSerializableExtra("success");

        String titlebar = "";
        // Falls back to an empty title when there is no object or its title bar text is empty.
        if(mSuccess != null && !StringUtils2.isEmpty(mSuccess.getTitleBar())) {
            titlebar = mSuccess.getTitleBar();
        }

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(titlebar, R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View paramView) {
                        ActivityNavigator.finishActivity(SuccessActivity.this);
                    }
                }).build();

        if(mSuccess != null && mSuccess.getMessage() != null) {
            // The adapter is created only when a message list exists; otherwise the list has no
            // adapter at all.
            mAdapter = new SuccessAdapter(this, mSuccess.getMessage(),R.layout.item_success);
            mListView.setAdapter(mAdapter);
        }

        if(mSuccess != null) {
            mTitle.setText(mSuccess.getTitle());
            handleBankNotice(mSuccess.getTip());
        }


        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAfterBack();
            }
        });

    }

    /**
     * Uses the notice view's current text as a format template, puts bankInfo into it, and colours
     * that inserted part. Example: template "Card %s bound" and bankInfo "ABC" give "Card ABC
     * bound", and the span covers indexes 5 to 8.
     */
    private void handleBankNotice(String bankInfo) {
        // An empty or missing tip hides the notice entirely.
        if (StringUtils2.isEmpty(bankInfo)) {
            mBankNotice.setVisibility(View.GONE);
            return;
        }

        String tip = mBankNotice.getText().toString();
        tip = String.format(tip, bankInfo);

        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        ForegroundColorSpan foreSpan=new ForegroundColorSpan(Color.parseColor(""));
        // indexOf returns the first place bankInfo appears in the whole formatted text, which is
        // where the span starts.
        int index = tip.indexOf(bankInfo);

        // SPAN_INCLUSIVE_EXCLUSIVE widens the colour over text inserted at the start of the range
        // but not at its end.
        builder.setSpan(foreSpan,index, index+bankInfo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBankNotice.setVisibility(View.VISIBLE);
        mBankNotice.setText(builder);

    }
    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, as the counterpart of the 121 event sent in doInitView.
        EventBus.getDefault().post(new MessageCodes(120));
        super.onDestroy();
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

}
