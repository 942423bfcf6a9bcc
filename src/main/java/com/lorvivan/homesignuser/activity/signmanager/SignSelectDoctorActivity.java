/*
 * Shows one doctor's profile and service packages, and gathers the package choice and photo the
 * user needs before signing. initData reads the DoctorInfo passed in. initViews binds the package
 * list. initListeners then asks HomeSignFacade for the detailed record, so initData must already
 * have run. The reply comes back through onDataEvent as CHECK_DOCTOR_DETAILED_INFO; it fills the
 * header views and refills serverMeals in place. The next button checks three things: packages are
 * loaded, at least one is ticked, and the facade holds pictures. It then forwards the doctor and
 * the joined package ids to SignCheckContractActivity. The pictures live in the shared facade and
 * are reset to null whenever this screen finishes.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.home.SignAgentServerMealActivity;
import com.lorvivan.homesignuser.activity.profile.family.AddPictureActivity;
import com.lorvivan.homesignuser.adapter.ServerMealAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.signmanager.DoctorDetailedInfo;
import com.lorvivan.homesignuser.entity.signmanager.DoctorInfo;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

/**
 * 选择签约医生，查看该医生的信息
 */
public class SignSelectDoctorActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mTvDoctorType;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_goodat)
    TextView mTvGoodat;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;

    @BindView(R.id.tv_consulting_count)
    TextView mTvConsultingCount;
    @BindView(R.id.tv_followup_count)
    TextView mTvFollowupCount;
    @BindView(R.id.tv_wait_appointment_count)
    TextView mTvWaitAppointmentCount;
    @BindView(R.id.tv_healthy_education_count)
    TextView mTvHealthyEducationCount;
    @BindView(R.id.tv_healthy_guide_count)
    TextView mTvHealthyGuideCount;

    @BindView(R.id.tv_user_name)
    TextView mTvUsername;
    @BindView(R.id.tv_service_package)
    TextView mTvServicePackage;
    @BindView(R.id.tv_upload_pic)
    TextView mTvUploadPic;
    @BindView(R.id.recycler_view)
    SuperRecyclerView mRvServerMeal;

    private ServerMealAdapter serverMealAdapter;
    private ArrayList<ServerMeal> serverMeals;
    /**
     * Must be non-null: initListeners, showDoctorDetail and submitSelection all dereference it,
     * and it is forwarded unchanged to the contract screen.
     */
    private DoctorInfo doctorInfo; //从前面个页面传递过来的数据
    private DoctorDetailedInfo doctorDetailedInfo; //医生详细信息

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_select_doctor;
    }

    @Override
    public void initData() {
        // The same extra key is reused when forwarding to SignCheckContractActivity in
        // submitSelection.
        doctorInfo = getIntent().getParcelableExtra("INTENT_SIGN_MANAGER_DOCTOR");
    }

    @Override
    public void initViews() {
        // showDoctorDetail clears and refills this same list and then notifies the adapter built
        // from it. The field is never reassigned, and onItemClick indexes into it by adapter
        // position.
        serverMeals=new ArrayList<>();
        serverMealAdapter=new ServerMealAdapter(serverMeals);
        serverMealAdapter.setOnItemClickListener(this);
        mRvServerMeal.setLayoutManager(new LinearLayoutManager(this));
        mRvServerMeal.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRvServerMeal.setAdapter(serverMealAdapter);
    }

    @Override
    public void initListeners() {
        // The matching dismissLoadingDialog call is in onDataEvent, which runs when the
        // CHECK_DOCTOR_DETAILED_INFO reply arrives, whether it succeeded or failed.
        showWaiting();
        // Nothing is returned here; the result comes back only through onDataEvent.
        HomeSignFacade.getInstance().fetchDoctorDetailedInfo(doctorInfo.getMemDrId(),doctorInfo.getMemTeamid());
    }

    @OnClick({R.id.btn_previous, R.id.btn_next,R.id.tv_upload_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                //确认是否两个都选择了，上传的照片以及服务套餐
                submitSelection();
                break;
            case R.id.tv_upload_pic:
                // submitSelection does not read a result from this activity; it only checks
                // whether HomeSignFacade holds pictures.
                openActivity(AddPictureActivity.class);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: the package list is empty, then no
     * package is ticked, then no pictures. Each failure shows its own toast and stays on this
     * screen.
     */
    private void submitSelection() {
        //需要先确保必填项都选择了才能签约
        if (serverMeals==null||serverMeals.size()<1) {
            showShortToast("服务套餐加载失败！");
            return;
        }
        boolean hasSelectServeMeal = false;
        for(ServerMeal serverMeal:serverMeals){
            if (serverMeal.isChecked()) {
                hasSelectServeMeal = true;
                break;
            }
        }
        if (!hasSelectServeMeal) {
            showShortToast("请选择服务套餐！");
            return;
        }
        // Only a null picture holder blocks submission; finish() sets it back to null.
        if ( HomeSignFacade.getInstance().getPictures()==null) {
            showShortToast("请上传照片！");
            return;
        }
        Intent intent=new Intent(this,SignCheckContractActivity.class);
        intent.putExtra("INTENT_SIGN_MANAGER_DOCTOR",doctorInfo);
        // Safe to call only here, after the loop above has confirmed at least one ticked package.
        intent.putExtra("INTENT_SIGN_MANAGER_SERVICE_LIST",buildServeIds());
        startActivity(intent);
    }

    /**
     * Joins the serve ids of the ticked packages with semicolons and drops the trailing one. For
     * example, ticked ids 3 and 7 give "3;7;", which becomes "3;7". If nothing were ticked, the
     * builder would be empty and substring(0, -1) would throw.
     */
    private String buildServeIds() {
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<serverMeals.size();i++){
            ServerMeal serverMeal=serverMeals.get(i);
            if (serverMeal.isChecked()) {
                stringBuilder.append(serverMeal.getServeId());
                stringBuilder.append(";");
            }
        }
        String v=stringBuilder.toString();
        //去掉最后面一个分号
        return v.substring(0,v.length()-1);
    }

    /**
     * Clearing the pictures after every exit, whether back, a successful sign or the system, means
     * the next visit starts with no photo chosen.
     */
    @Override
    public void finish() {
        super.finish();
        HomeSignFacade.getInstance().setPictures(null);
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // A successful sign_patient event closes this screen as well, so the flow does not
            // return to it.
            case "sign_patient"://申请签约
                if (event.isSuccess()) {
                    finish();
                }
                break;
            case "CHECK_DOCTOR_DETAILED_INFO"://查看医生详细信息
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    doctorDetailedInfo = (DoctorDetailedInfo) event.getResult();
                    showDoctorDetail();
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
        }
    }

    private void showDoctorDetail() {
        if (doctorDetailedInfo != null) {
            // The gender comes from the DoctorInfo passed in, not from the detailed record.
            AvatarLoader.loadDoctorAvatar(this, mIvHead, doctorDetailedInfo.getDrImageurl(), doctorInfo.getDrGender());

            mTvDoctorName.setText(StringUtil.checkNull(doctorDetailedInfo.getDrName(), ""));
            // A missing work type becomes "0" before parsing. A value such as "2" becomes
            // getDoctorTitle(2), but a non-numeric string makes Integer.valueOf throw
            // NumberFormatException.
            String doctorType=HsuUtils.getDoctorTitle(Integer.valueOf(StringUtil.checkNull(doctorDetailedInfo.getTeamWorkType(), "0")));
            mTvDoctorType.setText(doctorType);
            mTvGroupName.setText(StringUtil.checkNull(doctorInfo.getMemTeamName(), ""));
            mTvGoodat.setText(StringUtil.checkNull(doctorDetailedInfo.getDrGood(), ""));
            mTvIntroduction.setText(StringUtil.checkNull(doctorDetailedInfo.getDrIntro(), ""));

            mTvConsultingCount.setText(StringUtil.checkNull(doctorDetailedInfo.getZxCount(), ""));
            mTvFollowupCount.setText(StringUtil.checkNull(doctorDetailedInfo.getSfCount(), ""));
            mTvWaitAppointmentCount.setText(StringUtil.checkNull(doctorDetailedInfo.getDyyCount(), ""));
            mTvHealthyEducationCount.setText(StringUtil.checkNull(doctorDetailedInfo.getJkjyCount(), ""));
            mTvHealthyGuideCount.setText(StringUtil.checkNull(doctorDetailedInfo.getJkzdCount(), ""));

            //姓名
            String userName= HomeSignFacade.getInstance().getLoginUser().getPatientName();
            mTvUsername.setText(userName);
            mTvServicePackage.setText(userName+"的服务包");

            // A null serve list leaves whatever packages were shown before.
            if (doctorDetailedInfo.getServeList() != null) {
                serverMeals.clear();
                serverMeals.addAll(doctorDetailedInfo.getServeList());
                serverMealAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击item，跳转到查看签约套餐信息
        Intent intent=new Intent(this,SignAgentServerMealActivity.class);
        // The position is used directly as an index into serverMeals, so the adapter must show
        // that list in the same order.
        intent.putExtra("INTENT_SERVER",serverMeals.get(position));
        startActivity(intent);
    }
}
