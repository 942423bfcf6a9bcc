/*
 * Shows one vaccination reservation, loaded by the id passed in the intent, and lets the user act
 * on it according to its state. The presenter answers each fetch through
 * afterGetReservationDetail, which folds the server's status, pay status and process status into a
 * two-digit display code in mStatus. showReservationDetailByStatus then hides every section and
 * button and reveals the ones for that code. It may also start RxJava timers: a pay countdown, an
 * observation countdown, and 10 s and 5 s polls that refetch. Every fetch disposes those four
 * timers first, so the next render decides which run again. Sign-in goes from a
 * location-permission check to a GPS check, one location fix and then the presenter.
 */
package com.taltalio.plannedimmunity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.presenter.ReservationPresenter2;
import com.taltalio.plannedimmunity.util.GpsUtils;
import com.taltalio.plannedimmunity.util.GsonUtils;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.util.CoordinateUtils;
import com.taltalio.plannedimmunity.view.ReservationDetailView;
import com.taltalio.plannedimmunity.entity.Doctor;
import com.taltalio.plannedimmunity.entity.Queue;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.widget.SweetAlertDialog;

import fr.quentinklein.slt.ProviderError;
import fr.quentinklein.slt.LocationTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReservationDetailActivity extends BaseActivity<ReservationPresenter2> implements ReservationDetailView{

    /**
     * Seconds the completion dialog counts down before returning home. Ticks 0,1,2,3 map to
     * 3,2,1,0, so the button reads "(3s)", "(2s)", "(1s)" and the return happens on the fourth
     * tick.
     */
    private static final int RETURN_TO_HOME_PAGE_DEFAULT_TIME = 3;

    private TextView tvVaccinationStatus;
    private LinearLayout llytReservationVerifyCode;
    private TextView tvVerifyCode;
    private ImageView ivVerifyCode;
    private LinearLayout llytObservationTime;
    private TextView tvObservationTime;
    private LinearLayout llytQueueInfo;
    private TextView tvWaitNum;
    private TextView tvWindowNo;
    private TextView tvLineNumber;
    private LinearLayout llytWarmTipVaccination;
    private LinearLayout llytReservationPeople;
    private ImageView ivSex;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvReservationType;
    private TextView tvReservationNumber;
    private TextView tvReserveTime;
    private TextView tvVaccine;
    private TextView tvVaccinationHospital;
    private LinearLayout llytSelfPaying;
    private TextView tvSelfPayingCost;
    private RecyclerView rvVaccine;
    private BaseQuickAdapter<Vaccine, BaseViewHolder> mAdapterVaccine;
    private LinearLayout llytOrderDetail;
    private TextView tvOrderNo;
    private TextView tvOrderTime;
    private TextView tvPayment;
    private TextView tvPayTime;
    private LinearLayout llytWarmTipReservation;
    private TextView tvWarmTip;
    private LinearLayout llytVaccinationInfo;
    private TextView tvVaccinationDoctor;
    private TextView tvDoctorWorkNo;
    private TextView tvVaccinationTime;
    private RelativeLayout rlytSubmit;
    private Button btnCancelReservation1;
    private Button btnToPay;
    private Button btnCancelReservation2;
    private Button btnSignIn;
    private Button btnRefresh;
    private Button btnScanToGetPaperNo;
    private Button btnConfirm;
    private Button btnCompleteObservation;

    private RelativeLayout rlytTip;
    private TextView tvTip;
    private ImageView ivClose;

    /**
     * Read from the "id" intent extra in initData. Every presenter request sends it under the key
     * "id".
     */
    private String mReservationId;
    /**
     * Two-digit display code set only inside the mapping branches of afterGetReservationDetail.
     * When no branch matches, the previous value is kept, which is null before the first
     * successful load, and rendering then falls to the last else.
     */
    private String mStatus;
    /**
     * Holds "3001" only between the confirm button launching the scan and the next onResume, which
     * skips its refetch for that one resume and then clears the flag.
     */
    private String mButtonAction;
    /**
     * Remaining pay time as "mm:ss". The pay countdown rewrites it every second with zero-padded
     * minute and second parts.
     */
    private String mPayLeftTime;
    /**
     * Remaining observation time as "mm:ss", or the literal "timeout". The observation countdown
     * rewrites it every tick.
     */
    private String mWatchLeftTime;

    /**
     * One handle per running timer. Each has a cancel helper, which onPause calls for all five and
     * getReservationDetail calls for the first four.
     */
    private Disposable mDisposableToPayTime;
    private Disposable mDisposableObservationTime;
    private Disposable mDisposableUpdateQueueInfo;
    private Disposable mDisposableUpdateVerifyCode;
    private Disposable mDisposableReturnToHomePage;

    private Button btnReturnToHomePage;
    /**
     * Kept so onPause can dismiss the completion dialog and it does not outlive the paused screen.
     */
    private AlertDialog mDialogReturnToHomePage;

    /**
     * Last reservation that arrived non-null. The pay button reads the amount and vaccine list
     * from it when clicked, not when the listener was set.
     */
    private Reservation mReservation;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_reservation_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        //设置黑色亮度样式的状态栏
        BarUtils.setStatusBarLightMode(this, true);

        // Runs before any view setup so mReservationId is set before the first request in
        // onResume.
        initData();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_reservation_detail), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        // Both view lookups must finish here because showReservationDetailByStatus and the timers
        // write to these fields without null checks.
        initTipView();
        initReservationDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches with the dialog flag on every resume except the one right after a scan
        // launched by the confirm button. For that one, onActivityResult runs first and its
        // observe call leads to a refetch in both outcome callbacks.
        if (TextUtils.isEmpty(mButtonAction) || !TextUtils.equals(mButtonAction, "3001")) {
            getReservationDetail(true);
        }
        // Cleared unconditionally so only a single resume is skipped.
        mButtonAction = "";
    }

    private void initData() {
        mReservationId = getIntent().getStringExtra("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates so no fix can trigger a sign-in while the screen is paused.
        if (mLocationTracker != null) {
            mLocationTracker.stopListening(true);
        }
        if (mDialogReturnToHomePage != null) {
            mDialogReturnToHomePage.dismiss();
        }
        // All five timers stop here. None restarts until a later fetch renders a status that
        // starts it again, which onResume triggers.
        cancelToPayTimeDisposable();
        cancelObservationTimeDisposable();
        cancelUpdateQueueInfoDisposable();
        cancelUpdateVerifyCodeDisposable();
        cancelReturnToHomePageDisposable();
    }

    private void initTipView() {
        rlytTip = (RelativeLayout) findViewById(R.id.rlyt_tip);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        rlytTip.setVisibility(View.GONE);
        tvTip.setText(R.string.immunity_reservation_verify_code_tip);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlytTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取预约详情
     */
    private void getReservationDetail(boolean isNeedDialog) {
        // Builds the request and then disposes the timers. The render in afterGetReservationDetail
        // restarts whichever timers the new status needs, so repeated fetches never stack
        // intervals.
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        getPresenter().loadReservationDetail(params, isNeedDialog);

        // This also disposes the very poll or countdown whose tick called this method. Each poll
        // therefore runs as a chain: tick, fetch, dispose, render, new interval. A fetch that
        // yields no reservation ends the chain until another fetch succeeds.
        cancelToPayTimeDisposable();
        cancelObservationTimeDisposable();
        cancelUpdateQueueInfoDisposable();
        cancelUpdateVerifyCodeDisposable();
    }

    /**
     * 获取排队信息
     */
    private void getQueueInfo() {
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
    }

    /**
     * 取消预约
     */
    private void cancelReservation() {
        // On success afterCancelReservationSuccess finishes the screen.
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        getPresenter().cancelReservation(params);
    }

    /**
     * 签到
     */
    private void signIn(String lng, String lat) {
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        // Coordinates are sent only when both are non-empty. The provider-error path passes two
        // empty strings, so that request carries just the id.
        if (!StringUtils2.isEmpty(lng) && !StringUtils2.isEmpty(lat)) {
            params.put("lng", lng);
            params.put("lat", lat);
        }
        // Both outcomes reset mLocationFoundCount. Success refetches, and an error shows the
        // message dialog.
        getPresenter().signIn(params);
    }

    /**
     * 接种
     */
    private void vaccinate(String doctorId) {
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        // Both the success and the error callback for this request refetch the detail without the
        // dialog.
        params.put("doctorId", doctorId);
        getPresenter().vaccinate(params);
    }

    /**
     * 观察
     */
    private void observe(String doctorId) {
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        // Called from onActivityResult with the scanned doctor id. Success and error both refetch
        // without the dialog.
        params.put("doctorId", doctorId);
        getPresenter().observe(params);
    }

    /**
     * 完成观察
     */
    private void completeObservation() {
        Map<String,String> params = new HashMap<>();
        params.put("id", mReservationId);
        // Both outcome callbacks refetch, and the new observation state then redraws the complete
        // button.
        getPresenter().completeObservation(params);
    }

    private void initReservationDetailView() {
        tvVaccinationStatus = (TextView) findViewById(R.id.tv_vaccination_status);

        llytReservationVerifyCode = (LinearLayout) findViewById(R.id.llyt_reservation_verify_code);
        tvVerifyCode = (TextView) findViewById(R.id.tv_verify_code);
        ivVerifyCode = (ImageView) findViewById(R.id.iv_verify_code);

        llytObservationTime = (LinearLayout) findViewById(R.id.llyt_observation_time);
        tvObservationTime = (TextView) findViewById(R.id.tv_observation_time);

        llytQueueInfo = (LinearLayout) findViewById(R.id.llyt_queue_info);
        tvWaitNum = (TextView) findViewById(R.id.tv_wait_num);
        tvWindowNo = (TextView) findViewById(R.id.tv_window_no);
        tvLineNumber = (TextView) findViewById(R.id.tv_line_number);

        llytWarmTipVaccination = (LinearLayout) findViewById(R.id.llyt_warm_tip_vaccination);

        llytReservationPeople = (LinearLayout) findViewById(R.id.llyt_reservation_people);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvReservationType = (TextView) findViewById(R.id.tv_reservation_type);
        tvReservationNumber = (TextView) findViewById(R.id.tv_reservation_number);
        tvReserveTime = (TextView) findViewById(R.id.tv_reserve_time);
        tvVaccine = (TextView) findViewById(R.id.tv_vaccine);
        tvVaccinationHospital = (TextView) findViewById(R.id.tv_vaccination_hospital);

        llytSelfPaying = (LinearLayout) findViewById(R.id.llyt_self_paying);
        tvSelfPayingCost = (TextView) findViewById(R.id.tv_self_paying_cost);
        rvVaccine = (RecyclerView) findViewById(R.id.rv_vaccine);
        // Each row shows the vaccine name and the unit string followed by its price.
        // afterGetReservationDetail fills the rows through setNewData when the reservation has a
        // vaccine list.
        mAdapterVaccine = new BaseQuickAdapter<Vaccine, BaseViewHolder>(R.layout.immunity_item_vaccine_simple) {
            @Override
            protected void convert(BaseViewHolder holder, Vaccine bean) {
                holder.setText(R.id.tv_vaccine_name, bean.getName());
                holder.setText(R.id.tv_vaccine_price, getResources().getString(R.string.immunity_yuan_unit) + bean.getPrice());
            }
        };
        rvVaccine.setAdapter(mAdapterVaccine);

        llytOrderDetail = (LinearLayout) findViewById(R.id.llyt_order_detail);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        tvPayment = (TextView) findViewById(R.id.tv_payment);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);

        llytWarmTipReservation = (LinearLayout) findViewById(R.id.llyt_warm_tip_reservation);
        tvWarmTip = (TextView) findViewById(R.id.tv_warm_tip);

        llytVaccinationInfo = (LinearLayout) findViewById(R.id.llyt_vaccination_info);
        tvVaccinationDoctor = (TextView) findViewById(R.id.tv_vaccination_doctor);
        tvDoctorWorkNo = (TextView) findViewById(R.id.tv_doctor_work_no);
        tvVaccinationTime = (TextView) findViewById(R.id.tv_vaccination_time);

        rlytSubmit = (RelativeLayout) findViewById(R.id.rlyt_submit);
        btnCancelReservation1 = (Button) findViewById(R.id.btn_cancel_reservation1);
        btnToPay = (Button) findViewById(R.id.btn_to_pay);
        btnCancelReservation2 = (Button) findViewById(R.id.btn_cancel_reservation2);
        btnSignIn = (Button) findViewById(R.id.btn_sign_in);
        btnRefresh = (Button) findViewById(R.id.btn_refresh);
        btnScanToGetPaperNo = (Button) findViewById(R.id.btn_scan_to_get_paper_no);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnCompleteObservation = (Button) findViewById(R.id.btn_complete_observation);
    }

    /**
     * Hides every optional section and button first so nothing from the previously rendered status
     * lingers, since the same views are reused across refreshes. Each branch then shows only its
     * own parts, and an unmatched code shows just the people section.
     */
    private void showReservationDetailByStatus(Reservation reservation) {
        rlytTip.setVisibility(View.GONE);
        llytObservationTime.setVisibility(View.GONE);
        llytQueueInfo.setVisibility(View.GONE);
        llytReservationVerifyCode.setVisibility(View.GONE);
        llytWarmTipVaccination.setVisibility(View.GONE);
        llytReservationPeople.setVisibility(View.GONE);
        llytSelfPaying.setVisibility(View.GONE);
        llytOrderDetail.setVisibility(View.GONE);
        llytWarmTipReservation.setVisibility(View.GONE);
        llytVaccinationInfo.setVisibility(View.GONE);
        rlytSubmit.setVisibility(View.GONE);
        btnCancelReservation1.setVisibility(View.GONE);
        btnToPay.setVisibility(View.GONE);
        btnCancelReservation2.setVisibility(View.GONE);
        btnSignIn.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        btnScanToGetPaperNo.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btnCompleteObservation.setVisibility(View.GONE);

        if (TextUtils.equals(mStatus, "00")) {
            //登记提交(未挂号)
            llytReservationPeople.setVisibility(View.VISIBLE);
            // The verify code section is shown only when isJwx is false. The code text and QR
            // image are still set below either way.
            if (!reservation.isJwx()) {
                llytReservationVerifyCode.setVisibility(View.VISIBLE);
            }
            llytSelfPaying.setVisibility(View.VISIBLE);
            llytOrderDetail.setVisibility(View.VISIBLE);
            // Without a pay deadline the status reads as a plain label. Otherwise showToPayTime
            // sets the label and ticks it down every second.
            if (TextUtils.isEmpty(reservation.getPayLeftTime())) {
                tvVaccinationStatus.setText(R.string.immunity_to_be_paid);
            } else {
                showToPayTime(reservation.getPayLeftTime());
            }
            // Falls back to a placeholder string when there is no code. The QR helper below hides
            // the image in that same case.
            tvVerifyCode.setText(StringUtils2.isEmpty(reservation.getVerifyCode())
                    ? getResources().getString(R.string.immunity_no_verify_code)
                    : reservation.getVerifyCode());
            generateVerifyQrCode(reservation.getVerifyCode());
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFFFFA21D));
            rlytSubmit.setVisibility(View.VISIBLE);
            btnCancelReservation1.setVisibility(View.VISIBLE);
            btnToPay.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mStatus, "01")) {
            //待就诊(已挂号)
            llytReservationPeople.setVisibility(View.VISIBLE);
            if (!reservation.isJwx()) {
                llytReservationVerifyCode.setVisibility(View.VISIBLE);
            }
            if (!StringUtils2.isEmpty(reservation.getWarmNotice())) {
                llytWarmTipReservation.setVisibility(View.VISIBLE);
                tvWarmTip.setText(reservation.getWarmNotice());
            }
            tvVaccinationStatus.setText(R.string.immunity_reserved);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
            rlytSubmit.setVisibility(View.VISIBLE);
            tvVerifyCode.setText(StringUtils2.isEmpty(reservation.getVerifyCode())
                    ? getResources().getString(R.string.immunity_no_verify_code)
                    : reservation.getVerifyCode());
            generateVerifyQrCode(reservation.getVerifyCode());
            // On the same day the 5 s poll, the close-able tip, sign-in and refresh appear. On any
            // other day only the second cancel button is offered.
            if (reservation.isSameDay()) {
                updateVerifyCodeByInterval();
                rlytTip.setVisibility(View.VISIBLE);
                btnSignIn.setVisibility(View.VISIBLE);
                btnRefresh.setVisibility(View.VISIBLE);
            } else {
                btnCancelReservation2.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(mStatus, "02")) {
            //已签到
            updateQueueInfoByInterval();
            llytQueueInfo.setVisibility(View.VISIBLE);
            llytWarmTipVaccination.setVisibility(View.VISIBLE);
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_signed);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
        } else if (TextUtils.equals(mStatus, "03")) {
            //待接种
            llytWarmTipVaccination.setVisibility(View.VISIBLE);
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_to_be_vaccinated);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
            rlytSubmit.setVisibility(View.VISIBLE);
            // The confirm button starts the scan, and the doctor id it returns leads to observe in
            // onActivityResult.
            btnConfirm.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mStatus, "04")) {
            //接种中
            llytObservationTime.setVisibility(View.VISIBLE);
            llytWarmTipVaccination.setVisibility(View.VISIBLE);
            llytReservationPeople.setVisibility(View.VISIBLE);
            llytVaccinationInfo.setVisibility(View.VISIBLE);
            // Besides the countdown, this decides whether the complete-observation button is shown
            // enabled or disabled.
            showObservationTime(reservation.getWatchLeftTime());
            tvVaccinationStatus.setText(R.string.immunity_under_observation);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
        } else if (TextUtils.equals(mStatus, "05")) {
            //接种完成
            llytWarmTipVaccination.setVisibility(View.VISIBLE);
            llytReservationPeople.setVisibility(View.VISIBLE);
            llytVaccinationInfo.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_completed);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
        } else if (TextUtils.equals(mStatus, "06")) {
            //取消预约
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_canceled);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF999999));
        } else if (TextUtils.equals(mStatus, "09")) {
            //预约失效(过期/取消预约)
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_invalid);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF999999));
        }  else if (TextUtils.equals(mStatus, "10")) {
            //爽约
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_break_promise);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF999999));
        }   else if (TextUtils.equals(mStatus, "07")) {
            //预约退款
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_refunded);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF999999));
        } else if (TextUtils.equals(mStatus, "08")) {
            //支付失败
            llytReservationPeople.setVisibility(View.VISIBLE);
            tvVaccinationStatus.setText(R.string.immunity_pay_fail);
            tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF999999));
        } else {
            llytReservationPeople.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty code hides the image and returns. Otherwise the image is shown at once and the
     * bitmap is encoded off the main thread, so the previous image stays visible until the new one
     * arrives.
     */
    private void generateVerifyQrCode(String verifyCode) {
        if (StringUtils2.isEmpty(verifyCode)) {
            ivVerifyCode.setVisibility(View.GONE);
            return;
        }
        ivVerifyCode.setVisibility(View.VISIBLE);
        new GenerateVerifyQrCodeTask().execute(verifyCode);
    }

    /**
     * Encodes the first parameter as a black QR code 140 dp on a side. onPostExecute runs on the
     * main thread and sets the image only for a non-null bitmap, so a failed encode leaves the old
     * picture.
     */
    private final class GenerateVerifyQrCodeTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            return QRCodeEncoder.syncEncodeQRCode(params[0], cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(ReservationDetailActivity.this, 140.0F), Color.parseColor("#000000"));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                ivVerifyCode.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Link span for one vaccine name in the vaccine text. It draws in the app's blue with an
     * underline, and a click opens VaccineDetailActivity with the stored id under "vaccineId".
     */
    private class VaccineClickableSpan extends ClickableSpan {

        private String vaccineId;

        public VaccineClickableSpan(String vaccineId) {
            this.vaccineId = vaccineId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.immunityColorFF0096FF));
            ds.setUnderlineText(true);     //false = no underline
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(ReservationDetailActivity.this, VaccineDetailActivity.class);
            intent.putExtra("vaccineId", vaccineId);
            startActivity(intent);
        }
    }

    private void updateQueueInfoByInterval() {
        // The first tick comes after 10 s and is delivered on the main thread. Because the fetch
        // disposes this interval and a "02" render starts a new one, the real gap is about 10 s
        // plus the response time.
        mDisposableUpdateQueueInfo = Observable.interval(10L, 10L, TimeUnit.SECONDS) //轮询时间设置为10秒
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //指定被观察者的线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //指定观察者的线程
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        getReservationDetail(false);
                    }
                });
    }

    private void updateVerifyCodeByInterval() {
        // Same chaining as the queue poll, every 5 s, and used only in the same-day "01" state.
        // Each refetch regenerates the verify code text and QR image.
        mDisposableUpdateVerifyCode = Observable.interval(5L, 5L, TimeUnit.SECONDS) //轮询时间设置为5秒
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //指定被观察者的线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //指定观察者的线程
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        getReservationDetail(false);
                    }
                });
    }

    @Override
    public void afterGetReservationDetail(Reservation reservation) {
        // A null result only shows a toast. Views, mStatus and timers are left unchanged, so any
        // polling chain stops here.
        if (reservation == null) {
            ToastUtils.showShort(R.string.immunity_get_reservation_detail_fail);
            return;
        }

        mReservation = reservation;
        // Reset to blue before mapping. Most branches of showReservationDetailByStatus override
        // it, but the unmatched case keeps this colour.
        tvVaccinationStatus.setTextColor(getResources().getColor(R.color.immunityColorFF0096FF));
        // Order matters: status "2", "4" and "6" win over any pay status. For example, status "2"
        // with pay status "2" yields "06", not "07". Only pay status "1" or "9" consults the
        // process status, and process values outside "1" to "5" leave mStatus unchanged.
        if (TextUtils.equals(reservation.getStatus(), "2")) {
            //取消预约
            mStatus = "06";
        } else if (TextUtils.equals(reservation.getStatus(), "4")) {
            //预约失效(过期/取消预约)
            mStatus = "09";
        } else if (TextUtils.equals(reservation.getStatus(), "6")) {
            //爽约
            mStatus = "10";
        } else if (TextUtils.equals("2", reservation.getPayStatus())) {
            //预约退款
            mStatus = "07";
        } else if (TextUtils.equals("0", reservation.getPayStatus())) {
            //登记提交(未挂号)
            mStatus = "00";
        } else if (TextUtils.equals("1", reservation.getPayStatus()) || TextUtils.equals("9", reservation.getPayStatus())) {
            if (TextUtils.equals(reservation.getProcessStatus(), "1")) {
                //已挂号
                mStatus = "01";
            } else if (TextUtils.equals(reservation.getProcessStatus(), "2")) {
                //已签到
                mStatus = "02";
            } else if (TextUtils.equals(reservation.getProcessStatus(), "3")) {
                //待接种
                mStatus = "03";
            } else if (TextUtils.equals(reservation.getProcessStatus(), "4")) {
                //接种中
                mStatus = "04";
            } else if (TextUtils.equals(reservation.getProcessStatus(), "5")) {
                //接种完成
                mStatus = "05";
            }
        }
        showReservationDetailByStatus(reservation);

        // Queue texts change only when queue info is present. Otherwise they keep earlier values.
        Queue vaccinationQueueInfo = reservation.getVaccinationQueueInfo();
        if (vaccinationQueueInfo != null) {
            tvWaitNum.setText(vaccinationQueueInfo.getWaitNum() + "");
            tvWindowNo.setText(vaccinationQueueInfo.getDeptName());
        }
        tvLineNumber.setText(reservation.getSequence() + "");
        // Appoint type "1" or "2" picks the type label and an avatar. Sex "2" gives the female
        // icon and any other value the male one. Any other appoint type leaves both views
        // untouched.
        if (TextUtils.equals("1", reservation.getAppointType())) {
            tvReservationType.setText(R.string.immunity_planned_immunity);
            if (TextUtils.equals("2", reservation.getSex())) {
                ivSex.setImageResource(R.drawable.immunity_icon_female_baby_grey_bg_40);
            } else {
                ivSex.setImageResource(R.drawable.immunity_icon_male_baby_grey_bg_40);
            }
        } else if (TextUtils.equals("2", reservation.getAppointType())) {
            tvReservationType.setText(R.string.immunity_preventive_vaccination);
            if (TextUtils.equals("2", reservation.getSex())) {
                ivSex.setImageResource(R.drawable.immunity_icon_female_adult_grey_bg_40);
            } else {
                ivSex.setImageResource(R.drawable.immunity_icon_male_adult_grey_bg_40);
            }
        }
        tvName.setText(reservation.getName());
        tvAge.setText(reservation.getShowAge());
        // When isJwx is false the number comes from the sequence, otherwise from the check code.
        // Each has the number suffix added, and a missing value clears the text.
        if (!reservation.isJwx()) {
            if (!StringUtils2.isEmpty(reservation.getSequence())) {
                tvReservationNumber.setText(reservation.getSequence() + getResources().getString(R.string.immunity_number));
            } else {
                tvReservationNumber.setText("");
            }
        } else {
            if (!StringUtils2.isEmpty(reservation.getCheckCode())) {
                tvReservationNumber.setText(reservation.getCheckCode() + getResources().getString(R.string.immunity_number));
            } else {
                tvReservationNumber.setText("");
            }
        }
        tvReserveTime.setText(reservation.getSchedDate() + " " + reservation.getTimePeriod());
        // When isJwx is false the names are joined one per line, then each non-empty name gets a
        // span. The span is placed at the name's first indexOf match in the joined text. For
        // example, names "X" and "Y" give "X\nY" with spans over [0,1) and [2,3).
        if (!reservation.isJwx()) {
            StringBuffer stringBuffer = new StringBuffer("");
            if (reservation.getVaccines() != null) {
                for (int i = 0; i < reservation.getVaccines().size(); i++) {
                    if (i != 0) {
                        stringBuffer.append("\n");
                    }
                    stringBuffer.append(reservation.getVaccines().get(i).getName());
                }
            }
            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            //遍历、下面就是设置点击部分
            if (reservation.getVaccines() != null) {
                for (int i = 0; i < reservation.getVaccines().size(); i++) {
                    String indexName = reservation.getVaccines().get(i).getName();
                    if (!StringUtils2.isEmpty(indexName)) {
                        int start = stringBuffer.indexOf(indexName);
                        int end = start + indexName.length();
                        VaccineClickableSpan span = new VaccineClickableSpan(reservation.getVaccines().get(i).getId());
                        spannableString.setSpan(span , start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            //需要调用，要不设置的onClick就没有用了
            tvVaccine.setMovementMethod(LinkMovementMethod.getInstance());
            tvVaccine.setText(spannableString);
        } else {
            // For isJwx reservations the precomposed name string is shown without links.
            tvVaccine.setText(reservation.getVaccNames());
        }
        tvVaccinationHospital.setText(reservation.getHospName());
        // Total amount prefixed by the currency unit string, the same unit the vaccine rows use.
        tvSelfPayingCost.setText(getResources().getString(R.string.immunity_yuan_unit) + reservation.getAmount() + "");
        if (reservation.getVaccines() != null) {
            // A null list leaves the rows from the last load in place.
            mAdapterVaccine.setNewData(reservation.getVaccines());
        }
        tvOrderNo.setText(reservation.getPayRecordId());
        tvOrderTime.setText(reservation.getOrderTime());
        // Maps the channel codes to their payment labels. Any other value leaves the previous
        // label.
        if (TextUtils.equals(reservation.getTradeChannel(), "WX")) {
            tvPayment.setText(R.string.immunity_wechat_pay);
        } else if (TextUtils.equals(reservation.getTradeChannel(), "ALI")) {
            tvPayment.setText(R.string.immunity_ali_pay);
        } else if (TextUtils.equals(reservation.getTradeChannel(), "UP")) {
            tvPayment.setText(R.string.immunity_bank_card_pay);
        } else if (TextUtils.equals(reservation.getTradeChannel(), "OFFLINE")) {
            tvPayment.setText(R.string.immunity_on_site_pay2);
        }
        tvPayTime.setText(reservation.getTradeTime());
        tvVaccinationDoctor.setText(reservation.getDoctorName());
        tvDoctorWorkNo.setText(reservation.getWorkNumber());
        tvVaccinationTime.setText(reservation.getVaccinationTime());

        // Listeners are reassigned on every render. setOnClickListener replaces the old one, so
        // repeated loads never add duplicate handlers.
        btnCancelReservation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelReservationDialog();
            }
        });
        btnToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReservationDetailActivity.this, PayActivity.class);
                intent.putExtra("FUNCTION_TYPE_KEY", "FUNCTION_TYPE_RESERVATION_TO_PAY");
                intent.putExtra("reservationId", mReservationId);
                // mReservation is read at click time, so the pay screen gets the most recently
                // loaded amount and vaccines.
                intent.putExtra("amount", mReservation.getAmount());
                try {
                    // If JSON conversion throws, the trace is printed and the pay screen still
                    // opens without the vaccine list extra.
                    intent.putExtra("vaccineObjectList", GsonUtils.toJson(mReservation.getVaccines()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
        btnCancelReservation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelReservationDialog();
            }
        });
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in never goes straight to the presenter. It first needs the location
                // permission, then GPS, then one location fix.
                signInWithPermissionCheck();
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true for the dialog flag, unlike the timer-driven refetches, which all
                // pass false.
                getReservationDetail(true);
            }
        });
        btnScanToGetPaperNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("功能即将上线...");
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm scans the vaccinating doctor first; onActivityResult then calls observe
                // with the scanned doctor id.
                mButtonAction = "3001";
                // The flag set just before makes the onResume after the scan skip its own refetch.
                // The request code here must match the one onActivityResult checks.
                startActivityForResult(new Intent(ReservationDetailActivity.this, ScanActivity.class), 3001);
            }
        });
        btnCompleteObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The observation state and button are redrawn from the refetch that follows
                // either outcome.
                completeObservation();
            }
        });
    }

    @Override
    public void afterGetReservationDetailError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3001 returning result code 3002 is treated as a doctor scan. Other results
        // of that request, such as a back press, do nothing.
        if (requestCode == 3001 && resultCode == 3002) {
            if (data == null) {
                return;
            }
            // The scan must return a non-empty doctor JSON string in "SCAN_DOCTOR_DATA_KEY". An
            // empty or missing value only shows the QR format toast.
            if (!TextUtils.isEmpty(data.getStringExtra("SCAN_DOCTOR_DATA_KEY"))) {
                Doctor doctor = new Doctor();
                try {
                    // If parsing throws, the trace is printed and the Doctor created above is kept
                    // for the observe call.
                    doctor = GsonUtils.fromJson(data.getStringExtra("SCAN_DOCTOR_DATA_KEY"), Doctor.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                observe(doctor.getDoctorId());
            } else {
                ToastUtils.showShort(R.string.immunity_qrcode_format_error);
            }
        } else if (requestCode == 1004) {
            if (GpsUtils.isGpsEnabled()) {
                startLocation();
            } else {
                ToastUtils2.showShort(R.string.immunity_open_gps_tip);
            }
        }
    }

    private void showCancelReservationDialog() {
        // Only the positive button sends the cancel request. The negative button is given no
        // action, and success finishes the screen.
        new ConfirmDialog.Creater()
                .setTitle(getResources().getString(R.string.immunity_warm_tips))
                .setMessage(getResources().getString(R.string.immunity_confirm_to_cancel_reservation))
                .setPositiveButton(getResources().getString(R.string.immunity_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReservation();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.immunity_cancel), null)
                .create().show(this);
    }

    private void showCompleteVaccinationDialog() {
        // Builds the completion dialog from its own layout and keeps the dialog and its button in
        // fields. onPause can then dismiss it, and the countdown relabels the button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.immunity_dialog_complete_vaccination, null);
        builder.setView(view);
        btnReturnToHomePage = (Button) view.findViewById(R.id.btn_return_to_home_page);
        btnReturnToHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual press returns home at once without waiting for the countdown.
                returnToHomePage();
            }
        });
        mDialogReturnToHomePage = builder.create();
        mDialogReturnToHomePage.show();

        // Starts at tick 0 with no delay, and the map turns ticks 0,1,2,3 into 3,2,1,0. The button
        // shows the remaining seconds, and the 0 value returns home.
        mDisposableReturnToHomePage = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return RETURN_TO_HOME_PAGE_DEFAULT_TIME - aLong;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //指定被观察者的线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //指定观察者的线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            returnToHomePage();
                        } else {
                            btnReturnToHomePage.setText(getResources().getString(R.string.immunity_return_to_home_page) + "(" + aLong + "s)");
                        }
                    }
                });
    }

    /**
     * Finishes any MyReservationActivity and ReservationDetailActivity instances found in the
     * activity stack, leaving whatever screen was below them.
     */
    private void returnToHomePage() {
        if (ActivityUtils.isActivityExistsInStack(MyReservationActivity.class)) {
            ActivityUtils.finishActivity(MyReservationActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(ReservationDetailActivity.class)) {
            ActivityUtils.finishActivity(ReservationDetailActivity.class);
        }
    }

    private void showToPayTime(String payLeftTime) {
        // An empty deadline starts no timer. The caller has already set the plain label for that
        // case.
        if (TextUtils.isEmpty(payLeftTime)) {
            return;
        }
        mPayLeftTime = payLeftTime;
        tvVaccinationStatus.setText(getResources().getString(R.string.immunity_to_be_paid));
        // Ticks immediately and then every second. The first tick already takes one second off, so
        // "01:00" shows "00:59" at once.
        mDisposableToPayTime = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //指定被观察者的线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //指定观察者的线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A value without ":" disposes the countdown, while a value that splits
                        // into more or fewer than two parts only skips that tick.
                        if (TextUtils.isEmpty(mPayLeftTime) || !mPayLeftTime.contains(":")) {
                            cancelToPayTimeDisposable();
                            return;
                        }
                        String[] s1 = mPayLeftTime.split(":");
                        if (s1.length != 2) {
                            return;
                        }
                        //ToPayTime格式必须是xx:xx,否则转型可能出现异常
                        Integer leftTimeMinute = Integer.valueOf(s1[0]);
                        Integer leftTimeSecond = Integer.valueOf(s1[1]);
                        // Decrements with a borrow. For example, "02:00" becomes "01:59". At
                        // "00:00" neither part changes and a refetch is requested, which disposes
                        // this timer before the next tick.
                        if (leftTimeSecond > 0) {
                            leftTimeSecond--;
                        } else {
                            if (leftTimeMinute > 0) {
                                leftTimeMinute--;
                                leftTimeSecond = 59;
                            } else {
                                getReservationDetail(false);
                            }
                        }
                        // The stored value is rewritten zero-padded each tick, so the next tick
                        // parses the updated time.
                        mPayLeftTime = String.format("%02d", leftTimeMinute) + ":" + String.format("%02d", leftTimeSecond);
                        tvVaccinationStatus.setText(getResources().getString(R.string.immunity_to_be_paid) + "(" + String.format("%02d", leftTimeMinute) + ":" + String.format("%02d", leftTimeSecond)
                                + getResources().getString(R.string.immunity_cancel_after) + ")");
                    }
                });
    }

    private void showObservationTime(String watchLeftTime) {
        if (TextUtils.isEmpty(watchLeftTime)) {
            return;
        }
        mWatchLeftTime = watchLeftTime;
        if (TextUtils.isEmpty(mWatchLeftTime)) {
            return;
        }
        // "timeout" shows the complete button enabled and a "00:00" label with no countdown.
        if (TextUtils.equals(mWatchLeftTime, "timeout")) {
            rlytSubmit.setVisibility(View.VISIBLE);
            btnCompleteObservation.setVisibility(View.VISIBLE);
            btnCompleteObservation.setEnabled(true);
            tvObservationTime.setText("00:00");
        } else if (mWatchLeftTime.contains(":")) {
            String[] s2 = mWatchLeftTime.split(":");
            // "00:00" enables the button at once. Any other "mm:ss" shows it disabled and starts
            // the countdown, which only enables it indirectly through the refetch made when it
            // reaches zero.
            if (TextUtils.equals(s2[0], "00") && TextUtils.equals(s2[1], "00")) {
                rlytSubmit.setVisibility(View.VISIBLE);
                btnCompleteObservation.setVisibility(View.VISIBLE);
                btnCompleteObservation.setEnabled(true);
            } else {
                rlytSubmit.setVisibility(View.VISIBLE);
                btnCompleteObservation.setVisibility(View.VISIBLE);
                btnCompleteObservation.setEnabled(false);
                initDisposableObservationTime();
            }
            // A value that is neither "timeout" nor contains ":" sets none of this, so the button
            // and submit bar stay hidden from the earlier reset.
            tvObservationTime.setText(mWatchLeftTime);
        }
    }

    private void initDisposableObservationTime() {
        // Unlike the pay countdown, each tick shows the current value before decrementing. For
        // example, "00:02" shows 00:02, then 00:01, then 00:00, and on that third tick both parts
        // are zero so it refetches, which disposes this timer.
        mDisposableObservationTime = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) //指定被观察者的线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //指定观察者的线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (TextUtils.isEmpty(mWatchLeftTime) || !mWatchLeftTime.contains(":")) {
                            cancelObservationTimeDisposable();
                            return;
                        }
                        String[] s2 = mWatchLeftTime.split(":");
                        if (s2.length != 2) {
                            return;
                        }
                        //WatchLeftTime格式必须是xx:xx,否则转型可能出现异常
                        Integer leftTimeMinute = Integer.valueOf(s2[0]);
                        Integer leftTimeSecond = Integer.valueOf(s2[1]);
                        tvObservationTime.setText(String.format("%02d", leftTimeMinute) + ":" + String.format("%02d", leftTimeSecond));
                        if (leftTimeSecond > 0) {
                            leftTimeSecond--;
                        } else {
                            if (leftTimeMinute > 0) {
                                leftTimeMinute--;
                                leftTimeSecond = 59;
                            } else {
                                getReservationDetail(false);
                            }
                        }
                        // Rewritten zero-padded so the next tick parses the decremented time.
                        mWatchLeftTime = String.format("%02d", leftTimeMinute) + ":" + String.format("%02d", leftTimeSecond);
                    }
                });
    }

    @Override
    public void afterCancelReservationSuccess() {
        // Closes the screen as soon as the cancel succeeds, without refetching the detail.
        finish();
    }

    @Override
    public void afterSignInSuccess() {
        // Resets the fix counter so the next sign-in attempt can sign in again on its first
        // location fix.
        mLocationFoundCount = 0;
        getReservationDetail(false);
    }

    @Override
    public void afterSignInError(String msg) {
        // Same reset as on success, so a retry after an error is not blocked by the earlier fix.
        mLocationFoundCount = 0;
        showSignInErrorDialog(msg);
    }

    @Override
    public void afterVaccinateSuccess() {
        // Every action outcome below refetches without the dialog, so the screen always redraws
        // from the server's latest state.
        getReservationDetail(false);
    }

    @Override
    public void afterVaccinateError() {
        getReservationDetail(false);
    }

    @Override
    public void afterObserveSuccess() {
        getReservationDetail(false);
    }

    @Override
    public void afterObserveError() {
        getReservationDetail(false);
    }

    @Override
    public void afterCompleteObservationSuccess() {
        getReservationDetail(false);
    }

    @Override
    public void afterCompleteObservationError() {
        getReservationDetail(false);
    }

    private void cancelToPayTimeDisposable() {
        // Null-safe and idempotent, so any helper may be called before its timer ever started or
        // after it was disposed.
        if (mDisposableToPayTime != null && !mDisposableToPayTime.isDisposed()) {
            mDisposableToPayTime.dispose();
        }
    }

    private void cancelObservationTimeDisposable() {
        if (mDisposableObservationTime != null && !mDisposableObservationTime.isDisposed()) {
            mDisposableObservationTime.dispose();
        }
    }

    private void cancelUpdateQueueInfoDisposable() {
        if (mDisposableUpdateQueueInfo != null && !mDisposableUpdateQueueInfo.isDisposed()) {
            mDisposableUpdateQueueInfo.dispose();
        }
    }

    private void cancelUpdateVerifyCodeDisposable() {
        if (mDisposableUpdateVerifyCode != null && !mDisposableUpdateVerifyCode.isDisposed()) {
            mDisposableUpdateVerifyCode.dispose();
        }
    }

    private void cancelReturnToHomePageDisposable() {
        if (mDisposableReturnToHomePage != null && !mDisposableReturnToHomePage.isDisposed()) {
            mDisposableReturnToHomePage.dispose();
        }
    }

    /**
     * EasyPermissions calls this method again once request code 110 is granted, so the code here
     * and in requestPermissions must match. Only fine location is needed.
     */
    @AfterPermissionGranted(110)
    private void signInWithPermissionCheck() {
        String[] perms = { Manifest.permission.ACCESS_FINE_LOCATION};
        // With the permission, sign-in proceeds when GPS is on. Otherwise the user is offered the
        // location settings.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            if (GpsUtils.isGpsEnabled()) {
                startLocation();
            } else {
                showOpenGpsDialog();
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要读取定位信息，请前往授权。", 110, perms);
        }
    }

    /**
     * Forwarding the result lets EasyPermissions run the method annotated for this request code
     * once it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The GPS dialog is built once and reused. The sign-in error dialog is rebuilt for each error.
     */
    private SweetAlertDialog mOpenGpsDialog;
    private SweetAlertDialog mSignInErrorDialog;

    private void showOpenGpsDialog() {
        // Built only on first use. Later calls just show the existing dialog if it is not already
        // visible.
        if (mOpenGpsDialog == null) {
            mOpenGpsDialog = new SweetAlertDialog.Builder(this)
                    .setContentText(getResources().getString(R.string.immunity_open_gps_tip))
                    .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                    .setCancelText(getResources().getString(R.string.immunity_cancel))
                    .setConfirmText(getResources().getString(R.string.immunity_go_to_open))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Uses request code 1004, which onActivityResult matches to check GPS
                            // again and start location.
                            startActivityForResult(intent, 1004);
                        }
                    })
                    .build();
            mOpenGpsDialog.setTitleText(getResources().getString(R.string.immunity_warm_tip));
        }

        if (!mOpenGpsDialog.isShowing()) {
            mOpenGpsDialog.show();
        }
    }

    private void showSignInErrorDialog(String msg) {
        // The dialog is built again for each error so the current message is shown. A dialog that
        // is still showing is dismissed first. Pressing OK reloads the detail.
        if (mSignInErrorDialog != null && mSignInErrorDialog.isShowing()) {
            mSignInErrorDialog.dismiss();
        }
        mSignInErrorDialog = new SweetAlertDialog.Builder(this)
                .setContentText(msg)
                .setContentTextTypeface(Typeface.DEFAULT_BOLD)
                .showCancelButton(false)
                .setConfirmText(getResources().getString(R.string.immunity_ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        getReservationDetail(false);
                    }
                })
                .build();
        mSignInErrorDialog.setTitleText(getResources().getString(R.string.immunity_warm_tip));

        if (!mSignInErrorDialog.isShowing()) {
            mSignInErrorDialog.show();
        }
    }

    /**
     * Created again on each startLocation. onPause stops it if present.
     */
    private LocationTracker mLocationTracker;
    /**
     * Counts fixes since the last sign-in result, so only the first fix of an attempt triggers a
     * sign-in even if more arrive before listening stops.
     */
    private int mLocationFoundCount = 0;

    private void startLocation() {
        showDialog();
        // A new tracker per attempt, so each attempt registers its own listener, and showDialog
        // from the base class runs first.
        mLocationTracker = new LocationTracker(1800000L, 100.0F, true, true, true);
        mLocationTracker.addListener(new LocationTracker.Listener() {
            @Override
            public void onLocationFound(Location location) {
                // Counted before stopping because further fixes can still be delivered. Only the
                // call that makes the count 1 signs in.
                mLocationFoundCount++;
                mLocationTracker.stopListening(true);
                // The converted pair is used as longitude at index 0 and latitude at index 1,
                // matching signIn's argument order.
                double[] gcj02Location = CoordinateUtils.convert(location.getLongitude(), location.getLatitude());

                // 只在第一次定位成功时签到
                if (mLocationFoundCount == 1) {
                    signIn(gcj02Location[0] + "", gcj02Location[1] + "");
                }
            }

            @Override
            public void onProviderError(ProviderError providerError) {
                // Signs in without coordinates. signIn drops the empty values, so the request
                // carries only the id.
                signIn("", "");
            }
        });
        mLocationTracker.startListening(this);
    }
}
