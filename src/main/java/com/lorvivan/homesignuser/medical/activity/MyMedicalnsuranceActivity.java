/*
 * Drives the medical insurance screen. initData shows the logged-in user, the insurance record
 * cached through InsurancePrefs and the saved query type, then calls switchInsuranceType to fetch
 * fresh data. switchInsuranceType blanks the four value views, shows a shared loading dialog,
 * saves the type under "queryType" and sends three presenter requests for type 1 or one
 * card-status request for type 2. Each InsuranceView callback writes what it received into the one
 * MedicalInsurance object, saves it back to prefs and updates the views. The record rows open
 * PaymentRecordsActivity with a payType extra, and the type row opens a dialog whose choice reruns
 * switchInsuranceType.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.medical.contract.InsuranceContract;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurance;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceAccount;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceInfo;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceRsp;
import com.lorvivan.homesignuser.medical.entity.SyncRsp;
import com.lorvivan.homesignuser.medical.presenter.InsurancePresenterImpl;
import com.lorvivan.homesignuser.medical.tool.DialogHelper;
import com.lorvivan.homesignuser.medical.tool.InsurancePrefs;
import com.lorvivan.homesignuser.medical.tool.PrefHelper;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.fenbetor.library.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
* 我的医保页面
* */
public class MyMedicalnsuranceActivity extends BaseActivity implements InsuranceContract.InsuranceView, View.OnClickListener {
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_head)
    ImageView head;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.balance_title)
    TextView balanceTitle;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.word_state)
    TextView wordState;
    @BindView(R.id.pay_cost)
    TextView payCost;
    @BindView(R.id.rl_hospital_payment_records)
    RelativeLayout hospitalPaymentRecords;
    @BindView(R.id.rl_pharmacy_payment_records)
    RelativeLayout pharmacyPaymentRecords;
    @BindView(R.id.rl_outpatient_payment_records)
    RelativeLayout outpatientPaymentRecords;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.tv_medica_insureance_type)
    TextView tv_medica_insureance_type;
    /**
     * Read once in initData; every query method reads its id number from it, so they need it set.
     */
    private LoginUser loginUser;
    /**
     * loadingDialog4 is shared by all requests of one switch; typeDialog is built on the first tap
     * of the type row and reused afterwards.
     */
    private Dialog loadingDialog4, typeDialog;
    private InsurancePresenterImpl presenter;
    /**
     * The single cache object every callback edits and saves, so a later callback's save also
     * carries the fields earlier callbacks wrote.
     */
    private MedicalInsurance insurance;
    /**
     * Read from prefs in initData and passed with the type 1 presenter requests.
     */
    private int insuranceType;


    @Override
    public int getLayoutId() {
        return R.layout.hsu_sm_activity_my_medicalnsurance;
    }


    @Override
    public void initData() {
        loginUser = HomeSignFacade.getInstance().getLoginUser();
        insurance = InsurancePrefs.getMedicalInsurance(this);
        // a resident without a saved record gets an empty one, which the error callbacks clear and save
        if (insurance == null) insurance = new MedicalInsurance();
        insuranceType = InsurancePrefs.getQueryType(this);
        presenter = new InsurancePresenterImpl(this);
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getPatientImageurl())) {
                AvatarLoader.loadUserAvatar(this, head, loginUser);
            }

            String userNameStr = loginUser.getPatientName();
            if (!TextUtils.isEmpty(userNameStr)) {
                userName.setText(userNameStr);
            }
            if (insuranceType == 1) {
                tv_medica_insureance_type.setText("基础医疗保险");
            } else if (insuranceType == 2) {
                tv_medica_insureance_type.setText("城乡居民医疗保险");
            }
        }

        if (insurance != null) {
            String id = insurance.getId();
            if (!TextUtils.isEmpty(id)) {
                String temp = getResources().getString(R.string.hsu_card_number);
                card.setText("(" + temp + id.toUpperCase() + ")");
            } else {
                card.setText("");
            }

            String balance1 = insurance.getBalance();
            if (!TextUtils.isEmpty(balance1)) {
                balance.setText(balance1 + "元");
            } else {
                balance.setText("");
            }
        }


        // Runs even after cached values were shown; it blanks them and reloads through the
        // presenter for the saved type.
        switchInsuranceType(insuranceType);

    }


    /**
     * Asks for the month before the current one, formatted yyyyMM; Calendar.add rolls a January
     * request back into December of the prior year.
     */
    public void queryInsurancePay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        Date m = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        String date = format.format(m);

        String patientIdno = loginUser.getPatientIdno();
        presenter.loadInsurancePay(patientIdno, date, insuranceType);

    }


    /**
     * Skips the request when the id number is empty.
     */
    public void queryAccount() {
        String patientIdno = loginUser.getPatientIdno();
        if (!TextUtils.isEmpty(patientIdno)) {
            presenter.loadAccount(patientIdno, insuranceType);
        }
    }


    public void queryInsuranceInfo() {
        String patientIdno = loginUser.getPatientIdno();
        if (!TextUtils.isEmpty(patientIdno)) {
            presenter.loadInsuranceInfo(patientIdno, insuranceType);
        }
    }

    /**
     * With no id number no callback would follow, so the loading dialog is dismissed here instead.
     */
    public void queryRuralInsurance() {
        String patientIdno = loginUser.getPatientIdno();
        if (!TextUtils.isEmpty(patientIdno)) {
            presenter.loadCardStatus(patientIdno);
        } else if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
    }

    @Override
    @OnClick({R.id.rl_hospital_payment_records, R.id.rl_pharmacy_payment_records, R.id.rl_outpatient_payment_records, R.id.rl_type})
    public void onClick(View v) {
        // One Intent serves the three record rows, which differ only in the payType extra; the
        // type row returns early without starting it.
        Intent intent = new Intent(this, PaymentRecordsActivity.class);
        int id = v.getId();
        if (id == R.id.rl_hospital_payment_records) {

            intent.putExtra("payType", "hospital_payment");

        } else if (id == R.id.rl_pharmacy_payment_records) {

            intent.putExtra("payType", "pharmacy_payment");

        } else if (id == R.id.rl_outpatient_payment_records) {

            intent.putExtra("payType", "outpatient_payment");

        } else if (id == R.id.rl_type) {
            if (typeDialog == null) {
                typeDialog = DialogHelper.createSelectInsuranceDialog(MyMedicalnsuranceActivity.this, typeClickListener);
            }
            typeDialog.show();
            return;
        }

        // If PaymentRecordsActivity is already in the task, the activities above it are closed
        // before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关闭其他activity
        startActivity(intent);
    }


    /**
     * Views are blanked and the dialog shown before any request goes out. For type 1 the dialog is
     * dismissed by the first callback to arrive other than showAccount, which never dismisses it;
     * for type 2 by the card callbacks; any other type dismisses it at once.
     */
    public void switchInsuranceType(int type) {
        balance.setText("");
        card.setText("");
        wordState.setText("");
        payCost.setText("");

        if (loadingDialog4 == null) {
            loadingDialog4 = DialogHelper.createLoadingDialog(MyMedicalnsuranceActivity.this, getResources().getString(R.string.hsu_loading));
        }
        loadingDialog4.show();

        // Saved before the requests, so the stored type follows the selection even when a request
        // fails.
        PrefHelper.putValue(MyMedicalnsuranceActivity.this, "queryType", type, "Integer");

        if (type == 1) {
            queryAccount();
            queryInsurancePay();
            queryInsuranceInfo();
        } else if (type == 2) {
            queryRuralInsurance();
        } else {
            loadingDialog4.dismiss();
        }
    }


    @Override
    public void showAccount(MedicalInsuranceAccount.Data data) {
        // The cache object is created only when none was saved.
        if (insurance == null) {
            insurance = new MedicalInsurance();
        }

        // Only the first list entry is used; an empty list throws IndexOutOfBoundsException before
        // anything is saved.
        insurance.setId(data.getList().get(0).getAaz500());//个人账户
        insurance.setBalance(data.getList().get(0).getAae240());//个人账户余额

        InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

        String id = insurance.getId();
        if (!TextUtils.isEmpty(id)) {
            String temp = getResources().getString(R.string.hsu_card_number);
            card.setText("(" + temp + id.toUpperCase() + ")");
        }

        String balance1 = insurance.getBalance();
        if (!TextUtils.isEmpty(balance1)) {
            balance.setText(balance1 + "元");
        }

        // The balance label is set only here; the error and type 2 paths blank it.
        balanceTitle.setText(getResources().getString(R.string.hsu_balance3));

    }


    @Override
    public void showAccountError(String error) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }

        // Clears and saves the cached account fields, so the next initData shows an empty card and
        // balance; the views keep what switchInsuranceType blanked.
        insurance.setId("");//个人账户
        insurance.setBalance("");//个人账户余额
        insurance.setWorkStatue("");//工作状态

        InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);
        balanceTitle.setText("");

    }


    @Override
    public void showInsuranceInfo(MedicalInsuranceInfo.Data data) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }

        // Only the first entry's aac012 is taken as the work status.
        insurance.setWorkStatue(data.getList().get(0).getAac012());//工作状态

        InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

        String workStatue = insurance.getWorkStatue();
        if (!TextUtils.isEmpty(workStatue)) {
            wordState.setText(workStatue);
        }

    }

    @Override
    public void showInfoError(String error) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }

        // The two messages are matched exactly: the first clears only the work status, the second
        // also clears the account, balance and payCost fields and the balance label; any other
        // message is shown as a toast and leaves the cache unchanged.
        if (error.equals("找不到个人参保信息")) {

            wordState.setText("");

            insurance.setWorkStatue("");//工作状态
            InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

        } else if (error.equals("查不到个人参保信息查询")) {

            wordState.setText("");

            insurance.setId("");//个人账户
            insurance.setBalance("");//个人账户余额
            insurance.setWorkStatue("");//工作状态
            insurance.setPayCost("");//缴费划拨

            balanceTitle.setText("");

            InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

        } else {
            Toast.makeText(MyMedicalnsuranceActivity.this, error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showInsurancePay(MedicalInsurancePay.Data data) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        //缴费划拨，基金余额
        if (data.getMsg() == null) {
            // aae020 and aae022 of the first entry are parsed as doubles; the addition runs before
            // the string concatenation, so 10.5 and 2.0 print as 12.5元. A message other than the
            // one matched below leaves payCost as blanked.
            double firstAmount = Double.parseDouble(data.getList().get(0).getAae020());
            double secondAmount = Double.parseDouble(data.getList().get(0).getAae022());

            payCost.setText(firstAmount + secondAmount + "元");
        } else if (data.getMsg().equals("找不到缴费划拨信息")) {
            payCost.setText("");
        }

    }


    @Override
    public void showCardStatus(MedicalInsuranceRsp.Data.MedicalInsurance data) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        // The label is compared exactly: the first value stores aaz500 as the card id and clears
        // status and balance; the second clears the id as well; any other label changes nothing.
        // Both branches blank the status, balance and balance label views.
        if (data.getAab997mc().equals("农合")) {
            insurance.setId(data.getAaz500());// 证件号码，即有卡号也有跟状态

            insurance.setWorkStatue("");//工作状态
            insurance.setBalance("");//账户余额

            InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

            String str = data.getAaz500();
            if (!TextUtils.isEmpty(str)) {
                String temp = getResources().getString(R.string.hsu_card_number);
                card.setText("(" + temp + str.toUpperCase() + ")");
            }

            wordState.setText("");
            balance.setText("");
            balanceTitle.setText("");

        } else if (data.getAab997mc().equals("医保")) {
            insurance.setId("");// 证件号码，即有卡号也有跟状态

            insurance.setWorkStatue("");//工作状态
            insurance.setBalance("");//账户余额

            InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);

            card.setText("");
            wordState.setText("");
            balance.setText("");
            balanceTitle.setText("");
        }

    }

    @Override
    public void showCardError(String error) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
    }

    @Override
    public void showPayError(String error) {
        // error + "" turns a null message into the text null instead of passing null to the toast.
        ToastUtil.showShort(error + "");
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        insurance.setId("");// 证件号码，即有卡号也有跟状态
        insurance.setWorkStatue("");//工作状态
        insurance.setBalance("");//账户余额

        InsurancePrefs.saveMedicalInsurance(MyMedicalnsuranceActivity.this, insurance);
        card.setText("");
        wordState.setText("");
        balanceTitle.setText("");


    }

    @Override
    public void showSyncResult(SyncRsp data) {

    }

    @Override
    public void showSyncError(String error) {

    }

    /**
     * The label is updated before switchInsuranceType so it shows the chosen type while loading;
     * cancel only closes the dialog, which every tap closes.
     */
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.base_medical_insurance) {
                tv_medica_insureance_type.setText("基础医疗保险");
                switchInsuranceType(1);
            } else if (id == R.id.new_medical_insurance) {
                tv_medica_insureance_type.setText("城乡居民医疗保险");
                switchInsuranceType(2);
            } else if (id == R.id.cancel) {

            }

            if (typeDialog != null) {
                typeDialog.dismiss();
            }
        }
    };

}
