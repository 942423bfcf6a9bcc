/*
 * Fragments get the same plumbing as BaseActivity: a shared loading dialog, toasts and error
 * messages, and bound views. State tied to the view is reset in onDestroyView, so a recreated view
 * binds and initialises again.
 */
package com.torlerio.convenie.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlerio.convenie.utils.ToastUtils2;
import com.kaozhibao.mylibrary.http.XBaseResponse;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's own fragments. A subclass inflates contentView in onCreateView; when the
 * activity is created its views are bound (ButterKnife) and doInitView runs; doDestory runs when
 * the view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected View contentView;
    private Unbinder unbinder;
    /** The modal loading indicator (made on the first showDialog). */
    protected Dialog waitDialog;
    /** Set once the fragment's view is gone: late replies leave it alone. */
    protected boolean isFinish;

    public abstract void doInitView();

    public abstract void doRefresh();

    public abstract void doDestory();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds only once per view. onDestroyView clears unbinder, so a new view is bound afresh;
        // without contentView no binding happens.
        if (contentView != null && unbinder == null) unbinder = ButterKnife.bind(this, contentView);
        doInitView();
    }

    @Override
    public void onDestroyView() {
        // Raised before the hook runs, so work ending during teardown can check it.
        isFinish = true;
        dismissDialog();
        doDestory();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public View getContentView() {
        return contentView;
    }

    public void showDialog() {
        // There is no dialog while detached or while the host is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Tied to the host activity at first use; the same dialog is reused afterwards.
        if (waitDialog == null) waitDialog = BaseActivity.createLoadingDialog(getActivity());
        if (!waitDialog.isShowing()) waitDialog.show();
    }

    public void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils2.show(getActivity(), msg);
    }

    /**
     * Same rule as BaseActivity.showError: a missing or empty reply message falls back to
     * defaultMsg.
     */
    public void showError(XBaseResponse response, String defaultMsg) {
        String msg = response != null && response.getRespMsg() != null && !response.getRespMsg().isEmpty()
                ? response.getRespMsg() : defaultMsg;
        ToastUtils2.showError(getActivity(), msg);
    }
}
