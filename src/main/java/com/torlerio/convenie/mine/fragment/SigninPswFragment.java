/*
 * Collects a new password and its confirmation, lets the user reveal either field on its own, and
 * hands both to a PswPresenter. The submit button stays enabled only while both fields are
 * non-empty. On submit, the presenter's checkPassword decides whether submitPassword is called
 * with the function type given at creation. The presenter is the base class mPresenter, cast in
 * initParams.
 */
package com.torlerio.convenie.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.presenter.PswPresenter;
import com.torlerio.convenie.mine.view.BaseView;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

public class SigninPswFragment extends CommonSigninFragment implements View.OnClickListener, BaseView {

    @BindView(R.id.et_input_psw)
    EditText mPswInput;
    @BindView(R.id.et_input_confirm_psw)
    EditText mConfirmPswInput;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_confirm_password_visibility)
    ImageView ivConfirmPasswordVisibility;
    @BindView(R.id.iv_password_visibility)
    ImageView ivPasswordVisibility;

    private PswPresenter mSigninPswPresenter;
    /**
     * Read from the arguments in initParams and passed unchanged to submitPassword.
     */
    private String mFunctionType;

    /**
     * Current reveal state of each field; each icon click applies the opposite transformation and
     * then flips its flag.
     */
    private Boolean isPasswordVisible = false;
    private Boolean isConfirmPasswordVisible = false;

    /**
     * Delegates to the one-argument factory, so the arguments bundle always exists.
     */
    public static SigninPswFragment getInstance() {
        return getInstance("");
    }

    public static SigninPswFragment getInstance(String functionType) {
        SigninPswFragment mSigninPswFragment = new SigninPswFragment();

        Bundle bundle = new Bundle();
        bundle.putString("functionType", functionType);
        mSigninPswFragment.setArguments(bundle);
        return mSigninPswFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_signin_psw;
    }

    @Override
    public void doInitView() {

    }

    /**
     * Arguments must exist, as both factories set them. After the subscriptions, initSubmitButton
     * forces the button off and enableSubmitButton re-checks the fields.
     */
    @Override
    public void initParams() {
        Bundle bundle = getArguments();
        mFunctionType = bundle.getString("functionType");
        mSigninPswPresenter = (PswPresenter) mPresenter;
        btnSubmit.setOnClickListener(this);
        ivPasswordVisibility.setOnClickListener(this);
        ivConfirmPasswordVisibility.setOnClickListener(this);

        initInputView();
        initSubmitButton();
        enableSubmitButton();
    }

    /**
     * textChanges emits the current text on subscribe and after each edit, re-running
     * enableSubmitButton each time.
     */
    private void initInputView() {
        RxTextView.textChanges(mPswInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(mConfirmPswInput).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                enableSubmitButton();
            }
        });
    }

    private void initSubmitButton() {
        btnSubmit.setText("\u4e0b\u4e00\u6b65");
        btnSubmit.setEnabled(false);
    }

    /**
     * Untrimmed text is tested here, so a field of only spaces counts as filled; submit trims
     * before validating.
     */
    private void enableSubmitButton() {
        String firstInput = mPswInput.getText().toString();
        String secondInput = mConfirmPswInput.getText().toString();
        if (!TextUtils.isEmpty(firstInput) && !TextUtils.isEmpty(secondInput)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // When visible, switches back to masking; otherwise HideReturnsTransformationMethod
            // shows the plain text. setSelection then puts the cursor after the last character
            // again.
            case R.id.iv_password_visibility:
                if (isPasswordVisible) {
                    ivPasswordVisibility.setImageResource(R.drawable.icon_password_invisible_black);
                    mPswInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPswInput.setSelection(mPswInput.getText().toString().length());
                } else {
                    ivPasswordVisibility.setImageResource(R.drawable.icon_password_visible_black);
                    mPswInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPswInput.setSelection(mPswInput.getText().toString().length());
                }
                isPasswordVisible = !isPasswordVisible;
                break;
            case R.id.iv_confirm_password_visibility:
                if (isConfirmPasswordVisible) {
                    ivConfirmPasswordVisibility.setImageResource(R.drawable.icon_password_invisible_black);
                    mConfirmPswInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mConfirmPswInput.setSelection(mConfirmPswInput.getText().toString().length());
                } else {
                    ivConfirmPasswordVisibility.setImageResource(R.drawable.icon_password_visible_black);
                    mConfirmPswInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mConfirmPswInput.setSelection(mConfirmPswInput.getText().toString().length());
                }
                isConfirmPasswordVisible = !isConfirmPasswordVisible;
                break;
            case R.id.btn_submit:
                // The keyboard is hidden before the network check, so it closes even when the
                // submit stops offline.
                KeyboardUtils.hideSoftInput(mPswInput);
                if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
                    ToastUtils2.showToast(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528");
                    return;
                }
                // Trimmed values go to both checkPassword and submitPassword; for example " ab1 "
                // is sent as "ab1".
                String psw = mPswInput.getText().toString().trim();
                String confirmPsw = mConfirmPswInput.getText().toString().trim();

                // submitPassword runs only when checkPassword returns true.
                if (mSigninPswPresenter.checkPassword(psw, confirmPsw)) {
                    mSigninPswPresenter.submitPassword(getContext(), psw, mFunctionType);
                }
                break;
        }
    }

    //关闭键盘
    @Override
    public void closeIME() {
        // The password field is the view handed to the base implementation.
        super.closeIME(mPswInput);
    }
}
