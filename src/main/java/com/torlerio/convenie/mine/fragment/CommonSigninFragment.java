/*
 * Base for the sign-in screens. It inflates the layout each subclass names, and calls the
 * subclass's initParams once the activity is created. Subclasses cast mPresenter inside
 * initParams, so setPresenter must be called before that point. It also supplies the
 * progress-dialog, keyboard and toast methods of BaseView, and the keyboard and toast methods do
 * nothing when the activity is gone or finishing.
 */
package com.torlerio.convenie.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.mine.view.BaseView;
import com.torlerio.convenie.utils.ToastUtils2;
import com.kaozhibao.mylibrary.http.XBaseResponse;

/**
 * 登录界面的基类Fragment
 */
public abstract class CommonSigninFragment extends BaseFragment implements BaseView {
    /**
     * Set only through setPresenter and null until then; each subclass casts it to its own
     * presenter type.
     */
    protected com.torlerio.convenie.mine.presenter.Presenter mPresenter;

    /**
     * 初始化界面参数
     */
    public abstract void initParams();
    public abstract int layoutId() ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited contentView as well as returned. It is inflated with no parent,
        // so the fragment manager attaches it.
        contentView = inflater.inflate(layoutId(), null);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateView, so subclass initParams runs with the
        // activity already created.
        init();
    }

    private void init()
    {
       initParams();
    }

    public void setPresenter(com.torlerio.convenie.mine.presenter.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgressDialog() {
            showDialog();
    }

    @Override
    public void dismissProgressDialog() {
        // Guards against dismissing when no dialog was ever shown.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * 关闭键盘
     */
    public void closeIME(EditText inputUserName) {
        FragmentActivity ac = getActivity();
        // Skipped when the fragment is detached or its activity is finishing.
        if (ac != null && !ac.isFinishing()) {
            InputMethodManager inputMethodManager = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputUserName.getWindowToken(), 0);
        }
    }

    @Override
    public void showToast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtils2.show(activity, msg);
        }
    }

    @Override
    public void showToast(XBaseResponse result, String otherMsg) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // The server message wins: a non-empty respMsg is shown, otherwise otherMsg. For
            // example, respMsg "" with otherMsg "Failed" shows "Failed", and if both are empty
            // nothing is shown. A null result falls back to otherMsg in the same way.
            if (result != null) {
                if (!TextUtils.isEmpty(result.respMsg)) {
                    ToastUtils2.show(activity, result.respMsg);
                } else if (!TextUtils.isEmpty(otherMsg)) {
                    ToastUtils2.show(activity, otherMsg);
                }
            } else if (!TextUtils.isEmpty(otherMsg)) {
                ToastUtils2.show(activity, otherMsg);
            }
        }
    }
}
