/*
 * Lists one kind of payment record (pharmacy, outpatient or hospital), chosen by the "payType"
 * intent extra, for the logged-in patient's ID number. initData sets the title and starts the
 * matching presenter request over a window that ends today and starts 1095 days earlier. Results
 * return through the show* callbacks. Each callback maps the entity rows to Payment items and
 * installs a new PaymentAdapter on the list. The empty view kongbaiye is shown on errors, on empty
 * hospital or pharmacy results, and for pharmacy records when the query type is 2.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.medical.adapter.PaymentAdapter;
import com.lorvivan.homesignuser.medical.contract.RecordContract;
import com.lorvivan.homesignuser.medical.entity.InHospitalRecord;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.Payment;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.lorvivan.homesignuser.medical.presenter.RecordPresenterImpl;
import com.lorvivan.homesignuser.medical.tool.DialogHelper;
import com.lorvivan.homesignuser.medical.tool.InsurancePrefs;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaymentRecordsActivity extends BaseActivity implements RecordContract.RecordView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.kongbaiye)
    TextView kongbaiye;
    /**
     * Matched against three literals in initData; any other value sets no title and starts no
     * request.
     */
    private String payType;
    private RecordPresenterImpl presenter;
    private Dialog loadingDialog5;
    private PaymentAdapter adapter;
    /**
     * Values 1 and 2 select different row formats below; other values leave dates unset.
     */
    private int userType;

    /**
     * Must be set before any load method runs, since each one reads the patient ID from it.
     */
    private LoginUser loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_sm_activity_payment_records;
    }

    @Override
    public void initData() {
        payType = getIntent().getStringExtra("payType");
        presenter = new RecordPresenterImpl(this);
        userType = InsurancePrefs.getQueryType(this);

        loginUser = HomeSignFacade.getInstance().getLoginUser();
        // The extra must be present, because a switch on a null String throws
        // NullPointerException.
        switch (payType) {
            case "pharmacy_payment":
                titleBar.setTitle(getResources().getString(R.string.hsu_pharmacy_payment_records));
                // Pharmacy records are requested only for type 1; type 2 shows the empty view
                // without a request.
                if (userType == 1) {
                    loadPharmacyPayments();
                } else if (userType == 2) {
                    kongbaiye.setVisibility(View.VISIBLE);
                }
                break;
            case "outpatient_payment":
                titleBar.setTitle(getResources().getString(R.string.hsu_outpatient_payment_records));
                loadOutpatientPayments();
                break;
            case "hospital_payment":
                titleBar.setTitle(getResources().getString(R.string.hsu_hospital_payment_records));
                loadHospitalPayments();
                break;
        }
    }

    /**
     * Shows the loading dialog itself, then asks for insurance payments; the result arrives in
     * showInsurancePay.
     */
    private void loadPayments(String amount) {
        if (loadingDialog5 == null) {
            loadingDialog5 = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.hsu_loading));
        }
        loadingDialog5.show();
        String idCard = loginUser.getPatientIdno();
        presenter.loadMedicalInsurancePay(idCard, amount, userType);
    }


    private void loadHospitalPayments() {
        String idCard = loginUser.getPatientIdno();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(new Date());
        Calendar c = Calendar.getInstance();
        // 1095 days is 3 × 365, so when the window spans a leap day it starts one day after the
        // same calendar date three years back.
        c.add(Calendar.DAY_OF_MONTH, -1095);
        String startDate = sdf.format(c.getTime());
        presenter.loadInHospitalRecords(idCard, startDate, endDate, userType);
    }


    @Override
    public void showInHospitalRecords(final InHospitalRecord.Data data) {
        List<Payment> list = new ArrayList<>();
        // Assumes getList() is non-null; an empty list produces no rows and falls through to the
        // empty-view check.
        for (int i = 0; i < data.getList().size(); i++) {
            Payment payment = new Payment();
            payment.setTitle1(data.getList().get(i).getAkb021());
            payment.setMoney(data.getList().get(i).getAkf001());
            payment.setTitle2(data.getList().get(i).getAaa131());

            // Type 1 values are compact digit strings split after four and six characters:
            // "YYYYMMDD" becomes "YYYY-MM-DD", and the start and end dates are joined by "~". Each
            // value needs at least six characters, or substring throws.
            if (userType == 1) {
                String akc194 = data.getList().get(i).getAkc194();
                String akc192 = data.getList().get(i).getAkc192();
                payment.setDate(akc192.substring(0, 4) + "-" + akc192.substring(4, 6) + "-" + akc192.substring(6) + "~" + akc194.substring(0, 4) + "-" + akc194.substring(4, 6) + "-" + akc194.substring(6));
            } else if (userType == 2) {
                // Type 2 values are used unchanged, and title2 is replaced by a fixed label.
                payment.setDate(data.getList().get(i).getAkc192() + "~" + data.getList().get(i).getAkc194());
                payment.setTitle2("无");
            }
            list.add(payment);
        }
        adapter = new PaymentAdapter(getApplicationContext(), list, true);
        lv.setAdapter(adapter);

        // Clicks index data.getList() by position, which works because list was built from it
        // one-to-one in the same order.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PaymentRecordsActivity.this, InHospitalPayActivity.class);
                intent.putExtra("record", (Serializable) data.getList().get(position));
                // If an InHospitalPayActivity is already in the task, the activities above it are
                // cleared and that instance receives the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        if (list.size() <= 0) {
            kongbaiye.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showPharmacyPay(PharmacyPay.Data data) {
        List<Payment> list = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            Payment payment = new Payment();
            // Each pharmacy row gets a fixed title1, and its amount has a currency suffix
            // appended.
            payment.setTitle1("支出金额");
            payment.setTitle2(data.getList().get(i).getAkb021());
            payment.setMoney(data.getList().get(i).getAkc264() + "元");
            String yke530 = data.getList().get(i).getYke530();
            // Same split as the hospital dates; yke530 must be at least six characters long.
            payment.setDate(yke530.substring(0, 4) + "-" + yke530.substring(4, 6) + "-" + yke530.substring(6));
            list.add(payment);
        }

        // The list is replaced wholesale, so a previous result's rows are dropped.
        adapter = new PaymentAdapter(getApplicationContext(), list, false);
        lv.setAdapter(adapter);

        if (list.size() <= 0) {
            kongbaiye.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInsurancePay(MedicalInsurancePay.Data data) {
        List<Payment> list = new ArrayList<>();
        Payment payment = new Payment();
        payment.setTitle1("缴费金额");
        payment.setTitle2("医保缴费");
        // Only the first row is read; an empty list throws here.
        String aae150 = data.getList().get(0).getAae150();
        // Split after four characters: "YYYYMM" becomes "YYYY-MM".
        payment.setDate(aae150.substring(0, 4) + "-" + aae150.substring(4));
        // Sums aae020 and aae022 as doubles: "100" and "50" give 150.0, shown as "+150.0元".
        payment.setMoney("+" + (Double.parseDouble(data.getList().get(0).getAae020()) + Double.parseDouble(data.getList().get(0).getAae022())) + "元");
        list.add(payment);
        adapter = new PaymentAdapter(getApplicationContext(), list, false);
        lv.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        // Only reveals the empty view; any adapter already set stays in place.
        kongbaiye.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Created once on first use and reused by later loads.
        if (loadingDialog5 == null) {
            loadingDialog5 = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.hsu_loading));
        }
        loadingDialog5.show();
    }

    @Override
    public void hideLoading() {
        // Checks for null because hideLoading may run before any dialog was created.
        if (loadingDialog5 != null) {
            loadingDialog5.dismiss();
        }
    }

    private void loadPharmacyPayments() {
        String idCard = loginUser.getPatientIdno();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(new Date());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1095);
        String startDate = sdf.format(c.getTime());
        // Same date window as the hospital request; only the presenter method differs.
        presenter.loadOutpatientDrugPay(idCard, startDate, endDate, userType);
    }

    private void loadOutpatientPayments() {
        String idCard = loginUser.getPatientIdno();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = sdf.format(new Date());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1095);
        String startDate = sdf.format(c.getTime());
        // Uses the same 1095-day window, ending today.
        presenter.loadOutpatientPay(idCard, startDate, endDate, userType);
    }
}
