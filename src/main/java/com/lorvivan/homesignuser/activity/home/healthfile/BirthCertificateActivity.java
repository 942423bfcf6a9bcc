/*
 * Shows one birth certificate as a list of label/value rows. initViews reads the ID card number
 * from the launching intent. initListeners calls showWaiting and asks HomeSignFacade for the
 * certificate. The reply returns through onDataEvent under the "birth_certificate" code, and
 * fillCertificate turns each certificate field into an Item row. onItemClick opens a titled dialog
 * for the birth place and the two parent addresses. A null certificate shows the recycler view's
 * empty state instead of rows.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.LeftRightItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.BirthCertificate;
import com.lorvivan.homesignuser.entity.Item;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class BirthCertificateActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    Titlebar mTitleBar;
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    /**
     * Set in initViews and passed to the fetch in initListeners, so it stays null when the intent
     * lacks the extra or has no intent.
     */
    private String idCardNo;
    /**
     * Rows are appended in display order before notifyDataSetChanged; onItemClick indexes this
     * list by the clicked position.
     */
    private List<Item> items = new ArrayList<>();
    private LeftRightItemAdapter adapter;
    private BirthCertificate certificate;
    private Item selectedItem;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_20;
    }

    @Override
    public void initViews() {
        mTitleBar.setTitle("出生医学证明");

        adapter = new LeftRightItemAdapter(items);
        adapter.setOnItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        showWaiting();
        HomeSignFacade.getInstance().fetchBirthCertificate(idCardNo);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        // Only the birth_certificate event is handled; other event codes fall through the switch
        // untouched.
        switch (event.getEventCode()) {
            case "birth_certificate":
                if (event.isSuccess()) {
                    fillCertificate((BirthCertificate) event.getResult());
                } else {
                    showShortToast(event.getErrMessage());
                }
                // Runs after both success and failure, so the loading indicator started in
                // initListeners is closed once the reply arrives.
                dismissLoadingDialog();
                break;
        }
    }

    /**
     * A null certificate shows the empty state and adds no rows. Measurement rows add a unit only
     * to a non-empty value, so a weight of "3200" becomes "3200g" while an empty weight stays ""
     * rather than a bare "g".
     */
    private void fillCertificate(BirthCertificate certificate) {
        if (certificate != null) {
            this.certificate = certificate;
        } else {
            mRvSuper.showEmpty();
            return;
        }

        items.add(new Item("新生儿姓名", certificate.getYsxm00()));
        items.add(new Item("性别", HsuUtils.getSexName(certificate.getXb0000())));
        items.add(new Item("出生时间", certificate.getCsrq00()));
        items.add(new Item("出生孕周", TextUtils.isEmpty(certificate.getCsyz00()) ?
                "" : certificate.getCsyz00() + "周"));
        items.add(new Item("出生体重", TextUtils.isEmpty(certificate.getTz0000()) ?
                "" : certificate.getTz0000() + "g"));
        items.add(new Item("出生身长", TextUtils.isEmpty(certificate.getSc0000()) ?
                "" : certificate.getSc0000() + "cm"));
        items.add(new Item("出生地点", getBirthPlace(certificate)));
        items.add(new Item("医疗机构名称", certificate.getJsjg00()));
        items.add(new Item("母亲身份证件类型", HealthSurveyOptions.lookupIdCardType(
                certificate.getMqzjlx())));
        items.add(new Item("母亲身份证件号码", certificate.getMqsfz0()));
        items.add(new Item("母亲姓名", certificate.getMqbh00()));
        items.add(new Item("母亲年龄", TextUtils.isEmpty(certificate.getMqnl00()) ?
                "" : certificate.getMqnl00() + "岁"));
        items.add(new Item("母亲国籍", certificate.getMqgj00()));
        items.add(new Item("母亲民族", HealthSurveyOptions.lookupEthnicity(certificate.getMqmz00())));
        // The third argument is true only when the address is non-empty; this row's label is one
        // of the three that onItemClick opens in a dialog.
        items.add(new Item("母亲住址", certificate.getMqhkd0(),
                !TextUtils.isEmpty(certificate.getMqhkd0())));
        items.add(new Item("父亲身份证件类型", HealthSurveyOptions.lookupIdCardType(
                certificate.getFqzjlx())));
        items.add(new Item("父亲身份证件号码", certificate.getFqsfz0()));
        items.add(new Item("父亲姓名", certificate.getFqbh00()));
        items.add(new Item("父亲年龄", !TextUtils.isEmpty(certificate.getFqnl00()) ?
                certificate.getFqnl00() + "岁" : ""));
        items.add(new Item("父亲国籍", certificate.getFqgj00()));
        items.add(new Item("父亲民族", HealthSurveyOptions.lookupEthnicity(certificate.getFqmz00())));
        items.add(new Item("父亲住址", certificate.getFqhkd0(),
                !TextUtils.isEmpty(certificate.getFqhkd0())));

        items.add(new Item("签发机构", certificate.getQfdw00()));
        items.add(new Item("签发日期", certificate.getFfrq00()));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the label text, so these case strings must match the labels written in
        // fillCertificate exactly; clicks on rows with other labels do nothing.
        selectedItem = items.get(position);
        switch (selectedItem.getLabel()) {
            case "出生地点":
            case "母亲住址":
            case "父亲住址":
                DetailDialogHelper.showTitledMessageDialog(this, selectedItem.getLabel(),
                        selectedItem.getValue());
                break;
        }
    }

    /**
     * Takes the first non-empty value of getCsdxia, getCsdshi and getCsdshe, in that order, and
     * strips the country prefix from it. It returns null when all three are empty or the
     * certificate is null.
     */
    private String getBirthPlace(BirthCertificate certificate) {
        if (certificate != null) {
            if (!TextUtils.isEmpty(certificate.getCsdxia())) {
                return stripCountryPrefix(certificate.getCsdxia());
            } else if (!TextUtils.isEmpty(certificate.getCsdshi())) {
                return stripCountryPrefix(certificate.getCsdshi());
            } else if (!TextUtils.isEmpty(certificate.getCsdshe())) {
                return stripCountryPrefix(certificate.getCsdshe());
            }
        }
        return null;
    }

    /**
     * String.replace removes every occurrence and not only a leading one, so "中国/A/B" becomes
     * "A/B". The argument must be non-null, and getBirthPlace calls this only after an emptiness
     * check.
     */
    private String stripCountryPrefix(String str) {
        String prefix = "中国/";
        if (str.contains(prefix)) {
            str = str.replace(prefix, "");
        }
        return str;
    }
}
