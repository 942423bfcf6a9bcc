/*
 * Displays one payment that RealPayInfoActivity sends here for entries named "养老保险". The payment
 * is taken from the intent extra that createIntent writes. The title bar is built with a fixed
 * title and a custom detail layout, and twelve TextViews in that layout are then filled from the
 * payment through setTextOrEmpty. Plain text fields are copied as they are, the amount gets a "¥"
 * prefix, and three dates pass through DateFormatter, while the update time is shown unformatted.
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

public class RealPayYlDetailActivity extends BaseActivity {

    RealPayEntity.RealPayDetail detail;

    /**
     * Puts the payment under "realPayDetail", the key read back in onInitialization.
     */
    public static Intent createIntent(Activity act, RealPayEntity.RealPayDetail detail) {
        Intent intent = new Intent(act, RealPayYlDetailActivity.class);
        intent.putExtra("realPayDetail", detail);
        return intent;
    }

    FlexibleTitleBar titleBar;
    TextView nameView;
    TextView categoryView;
    TextView typeView;
    TextView balanceView;

    TextView corpView;
    TextView payTypeView;
    TextView areaView;
    TextView fromView;
    TextView dateView;
    TextView createDateView;
    TextView realDateView;
    TextView updateTimeView;


    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_real_pay_yl_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Null when the screen is started without the extra. In that case the views are looked up
        // but left untouched.
        detail = (RealPayEntity.RealPayDetail) getIntent().getSerializableExtra("realPayDetail");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setTitleWithColor( "待遇详情", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_real_pay_yl_detail_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();
        // Must run after build(), because the views belong to the custom layout given to the bar.
        nameView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_name);
        categoryView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_leibie);
        typeView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_leixing);
        balanceView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_balance);
        corpView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_corp);
        payTypeView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_pay_type);
        areaView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_area);
        fromView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_from);
        dateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_date);
        createDateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_create_date);
        realDateView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_real_date);
        updateTimeView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_update_time);
        if (detail != null) {
            // The heading uses the treatment name, not the entry name that RealPayInfoActivity
            // switches on.
            setTextOrEmpty(nameView, detail.getTreatName());
            setTextOrEmpty(categoryView, detail.getTreatType2());
            setTextOrEmpty(typeView, detail.getTreatType());
            // The amount is shown as "¥" plus the value, so 1500 becomes ¥1500.
            setTextOrEmpty(balanceView, "¥" + detail.getTreatSum());
            setTextOrEmpty(corpView, detail.getPayCorp());
            setTextOrEmpty(payTypeView, detail.getPayType());
            setTextOrEmpty(areaView, detail.getPayCity());
            setTextOrEmpty(fromView, detail.getPayFrom());
            // treatDate, createDate and payDate are formatted; updateTime below is displayed as it
            // arrives.
            setTextOrEmpty(dateView, DateFormatter.format(detail.getTreatDate()));
            setTextOrEmpty(createDateView, DateFormatter.format(detail.getCreateDate()));
            setTextOrEmpty(realDateView, DateFormatter.format(detail.getPayDate()));
            setTextOrEmpty(updateTimeView, detail.getUpdateTime());

        }
    }

    /**
     * Falls back to an empty string for null or empty input. It skips a null view, so an id
     * missing from the layout does not cause a throw.
     */
    public void setTextOrEmpty(TextView textView, String str) {
        if (textView != null) {
            textView.setText(StringUtils2.isEmptyOrNull(str) ? "" : str);
        }
    }
}
