/*
 * Exercises the account screens against the AccountServices stub: login and its links, account
 * retrieval, the gesture lock, registration, password reset, real-name verification, phone and
 * card changes, cancellation and password change. The UserSession singleton and the stub's
 * accounts are shared across tests, and the class resets only open screens after each test. So
 * tests that change an account use their own one, and changeLoginPassword sets its password back
 * at the end. SMS codes are read from AccountServices; clearSms first removes an old code, so a
 * wait for smsCodeOf succeeds only once a new code is sent. waitFor polls a condition, and
 * Jobs.toasts() serves as the failure message so a failing wait shows what the screens reported.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.nextStarted;
import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torlerio.convenie.home.activity.RealNameVerifyStepActivity;
import com.torlerio.convenie.home.bean.RealNameVerifyInfo;
import com.torlerio.convenie.mine.activity.AccountInfoActivity;
import com.torlerio.convenie.mine.activity.ChangeLoginPwdActivity;
import com.torlerio.convenie.mine.activity.ChangePhoneActivity;
import com.torlerio.convenie.mine.activity.ChangeSbcardActivity;
import com.torlerio.convenie.mine.activity.ConfirmationInfoActivity;
import com.torlerio.convenie.mine.activity.ForgetLoginPwdActivity;
import com.torlerio.convenie.mine.activity.IdentifyCodeActivity;
import com.torlerio.convenie.mine.activity.IdentifyPwdActivity;
import com.torlerio.convenie.mine.activity.LockPatternActivity;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.activity.SafeSettingActivity;
import com.torlerio.convenie.mine.activity.SigninActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.weight.edittext.DropEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import server.AccountServices;

/** The gesture lock, login, registration, passwords, real name and the account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    @org.junit.After
    public void closeScreens() {
        // Only the screens are closed; the session and the stub's accounts carry over to the next
        // test.
        Jobs.closeAll();
    }

    private static LoginActivity loginScreen(String phone, String password) {
        StartSupport.startApp();
        // Logging out first keeps a session from an earlier test from making isLoggedIn true
        // before this login.
        UserSession.getInstance().logout(false);
        LoginActivity login = Jobs.start(LoginActivity.class);
        ((DropEditText) login.findViewById(R.id.et_username)).setText(phone);
        // The agreement box is ticked in every case, so callers differ only in the credentials
        // they pass.
        Jobs.type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        return login;
    }

    /** The password login fills the session from portal.app.login. */
    @Test
    public void loginByPassword() {
        LoginActivity login = loginScreen("13800000002", "abc12345");
        // login() is called directly rather than through the button.
        login.login();
        assertTrue(Jobs.toasts(), waitFor(() -> UserSession.getInstance().isLoggedIn()));
        // The display name comes from the login reply, which shows the session was filled and not
        // just flagged.
        assertEquals("李四", UserSession.getInstance().getDisplayName());
    }

    /** A wrong password is refused and leaves the user logged out. */
    @Test
    public void refusedLogin() {
        LoginActivity login = loginScreen("13800000002", "wrong-pass");
        login.login();
        // A refused login leaves a toast and no session.
        assertTrue(Jobs.toasted("手机号或密码错误"));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** 验证码登录 shows the code field instead of the password; a tap on 注册 opens the registration. */
    @Test
    public void loginLinks() {
        LoginActivity login = loginScreen("", "");
        // Switching to code login swaps the password field for the code field.
        Jobs.click(login, R.id.tv_verify_code_login);
        assertTrue(login.findViewById(R.id.et_verify_code).isShown());
        assertFalse(login.findViewById(R.id.et_password).isShown());
        assertEquals("注册", Jobs.text(login, R.id.tv_register));
        View tapped = login.findViewById(R.id.tv_register);
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        tapped.performClick();
        assertNotNull(openNext(SigninActivity.class));
    }

    /** The applicant proves the account they use, then asks the old one back (SMS code and a photo). */
    @Test
    public void retrieveAccount() throws Exception {
        LoginActivity login = loginScreen("", "");
        Jobs.click(login, R.id.tv_retrieve_account);
        // The retrieve link first shows a confirmation dialog, and its confirm button opens the
        // account check.
        StartSupport.latestDialog().findViewById(R.id.confirm_button).performClick();
        com.torlerio.convenie.mine.activity.VerifyAccountActivity verify = openNext(com.torlerio.convenie.mine.activity.VerifyAccountActivity.class);
        Jobs.type(verify, R.id.et_username, "13800000005");
        Jobs.type(verify, R.id.et_password, "abc12345");
        Jobs.click(verify, R.id.btn_submit);
        // The next screen starts only after the server accepts the current account's phone and
        // password.
        assertTrue(Jobs.toasts(), waitFor(() -> org.robolectric.Shadows.shadowOf(verify).peekNextStartedActivity() != null));
        com.torlerio.convenie.mine.activity.RetrieveAccountActivity retrieve = openNext(com.torlerio.convenie.mine.activity.RetrieveAccountActivity.class);
        Jobs.type(retrieve, R.id.et_name, "陈五");
        Jobs.type(retrieve, R.id.et_id_no, "350102198803031236");
        Jobs.type(retrieve, R.id.et_si_card, "D35010000004");
        Jobs.type(retrieve, R.id.et_bank_card, "6222020000009999");
        Jobs.type(retrieve, R.id.et_phone, "13900000034");
        // Clears any older code for the new phone, so the wait after the request sees only a code
        // sent now.
        Jobs.clearSms("13900000034");
        // the card must be the asked account's
        Jobs.type(retrieve, R.id.et_si_card, "D35010000001");
        // The card number belongs to another account, so the request is refused with a toast.
        Jobs.click(retrieve, R.id.btn_request_verify_code);
        assertTrue(Jobs.toasts(), Jobs.toasted("社保卡号与该账户不符"));
        // With the asked account's own card, the same request sends a code.
        Jobs.type(retrieve, R.id.et_si_card, "D35010000004");
        Jobs.click(retrieve, R.id.btn_request_verify_code);
        assertTrue(Jobs.toasts(), waitFor(() -> AccountServices.smsCodeOf("13900000034") != null));
        Jobs.type(retrieve, R.id.et_verify_code, AccountServices.smsCodeOf("13900000034"));
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        // A small temporary file is written so the screen gets a path that exists.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Jobs.click(retrieve, R.id.tv_take_photo);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(photo.getPath());
        // The picture picker's start is consumed and answered with RESULT_OK and a one-item
        // LocalMedia list built by PictureSelector.
        org.robolectric.Shadows.shadowOf(retrieve).receiveResult(org.robolectric.Shadows.shadowOf(retrieve).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(Arrays.asList(media))));
        Jobs.click(retrieve, R.id.btn_submit);
        // A successful request ends in a dialog whose text contains 审核.
        assertTrue(Jobs.toasts(), waitFor(() -> StartSupport.latestDialog() != null && StartSupport.show(StartSupport.latestDialog()).contains("审核")));
    }

    /** The settings screen stores the gesture pattern drawn twice. */
    @Test
    public void gestureLock() {
        Jobs.loginZhang();
        // An empty stored pattern means the stored value checked below can come only from this
        // drawing.
        PaymentPrefs.setLockPatternPwd("");
        SafeSettingActivity settings = Jobs.start(SafeSettingActivity.class);
        Jobs.click(settings, R.id.llyt_setting_pattern);
        LockPatternActivity set = openNext(LockPatternActivity.class);
        List<PatternView.Cell> pattern = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(1, 1), PatternView.Cell.of(2, 2));
        // The same four cells are detected twice. The stored value must equal the library's SHA-1
        // string of that pattern.
        set.onPatternDetected(pattern);
        set.onPatternDetected(pattern);
        assertEquals(PatternUtils.patternToSha1String(pattern), PaymentPrefs.getLockPatternPwd());
    }

    /** Registration step by step (picture code, SMS code, name and ID, card, password) logs the new user in. */
    @Test
    public void register() throws Exception {
        StartSupport.startApp();
        UserSession.getInstance().logout(false);
        // The phone number arrives as an extra, so the field is already filled.
        SigninActivity signin = Jobs.start(SigninActivity.class, new Intent().putExtra("phone", "13900000009"));
        // settle lets the screen fetch its picture code, which lastPicCode then reads from the
        // stub.
        StartSupport.settle();
        Jobs.type(signin, R.id.et_graph_verify_code, AccountServices.lastPicCode());
        ((CheckBox) signin.findViewById(R.id.cb_protocol)).setChecked(true);
        Jobs.click(signin, R.id.btn_request_verify_code);
        assertTrue(waitFor(() -> AccountServices.smsCodeOf("13900000009") != null));
        Jobs.type(signin, R.id.et_verify_code, AccountServices.smsCodeOf("13900000009"));
        Jobs.click(signin, R.id.btn_submit);
        // Each step replaces the form inside the same activity, so the wait is for a field of the
        // next step to appear.
        assertTrue(waitFor(() -> signin.findViewById(R.id.et_input_id_no) != null));
        // show renders the screen's texts with hints in brackets. The message shows the whole
        // screen if the hint is missing.
        assertTrue(StartSupport.show(signin), StartSupport.show(signin).contains("[请输入身份证号]"));
        Jobs.type(signin, R.id.et_input_name, "赵六");
        Jobs.type(signin, R.id.et_input_id_no, "35010219920202123X");
        Jobs.click(signin, R.id.btn_submit);
        assertTrue(waitFor(() -> signin.findViewById(R.id.et_input_si_card) != null));
        // The card step is submitted empty and still moves on to the password step.
        Jobs.click(signin, R.id.btn_submit);
        assertTrue(waitFor(() -> signin.findViewById(R.id.et_input_psw) != null));
        Jobs.type(signin, R.id.et_input_psw, "pass1234");
        Jobs.type(signin, R.id.et_input_confirm_psw, "pass1234");
        Jobs.click(signin, R.id.btn_submit);
        // The last step logs the new user in with the name entered.
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedIn()));
        assertEquals("赵六", UserSession.getInstance().getDisplayName());
    }

    /** The forgotten password is reset after the SMS code, and the new one logs in. */
    @Test
    public void forgotPassword() {
        StartSupport.startApp();
        IdentifyCodeActivity identify = Jobs.start(IdentifyCodeActivity.class);
        Jobs.type(identify, R.id.identify_code_phone, "13800000003");
        Jobs.clearSms("13800000003");
        // getCode and feathToken are called directly, and each sends its request to the stub.
        identify.getCode();
        assertTrue(Jobs.toasts(), waitFor(() -> AccountServices.smsCodeOf("13800000003") != null));
        Jobs.type(identify, R.id.reset_password_code, AccountServices.smsCodeOf("13800000003"));
        Jobs.type(identify, R.id.identify_code_id, "350102201501011234");
        identify.feathToken();
        ForgetLoginPwdActivity reset = null;
        // Up to fifty rounds of settling, each asking for the reset screen, because it starts only
        // after the server's reply.
        for (int i = 0; i < 50 && reset == null; i++) {
            StartSupport.settle();
            reset = openNext(ForgetLoginPwdActivity.class);
        }
        assertNotNull(reset);
        Jobs.type(reset, R.id.forget_login_pwd_new, "newpass88");
        Jobs.type(reset, R.id.forget_login_pwd_confirm, "newpass88");
        reset.submit();
        // Logging in with the new password shows that the reset stored it.
        LoginActivity login = loginScreen("13800000003", "newpass88");
        login.login();
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedIn()));
    }

    /** Once ID numbers are asked for, typing a valid one after a phone edit enables sending a code again. */
    @Test
    public void idNumberEnablesCodeAfterPhoneEdit() {
        StartSupport.startApp();
        IdentifyCodeActivity identify = Jobs.start(IdentifyCodeActivity.class);
        Jobs.type(identify, R.id.identify_code_phone, "13800000003");
        identify.getCode();
        // Reflect reads the private idNos list. It fills once the server has returned ID numbers
        // for the phone, and from then on an ID must be typed.
        assertTrue(Jobs.toasts(), waitFor(() -> !((List<?>) Reflect.get(identify, "idNos")).isEmpty()));
        View send = identify.findViewById(R.id.identify_code_identify);
        Jobs.type(identify, R.id.identify_code_id, "350102201501011234");
        assertFalse(send.isEnabled()); // still counting down
        // 61 seconds moves the clock past the countdown, so only the inputs decide whether sending
        // is enabled.
        StartSupport.advance(61_000);
        Jobs.type(identify, R.id.identify_code_id, "");
        Jobs.type(identify, R.id.identify_code_phone, "13800000004");
        // After the phone changes with the ID field empty, sending stays disabled.
        assertFalse(send.isEnabled());
        Jobs.type(identify, R.id.identify_code_id, "350102201501011234");
        // A valid ID number typed after the phone edit enables sending again.
        assertTrue(send.isEnabled());
    }

    /** Real-name verification by bank card and SMS code raises the account to level 3. */
    @Test
    public void realNameVerification() throws Exception {
        // This seeded account starts at certification level 1.
        Jobs.loginAs("tk1003seed");
        assertEquals(1, UserSession.getInstance().getCertLevelValue());
        // The step screen gets the session's own name, ID number and masked card.
        RealNameVerifyStepActivity step = Jobs.start(RealNameVerifyStepActivity.class, RealNameVerifyStepActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                new RealNameVerifyInfo(UserSession.getInstance().getDisplayName(), UserSession.getInstance().getIdNo2(), UserSession.getInstance().getMaskedCardNo())));
        Jobs.type(step, R.id.et_bank, "6222020000009999");
        Jobs.type(step, R.id.et_phone_num, "13800000003");
        Jobs.clearSms("13800000003");
        Jobs.click(step, R.id.identify_btn);
        assertTrue(waitFor(() -> AccountServices.smsCodeOf("13800000003") != null));
        Jobs.type(step, R.id.et_verify_code, AccountServices.smsCodeOf("13800000003"));
        // doFinish is invoked by name because the test calls it directly rather than through a
        // view.
        Jobs.call(step, "doFinish");
        assertTrue(waitFor(() -> UserSession.getInstance().getCertLevelValue() == 3));
        // The current medical card now carries the verified name.
        assertEquals("王小明", UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO().getName());
    }

    /** A family member's verification certifies that member, and only once the code is confirmed. */
    @Test
    public void familyMemberRealName() throws Exception {
        Jobs.loginZhang();
        RealNameVerifyStepActivity step = Jobs.start(RealNameVerifyStepActivity.class, RealNameVerifyStepActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                new RealNameVerifyInfo("张小红", "350102201803031229", "D35010000009")));
        // doSwitch with 1009 makes the session act for the family member, and hasFamily turns true
        // once the switch is done.
        Jobs.invoke(step, "doSwitch", 1009L);
        assertTrue(waitFor(() -> UserSession.getInstance().hasFamily()));
        try {
            Jobs.type(step, R.id.et_bank, "6222020000008888");
            Jobs.type(step, R.id.et_phone_num, "13900000035");
            Jobs.clearSms("13900000035");
            Jobs.click(step, R.id.identify_btn);
            assertTrue(Jobs.toasts(), waitFor(() -> AccountServices.smsCodeOf("13900000035") != null));
            String session = UserSession.getInstance().getSessionId();
            // A new login gives a new session id. Between sending the code and confirming it, the
            // level must still be 1.
            com.torlerio.convenie.mine.session.LoginManager.login(null);
            assertTrue(waitFor(() -> !session.equals(UserSession.getInstance().getSessionId())));
            assertEquals(1, UserSession.getInstance().getCertLevelValue());
            Jobs.type(step, R.id.et_verify_code, AccountServices.smsCodeOf("13900000035"));
            Jobs.call(step, "doFinish");
            // Only doFinish with the confirmed code raises the member to level 3.
            assertTrue(Jobs.toasts(), waitFor(() -> UserSession.getInstance().getCertLevelValue() == 3));
            assertEquals("张小红", UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO().getName());
        } finally {
            // Switching back to 1001 returns the shared session to the account's own card for
            // later tests.
            Jobs.invoke(step, "doSwitch", 1001L);
            waitFor(() -> !UserSession.getInstance().hasFamily());
        }
    }

    /** After the login password, the bound phone changes with a code sent to the new one. */
    @Test
    public void changePhone() {
        Jobs.loginAs("tk1005seed");
        // Channel 1 makes the password check lead to the phone change.
        IdentifyPwdActivity pwd = Jobs.start(IdentifyPwdActivity.class, new Intent().putExtra("channel", 1));
        Jobs.type(pwd, R.id.et_psw, "abc12345");
        pwd.validate();
        ChangePhoneActivity change = null;
        // The phone screen starts after the server's reply, so it is looked for after each settle.
        for (int i = 0; i < 50 && change == null; i++) {
            StartSupport.settle();
            change = openNext(ChangePhoneActivity.class);
        }
        assertNotNull(change);
        Jobs.type(change, R.id.change_phone_phone, "13700000005");
        Jobs.clearSms("13700000005");
        change.getCode();
        assertTrue(waitFor(() -> AccountServices.smsCodeOf("13700000005") != null));
        Jobs.type(change, R.id.change_phone_code, AccountServices.smsCodeOf("13700000005"));
        change.changePhone();
        // The session's phone changes once the server accepts the code.
        assertTrue(waitFor(() -> "13700000005".equals(UserSession.getInstance().getPhone2())));
    }

    /** The social-security card's screen opens, and the change lists the insurance places. */
    @Test
    public void changeSbCard() {
        Jobs.loginZhang();
        ConfirmationInfoActivity info = Jobs.start(ConfirmationInfoActivity.class,
                ConfirmationInfoActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), 2));
        assertTrue(StartSupport.show(info), StartSupport.show(info).contains("更换社保卡"));
        ChangeSbcardActivity change = Jobs.start(ChangeSbcardActivity.class);
        Jobs.click(change, R.id.tvAddress);
        // The address picker loads the insurance places, and its dialog must list 福州市.
        assertTrue(Jobs.toasts(), waitFor(() -> StartSupport.latestDialog() != null && StartSupport.show(StartSupport.latestDialog()).contains("福州市")));
    }

    /** An account without balance is cancelled and logged out. */
    @Test
    public void cancelAccount() throws Exception {
        LoginActivity login = loginScreen("13800000004", "abc12345");
        login.login();
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedIn()));
        AccountInfoActivity info = Jobs.start(AccountInfoActivity.class);
        // logoff is invoked by name, and it logs the user out when the cancellation succeeds.
        Jobs.call(info, "logoff");
        assertTrue(waitFor(() -> !UserSession.getInstance().isLoggedIn()));
        // The cancelled account's credentials are then refused like a wrong password.
        LoginActivity again = loginScreen("13800000004", "abc12345");
        again.login();
        assertTrue(Jobs.toasted("手机号或密码错误"));
    }

    /** The login password changes when the old one is right. */
    @Test
    public void changeLoginPassword() {
        Jobs.loginAs("tk1006seed");
        ChangeLoginPwdActivity change = Jobs.start(ChangeLoginPwdActivity.class);
        Jobs.type(change, R.id.change_login_pwd_old, "abc12345");
        Jobs.type(change, R.id.change_login_pwd_new, "abcd56789");
        Jobs.type(change, R.id.change_login_pwd_confirm, "abcd56789");
        // submit succeeds only if the old password matches, then confirms with a toast.
        change.submit();
        assertTrue(Jobs.toasted("修改登录密码成功"));
        LoginActivity login = loginScreen("13800000006", "abcd56789");
        login.login();
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedIn()));
        // Changing the password back leaves the seeded account as other tests expect it.
        ChangeLoginPwdActivity back = Jobs.start(ChangeLoginPwdActivity.class);
        Jobs.type(back, R.id.change_login_pwd_old, "abcd56789");
        Jobs.type(back, R.id.change_login_pwd_new, "abc12345");
        Jobs.type(back, R.id.change_login_pwd_confirm, "abc12345");
        back.submit();
        assertTrue(Jobs.toasted("修改登录密码成功"));
    }
}
