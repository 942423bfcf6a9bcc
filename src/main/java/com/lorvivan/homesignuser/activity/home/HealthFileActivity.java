/*
 * Shows a health-file screen for either the login user or the family member held by
 * HomeSignFacade, and routes taps to record, appointment and profile screens. The family field,
 * read once when the activity is constructed, sets the mode in initViews. Self mode shows the
 * user's details and lab icons and hides the unbind button. Family mode shows the member's details
 * and nickname. In family mode initListeners requests an access flag, which onDataEvent stores in
 * limitedToFamily and checkFamilyAccess reads before opening gated menu entries. onDataEvent also
 * closes the screen after a successful unbind started from confirmUnbind, and redraws the header
 * when the member's relation changes.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.appointment.SelectHospitalActivity;
import com.lorvivan.homesignuser.activity.home.healthfile.PersonalInfoTableActivity;
import com.lorvivan.homesignuser.activity.home.tcm.TcmRecordListActivity;
import com.lorvivan.homesignuser.activity.profile.family.MyFamilyRelativeActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.map.CheckStatusMapper;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.interfaces.OnItemClickListener;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.viewpager.ViewPagerWithIndicator;

/**
 * 健康档案详情
 */

public class HealthFileActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.title_bar) Titlebar mTitleBar;
    @BindView(R.id.rl_title_info) RelativeLayout mRlTitleInfo;
    @BindView(R.id.tv_relative)
    TextView mTvRelative;
    @BindView(R.id.tv_sex) TextView mTvSex;
    @BindView(R.id.tv_old) TextView mTvOld;
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.iv_hypertension) ImageView mIvHypertension;
    @BindView(R.id.iv_diabetes) ImageView mIvDiabetes;
    @BindView(R.id.iv_flag) ImageView mIvFlag;
    @BindView(R.id.ctv_titlebar_right) AppCompatCheckedTextView mTvUnbind;
    @BindView(R.id.view_page_with_indicator) ViewPagerWithIndicator mVPIndicator;

    /**
     * Assigned only in initViews, true when a family member was present there. It drives the menu
     * roles, initListeners, checkFamilyAccess and openPersonalInfo.
     */
    private boolean isFamilyMode ;
    /**
     * Captured at construction, and null means self mode. onDataEvent mutates this same object
     * when the relation changes, and OnClick reads its nickname code.
     */
    Family family = HomeSignFacade.getInstance().getFamily();
    /**
     * Stays null until "get_limited_to_family" succeeds. Until then, checkFamilyAccess
     * refuses every gated entry in family mode.
     */
    private String limitedToFamily;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        if (null == family){
            isFamilyMode = false;
            showUserInfo();
            mTvUnbind.setVisibility(View.GONE);
        }else {
            isFamilyMode = true;
            showFamilyInfo(family);
        }


        // The menu roles depend on the mode set just above, so this call must come after that
        // branch. Taps on the pager come back to onItemClick.
        mVPIndicator.init(getSupportFragmentManager(),
                CheckStatusMapper.getMenuRoles(isFamilyMode),HealthFileActivity.this);
    }

    private void showFamilyInfo(Family family){
        // showLabStatus is not called for a family member, so lab icons are only driven in self
        // mode.
        applyTitleColor(family.getSignType());
        // Sex text is set only when a gender is present. Otherwise the view keeps whatever text it
        // already had.
        if (family.getStrPatientGender() != null)
            mTvSex.setText(HsuUtils.getSexName(family.getStrPatientGender()));

        mTvRelative.setVisibility(View.VISIBLE);
        mTvRelative.setText(family.getMfFmNickName());
        // The age is followed by the 岁 suffix: an age of "36" is shown as "36岁".
        mTvOld.setText(family.getStrPatientAge()+"岁");
        AvatarLoader.loadGenderAvatar(this,mIvAvatar,family.getStrPatientGender());
        mTitleBar.setTitle(family.getMfFmName());
    }

    private void showUserInfo() {
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        applyTitleColor(loginUser.getSignType());
        if (loginUser.getPatientGender() != null)
            mTvSex.setText(HsuUtils.getSexName(loginUser.getPatientGender()));
        mTvOld.setText(loginUser.getPatientAge()+"岁");
        AvatarLoader.loadUserAvatar(this, mIvAvatar, loginUser);

        // Lab icons come from the login user's lab title and lab color lists.
        showLabStatus(loginUser);
        mTitleBar.setTitle(loginUser.getPatientName());
    }

    private void applyTitleColor(String signType) {
        // Sign type "2" selects the VIP color for the title bar, for the header block and, unless
        // HsuUtils.alwaysFalse returns true, for the status bar. Any other value, null included,
        // uses the app background color.
        if ("2".equals(signType)) {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.hsu_color_vip));
            mRlTitleInfo.setBackgroundColor(getResources().getColor(R.color.hsu_color_vip));
            if (!HsuUtils.alwaysFalse(HealthFileActivity.this)) {
                setStatusBarColor(R.color.hsu_color_vip);
            }
        } else {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.hsu_bg_app));
            mRlTitleInfo.setBackgroundColor(getResources().getColor(R.color.hsu_bg_app));
            if (!HsuUtils.alwaysFalse(HealthFileActivity.this)) {
                setStatusBarColor(R.color.hsu_bg_app);
            }
        }
    }

    @Override
    public void initListeners() {
        // Self mode makes no request here, and checkFamilyAccess never needs limitedToFamily
        // in that mode.
        if (isFamilyMode){
            Family family = HomeSignFacade.getInstance().getFamily();
            // Reads the family from the facade again and sends the member's patient id together
            // with "1". The reply comes back as "get_limited_to_family".
            HomeSignFacade.getInstance().fetchLimitedToFamily(family.getMfFmPatientId(),"1");

        }
    }

    @OnClick({R.id.ll_service_record, R.id.ll_health_record, R.id.ctv_titlebar_right,R.id.tv_relative})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_service_record) {
            startActivity(new Intent(HealthFileActivity.this,
                    DwellerRecordServiceActivity.class));
        } else if (id == R.id.ll_health_record){
            Intent intent = new Intent(HealthFileActivity.this, HealthMonitorActivity.class);
            intent.putExtra("intent_title_h5", "健康记录");
            startActivity(intent);
        } else if (id == R.id.ctv_titlebar_right){
            confirmUnbind();
        }else if (id == R.id.tv_relative){
            // Only a family member whose nickname code is not "49" can open the relation editor.
            // In self mode family is null and the tap is ignored.
            if (family!=null&&!"49".equals(family.getMfFmNickCode())){
                // Reuses this activity's own intent with a new target class, so every extra this
                // screen was started with also reaches MyFamilyRelativeActivity.
                Intent intent=getIntent();
                intent.setClass(this, MyFamilyRelativeActivity.class);
                startActivity(intent);
            }

        }
    }

    private void confirmUnbind() {
        // The dialog is not cancelable, so it closes only through its buttons. The negative
        // callback does nothing more.
        new MaterialDialog.Builder(this)
                .title("解除成员")
                .content("确定解除与家庭成员的关系？若解除关心，该成员会在家庭成员列表里移除。")
                .positiveText("解除").negativeText("不解除").positiveColor(getResources().getColor(R.color.hsu_red))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The waiting dialog is closed in onDataEvent when "unbind_family_member"
                        // comes back, whether it succeeded or failed.
                        showWaiting();
                        // The member id is read from the facade when the user confirms, not from
                        // the family field.
                        String memberId = HomeSignFacade.getInstance().getFamily().getId();
                        HomeSignFacade.getInstance().unbindFamilyMember(memberId);
                    }
                }).onNegative(
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).cancelable(false).show();
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "get_limited_to_family":
                // On failure the screen closes instead of staying open with limitedToFamily still
                // null.
                if (event.isSuccess()) {
                    limitedToFamily = (String)event.getResult();
                } else {
                    showShortToast(event.getErrMessage());
                    finish();
                }
                break;
            case "unbind_family_member":
                if (event.isSuccess()) {
                    showShortToast("解绑成功");
                    EventBusUtil.sendEvent("unbind_family_member_success");
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
            case "modify_family_relative":
                if (event.isSuccess()){
                    // Only the nickname code and nickname name are copied from the result into the
                    // existing family object, and then the header is redrawn. A failed event
                    // changes nothing.
                    Family family_ = (Family)event.getResult();
                    family.setMfFmNickCode(family_.getMfFmNickCode());
                    family.setMfFmNickName(family_.getMfFmNickName());
                    showFamilyInfo(family);
                }

        }
    }

    private void showLabStatus(LoginUser loginUser) {
        // Both icons are hidden first, so only titles found below are shown. An empty title list
        // or an empty color list leaves both icons hidden.
        mIvDiabetes.setVisibility(View.GONE);
        mIvHypertension.setVisibility(View.GONE);
        String labTitle = loginUser.getLabTitle();
        String labColor = loginUser.getLabColor();
        if (TextUtils.isEmpty(labTitle) || TextUtils.isEmpty(labColor))
            return;

        // Titles and colors are parallel comma-separated lists matched by index. With labTitle
        // "高血压,糖尿病" and labColor "yellow", hypertension gets the yellow icon. Diabetes is made
        // visible with color null, so setDiabetesIcon returns early and the view keeps its current
        // image.
        String[] titles = labTitle.split(",");
        String[] colors = labColor.split(",");
        for (int i = 0; i < titles.length; i++) {
            if ("糖尿病".equals(titles[i])) {
                mIvDiabetes.setVisibility(View.VISIBLE);
                setDiabetesIcon(i < colors.length ? colors[i] : null);
            } else if ("高血压".equals(titles[i])) {
                mIvHypertension.setVisibility(View.VISIBLE);
                setHypertensionIcon(i < colors.length ? colors[i] : null);
            }
        }
    }

    private void setDiabetesIcon(String labColor) {
        if (TextUtils.isEmpty(labColor)) return;
        // Only "green", "yellow" and "hsu_red" have their own drawables. Any other non-empty
        // value, such as "red", falls through to gray.
        switch (labColor) {
            case "green":
                mIvDiabetes.setImageResource(R.drawable.hsu_icon_diabetes_green);
                break;
            case "yellow":
                mIvDiabetes.setImageResource(R.drawable.hsu_icon_diabetes_yellow);
                break;
            case "hsu_red":
                mIvDiabetes.setImageResource(R.drawable.hsu_icon_diabetes_red);
                break;
            default:
                mIvDiabetes.setImageResource(R.drawable.hsu_icon_diabetes_gray);
                break;
        }
    }

    private void setHypertensionIcon(String labColor) {
        // Uses the same color mapping as setDiabetesIcon, applied to the hypertension view.
        if (TextUtils.isEmpty(labColor)) return;
        switch (labColor) {
            case "green":
                mIvHypertension.setImageResource(R.drawable.hsu_icon_hypertension_green);
                break;
            case "yellow":
                mIvHypertension.setImageResource(R.drawable.hsu_icon_hypertension_yellow);
                break;
            case "hsu_red":
                mIvHypertension.setImageResource(R.drawable.hsu_icon_hypertension_red);
                break;
            default:
                mIvHypertension.setImageResource(R.drawable.hsu_icon_hypertension_gray);
        }
    }

    @Override
    public void onItemClick(View view, int position, MenuRole menuRole) {

        // Enum.valueOf needs the menu label to match a constant name exactly. An unknown label
        // throws IllegalArgumentException, and a null label throws NullPointerException. Constants
        // without a case do nothing.
        switch (ViewPagerWithIndicator.MenuRoleDwellerLab.valueOf(menuRole.getMenuLab())) {
            case OUT_DEPARTMENT_RECORD:
                // The record entries check the profile first and family access second, and stop at
                // the first refusal.
                if (HsuUtils.isProfileIncomplete(this))
                    break;

                if (!checkFamilyAccess())
                    break;

                Intent menzhen = new Intent(this, CommonH5Activity.class);
                menzhen.putExtra("intent_title_h5", "门诊记录");
                // Each record entry passes its own code to buildQvoUrl: "1" here, "2" for 住院记录,
                // "3" for 体检信息 and "5" for 检验检查.
                menzhen.putExtra("intent_url_h5", WebUrls.buildQvoUrl("1"));
                LogUtil.d(WebUrls.buildQvoUrl("1"));
                startActivity(menzhen);
                break;
            case IN_DEPARTMENT_RECORD:
                if (HsuUtils.isProfileIncomplete(this))
                    break;

                if (!checkFamilyAccess())
                    break;

                Intent zhuyuan = new Intent(this, CommonH5Activity.class);
                zhuyuan.putExtra("intent_title_h5", "住院记录");
                zhuyuan.putExtra("intent_url_h5",WebUrls.buildQvoUrl("2"));
                startActivity(zhuyuan);
                break;
            case EXAMINATION_INFO:
                if (HsuUtils.isProfileIncomplete(this))
                    break;

                if (!checkFamilyAccess())
                    break;

                Intent intent = new Intent(this, CommonH5Activity.class);
                intent.putExtra("intent_title_h5", "体检信息");
                intent.putExtra("intent_url_h5", WebUrls.buildQvoUrl("3"));
                startActivity(intent);
                break;

            case BODY_CHECK:
                if (HsuUtils.isProfileIncomplete(this))
                    break;

                if (!checkFamilyAccess())
                    break;

                Intent jianyan = new Intent(this, CommonH5Activity.class);
                jianyan.putExtra("intent_title_h5", "检验检查");
                jianyan.putExtra("intent_url_h5", WebUrls.buildQvoUrl("5"));
                startActivity(jianyan);
                break;

            case APPOINTMENT_REGISTER:
                // Appointment is gated by neither check, and openAppointment reads only the login
                // user, even in family mode.
                openAppointment();
                break;
            case BASE_INFO:
                if (HsuUtils.isProfileIncomplete(this))
                    break;

                if (!checkFamilyAccess())
                    break;

                openPersonalInfo();
                break;

            case TCM:
                // TCM skips the profile check and applies only the family access check.
                if (!checkFamilyAccess())
                    break;

                openActivity(TcmRecordListActivity.class);
                break;
        }
    }

    // 家庭成员模式下，仅当服务端返回 "1" 时允许查看
    private boolean checkFamilyAccess() {
        if (!isFamilyMode)
            return true;
        if ("1".equals(limitedToFamily))
            return true;
        else {
            showShortToast("该功能处于安全模式，不可查看");
            return false;
        }
    }

    private void openPersonalInfo() {

        String idno;
        String cityCode;
        // The ID card number and the city code come from whichever person this screen shows.
        if (isFamilyMode) {
            Family family = HomeSignFacade.getInstance().getFamily();
            idno = family.getMfFmIdno();
            cityCode = family.getStrCityCode();
        } else {
            LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
            idno = loginUser.getPatientIdno();
            cityCode = loginUser.getCityCode();
        }

        Intent intent = new Intent(this, PersonalInfoTableActivity.class);
        intent.putExtra("intent_idcard_no", idno);
        intent.putExtra("intent_city_code", cityCode);
        startActivity(intent);
    }

    private void openAppointment() {
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();

        Intent intent;
        // A patient city containing "三明" goes to hospital selection, using the login user's phone,
        // name, id and card. Any other city goes to ReservationActivity with type 1.
        if (!TextUtils.isEmpty(user.getPatientCityName()) && user.getPatientCityName().contains("三明")) {
            intent = new Intent(this, SelectHospitalActivity.class);
            Bundle shareInfo = new Bundle();
            // The phone is checked before the social security card. If either is missing, a long
            // toast is shown and no screen opens.
            if (TextUtils.isEmpty(user.getPatientTel())) {
                ToastUtil.showLong("请到个人资料界面完善资料填写手机号");
                return;
            }

            if (TextUtils.isEmpty(user.getPatientCard())) {
                ToastUtil.showLong(user.getPatientName()+"没有社保卡号，不能进行预约挂号");
                return;
            }

            shareInfo.putString("pName", user.getPatientName());
            shareInfo.putString("pMobilePhone", user.getPatientTel());
            shareInfo.putString("pIdno", user.getPatientIdno());
            shareInfo.putString("pCardno", user.getPatientCard());

            intent.putExtras(shareInfo);
        } else {
            // This branch skips both the phone check and the card check.
            intent = new Intent(this, ReservationActivity.class);
            intent.putExtra("INTENT_MST_TYPE", 1);
        }
        startActivity(intent);
    }

}
