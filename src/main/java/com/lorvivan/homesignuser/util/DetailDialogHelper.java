/*
 * Builds and shows MaterialDialog prompts for the app's flows: a download progress dialog, social
 * security card entry, plain and titled notices, a TV login confirmation, revoke-reason input,
 * electronic health card and health file prompts, and a data-completion reminder. Each method
 * builds its dialog from the Activity or Context passed in and shows it at once. The exception is
 * showUpdateDialog, which takes the current Activity from AppManager and keeps its dialog in the
 * static updateDialog field. Button handlers dismiss the dialog, finish the host Activity, start
 * another Activity, or post EVENT_SHOW_LOADING through EventBusUtil before calling a
 * HomeSignFacade request. Every dialog is built with cancelable(false), so the back key does not
 * close it.
 */
package com.lorvivan.homesignuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.home.HealthFilesDetailsActivity;
import com.lorvivan.homesignuser.activity.login.CompleteDataActivity;
import com.lorvivan.homesignuser.adapter.FamilySystemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FamilySystem;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entrance.AppManager;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.ScreenUtil;
import com.fenbetor.library.util.StringUtil;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.edittext.ClearEditText;

/**
 * MaterialDialog
 * 工具类
 */

public class DetailDialogHelper {

    /**
     * Holds the download dialog from the latest showUpdateDialog call. Each call overwrites the
     * reference.
     */
    private static MaterialDialog updateDialog;


    /**
     * 显示下载对话框
     */
    public static void showUpdateDialog(){
        Activity mCurActivity = AppManager.getInstance().getCurrentActivity();
        // progress(true, 0) with the indeterminate style gives a spinner with no buttons.
        // cancelable(false) and canceledOnTouchOutside(false) keep it on screen until code
        // dismisses it.
        updateDialog = new MaterialDialog.Builder(mCurActivity)
                .title("软件更新")
                .content("正在下载, 请稍后...")
                .contentGravity(GravityEnum.CENTER)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .show();
    }


    /**
     * 填写社保卡号Dialog
     * @param activity
     * @param listener
     * @param item
     */
    public static void showSbCardDialog(final Activity activity, final FamilySystemAdapter.SignListener listener, final FamilySystem item) {

        int red = activity.getResources().getColor(R.color.hsu_red);
        int black = activity.getResources().getColor(R.color.lib_text_gray);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.hsu_layout_dialog_sbcard, null);

        final ClearEditText sbCardEdit = view.findViewById(R.id.edt_sbcard);
        sbCardEdit.setText(item.getSbCard());

