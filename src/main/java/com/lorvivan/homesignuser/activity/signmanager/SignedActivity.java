/*
 * Shows the user's current family-doctor signing: the patient header, the team, doctor and date
 * range, and the service packages of the newest sign form. initData caches the login user, and
 * initListeners must run after it because it reads that user's doctor and team ids to request the
 * sign forms. The reply arrives through onDataEvent, which takes the first form as current, binds
 * it and feeds its packages to the adapter. Adapter taps open a lazily built detail dialog. Header
 * buttons open the agreement, the agreement list, the revoke dialog or the older records.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.AgreementCountActivity;
import com.lorvivan.homesignuser.adapter.signmanager.SignServemealAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.ServerMealGroupSub;
import com.lorvivan.homesignuser.entity.signmanager.SignForm;
import com.lorvivan.homesignuser.util.AvatarLoader;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ScreenUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 已签约状态
 */
public class SignedActivity extends BaseActivity implements SignServemealAdapter.OnSubItemClickListener {

    /**
     * 头像
     */
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    /**
     * 姓名
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * 签约状态
     */
    @BindView(R.id.tv_sign_state)
    TextView mTvSignState;
    /**
     * 取消签约
     */
    @BindView(R.id.tv_cancel_sign)
    TextView mTvCancelState;
    /**
     * 医院名称
     */
    @BindView(R.id.tv_hosp_name)
    TextView mTvHospName;
    /**
     * 团队名称
     */
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    /**
     * 家医姓名
     */
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    /**
     * 签约日期
     */
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * 服务套餐列表
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRvSuper;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * 套餐详情
     */
    TextView pkNameView;
    /**
     * These and pkNameView belong to the package detail dialog and stay null until
     * showPackageDetail first builds it.
     */
    TextView pkRemarkView;
    TextView cancelView;

    private Dialog detailDialog;

