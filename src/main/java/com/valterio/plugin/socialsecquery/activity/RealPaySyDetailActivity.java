/*
 * Displays one payment that RealPayInfoActivity sends here for entries named "失业保险". The payment
 * comes from the intent extra that createIntent writes. After the title bar is built with the
 * custom detail layout, nine TextViews in that layout are looked up and filled from the payment.
 * They show its name and number, five amounts with a "¥" prefix, and two dates passed through
 * DateFormatter.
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
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

public class RealPaySyDetailActivity extends BaseActivity {

    RealPayEntity.RealPayDetail detail;

    /**
     * Stores the payment under "realPayDetail", which onInitialization reads back. The caller
     * starts the returned intent.
     */
    public static Intent createIntent(Activity act, RealPayEntity.RealPayDetail detail) {
        Intent intent = new Intent(act, RealPaySyDetailActivity.class);
        intent.putExtra("realPayDetail", detail);
        return intent;
    }

    FlexibleTitleBar titleBar;

    /**
     * Output fields, each filled once in onInitialization.
     */
    TextView nameView;
    TextView codeView;
    TextView balanceView;
    TextView subsidyView;

    TextView otherView;
    TextView insuranceView;
    TextView lowestView;
    TextView dateView;
    TextView payDateView;


    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_real_pay_sy_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        detail = (RealPayEntity.RealPayDetail) getIntent().getSerializableExtra("realPayDetail");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor( "待遇详情", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_real_pay_sy_detail_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();
        // These lookups follow build(), because every field sits in the custom layout passed to
        // the bar.
        nameView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_name);
        codeView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_code);
        balanceView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_balance);
        subsidyView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_butie);
        insuranceView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_baoxianjin);
        otherView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_other);
        lowestView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_zuidi);
        dateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_date);
        payDateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_pay_date);
        if (detail != null) {
            setTextOrEmpty(nameView, detail.getTreatName());
            setTextOrEmpty(codeView, detail.getTreatNo());
            setTextOrEmpty(balanceView, "¥" + detail.getTreatSum());
            // Each amount is prefixed with "¥", so an amount of 300 shows as ¥300.
            setTextOrEmpty(subsidyView, "¥" + detail.getHisSum());
            setTextOrEmpty(insuranceView, "¥" + detail.getInsuranceSum());
            setTextOrEmpty(otherView, "¥" + detail.getOthersSum());
            setTextOrEmpty(lowestView, "¥" + detail.getLowestLevel());
            // There are two dates: the application date fills tv_date and the treatment date fills
            // tv_pay_date.
            setTextOrEmpty(dateView, DateFormatter.format(detail.getApplyDate()));
            setTextOrEmpty(payDateView, DateFormatter.format(detail.getTreatDate()));

        }
    }

    /**
     * Sets str, or an empty string when str is null or empty. A view that was not found in the
     * layout is left alone instead of causing a throw.
     */
    public void setTextOrEmpty(TextView textView, String str) {
        if (textView != null) {
            textView.setText(StringUtils2.isEmptyOrNull(str) ? "" : str);
        }
    }
}