        // autoDismiss(false) keeps the dialog open after a button press so the positive handler
        // can reject an empty card number. As a result, both handlers have to call dismiss
        // themselves.
        builder.customView(view, false)
                .positiveText("确定").autoDismiss(false)
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With a null listener, the input is neither validated nor stored, and the
                        // dialog simply closes.
                        if (listener != null) {
                            String sbCard = sbCardEdit.getText().toString().trim();
                            if (TextUtils.isEmpty(sbCard)) {
                                ToastUtil.showShort("填写社保卡号");
                                // Returning before dismiss leaves the dialog open so the user can
                                // try again. Input that is only whitespace is trimmed to empty and
                                // lands here too.
                                return;
                            } else {
                                // The FamilySystem item is updated in place before the listener is
                                // notified, so the listener already sees the checked state and the
                                // trimmed number.
                                item.setCheck(true);
                                item.setSbCard(sbCard);
                                listener.onSbCardDialogClosed();
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null) {
                            // Cancel also notifies the listener, but leaves item unchanged.
                            listener.onSbCardDialogClosed();
                        }
                        dialog.dismiss();
                    }
                })
                .positiveColor(red)
                .negativeColor(black)
                .cancelable(false)
                .build().show();
    }


    /**
     * 中医体质辨识Dialog
     * @param activity
     * @param score
     */
    public static void showTcmAnswerDialog(final Activity activity, int score) {

        int black = activity.getResources().getColor(R.color.lib_text_gray);

        // The score is inserted as a string into the hsu_tip_tcm_answer format, and the result is
        // rendered as HTML. The positive button "否" has no handler and only closes, while the
        // negative button "是" finishes the host Activity.
        new MaterialDialog.Builder(activity).content(Html.fromHtml(String.format(activity.getString(R.string.hsu_tip_tcm_answer), String.valueOf(score))))
                .positiveText("否").negativeText("是")
                .negativeColor(black)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        activity.finish();
                    }
                })
                .cancelable(false)
                .build().show();
    }


    /**
     * 提示Dialog
     * @param activity
     * @param msg
     */
    public static void showMessageDialog(final Activity activity, String msg) {

        int bg = activity.getResources().getColor(R.color.hsu_bg_app);

        // The single "知道了" button closes the dialog. Its text is colored with the app background
        // color resource.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .content(msg)
                .positiveText("知道了")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(bg)
                .build();
        dialog.show();

    }


    /**
     * 显示带抬头的对话框
     * @param activity
     * @param msg
     */
    public static void showTitledMessageDialog(final Activity activity, String title, String msg) {

        int bg = activity.getResources().getColor(R.color.hsu_bg_app);

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .content(msg)
                .positiveText("知道了")
                .cancelable(false)
                .title(title)
                .canceledOnTouchOutside(false)
                .positiveColor(bg)
                .build();
        dialog.show();

    }


    /**
     * 登录确认Dialog
     */
    public static void showLoginConfirmDialog(final Activity activity, final String data) {

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("提示")
                .content("是否登录？")
                .positiveText("是")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // data must split on ':' into at least three parts, and parts 1 and 2 go
                        // to sendTvUserLogin. For example, "a:b:c" sends "b" and "c", while "a:b"
                        // shows the device-info error toast instead. The dialog closes in both
                        // cases.
                        String[] split = data.split(":");
                        if(split.length > 2 && split[1] != null && split[2] != null){
                            // The loading event is posted before the request is started.
                            EventBusUtil.sendEvent("EVENT_SHOW_LOADING");
                            HomeSignFacade.getInstance().sendTvUserLogin(split[1], split[2]);
                        }else{
                            ToastUtil.showShort("设备信息获取异常！");
                        }
                        dialog.dismiss();
                    }
                })
                .negativeText("否")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining finishes the host Activity as well as closing the dialog.
                        activity.finish();
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .build();
        dialog.show();

    }


    /**
     * 撤销理由输入框Dialog
     * @param activity
     */
    public static void showRevokeDialog(final Activity activity, final String recordCode){
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("撤销原因")
                .inputType(1)
                .input("请输入撤销原因", null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .inputRange(1, 100)
                .positiveText("提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The reason is trimmed, so input that is only whitespace counts as empty
                        // and triggers the toast.
                        String reson = dialog.getInputEditText().getText().toString().trim();
                        if(TextUtils.isEmpty(reson)){
                            ToastUtil.showShort("请输入撤销原因！");
                        }else{
                            EventBusUtil.sendEvent("EVENT_SHOW_LOADING");
                            // recordCode and the trimmed reason go to cancelSignForm after the
                            // loading event is posted. The dialog is dismissed only on this path.
                            HomeSignFacade.getInstance().cancelSignForm(recordCode, reson);
                            dialog.dismiss();
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .build();
        dialog.show();
    }


    /**
     *电子健康卡查询公告弹框
     */
    public static void showEhccQueryDialog(final Activity activity, final boolean needComplete) {
        // This dialog uses buttons from its own layout instead of builder actions, so each click
        // listener dismisses the dialog explicitly.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.hsu_dialog_ehcc_query, null);
        Button confirmBtn = contentView.findViewById(R.id.btn_confirm);
        Button cancleBtn = contentView.findViewById(R.id.btn_cancel);
        final MaterialDialog dialog = builder.customView(contentView, false).cancelable(false).build();
        dialog.show();

        // The login user is read once, when the dialog opens. The cancel handler uses that
        // captured value and needs it to be non-null whenever needComplete is true.
        final LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always opens the electronic health card portal, whatever needComplete
                // is.
                dialog.dismiss();
                // 查询电子健康卡
                EhccPortalUtil.startEhccPortal(activity);
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!needComplete) return;
                // 跳转完善资料
                if ("0".equals(loginUser.getPatientFirstState()) || TextUtils.isEmpty(loginUser.getPatientIdno())) {
                    Intent intent = new Intent(activity, CompleteDataActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }


    /**
     * 服务包详情
     * @param context
     * @param name
     * @param mark
     */
    public static void showServePkgDetailDialog(Context context, String name, String mark){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.hsu_dialog_sign_manager_serve_pkg_detail, null);

        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvMark = contentView.findViewById(R.id.tv_mark);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvName.setText(StringUtil.checkNull(name, ""));
        tvMark.setText(StringUtil.checkNull(mark,""));

        // The close control is a TextView in the layout rather than a builder action, so its
        // listener dismisses the dialog.
        final MaterialDialog dialog = builder.customView(contentView, false).cancelable(false).build();
        dialog.show();

        // The window is fixed at 320 by 360 dp, which ScreenUtil converts to pixels for the device
        // density.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.dpToPxInt(context, 320);
        params.height = ScreenUtil.dpToPxInt(context, 360);
        dialog.getWindow().setAttributes(params);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * 健康档案建档提醒
     * @param activity
     */
    public static void showHealthFileDialog(final Activity activity) {

        new MaterialDialog.Builder(activity)
                .content(activity.getResources().getString(R.string.hsu_sign_manager_submit_sign_pre_health_file))
                .positiveText("去建档")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The login user is fetched at click time. A null user only shows a toast
                        // and starts nothing.
                        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
                        if(loginUser == null){
                            ToastUtil.showShort("用户未登录！");
                            return;
                        }
                        Intent intent = new Intent(activity, HealthFilesDetailsActivity.class);
                        // The flag "new_add" is passed as an extra together with the user's
                        // signing doctor, hospital, city code and team IDs.
                        intent.putExtra("flag", "new_add");
                        intent.putExtra("intent_drId", loginUser.getSignDrId());
                        intent.putExtra("intent_org_id", loginUser.getSignHospId());
                        intent.putExtra("intent_city_code", loginUser.getCityCode());
                        intent.putExtra("intent_teamId", loginUser.getSignTeamId());
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .build().show();
    }

    /**
     * 强制完善资料
     * @param activity
     * @param menuRole
     */
    public static void showCompleteDataDialog(final Activity activity, MenuRole menuRole){

        new MaterialDialog.Builder(activity)
                .content("签约操作请先去完善资料")
                .positiveText("去完善").negativeText("暂时不完善").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The positive handler starts CompleteDataActivity. The negative handler only
                // closes the dialog.
                Intent intent = new Intent(activity, CompleteDataActivity.class);
                activity.startActivity(intent);
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).cancelable(false).canceledOnTouchOutside(false).build().show();
    }


}