    /**
     * The adapter is given this same list instance, so appending to it and calling
     * notifyDataSetChanged is how new packages reach the screen.
     */
    private List<ServerMeal> serveMeals = new ArrayList<>();
    private SignServemealAdapter serveMealAdapter;
    /**
     * Index 0 is treated as the current form; any further entries are passed to the history
     * screen.
     */
    private List<SignForm> signForms;//签约记录
    private SignForm currentSignForm;//当前签约记录
    private LoginUser loginUser;//登录用户信息

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_manager_signed;
    }

    @Override
    public void initData() {
        loginUser = HomeSignFacade.getInstance().getLoginUser();
    }

    @Override
    public void initViews() {
        serveMealAdapter = new SignServemealAdapter(this, serveMeals);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        mRvSuper.setAdapter(serveMealAdapter);
        serveMealAdapter.setClickListener(this);
    }

    @Override
    public void initListeners() {

        showWaiting();
        // Dereferences loginUser, so initData must already have filled it; the result comes back
        // as a DataEvent.
        HomeSignFacade.getInstance().fetchSignForms(loginUser.getSignDrId(), loginUser.getSignTeamId());
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "EVENT_SHOW_LOADING": {
                showWaiting();
                break;
            }
            // On success, the cached user's team and doctor ids are cleared before switching to
            // SignManagerActivity, so later reads of this user no longer see the revoked signing.
            case "CANCEL_SIGN_FORM": {
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    showShortToast("撤销成功！");

                    loginUser.setSignTeamId(null);
                    loginUser.setSignDrId(null);
                    openActivityAndFinish(SignManagerActivity.class);
                } else {
                    showShortToast(event.getErrMessage());
                }

                break;
            }
            case "CHECK_SIGN_FORM_INFO": {
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    signForms = (List<SignForm>) event.getResult();
                    // An empty or null list leaves the header and package list unbound, with no
                    // message shown.
                    if (null != signForms && signForms.size() > 0) {
                        currentSignForm = signForms.get(0);
                        bindSignForm(currentSignForm);
                        if (null != currentSignForm) {
                            // Appends without clearing, relying on the list being empty before
                            // this result arrives.
                            serveMeals.addAll(currentSignForm.getServeList());
                            serveMealAdapter.notifyDataSetChanged();
                            // Returns the scroll view to the top after one second, once the
                            // appended rows have had time to lay out.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollView.scrollTo(0,0);
                                }
                            },1000);
                        }
                    }
                } else {
                    showShortToast(event.getErrMessage());
                }

                break;
            }
        }
    }

    private void bindSignForm(SignForm signForm) {
        // Either value missing leaves the whole header untouched.
        if (null == loginUser || null == signForm)
            return;

        AvatarLoader.loadDefaultAvatar(this, mIvHead, loginUser.getPatientImageurl(), loginUser.getPatientGender());
        mTvName.setText(StringUtil.checkNull(loginUser.getPatientName(), ""));
        mTvDoctorName.setText(StringUtil.checkNull(signForm.getDrName(), ""));
        mTvHospName.setText(StringUtil.checkNull(signForm.getTeamHospName(), ""));
        mTvGroupName.setText(StringUtil.checkNull(signForm.getTeamName(), ""));
        // Each bound is null-checked separately, so a missing end date yields just the start date
        // followed by the separator.
        mTvDate.setText(StringUtil.checkNull(signForm.getSignFromDate(), "") + "至" + StringUtil.checkNull(signForm.getSignToDate(), ""));

        // Only "1" gives the pending label, pink background and visible cancel button; any other
        // state, null included, gets the signed label with a paid suffix when payState is "1" and
        // unpaid otherwise.
        if ("1".equals(signForm.getSignState())) {
            mTvSignState.setText("待签约");
            mTvSignState.setBackgroundResource(R.drawable.hsu_shape_bg_selected_pink);
            mTvCancelState.setVisibility(View.VISIBLE);
        } else {
            mTvSignState.setText("已签约" + ("1".equals(signForm.getPayState()) ? "已缴费" : "未缴费"));
            mTvSignState.setBackgroundResource(R.drawable.hsu_shape_bg_selected_red);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mTvCancelState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 服务套餐包详情
     */
    private void showPackageDetail(ServerMealGroupSub subPackage) {
        if (subPackage == null) {
            return;
        }
        // The dialog and its child views are built once and reused; later calls only refresh the
        // text.
        if (detailDialog == null) {
            detailDialog = new Dialog(this, R.style.hsu_dialog);
            View view = getLayoutInflater().inflate(R.layout.hsu_dialog_sign_manager_serve_pkg_detail, null);
            pkNameView = view.findViewById(R.id.tv_name);
            pkRemarkView = view.findViewById(R.id.tv_mark);
            cancelView = view.findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPackageDetail();
                }
            });
            detailDialog.setContentView(view);
        }
        // A tap while the dialog is already open is ignored, so the shown package is not replaced.
        if (!detailDialog.isShowing()) {
            pkNameView.setText(StringUtil.checkNull(subPackage.getPkName(), ""));
            pkRemarkView.setText(StringUtil.checkNull(subPackage.getPkRemark(), ""));
            detailDialog.show();
            // The window is forced to 320 by 360 dp on each showing.
            WindowManager.LayoutParams params = detailDialog.getWindow().getAttributes();
            params.width = ScreenUtil.dpToPxInt(this, 320f);
            params.height = ScreenUtil.dpToPxInt(this, 360f);
            detailDialog.getWindow().setAttributes(params);
        }
    }


    private void dismissPackageDetail() {
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog from staying attached to the window that is being
        // destroyed.
        dismissPackageDetail();
        super.onDestroy();
    }

    @OnClick({R.id.tv_check_contract, R.id.ctv_titlebar_right, R.id.tv_cancel_sign, R.id.tv_check_record})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_check_contract: {//查看协议

                Intent intent = new Intent(SignedActivity.this, CommonH5Activity.class);
                intent.putExtra("intent_title_h5", "服务协议");

                // The agreement URL is built from the cached user's team and doctor ids, so it
                // reflects the user, not the selected form.
                intent.putExtra("intent_url_h5", WebUrls.protocolUrl(loginUser.getSignTeamId(), loginUser.getSignDrId()));

                startActivity(intent);
                break;
            }
            case R.id.ctv_titlebar_right: {//协议清单
                openActivity(AgreementCountActivity.class);
                break;
            }
            case R.id.tv_cancel_sign: {//撤销签约

                // Does nothing until a sign form has been loaded.
                if (null != currentSignForm) {
                    DetailDialogHelper.showRevokeDialog(this, currentSignForm.getSignFormId());
                }
                break;
            }
            case R.id.tv_check_record: {//签约记录

                ArrayList<SignForm> signFormArrayList = new ArrayList<>();
                // With three forms, the first is dropped and two are passed; with zero or one, an
                // empty list is sent.
                if (null != signForms && signForms.size() > 1) {
                    signFormArrayList.addAll(signForms);
                    signFormArrayList.remove(0);
                }
                Intent intent = new Intent(SignedActivity.this, SignHistoryRecordActivity.class);
                intent.putParcelableArrayListExtra("INTENT_SIGN_MANAGER_SIGN_FORMS", signFormArrayList);
                startActivity(intent);

                break;
            }
        }
    }

    @Override
    public void onSubItemClick(ServerMealGroupSub serverMealGroupSub) {
        // Called by the adapter when a package row is tapped.
        showPackageDetail(serverMealGroupSub);
    }
}
