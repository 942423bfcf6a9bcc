/*
 * Shows a sign-up agreement fetched for one doctor, then submits the sign-up and refreshes the
 * user profile once the user ticks the check box and presses the title-bar button. The doctor and
 * service list arrive as intent extras in initData, and initListeners sends the agreement request.
 * Every reply comes back through onDataEvent, keyed by event code. A successful sign-up chains
 * into a user-info fetch, and only that fetch's reply closes the screen, so the waiting dialog
 * stays up across both requests.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;

public class SignCheckContractActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.cb_selected)
    AppCompatCheckBox mCbSelected;
    /**
     * Doctor passed in by the caller; its team, doctor and hospital ids are read in three places,
     * so the extra must be present before initListeners runs.
     */
    private DoctorInfo doctorInfo;
    private String agreement;
    private String serviceList;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_check_contract;
    }

    @Override
    public void initData() {
        doctorInfo = getIntent().getParcelableExtra("INTENT_SIGN_MANAGER_DOCTOR");
        serviceList = getIntent().getStringExtra("INTENT_SIGN_MANAGER_SERVICE_LIST");
    }

    @Override
    public void initViews() {
        // Lets the agreement text scroll inside the TextView itself.
        mTvAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initListeners() {
        // The CHECK_SIGN_AGREEMENT branch of onDataEvent dismisses this dialog on both success and
        // failure.
        showWaiting();
        HomeSignFacade.getInstance().checkSignAgreement(doctorInfo.getMemTeamid(), doctorInfo.getMemDrId(), "1");
    }

    @OnClick({R.id.ctv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ctv_titlebar_right:
                // Sign-up stays blocked until the agreement box is ticked; the early return
                // happens before any dialog is shown.
                if (!mCbSelected.isChecked()){
                    showShortToast("请先同意签约协议");
                    return;
                }
                showWaiting();
                HomeSignFacade.getInstance().signPatient(doctorInfo.getMemTeamid(), doctorInfo.getMemDrId(), serviceList);
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "CHECK_SIGN_AGREEMENT":
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    agreement = (String) event.getResult();
                    // A null result leaves the text view as it was instead of passing null to
                    // Html.fromHtml.
                    if (agreement != null) {
                        Spanned content = Html.fromHtml(agreement);
                        mTvAgreement.setText(content);
                    }
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
            case "sign_patient":
                if (event.isSuccess()) {
                    showShortToast("申请成功！");
                    // On success the result is read as a string code; "901" also opens the health
                    // file dialog, and the profile refresh below runs in either case.
                    String errorCode = (String) event.getResult();
                    if ("901".equals(errorCode)){
                        DetailDialogHelper.showHealthFileDialog(SignCheckContractActivity.this);
                    }
                    // No dismiss happens here; the loading dialog stays up until the GET_USER_INFO
                    // reply arrives.
                    showWaiting();
                    HomeSignFacade.getInstance().fetchUserInfo(HomeSignFacade.getInstance().getLoginUser().getId());
                } else {
                    showShortToast(event.getErrMessage());
                    // Only the failure path dismisses here, because success keeps the dialog for
                    // the follow-up fetch.
                    dismissLoadingDialog();
                }
                break;
            case "GET_USER_INFO":
                dismissLoadingDialog();
                if (event.isSuccess()){
                    showShortToast("信息更新成功");
                    LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
                    // The ids are filled in from this doctor only when the refreshed user has no
                    // sign doctor yet, so an existing sign doctor id is not overwritten.
                    if (TextUtils.isEmpty(loginUser.getSignDrId())){
                        //尚无签约医生时，更新user数据
                        loginUser.setSignDrId(doctorInfo.getMemDrId());
                        loginUser.setSignTeamId(doctorInfo.getMemTeamid());
                        loginUser.setSignHospId(doctorInfo.getHospId());
                        HomeSignFacade.getInstance().saveLoginUser(loginUser, null, true);
                    }
                }else {
                    showShortToast("信息更新失败, " + event.getErrMessage());
                }
                // Finishes whether the refresh succeeded or failed, which ends the sign-up flow.
                finish();
                break;
        }
    }
}
