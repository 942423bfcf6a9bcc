/*
 * Shows the sign contract text from a string resource as HTML in a scrollable TextView.
 * initListeners sets that text directly. onDataEvent replaces it with HTML from a
 * CHECK_SIGN_AGREEMENT reply when one is delivered, and dismisses the loading dialog when that
 * reply arrives.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.fenbetor.library.entity.DataEvent;

public class SignReadContractActivity extends BaseActivity {

    private String agreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_read_contract;
    }

    @Override
    public void initViews() {
        // Scrolling is on the TextView itself, so long contract text can be read without a parent
        // scroll container.
        mTvAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initListeners() {
        // Html.fromHtml turns the markup in the resource into styled text.
        mTvAgreement.setText(Html.fromHtml(getResources().getString(R.string.hsu_sign_manager_read_contract_content)));
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // This screen sends no agreement request itself. When such a reply is delivered, a
            // non-null result replaces the resource text and a failure shows the error message.
            case "CHECK_SIGN_AGREEMENT":
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    agreement = (String) event.getResult();
                    if (agreement != null) {
                        Spanned content = Html.fromHtml(agreement);
                        mTvAgreement.setText(content);
                    }
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
        }
    }
}
