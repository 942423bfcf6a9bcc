/*
 * Shows one year's contribution record. The record is read from the "siResident" intent extra that
 * createIntent writes, and its year builds the title. After the title bar is built, nine TextViews
 * in the custom detail layout are filled from the record. Amounts get a "¥" prefix and the three
 * month counts get a "个月" suffix.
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
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

public class SiResidentDetailActivity extends BaseActivity {

    /**
     * Stays null if the extra is absent. In that case the fields are looked up but not filled.
     */
    SiResidentEntity.SiResident resident;

    FlexibleTitleBar titleBar;

    TextView realPayBaseView;
    TextView rePayCountView;
    TextView rePayBaseView;
    TextView rePaySumView;
    TextView accountAddView;
    TextView lsAddView;
    TextView transPayView;

    TextView totalRealCountView;
    TextView totalReCountView;

    /**
     * Stores the record under "siResident", the key that onInitialization reads.
     */
    public static Intent createIntent(Activity act, SiResidentEntity.SiResident resident) {
        Intent intent = new Intent(act, SiResidentDetailActivity.class);
        intent.putExtra("siResident", resident);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_si_resident_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        resident = (SiResidentEntity.SiResident) getIntent().getSerializableExtra("siResident");

        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.mipmap.social_arrow_white_left)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_si_resident_detail_child))
                .setTitleWithColor( (resident == null ? "" : DateFormatter.format(resident.getYear())) + "年养老金", R.color.white)
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                doBack();
            }
                }).build();

        // Looked up after build(), because the views live in the custom layout handed to the bar.
        realPayBaseView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_real_pay_base);
        rePayCountView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_re_pay_count);
        rePayBaseView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_re_pay_base);
        rePaySumView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_re_pay_sum);
        accountAddView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_account_add);
        lsAddView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_ls_add);
        transPayView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_trans_pay);
        totalRealCountView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_total_real_count);
        totalReCountView = (TextView) titleBar.getCustomView().findViewById(R.id.tv_total_re_count);
        if (resident != null) {
            // Amount fields get a "¥" prefix, so a base of 3000 displays as ¥3000.
            setTextOrEmpty(realPayBaseView, "¥" + resident.getPayBaes());
            // Count fields get a "个月" suffix, so 12 displays as 12个月.
            setTextOrEmpty(rePayCountView, resident.getRePayCount() + "个月");
            setTextOrEmpty(rePayBaseView, "¥" + resident.getRePayBase());
            setTextOrEmpty(rePaySumView, "¥" + resident.getRePaySum());
            setTextOrEmpty(accountAddView, "¥" + resident.getAccountAdd());
            setTextOrEmpty(lsAddView, "¥" + resident.getAccountLsAdd());
            // transPayView shows the value from getCorpPay.
            setTextOrEmpty(transPayView, "¥" + resident.getCorpPay());
            // These are the two running totals: getmCountSum fills tv_total_real_count and
            // getRePayCountSum fills tv_total_re_count.
            setTextOrEmpty(totalRealCountView, resident.getmCountSum() + "个月");
            setTextOrEmpty(totalReCountView, resident.getRePayCountSum() + "个月");
        }
    }

    /**
     * Writes str, or an empty string when str is null or empty. A null view, as when an id is
     * missing from the layout, is skipped.
     */
    public void setTextOrEmpty(TextView textView, String str) {
        if (textView != null) {
            textView.setText(StringUtils2.isEmptyOrNull(str) ? "" : str);
        }
    }
}
