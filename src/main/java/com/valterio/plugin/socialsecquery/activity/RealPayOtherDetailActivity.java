/*
 * Shows a single benefit payment as six labelled text fields. The payment is read from the intent
 * extra that createIntent writes. The title bar is built with a fixed title and a custom detail
 * layout, and each TextView is then looked up inside that layout and filled from the payment
 * through setTextOrEmpty. With no payment extra, the fields keep whatever text the layout defines.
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

public class RealPayOtherDetailActivity extends BaseActivity {

    RealPayEntity.RealPayDetail detail;

    /**
     * Stores the payment under "realPayDetail", the key that onInitialization reads back.
     */
    public static Intent createIntent(Activity act, RealPayEntity.RealPayDetail detail) {
        Intent intent = new Intent(act, RealPayOtherDetailActivity.class);
        intent.putExtra("realPayDetail", detail);
        return intent;
    }

    FlexibleTitleBar titleBar;

    TextView nameView;
    TextView categoryView;
    TextView balanceView;
    TextView typeView;
    TextView dateView;
    TextView fromView;


    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_real_pay_other_detail;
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
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_real_pay_other_detail_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();
        // Views are looked up only after build(), because they belong to the custom layout the bar
        // received.
        nameView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_name);
        balanceView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_balance);
        categoryView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_leibie);
        typeView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_leixing);
        dateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_date);
        fromView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_from);
        if (detail != null) {
            setTextOrEmpty(nameView, detail.getName());
            // The amount is shown with a "¥" prefix, so a sum of 120.50 displays as ¥120.50.
            setTextOrEmpty(balanceView, "¥" + detail.getTreatSum());
            setTextOrEmpty(categoryView, detail.getTreatType2());
            setTextOrEmpty(typeView, detail.getTreatType());
            // The date passes through DateFormatter before it is shown; the raw value is not
            // displayed.
            setTextOrEmpty(dateView, DateFormatter.format(detail.getTreatDate()));
            setTextOrEmpty(fromView, detail.getPayFrom());

        }
    }

    /**
     * Writes str into the view, or an empty string when str is null or empty, so a missing value
     * clears the field instead of leaving the layout's text. A null view, such as one whose id is
     * absent from the layout, is skipped.
     */
    public void setTextOrEmpty(TextView textView, String str) {
        if (textView != null) {
            textView.setText(StringUtils2.isEmptyOrNull(str) ? "" : str);
        }
    }
}
