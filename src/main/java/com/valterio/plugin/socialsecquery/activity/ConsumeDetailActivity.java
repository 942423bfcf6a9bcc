/*
 * Detail screen for one consumption record. Callers build the launch Intent with createIntent,
 * which stores the Consume as a Serializable extra under "consume". onInitialization reads the
 * record back, builds the title bar, binds ten text views in the custom layout and fills them
 * through setTextOrEmpty. Nothing is fetched over the network; everything shown comes from the
 * intent. If the extra is missing, the views keep the text from their layout.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.ConsumeEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

/**
 * Description: 医保费用消费记录详情
 */

public class ConsumeDetailActivity extends BaseActivity {

    FlexibleTitleBar titleBar;
    TextView timeView;
    TextView whereView;
    TextView typeView;
    TextView workStatusView;

    TextView totalView;
    TextView fundView;//基金支付
    TextView accountView;//个人账户支付
    TextView cashView;//个人现金支付
    TextView hiView;
    TextView biView;

    ConsumeEntity.Consume consume;

    /**
     * The key "consume" is read back with getSerializableExtra in onInitialization, so the two
     * keys must stay identical.
     */
    public static Intent createIntent(Activity context, ConsumeEntity.Consume consume) {
        Intent intent = new Intent(context, ConsumeDetailActivity.class);
        intent.putExtra("consume", consume);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_consume_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // This is null when the activity was started without the extra; the fill step below is
        // then skipped.
        consume = (ConsumeEntity.Consume) getIntent().getSerializableExtra("consume");
        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor("医保消费详情", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_consume_detail_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                }).build();

        // Looked up on the custom view, so this must run after build() has inflated
        // social_activity_consume_detail_child.
        timeView = titleBar.getCustomView().findViewById(R.id.tv_time);
        whereView = titleBar.getCustomView().findViewById(R.id.tv_where);
        typeView = titleBar.getCustomView().findViewById(R.id.tv_type);
        workStatusView = titleBar.getCustomView().findViewById(R.id.tv_workstatus);
        totalView = titleBar.getCustomView().findViewById(R.id.tv_balance_total);
        fundView = titleBar.getCustomView().findViewById(R.id.tv_balance_jijin);
        accountView = titleBar.getCustomView().findViewById(R.id.tv_balance_account);
        cashView = titleBar.getCustomView().findViewById(R.id.tv_balance_cash);
        hiView = titleBar.getCustomView().findViewById(R.id.tv_balance_yibao);
        biView = titleBar.getCustomView().findViewById(R.id.tv_balance_shangbao);

        if (consume != null) {
            // The raw time is passed through DateFormatter before display; the other text fields
            // are shown as received.
            setTextOrEmpty(timeView, DateFormatter.formatDate(consume.getTime()));
            setTextOrEmpty(whereView, consume.getNetName());
            setTextOrEmpty(typeView, consume.getTreatType());
            setTextOrEmpty(workStatusView, consume.getWorkStatus());
            setTextOrEmpty(totalView, "¥" + consume.getTotalPay());
            setTextOrEmpty(fundView, "¥" + consume.getFundPay());
            setTextOrEmpty(accountView, "¥" + consume.getSelfPay());
            setTextOrEmpty(cashView, "¥" + consume.getCashPay());
            setTextOrEmpty(hiView, "¥" + consume.getHiPay());
            setTextOrEmpty(biView, "¥" + consume.getBiPay());
        }
    }

    /**
     * Ignores a null view. Otherwise it shows the text, or "" when StringUtils2.isEmpty reports it
     * empty; for example a null net name clears whereView.
     */
    public void setTextOrEmpty(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(StringUtils2.isEmpty(text) ? "" : text);
    }
}
