/*
 * Shows one hospital stay's payment breakdown. initData reads the stay record passed in the
 * Intent, fills the header, and asks a PayDetailPresenterImpl for that stay's charge list. The
 * presenter answers through the PayDetailView callbacks: showPharmacyPay sums the charges into
 * totals and refills the list behind the adapter, and showError swaps the content for an empty
 * view. The saved query type read in initData decides which item fields are summed, how the labels
 * read and which mode the adapter is given. Tapping a row opens PayDetailActivity for that charge.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.medical.adapter.PharmacyPayAdapter;
import com.lorvivan.homesignuser.medical.contract.PayDetailContract;
import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.entity.InHospitalRecord;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.lorvivan.homesignuser.medical.presenter.PayDetailPresenterImpl;
import com.lorvivan.homesignuser.medical.tool.DialogHelper;
import com.lorvivan.homesignuser.medical.tool.InsurancePrefs;
import com.lorvivan.homesignuser.medical.widget.NewListView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InHospitalPayActivity extends BaseActivity implements PayDetailContract.PayDetailView {
    @BindView(R.id.hosptial)
    TextView hosptial;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.in_date)
    TextView in_date;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.depart)
    TextView depart;
    @BindView(R.id.jijin_pay)
    TextView jijin_pay;
    @BindView(R.id.jijin_pay_title)
    TextView jijin_pay_title;
    @BindView(R.id.zhanghao_pay)
    TextView zhanghao_pay;
    @BindView(R.id.zhanghao_pay_title)
    TextView zhanghao_pay_tilte;
    @BindView(R.id.geren_pay)
    TextView geren_pay;
    @BindView(R.id.total_pay)
    TextView total_pay;
    @BindView(R.id.total_recode)
    TextView total_recode;
    @BindView(R.id.kongbaiye)
    TextView kongbaiye;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.lv)
    NewListView lv;

    /**
     * Set from the record's akc190 in initData and sent to the presenter as the key of the stay.
     */
    private String admissionNo;
    /**
     * This instance is never replaced, only cleared and refilled, so the adapter and the click
     * listener index the same rows.
     */
    private List<PharmacyPay.Data.Pay> payList = new ArrayList<>();
    private PharmacyPayAdapter adapter;
    private PayDetailPresenterImpl presenter;
    private InHospitalRecord.Data.Record record;
    private Dialog loadingDialog3;
    /**
     * Read once in initData; values 1 and 2 select the two display modes, and any other value
     * leaves the date and the totals unset while the list is still filled.
     */
    private int insuranceType;
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_sm_activity_in_hospital_pay;
    }


    @Override
    public void initData() {
        // The adapter and listener are wired before the request is sent, so the presenter's
        // callback has an adapter to notify.
        adapter = new PharmacyPayAdapter(this, payList);
        lv.setFocusable(false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(itemClickListener);
        insuranceType = InsurancePrefs.getQueryType(this);
        // The caller must put a record under the key "record"; every header line below reads from
        // it.
        record = (InHospitalRecord.Data.Record) getIntent().getSerializableExtra("record");
        hosptial.setText(record.getAkb021());
        level.setText("(" + record.getAka101().trim() + ")");
        if (insuranceType == 1) {
            // Type 1 values are cut 4-2-rest with dashes between, so an eight-character ABCDEFGH
            // becomes ABCD-EF-GH; substring(6) needs at least six characters.
            in_date.setText(record.getAkc192().substring(0, 4) + "-" + record.getAkc192().substring(4, 6) + "-" + record.getAkc192().substring(6));
        } else if (insuranceType == 2) {
            in_date.setText(record.getAkc192());
        }

        name.setText(record.getAac003());
        depart.setText(record.getAkf001());
        admissionNo = record.getAkc190();
        presenter = new PayDetailPresenterImpl(this);
        // The reply arrives in showPharmacyPay or showError.
        presenter.loadPharmacyPay(admissionNo, insuranceType);

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(InHospitalPayActivity.this, PayDetailActivity.class);
            // position indexes payList directly, which holds the rows the adapter shows, so the
            // extras belong to the tapped row.
            intent.putExtra("billNo", payList.get(position).getAae072());
            intent.putExtra("personPay", payList.get(position).getAkc228());
            startActivity(intent);
        }
    };

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused for every later show.
        if (loadingDialog3 == null) {
            loadingDialog3 = DialogHelper.createLoadingDialog(InHospitalPayActivity.this, getResources().getString(R.string.hsu_loading));
        }
        loadingDialog3.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
    }

    @Override
    public void showPharmacyPay(PharmacyPay.Data data) {
        if (insuranceType == 1) {
            BigDecimal jijin = new BigDecimal(0);
            BigDecimal zhanghu = new BigDecimal(0);
            BigDecimal geren = new BigDecimal(0);
            BigDecimal geren1 = new BigDecimal(0);
            // Sums ake039, ake038 and akc228 over every item exactly; for items 1.10 and 2.20 a
            // field totals 3.30, which floatValue then prints as 3.3元. A null or non-numeric field
            // makes the BigDecimal constructor throw.
            for (int i = 0; i < data.getList().size(); i++) {
                BigDecimal jijinItem = new BigDecimal(data.getList().get(i).getAke039());
                BigDecimal zhanghuItem = new BigDecimal(data.getList().get(i).getAke038());
                BigDecimal gerenItem = new BigDecimal(data.getList().get(i).getAkc228());
                jijin = jijinItem.add(jijin);
                zhanghu = zhanghuItem.add(zhanghu);
                geren = gerenItem.add(geren);
            }
            BigDecimal total = jijin.add(zhanghu).add(geren);
            jijin_pay.setText(jijin.floatValue() + "元");
            zhanghao_pay.setText(zhanghu.floatValue() + "元");
            geren_pay.setText(geren.floatValue() + "元");
            total_pay.setText("支付总额: " + total.floatValue() + "元");
            total_recode.setText("收费记录(" + data.getList().size() + "条)");
        } else if (insuranceType == 2) {
            // Mode 2 sums ykb081, akb066 and akc264 into the jijin, geren and total views, hides
            // the zhanghao pair and relabels the first title.
            BigDecimal shibie = new BigDecimal(0);
            BigDecimal shifu = new BigDecimal(0);
            BigDecimal geren = new BigDecimal(0);
            for (int i = 0; i < data.getList().size(); i++) {
                BigDecimal shibieItem = new BigDecimal(data.getList().get(i).getYkb081());
                BigDecimal shifuItem = new BigDecimal(data.getList().get(i).getAkb066());
                BigDecimal gerenItem = new BigDecimal(data.getList().get(i).getAkc264());
                shibie = shibieItem.add(shibie);
                shifu = shifuItem.add(shifu);
                geren = gerenItem.add(geren);
            }
            jijin_pay.setText(shibie.floatValue() + "元");
            jijin_pay_title.setText("实际补偿:");
            zhanghao_pay_tilte.setVisibility(View.GONE);
            zhanghao_pay.setVisibility(View.GONE);
            geren_pay.setText(shifu.floatValue() + "元");
            total_pay.setText("支付总额: " + geren.floatValue() + "元");
            total_recode.setText("收费记录(" + data.getList().size() + "条)");
        }

        // Refilled after the totals; setMode runs before notifyDataSetChanged so the redrawn rows
        // use the current type.
        payList.clear();
        payList.addAll(data.getList());
        adapter.setMode(insuranceType);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showInHospitalPayDetail(InHospitalPayDetail.Data data) {

    }

    @Override
    public void showError(String code) {
        // The error text becomes the toast, then the empty-state view replaces the whole scroll
        // view.
        Toast.makeText(getApplicationContext(), code, Toast.LENGTH_SHORT).show();
        kongbaiye.setVisibility(View.VISIBLE);
        sv.setVisibility(View.GONE);
    }

    @Override
    public void showDetailError(String code) {

    }
}
