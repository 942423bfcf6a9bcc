/*
 * Shows one appointment order's details and lets the user cancel it when its status is "1".
 * doInitView reads the AppoOrder from the intent extra "appoOrder", builds the title bar, sets the
 * submit button from the status and fills the text views through setData. Cancelling goes through
 * a confirmation dialog; appoUnbook then posts the cancel request and, on success, returns
 * RESULT_OK and closes the screen.
 */
package com.torlerio.convenie.appointment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoOrder;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.card.CardNoUtils;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AppoUnBookActivity extends BaseActivity {
    private static final int REQUEST_FOR_FAMILY = 101;
    @BindView(R.id.appo_unbook_doctor_icon)
    ImageView mDoctorIcon;
    @BindView(R.id.appo_unbook_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.appo_unbook_hospital)
    TextView mHospital;
    @BindView(R.id.appo_unbook_depart)
    TextView mDepart;
    @BindView(R.id.appo_unbook_time)
    TextView mTime;
    @BindView(R.id.appo_unbook_person)
    TextView mPerson;
    @BindView(R.id.appo_unbook_phone)
    TextView mPhone;
    @BindView(R.id.submit)
    Button mSubmit;

    /**
     * Null when the intent has no "appoOrder" extra; every use checks for that.
     */
    AppoOrder mAppoOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate runs, so it already exists during the base
        // class's creation steps.
        setContentView(R.layout.activity_appo_unbook);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doInitView() {
        mAppoOrder = (AppoOrder) getIntent().getSerializableExtra("appoOrder");
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("预约详情", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        // Only status "1" leaves the button enabled with a cancel action. Statuses "2", "3" and
        // "4" get the visited, cancelled and expired labels, and any other status or a missing
        // order gets the completed label; all of these disable the button.
        if (mAppoOrder != null && "1".equals(mAppoOrder.getStatus())) {
            mSubmit.setEnabled(true);
            mSubmit.setText("取消预约");
            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelDialog();
                }
            });
        } else {
            mSubmit.setEnabled(false);
            if (mAppoOrder != null && "2".equals(mAppoOrder.getStatus())) {
                mSubmit.setText("已就诊");
            } else if (mAppoOrder != null && "3".equals(mAppoOrder.getStatus())) {
                mSubmit.setText("已取消");
            } else if (mAppoOrder != null && "4".equals(mAppoOrder.getStatus())) {
                mSubmit.setText("已过期");
            } else {
                mSubmit.setText("已完成");
            }
        }
        setData();
    }

    private void setData() {
        if (mAppoOrder != null) {
            // Hospital, doctor and department text is only overwritten when the order has a
            // non-empty value; otherwise the layout's text stays.
            if (!StringUtils.isEmpty(mAppoOrder.getHospName())) {
                mHospital.setText(mAppoOrder.getHospName());
            }
            if (!StringUtils.isEmpty(mAppoOrder.getDoctorName())) {
                mDoctorName.setText(mAppoOrder.getDoctorName());
            }
            if (!StringUtils.isEmpty(mAppoOrder.getDepartName())) {
                mDepart.setText(mAppoOrder.getDepartName());
            }
            Date time = null;
            // treatTime is read as yyyyMMdd; when it is longer than eight characters only the
            // first eight are parsed, so any trailing part is dropped.
            if (mAppoOrder.getTreatTime() != null && mAppoOrder.getTreatTime().length() > 8) {
                time = DateUtils3.parse(mAppoOrder.getTreatTime().substring(0, 8), "yyyyMMdd");
            } else {
                time = DateUtils3.parse(mAppoOrder.getTreatTime(), "yyyyMMdd");
            }
            // The time line is set only when parsing gave a date. It shows the date as yyyy-MM-dd,
            // then the source time if there is one, then the weekday and the sequence number; for
            // example, a sequence of 5 adds " (第5号)".
            if (time != null) {
                StringBuilder builder = new StringBuilder(DateUtils3.format(time, new SimpleDateFormat("yyyy-MM-dd")));
                String sourceTime = mAppoOrder.getSourceTime();
                if (!StringUtils.isEmpty(sourceTime)) {
                    builder.append(" ");
                    builder.append(sourceTime);
                }
                StringBuilder wStringBuilder = new StringBuilder(DateUtils3.getWeekDay(time));
                wStringBuilder.append(" (第").append(mAppoOrder.getSequence()).append("号)");
                mTime.setText(builder.toString() + " " + wStringBuilder.toString());
            }
            // CardNoUtils masks the card number before display; name and phone are shown as they
            // are, without empty checks.
            mPerson.setText(mAppoOrder.getName() + "(" + CardNoUtils.maskCardNo(mAppoOrder.getCardNo()) + ")");
            mPhone.setText(mAppoOrder.getPhone());
        }
    }

    /**
     * Created on first use and reused for later cancel attempts.
     */
    CommonDialog mCancelDialog;

    public void showCancelDialog() {
        if (mCancelDialog == null) {
            // Neither back nor a touch outside dismisses it; the secondary button does nothing
            // further, and only confirm calls appoUnbook.
            mCancelDialog = new CommonDialog.CommonDialogBuilder(this).setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(true)
                    .setConfirmText("确定")
                    .setContentText("您确定要取消预约吗？")
                    .setCancelText("取消")
                    .setSecondaryListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {

                        }
                    })
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            appoUnbook();
                        }
                    }).create();
        }
        mCancelDialog.show();
    }

    /**
     * Posts the cancel request with the order's merchant, appointment id and order user id as the
     * treat user. The loading dialog shows until a reply or an error arrives.
     */
    private void appoUnbook() {
        if (mAppoOrder == null) {
            showToast("没有找到该预约");
            return;
        }
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("merchId", mAppoOrder.getMerchId());
        params.put("appointmentId", "" + mAppoOrder.getId());
        params.put("treatUserId", mAppoOrder.getOrderUserId());
        RequestHelper.post("portal.app.cancelBook", params, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "取消预约失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Success requires the "000000" code, and the caller receives RESULT_OK before the
                // screen closes. Other codes and network errors both show the cancel-failed
                // message; the response is passed along when there is one.
                if (response != null && "000000".equals(response.getRespCode())) {
                    showToast("取消预约成功");
                    setResult(RESULT_OK);
                    doAfterBack();
                } else {
                    showError(response, "取消预约失败");
                }
            }
        });
    }
}
