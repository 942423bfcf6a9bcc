/*
 * Drives the personal-centre screen: it shows either the logged-in user's avatar, name, card
 * number and balance or a login prompt, and routes taps to other screens. initData finds the
 * views, paints the header from UserSession, runs a silent version check and fetches account info.
 * Posted MessageCodes events repeat the paint and the fetch. Network callbacks write the fetched
 * UppInfo into UserSession and repaint the balance from it, so the session is the shared source
 * for every redraw. Most entries are gated by requireLogin, and the scan entry also waits for
 * camera permission through EasyPermissions.
 */
package com.torlerio.convenie.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.AppUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.activity.AppoListActivity;
import com.torlerio.convenie.base.bean.Version;
import com.torlerio.convenie.family.activity.FamilyGuideActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.home.RechargeActivity;
import com.torlerio.convenie.home.activity.BillActivity;
import com.torlerio.convenie.home.activity.HelpCenter2Activity;
import com.torlerio.convenie.home.activity.MessageActivity;
import com.torlerio.convenie.home.activity.RealNameVerifyActivity;
import com.torlerio.convenie.home.activity.SesActivity;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.activity.AboutActivity;
import com.torlerio.convenie.mine.activity.AccountInfoActivity;
import com.torlerio.convenie.mine.activity.CardActivity;
import com.torlerio.convenie.mine.activity.FollowActivity;
import com.torlerio.convenie.mine.activity.HealthSelfTestActivity;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.activity.SafeSettingActivity;
import com.torlerio.convenie.mine.activity.ServiceActivity;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ActivityResultHandler;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.crypto.CardNoUtils;
import com.torlerio.convenie.utils.crypto.PasswordEncryptor;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.image.AvatarLoader;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.CustomDialog;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.DensityUtils;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {


    /**
     * Views looked up by id in initData; they are null until it runs, so refreshUserInfo and
     * refreshBalance must not be called before that.
     */
    TextView balanceText;
    FrameLayout userInfoFrame;
    RelativeLayout userInfoLayout;
    ImageView userPhoto;
    ImageView userLevelImg;
    ImageView transFamilyImg;
    ImageView balanceEye;
    TextView userNameCard;
    TextView userCard;
    TextView balance;

    /**
     * refreshUserInfo shows loginLayout and hides logoutLayout when logged in, and does the
     * reverse otherwise.
     */
    View loginLayout;
    View logoutLayout;
    /**
     * Assigned by MineFragment_ViewBinding rather than in initData; only the silent startup
     * version check changes its visibility, showing it when the server reports a higher version
     * code.
     */
    @BindView(R.id.red_dot)
    View mRedDot;

    /**
     * When true, refreshBalance prints the formatted amount with an open-eye icon; when false, it
     * shows **** with a closed eye. The eye tap flips it and stores the new value.
     */
    boolean mBalanceHidden = false;
    /**
     * Created on the first denial and reused afterwards.
     */
    private CommonDialog permissionDialog;
    private static final int CAMERA_REQUEST_CODE = 101;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        balanceText = (TextView) rootView.findViewById(R.id.home_recharge);
        balanceText.setOnClickListener(this);
        rootView.findViewById(R.id.home_user_photo).setOnClickListener(this);
        rootView.findViewById(R.id.home_login).setOnClickListener(this);
        rootView.findViewById(R.id.home_blance_eye).setOnClickListener(this);
        rootView.findViewById(R.id.home_blance_refresh).setOnClickListener(this);
        rootView.findViewById(R.id.home_notice).setOnClickListener(this);
        rootView.findViewById(R.id.home_ses).setOnClickListener(this);
        loginLayout = rootView.findViewById(R.id.home_login_layout);
        logoutLayout = rootView.findViewById(R.id.home_logout_layout);
        userInfoFrame = (FrameLayout) rootView.findViewById(R.id.flytUserInfo);
        userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rlytUserInfo);
        userPhoto = (ImageView) rootView.findViewById(R.id.home_user_photo);
        userLevelImg = (ImageView) rootView.findViewById(R.id.home_user_level_img);
        transFamilyImg = (ImageView) rootView.findViewById(R.id.home_user_trans_family);

        userLevelImg.setOnClickListener(this);
        transFamilyImg.setOnClickListener(this);

        userNameCard = (TextView) rootView.findViewById(R.id.home_user_name_card);
        userCard = (TextView) rootView.findViewById(R.id.home_user_card);
        balanceEye = (ImageView) rootView.findViewById(R.id.home_blance_eye);
        balance = (TextView) rootView.findViewById(R.id.home_balance);

        // The header is painted from the cached session alone; the balance amount is filled in
        // only when queryUserInfo responds.
        refreshUserInfo();

        // true makes the check silent: no loading dialog and no toasts, and only the red dot is
        // updated.
        checkAppVersion(true);
        // false means no loading dialog; the call returns at once when the session is not logged
        // in.
        queryUserInfo(false);
    }

    /**
     * Runs on the main thread because it touches views. For codes 101, 102, 108 and 120 it
     * repaints from the session and fetches account info again; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageCodes event) {
        int code = event.code;

        switch (code) {
            case 101:
            case 102:
            case 108:
            case 120:
                refreshUserInfo();
                queryUserInfo(false);
                break;

        }

    }

    /**
     * A non-null argument sets the display flag directly; null falls back to PaymentPrefs, which
     * is how the response callback keeps the user's last choice. Example: null with a stored true
     * and UppInfo present gives "¥" plus the formatted balance and an open eye. With no UppInfo,
     * "--" takes the place of the amount, but the flag still chooses between it and the mask.
     */
    private void refreshBalance(Boolean isEye) {
        mBalanceHidden = isEye != null ? isEye : PaymentPrefs.isShowBalance();
        UppInfo uppInfo = UserSession.getInstance().getUppInfo();
        if (uppInfo != null) {
            if (mBalanceHidden) {
                balance.setText("¥" + GenderUtils.formatBalance(uppInfo.getBalance()));
                balanceEye.setImageResource(R.drawable.eye_open);
            } else {
                balance.setText("****");
                balanceEye.setImageResource(R.drawable.eye_close);
            }
        } else {
            if (mBalanceHidden) {
                balance.setText("--");
                balanceEye.setImageResource(R.drawable.eye_open);
            } else {
                balance.setText("****");
                balanceEye.setImageResource(R.drawable.eye_close);
            }
        }
    }

    /**
     * Switches the header between the logged-in form (240dp tall, avatar, level icon, name, card
     * number, recharge label) and the logged-out form (160dp, details hidden, login label). Any
     * exception is printed and not rethrown, so callers never see a failure here.
     */
    private void refreshUserInfo() {
        try {
            if (UserSession.getInstance().isLoggedIn()) {
                userLevelImg.setVisibility(View.VISIBLE);
                AvatarLoader.loadAvatarWithShadow(userPhoto, UserSession.getInstance().getDisplayName(), false);

                // Both branches set the same level icon; family membership only decides whether
                // the icon for switching to the master card is shown.
                if (UserSession.getInstance().hasFamily()) {
                    userLevelImg.setImageResource(ImageLoaderHelper.getRealNameIcon());
                    transFamilyImg.setVisibility(View.VISIBLE);
                } else {
                    userLevelImg.setImageResource(ImageLoaderHelper.getRealNameIcon());
                    transFamilyImg.setVisibility(View.GONE);

                }
                // The display name is used both as the avatar text and as the name line; the
                // masked card number goes through formatCardNo before it is shown.
                String cardId = UserSession.getInstance().getDisplayName();
                String cardNo = UserSession.getInstance().getMaskedCardNo();
                cardNo = CardNoUtils.formatCardNo(cardNo);

                // The layout params are replaced rather than edited, so the frame height follows
                // login state on every repaint.
                userInfoFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(240.0F)));
                userInfoLayout.setVisibility(View.VISIBLE);
                userNameCard.setVisibility(View.VISIBLE);
                userNameCard.setText(cardId);
                userCard.setVisibility(View.VISIBLE);
                userCard.setText("就诊卡号 " + cardNo);
                balanceText.setText("立即充值");

                loginLayout.setVisibility(View.VISIBLE);
                logoutLayout.setVisibility(View.GONE);

            } else {
                userInfoFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(160.0F)));
                userInfoLayout.setVisibility(View.GONE);
                userLevelImg.setVisibility(View.GONE);
                userCard.setVisibility(View.GONE);
                userNameCard.setVisibility(View.GONE);
                transFamilyImg.setVisibility(View.GONE);
                balanceText.setText("登录/注册");

                loginLayout.setVisibility(View.GONE);
                logoutLayout.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.mine_service)
    public void toService() {
        // Opens the screen only when requireLogin returns true; health self test, help centre and
        // about skip this check.
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), ServiceActivity.class);
        }
    }

    @OnClick(R.id.mine_health_self_test)
    public void toHealthSelfTest() {
        ActivityNavigator.start(getActivity(), HealthSelfTestActivity.class);
    }

    @OnClick(R.id.mine_help_center)
    public void toHelpCenter() {
        ActivityNavigator
                .start(getActivity(), HelpCenter2Activity.class);
    }

    @OnClick(R.id.mine_setting)
    public void toSetting() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), SafeSettingActivity.class);
        }
    }

    @OnClick(R.id.mine_bill)
    public void toBill() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), BillActivity.class);
        }
    }

    @OnClick(R.id.mine_card)
    public void toCard() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), CardActivity.class);
        }
    }

    @OnClick(R.id.mine_family)
    public void toFamily() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), FamilyGuideActivity.class);
        }
    }

    @OnClick(R.id.mine_register)
    public void toRegister() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), AppoListActivity.class);
        }
    }

    @OnClick(R.id.mine_record)
    public void toRequest() {
        // Builds the in/out record page URL from the server path plus one query parameter whose
        // value comes from a new PasswordEncryptor on each tap. It then hands HospitalActivity the
        // URL under "url" and the tag "feebill" under "param" through ContentValues.
        if (UserSession.getInstance().requireLogin(getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("PWEBAPPLOGIN",
                    new PasswordEncryptor().encrypt());
            String billUrl = ApiConfig.buildUrl(ApiConfig.resolveUrl("/portal-wx/appoint/inOutRecordPage"),
                    params);
            ContentValues values = new ContentValues();
            values.put("param", "feebill");
            values.put("url", billUrl);
            ActivityNavigator
                    .start(getActivity(), HospitalActivity.class, values);
        }
    }

    @OnClick(R.id.mine_about)
    public void toAbout() {
        ActivityNavigator.start(getActivity(), AboutActivity.class);
    }

    @OnClick(R.id.mine_follow)
    public void toCoupon() {
        if (UserSession.getInstance().requireLogin(getActivity())) {
            ActivityNavigator.start(getActivity(), FollowActivity.class);
        }
    }

    @OnClick(R.id.mine_version)
    public void toVersion() {

        // false makes this a visible check, with a loading dialog and a toast for both the
        // latest-version and the failure case.
        checkAppVersion(false);

    }

    /**
     * Replaced on each response that reports a newer version; it holds the builder whose download
     * mission was started last.
     */
    private DownloadBuilder downloadBuilder;

    private ActivityResultHandler resultHandler;

    /**
     * @param needNoUpdateInfo 当程序刚启动时检查版本不需要toast消息提示
     */
    public void checkAppVersion(boolean needNoUpdateInfo) {
        // Every visible effect below is gated on this flag: true for the startup call, false for
        // the version entry tap.
        if (!needNoUpdateInfo) {
            showDialog();
        }
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        // Asks the server for the latest android package; the result is handled in the callback.
        RequestHelper.post("portal.app.latestPackage", params, new ResponseCallback(RequestContext.get()) {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((XBaseResponse) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!needNoUpdateInfo) {
                    dismissDialog();
                }
            }

            public void handleResponse(XBaseResponse response, int id) {
                // The dialog is closed first, so it goes away on both the success and the failure
                // path.
                if (!needNoUpdateInfo) {
                    dismissDialog();
                }
                // Only a non-null response whose code equals "000000" is parsed; anything else
                // counts as a failure and shows a toast only in visible mode.
                if (response != null && "000000".equals(response.getRespCode())) {
                    Version version = ResponseParser.parse(response, Version.class);
                    int code = AppUtils.getAppVersionCode();
                    // Starts at 0 so that an unparsable versionCode never looks newer. With
                    // installed code 5 and server "abc", newCode stays 0: the red dot is hidden,
                    // or a visible check reports the latest version. With server "7", the dot
                    // shows or the update dialog opens.
                    int newCode = 0;
                    try {
                        newCode = Integer.parseInt(version.getVersionCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The silent check stops after setting the red dot, so it never opens the
                    // update dialog.
                    if (needNoUpdateInfo) {
                        mRedDot.setVisibility(newCode > code ? View.VISIBLE : View.GONE);
                        return;
                    }

                    if (code < newCode) {
                        // The download URL is ApiConfig.baseUrl with the server's path appended;
                        // the version name and update message fill the dialog.
                        UIData uiData = buildUIData(version.getVersionName(), ApiConfig.baseUrl + version.getUrl(), version.getUpdateMsg());
                        downloadBuilder = AllenVersionChecker
                                .getInstance()
                                .downloadOnly(uiData);
                        // The builder always downloads again, shows its own progress and failure
                        // dialogs, and posts no notification.
                        downloadBuilder.setForceRedownload(true);
                        downloadBuilder.setShowNotification(false);
                        downloadBuilder.setShowDownloadingDialog(true);
                        downloadBuilder.setShowDownloadFailDialog(true);
                        // A Required value of "y", in any letter case, marks a forced update; when
                        // the library reports one, the host activity is finished.
                        if ("y".equalsIgnoreCase(version.getRequired())) {
                            downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {

                                @Override
                                public void onShouldForceUpdate() {
                                    getActivity().finish();
                                }

                            });
                        }
                        // The same forced flag makes the custom dialog impossible to dismiss and
                        // hides its cancel button.
                        downloadBuilder.setCustomVersionDialogListener(createUpdateDialogListener("y".equalsIgnoreCase(version.getRequired())));
                        downloadBuilder.executeMission(getActivity());
                    } else {
                        ToastUtils2.show(R.string.current_version_is_latest);
                    }
                } else {
                    if (!needNoUpdateInfo) {
                        ToastUtils2.show("检查版本失败");
                    }
                }
            }
        });
    }

    private UIData buildUIData(String title, String downloadUrl, String content) {
        UIData uiData = UIData.create();
        uiData.setTitle(title);
        uiData.setDownloadUrl(downloadUrl);
        uiData.setContent(content);
        return uiData;
    }


    /**
     * Adapts createUpdateDialog to the library's listener interface and captures the forced flag
     * for it.
     */
    private CustomVersionDialogListener createUpdateDialogListener(final boolean forceUpdate) {
        return (context, versionBundle) ->
                createUpdateDialog(forceUpdate, context, versionBundle);
    }

    /**
     * The content's <br> tags become newlines because the TextView shows plain text. Forced: no
     * dismissal by outside touch or back, and no cancel button; otherwise both dismissals work and
     * cancel is visible. The cancel button is found by the id
     * versionchecklib_version_dialog_cancel, which the layout must define or setVisibility fails
     * on null.
     */
    private static Dialog createUpdateDialog(final boolean forceUpdate, Context context, UIData versionBundle) {
        CustomDialog baseDialog = new CustomDialog(context, R.style.BaseDialog, R.layout.dialog_custom_update_dialog);
        TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
        tvTitle.setText(versionBundle.getTitle());
        TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
        tvMsg.setText(versionBundle.getContent().replaceAll("<br>","\n"));
        Button cancel = (Button) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        if (forceUpdate) {
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            cancel.setVisibility(View.GONE);

        } else {
            baseDialog.setCanceledOnTouchOutside(true);
            baseDialog.setCancelable(true);
            cancel.setVisibility(View.VISIBLE);

        }

        return baseDialog;

    }


    @Override
    public void onClick(View v) {
        LogUtil2.debug("onClick:" + v.getClass().getName() + v.getId());
        // Only ids registered in initData reach here; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.home_blance_eye:
                LogUtil2.debug("onEyeClick");
                // Flips the display flag and stores it, so a shown balance becomes **** and a
                // masked one shows the amount, and later null refreshes keep that choice.
                if (mBalanceHidden) {
                    refreshBalance(false);
                    PaymentPrefs.setShowBalance(false);
                } else {
                    refreshBalance(true);
                    PaymentPrefs.setShowBalance(true);
                }
                break;
            case R.id.home_blance_refresh:
                // true shows the loading dialog while the account info is fetched again.
                queryUserInfo(true);
                break;
            case R.id.home_recharge:
                if (UserSession.getInstance().requireLogin(getActivity())) {
                    ActivityNavigator.start(getActivity(), RechargeActivity.class);
                }
                break;
            case R.id.home_login:
                ActivityNavigator.start(getActivity(), LoginActivity.class);
                break;
            case R.id.home_notice:
                ActivityNavigator.start(getActivity(), MessageActivity.class);
                break;
            case R.id.home_user_photo:
                if (UserSession.getInstance().requireLogin(getActivity())) {
                    ActivityNavigator.start(getActivity(), AccountInfoActivity.class);
                }
                break;
            // Even when logged in, the tap does nothing for family users.
            case R.id.home_user_level_img:
                //非家庭用户
                if (UserSession.getInstance().requireLogin(getActivity()) && !UserSession.getInstance().hasFamily()) {
                    ActivityNavigator.start(getActivity(), RealNameVerifyActivity.class);
                }
                break;
            // Family users only; refreshUserInfo shows this icon only for them.
            case R.id.home_user_trans_family:
                //家庭用户
                if (UserSession.getInstance().requireLogin(getActivity()) && UserSession.getInstance().hasFamily()) {
                    switchToMasterCard();
                }
                break;
            case R.id.home_ses:
                // Login is checked first; openScan then checks the camera permission.
                if (UserSession.getInstance().requireLogin(getActivity())) {
                    openScan();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 打开扫一扫页前判断相机权限
     */
    @AfterPermissionGranted(CAMERA_REQUEST_CODE)
    public void openScan() {
        // Runs from the tap and again from EasyPermissions after a grant, so each run checks the
        // permission anew before opening the scanner.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            ActivityNavigator.start(getActivity(), SesActivity.class);
        } else {
            // Without the permission, it asks with the rationale text; the outcome arrives through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "使用扫一扫需要打开相机，请前往授权。", CAMERA_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without forwarding, neither onPermissionsGranted/onPermissionsDenied nor the
        // @AfterPermissionGranted rerun would fire, and the scan tap would stall after the system
        // prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial leads to the settings prompt.
        showCameraPermissionDialog();
    }

    private void showCameraPermissionDialog() {
        // No dialog when the host activity is gone or finishing, or when the fragment is not
        // visible.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new CommonDialog.CommonDialogBuilder(getContext())
                    .setContentText("此功能需要打开相机权限，否则无法正常使用，是否打开设置")
                    .setCancelText("取消")
                    .setConfirmText("设置")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            // Opens this app's system details page, where the camera permission
                            // can be granted by hand.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .create();
        }
        // Prevents a second show while the dialog is already up.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }


    /**
     * Does nothing when logged out. isRefresh true marks the manual refresh: a loading dialog is
     * shown and then closed on either outcome.
     */
    private void queryUserInfo(boolean isRefresh) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (isRefresh) {
            showDialog();
        }
        RequestHelper.post("portal.app.queryUppInfo", new HashMap<>(), false, new ResponseCallback(RequestContext.get()) {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((XBaseResponse) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isRefresh) {
                    dismissDialog();
                }
                e.printStackTrace();
            }

            public void handleResponse(XBaseResponse response, int id) {
                if (isRefresh) {
                    dismissDialog();
                }
                // A successful parse replaces the session's UppInfo; a failed response or a null
                // parse leaves the previous one in place.
                if (response != null && "000000".equals(response.getRespCode())) {
                    UppInfo uppInfo = ResponseParser.parse(response, UppInfo.class);
                    if (uppInfo != null) {
                        UserSession.getInstance().setUppInfo(uppInfo);
                    }
                }
                // The balance is repainted after every response, successful or not, using the
                // stored display flag; onError skips this. The response then goes to
                // ResponseErrorHandler either way.
                refreshBalance(null);
                ResponseErrorHandler.handle(response);
            }
        });
    }


    /**
     * Asks the server to move from the current medical card to the master card, then logs in again
     * on success. The dialog is closed when the switch answers and reopened by reloginAfterSwitch.
     */
    public void switchToMasterCard() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("fromMedicaCardlId", UserSession.getInstance().getMedicalCardId());
        params.put("toMediacalCardId", UserSession.getInstance().getMasterCardId());
        RequestHelper.post("portal.family.switchFamily", params, false, new ResponseCallback(RequestContext.get()) {

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((XBaseResponse) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showToast("切换失败,请稍候重试");
            }


            public void handleResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Any code other than "000000" counts as failure and stops before the new login.
                if (!"000000".equals(response.getRespCode())) {
                    showToast("切换失败,请稍候重试");
                    return;
                }
                reloginAfterSwitch();
            }
        });
    }

    /**
     * Logs in again through LoginManager; both outcomes only close the dialog here.
     */
    public void reloginAfterSwitch() {
        showDialog();
        LoginManager.login(new LoginManager.LoginCallback() {
            @Override
            public void loginSuccess() {
                dismissDialog();
            }

            @Override
            public void loginFail() {
                dismissDialog();
            }
        });

    }

    @Override
    public void showToast(String message) {

    }


}
