/*
 * Collects a name and an ID card number for sign-in. The submit button is enabled only while both
 * fields hold text, and this is rechecked on every text change. On click the keyboard is closed
 * and GenderUtils.isValidIdCard checks the ID number. Valid input goes to the presenter's
 * querySocialCardInfo.
 */
package com.torlerio.convenie.mine.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.presenter.SocialCardPresenter;
import com.torlerio.convenie.utils.GenderUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvivan.ehui.utils.ToastUtils2;

import io.reactivex.functions.Consumer;

/**
 * 输入姓名和身份证号界面
 */
public class SigninIdNoFragment extends CommonSigninFragment implements View.OnClickListener {
    @BindView(R.id.et_input_name)
    EditText mInputUserName;
    @BindView(R.id.et_input_id_no)
    EditText mInputIdNo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private SocialCardPresenter mSigninIdNoPresenter;

    @Override
    public void closeIME() {
        // Hides the keyboard using the name field's window token, which both fields share.
        closeIME(mInputUserName);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_signin_id_no;
    }


    @Override
    public void initParams() {
        // mPresenter must be a SocialCardPresenter, or this cast throws ClassCastException.
        mSigninIdNoPresenter = (SocialCardPresenter) mPresenter;
        btnSubmit.setOnClickListener(this);
        // Order matters here. The text-change subscriptions fire once at once with the current
        // text, then initSubmitButton disables the button. The final enableSubmitButton call then
        // sets the state that matches the fields.
        initInputView();
        initSubmitButton();
        enableSubmitButton();
    }

    private void initInputView() {
        RxTextView.textChanges(mInputUserName).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
        RxTextView.textChanges(mInputIdNo).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
    }

    private void initSubmitButton() {
        btnSubmit.setText("下一步");
        btnSubmit.setEnabled(false);
    }

    private void enableSubmitButton() {
        String userName = mInputUserName.getText().toString();
        String userPasswd = mInputIdNo.getText().toString();
        // Checks untrimmed text, so whitespace counts as input here even though onClick trims it.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPasswd)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        closeIME();
        String userName = mInputUserName.getText().toString().trim();
        String userIdno = mInputIdNo.getText().toString().trim();
        // On an invalid number only a toast is shown, and the presenter is not called.
        if (!GenderUtils.isValidIdCard(userIdno)) {
            ToastUtils2.show("请输入正确的身份证号");
            return;
        }

        mSigninIdNoPresenter.querySocialCardInfo(getActivity(), userName, userIdno);
    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
