/*
 * Confirms and submits a booking for one appointment slot. doInitView reads the hospital,
 * department, doctor, schedule and slot objects from the Intent and fills the labels. It defaults
 * the patient to the session's current medical card. When the schedule includes a source,
 * getDoctorSources refreshes the slot's sequence number from the server before the user submits.
 * The patient can be switched through ChangeAccountDialog or an activity result, and both paths
 * replace medicalCardDTO and the phone field. appoBook validates the shared fields, posts the
 * booking, and on success opens the appointment list, posts an EventBus message and closes this
 * screen.
 */
package com.torlerio.convenie.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.appointment.bean.AppoDoctor;
import com.torlerio.convenie.appointment.bean.AppoSource;
import com.torlerio.convenie.appointment.bean.Schedule;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.validate.IdCardValidator;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.dialog.ChangeAccountDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AppoBookActivity extends BaseActivity{

    @BindView(R.id.appo_book_doctor_icon)
    ImageView mDoctorIcon;

    @BindView(R.id.appo_book_doctor_name)
    TextView mDoctorName;

    @BindView(R.id.appo_book_hospital)
    TextView mHospital;

    @BindView(R.id.appo_book_depart)
    TextView mDepart;

    @BindView(R.id.appo_book_time)
    TextView mTime;

    @BindView(R.id.appo_book_person)
    TextView mPerson;

    @BindView(R.id.appo_book_phone)
    EditText mPhone;

    @BindView(R.id.submit)
    Button mSubmit;

    /**
     * Created on the first tap on the patient label, then reused, so its select listener is
     * registered only once.
     */
    ChangeAccountDialog changeAccountDialog;

    MedicalGuideDTO medicalGuideDTO;

    AppoDoctor mAppoDoctor;

    AppoDepart mAppoDepart;

    Schedule mSchedule;

    AppoSource mAppoSource;

    /**
     * The patient being booked, whose id is sent as medicalCardId. It starts as the session's
     * current card and is replaced by the account dialog or by onActivityResult.
     */
    MedicalCardDTO medicalCardDTO;

    /**
     * Request code that onActivityResult checks before it reads a returned medical card.
     */
    private final static int REQUEST_FOR_FAMILY = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate is called, so the layout already exists
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_appo_book);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView()).setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("确认预约", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // Each extra may be absent, which leaves its field null. The code below and both request
        // methods check these fields before use.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        mAppoDepart = (AppoDepart) getIntent().getSerializableExtra("depart");
        mAppoDoctor = (AppoDoctor) getIntent().getSerializableExtra("appoDoctor");
        mSchedule = (Schedule) getIntent().getSerializableExtra("schedule");
        mAppoSource = (AppoSource) getIntent().getSerializableExtra("appoSource");
        if(medicalGuideDTO != null && !StringUtils2.isEmpty(medicalGuideDTO.getFullName())){
            mHospital.setText(medicalGuideDTO.getFullName());
        }

        if(mAppoDoctor != null){
            ImageLoaderHelper.displayImageWithGenderDefaults(mDoctorIcon, mAppoDoctor.getPhoto(),true,mAppoDoctor.getSex(),ImageLoaderHelper.getDoctorDefaultIcons());

            if(!StringUtils2.isEmpty(mAppoDoctor.getName())){
                mDoctorName.setText(mAppoDoctor.getName());
            }

            if(mAppoDepart != null && !StringUtils2.isEmpty(mAppoDepart.getName())){
                mDepart.setText(mAppoDepart.getName());
            }
        }

        // Both parts stay empty when the schedule has no treat time, so the label then starts with
        // a space before the slot time.
        String date = "";
        String xingQi = "";
        if(mSchedule != null && !StringUtils2.isEmpty(mSchedule.getTreatTime())){
            date = DateUtils3.formatTime(mSchedule.getTreatTime());
            xingQi = DateUtils3.formatDate(DateUtils3.formatDate(mSchedule.getTreatTime()));
        }
        // The label is left untouched when the slot has no time. The "(第N号)" suffix is added only
        // when a sequence is known, e.g. "<date> 08:30 <weekday> (第5号)" for sequence 5.
        if(mAppoSource != null && !StringUtils2.isEmpty(mAppoSource.getTime())){
            if(!StringUtils2.isEmpty(mAppoSource.getSequence())){
                mTime.setText(date +" "+ mAppoSource.getTime() + " " +xingQi+" (第"+mAppoSource.getSequence()+"号)");
            }else{
                mTime.setText(date +" "+ mAppoSource.getTime());
            }
        }
        // The card's own phone is preferred. When it is empty, the session's getPhone2 value
        // prefills the field instead. The same rule is repeated in onActivityResult and the dialog
        // listener.
        medicalCardDTO = UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO();
        mPerson.setText(medicalCardDTO.getName()+"("+medicalCardDTO.getCardNo()+")");
        if(StringUtils2.isEmpty(medicalCardDTO.getPhone())){
            mPhone.setText(UserSession.getInstance().getPhone2());
        }else{
            mPhone.setText(medicalCardDTO.getPhone());
        }


        mPerson.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showAccountDialog();
            }
        });

        mSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                appoBook();
            }
        });
        // Only schedules that include a source trigger a server lookup. Otherwise the sequence is
        // whatever the passed-in slot already carried.
        if(mSchedule != null && mSchedule.isIncludeSource()){
            getDoctorSources();
        }
    }

    /**
     * Checks run in order: hospital, phone present, phone format, sequence, then department,
     * doctor and schedule. The first failure
     * shows a toast, and no request is sent.
     */
    private void appoBook(){
        if(medicalGuideDTO == null){
            showToast("没有找到该医院");
            return;
        }
        if(StringUtils2.isEditTextEmpty(mPhone)){
            showToast("请输入手机号");
            return;
        }
        if(!IdCardValidator.isValidPhone(mPhone.getText().toString())){
            showToast("请输入正确的手机号");
            return;
        }
        if(mAppoSource == null || StringUtils2.isEmpty(mAppoSource.getSequence())){
            showToast("没有获取到号源信息");
            return;
        }
        if(mAppoDepart == null){
            showToast("没有找到该科室");
            return;
        }
        if(mAppoDoctor == null){
            showToast("没有找到该医生");
            return;
        }
        if(mSchedule == null){
            showToast("没有找到该排班");
            return;
        }
        // The progress dialog shown here is dismissed in both callbacks, whether the request fails
        // or returns.
        showDialog();
        Map params = new HashMap<>();
        params.put("merchId",medicalGuideDTO.getMerchId());
        // Numeric ids are turned into strings by appending "", while the doctor id and slot fields
        // are put as returned by their getters.
        params.put("medicalCardId",medicalCardDTO.getId()+"");
        params.put("hospId", medicalGuideDTO.getId() + "");
        params.put("hospName", medicalGuideDTO.getFullName());
        params.put("departId", mAppoDepart.getId() + "");
        params.put("departName", mAppoDepart.getName());
        params.put("doctorId", mAppoDoctor.getId());
        params.put("doctorName", mAppoDoctor.getName());
        // Use the alternate schedule when the source belongs to its period
        if(mSchedule.getOtherSchedPeriod() != null && mSchedule.getOtherSchedPeriod().equals(mAppoSource.getSchedPeriod())){
            params.put("schedId", mSchedule.getOtherSchedId());
            params.put("schedPeriod", mSchedule.getOtherSchedPeriod());
        }else{
            params.put("schedId", mSchedule.getSchedId());
            params.put("schedPeriod", mSchedule.getSchedPeriod());
        }
        params.put("sourceId", mAppoSource.getId());
        params.put("sequence", mAppoSource.getSequence());
        params.put("phone", mPhone.getText().toString());
        params.put("treatTime", mSchedule.getTreatTime());
        params.put("sourceTime", mAppoSource.getTime());
        RequestHelper.post("portal.app.book", params,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null,"预约失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Only respCode "000000" counts as success. Any other code, or a null response,
                // goes to showError with the fallback text.
                if(response != null && "000000".equals(response.getRespCode())){
                    showToast("预约成功");
                    // The booking list is opened first, the EventBus message is posted, and only
                    // then is this screen closed after a delay.
                    ActivityNavigator.startActivity(AppoBookActivity.this,AppoListActivity.class);
                    EventBus.getDefault().post(new MessageCodes(201));
                    doAfterBackDelay();
                }else{
                    showError(response,"预约失败");
                }
            }
        });
    }

    @Override
    public void doDestory() {

    }

    /**
     * Only a RESULT_OK result for REQUEST_FOR_FAMILY is handled. The card is read from the
     * "medicalCard" entry of the "bundle" extra and replaces the current patient.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_FOR_FAMILY && resultCode == RESULT_OK){
            Bundle bundle = data.getBundleExtra("bundle");
            Serializable serializableExtra = bundle.getSerializable("medicalCard");
            // The instanceof test also rejects null, so a missing or wrong-typed entry leaves the
            // patient unchanged.
            if(serializableExtra != null && serializableExtra instanceof MedicalCardDTO){
                medicalCardDTO = (MedicalCardDTO)serializableExtra;
                mPerson.setText(medicalCardDTO.getName()+"("+medicalCardDTO.getCardNo()+")");
                if(StringUtils2.isEmpty(medicalCardDTO.getPhone())){
                    mPhone.setText(UserSession.getInstance().getPhone2());
                }else{
                    mPhone.setText(medicalCardDTO.getPhone());
                }
            }
        }
    }

    /**
     * Refreshes the slot's sequence number. Unlike appoBook it needs no phone, but it does require
     * the slot object. The first missing field shows a toast and sends no request.
     */
    public void getDoctorSources(){
        if(medicalGuideDTO == null){
            showToast("没有找到该医院");
            return;
        }

        if(mAppoDepart == null){
            showToast("没有找到该科室");
            return;
        }

        if(mAppoDoctor == null){
            showToast("没有找到该医生");
            return;
        }
        if(mSchedule == null){
            showToast("没有找到该排班");
            return;
        }
        if(mAppoSource == null){
            showToast("没有获取到号源信息");
            return;
        }
        Map params = new HashMap<>();
        params.put("merchId", medicalGuideDTO.getMerchId() + "");
        params.put("departId", mAppoDepart.getId());
        params.put("doctorId", mAppoDoctor.getId());
        // The main schedId is always sent here, paired with the slot's own period, while the
        // schedule's sourceId goes in as "id".
        params.put("schedId", mSchedule.getSchedId());
        params.put("schedPeriod", mAppoSource.getSchedPeriod());
        params.put("id", mSchedule.getSourceId());
        params.put("treatTime", mSchedule.getTreatTime());
        showDialog();
        RequestHelper.post("portal.app.getSourceList", params,false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                showError(null,"获取号源失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if(response != null && "000000".equals(response.getRespCode())){
                    // Only the first returned source is used, and only its sequence is copied into
                    // mAppoSource; the slot's id, time and period are kept.
                    List<AppoSource> list = ResponseParser.parseList(response,AppoSource.class);
                    if(list != null && list.size() > 0){
                        AppoSource source = list.get(0);
                        String date = "";
                        String xingQi = "";
                        if(mSchedule != null){
                            mAppoSource.setSequence(source.getSequence());
                            if(!StringUtils2.isEmpty(mSchedule.getTreatTime())){
                                date = DateUtils3.formatTime(mSchedule.getTreatTime());
                                xingQi = DateUtils3.formatDate(DateUtils3.formatDate(mSchedule.getTreatTime()));
                            }
                        }
                        // The label is rebuilt with the same format as in doInitView, now showing
                        // the fetched sequence.
                        if(mAppoSource != null && !StringUtils2.isEmpty(mAppoSource.getTime())){
                            if(!StringUtils2.isEmpty(mAppoSource.getSequence())){
                                mTime.setText(date +" "+mAppoSource.getTime() + " " + xingQi+" (第"+mAppoSource.getSequence()+"号)");
                            }else{
                                mTime.setText(date +" "+ mAppoSource.getTime());
                            }
                        }
                    }else{
                        // On an empty list the old sequence stays. If it was empty, appoBook will
                        // refuse to submit.
                        showError(null,"没有找到号源");
                    }
                }else{
                    showError(response,"获取号源失败");
                }
            }
        });
    }

    private void getSource(){

    }

    /**
     * Each selection replaces the patient and reapplies the phone default, which overwrites
     * anything typed into the phone field.
     */
    private void showAccountDialog(){
        if(changeAccountDialog == null){
            changeAccountDialog = new ChangeAccountDialog();
            changeAccountDialog.setOnSelectListener(new ChangeAccountDialog.OnSelectListener() {
                @Override
                public void onSelece(MedicalCardDTO medicalCard) {
                    medicalCardDTO = medicalCard;
                    mPerson.setText(medicalCardDTO.getName()+"("+medicalCardDTO.getCardNo()+")");
                    if(StringUtils2.isEmpty(medicalCardDTO.getPhone())){
                        mPhone.setText(UserSession.getInstance().getPhone2());
                    }else{
                        mPhone.setText(medicalCardDTO.getPhone());
                    }
                }
            });
        }
        changeAccountDialog.show(this);
    }
}
