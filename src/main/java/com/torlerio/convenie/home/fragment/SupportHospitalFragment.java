/*
 * A fragment that inflates fragment_support_hospital and adds nothing more. initData does nothing,
 * so the screen is just the static layout. It is typed to HomeStubPresenter and implements
 * SupportHospitalView, and its toasts go through ToastUtil.
 */
package com.torlerio.convenie.home.fragment;

import android.os.Bundle;

import com.torlerio.convenie.R;
import com.torlerio.convenie.home.presenter.HomeStubPresenter;
import com.torlerio.convenie.home.view.SupportHospitalView;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtil;

public class SupportHospitalFragment extends BaseFragment<HomeStubPresenter> implements SupportHospitalView {

    /**
     * Arguments are an empty Bundle; nothing reads them.
     */
    public static SupportHospitalFragment newInstance() {

        Bundle bundle = new Bundle();
        SupportHospitalFragment fragment = new SupportHospitalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_support_hospital;
    }

    @Override
    public void showToast(String message) {

        ToastUtil.show(message);
    }
}
