/*
 * Shows one hospital's details. The photo, name, grade, phone and address come straight from the
 * MedicalGuideDTO extra, while the introduction text is fetched using the "medicalId" extra.
 * doInitView fills the screen once from the extra and then requests the introduction; a successful
 * reply stores it and calls doRefresh again, so doRefresh must be safe to repeat. Tapping the
 * phone number opens a confirmation dialog whose confirm button hands the number to the dialer.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.MedicalIntroDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 医院介绍
 *
 */

public class HospitalIntroActivity extends BaseActivity {
    @BindView(R.id.hospital_intro_img)
    ImageView mIntroImg;
    @BindView(R.id.hospital_intro_tel)
    TextView mIntroTel;
    @BindView(R.id.hospital_intro_address)
    TextView mIntroAddress;
    @BindView(R.id.hospital_intro_name)
    TextView mIntroName;
    @BindView(R.id.hospital_intro_grade)
    TextView mIntroGrade;
    @BindView(R.id.hospital_intro_intro)
    TextView mIntroIntro;

    /**
     * Hospital summary passed in by the caller; when it is null, only the introduction can be
     * shown.
     */
    public MedicalGuideDTO medicalGuideDTO;

    /**
     * Id sent to the intro service; a blank value stops getHospitalDetail before any request is
     * made.
     */
    String mMedicalId;

    /**
     * Null until the intro request returns a non-empty list; doRefresh shows the introduction only
     * once it is set.
     */
    MedicalIntroDTO mMedicalIntroDTO;

    /**
     * Phone dialog, built on the first tap and then reused.
     */
    CommonDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_intro);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("医院介绍", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();

        mMedicalId = getIntent().getStringExtra("medicalId");
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");

        // Fills in what the extra already provides, so the screen is not empty while the intro
        // request runs.
        doRefresh();

        getHospitalDetail();

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

        if (medicalGuideDTO != null) {

            // The photo field may hold several comma-separated addresses and only the first is
            // shown; for example, "a.jpg,b.jpg" displays "a.jpg".
            String[] photos = StringUtils2.isBlank(medicalGuideDTO.getMedicalPhoto())
                    ? new String[0] : medicalGuideDTO.getMedicalPhoto().split(",");
            if (photos.length > 0) {
                ImageLoaderHelper.displayImage2(mIntroImg,photos[0]);
            }

            if (!StringUtils2.isBlank(medicalGuideDTO.getFullName())) {
                mIntroName.setText(medicalGuideDTO.getFullName());
            }

            if (!StringUtils2.isBlank(medicalGuideDTO.getHospLevel())) {
                mIntroGrade.setText(medicalGuideDTO.getHospLevel());
            }

            if (!StringUtils2.isBlank(medicalGuideDTO.getTel())) {
                mIntroTel.setText(medicalGuideDTO.getTel());
                // The listener reads the number from the DTO at the moment of the tap.
                mIntroTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showServiceCall(medicalGuideDTO.getTel());
                    }
                });
            }
            if (!StringUtils2.isBlank(medicalGuideDTO.getAddress())) {
                mIntroAddress.setText(medicalGuideDTO.getAddress());
            }
        }


        if (mMedicalIntroDTO != null && !StringUtils2.isBlank(mMedicalIntroDTO.getMedicalIntro())) {
            // The introduction is HTML, which Html.fromHtml turns into styled text.
            mIntroIntro.setText(Html.fromHtml(mMedicalIntroDTO.getMedicalIntro()));
        }

    }

    public void getHospitalDetail(){
        if (StringUtils2.isBlank(mMedicalId)) {
            ToastUtils2.show(HospitalIntroActivity.this,"医院ID为空");
            return;
        }

        showDialog();
        Map<String,String> map = new HashMap<>();
        map.put("medicalId",mMedicalId);

        RequestHelper.post("portal.app.medicalIntroService",map,
                true,new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showError(null, "获取医院信息失败");
                        dismissDialog();

                    }

                    @Override
                    public void onResponse( XBaseResponse response, int id) {
                        dismissDialog();
                        // Only a reply with this response code is handled; any other code just
                        // closes the spinner and leaves the screen as it is.
                        if ("000000".equals(response.getRespCode())) {
                            List<MedicalIntroDTO> list = ResponseParser.parseList(response, MedicalIntroDTO.class);
                            if (list != null && list.size() > 0) {
                                mMedicalIntroDTO = list.get(0);
                            } else {
                                // The error is reported and doRefresh still runs, which leaves the
                                // introduction text unchanged.
                                showError(response,"获取医院信息失败");
                            }
                            doRefresh();
                        }

                    }
                });
    }

    /**
     * The dialog is created only on the first call, so its text and the number dialled stay those
     * of that first call; later calls just show it again.
     */
    public void showServiceCall(final String tel) {
        //电话
        if (mSweetAlertDialog == null) {
            mSweetAlertDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(true)
                    .setContentText("医院电话：" + tel)
                    .setConfirmText("立即拨打")
                    .setCancelText("取消")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user, so no call permission is needed.
                            Intent intent = new Intent(
                                    Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).create();
        }

        mSweetAlertDialog.show();
    }
}
