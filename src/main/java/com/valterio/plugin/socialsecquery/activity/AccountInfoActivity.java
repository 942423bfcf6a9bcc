/*
 * Shows a person's insurance enrollment details. onInitialization builds the title bar around a
 * custom child layout, binds the list and text views inside it, shows a loading dialog and asks
 * the presenter to load the account. The presenter answers through showAccount or onError from
 * AccountCallback. showAccount refills the cbInfo list, then fills or hides the person section and
 * the tx section. onError switches the load service to the empty-data view. The views must be
 * bound before the presenter answers, because both callbacks use them without checks.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.AccountInfoAdapter;
import com.valterio.plugin.socialsecquery.view.AccountCallback;
import com.valterio.plugin.socialsecquery.entity.AccountEntity;
import com.valterio.plugin.socialsecquery.presenter.AccountPresenter;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 参保信息
 */
public class AccountInfoActivity extends BaseActivity<AccountPresenter> implements AccountCallback {

    RecyclerView recyclerView;
    AccountInfoAdapter adapter;

    FlexibleTitleBar titleBar;

    TextView cardNoView;
    TextView cardTypeView;
    TextView workPlaceView;
    TextView workStateView;

    TextView txTimeView;
    TextView dyStartView;
    TextView dySumView;
    TextView accountSumView;
    TextView accountSumMyView;

    LinearLayout personInfoLayout;
    LinearLayout txInfoLayout;

    /**
     * Passed to the adapter's constructor; showAccount refills this same list in place rather than
     * assigning a new one, then notifies the adapter.
     */
    List<AccountEntity.CbInfo> cbInfoList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_account_info;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The custom child layout is inflated here, and every later findCustomViewById lookup
        // searches it, so those lookups must follow build().
        titleBar = new FlexibleTitleBar.Builder(getRootView())
                .enableHelperHeader()
                .enableHelperFooter()
                .hideRightIcon()
                .setHelperOption(R.drawable.fast_droid_arrow_white_left)
                .setTitleWithColor("参保信息", R.color.white)
                .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_account_info_child))
                .setHelperClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBack();
                    }
                }).build();

        recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rc_account_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountInfoAdapter(this, R.layout.social_item_account_info, cbInfoList);
        recyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling so it scrolls together with the surrounding
        // content.
        recyclerView.setNestedScrollingEnabled(false);

        personInfoLayout = (LinearLayout) titleBar.findCustomViewById(R.id.ll_account_info_layout);
        txInfoLayout = (LinearLayout) titleBar.findCustomViewById(R.id.ll_account_info_txlayout);

        cardNoView = (TextView) titleBar.findCustomViewById(R.id.tv_card_no);
        cardTypeView = (TextView) titleBar.findCustomViewById(R.id.tv_card_type);
        workPlaceView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_workplace);
        workStateView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_workinfo);

        txTimeView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_txtime);
        dyStartView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_txstart);
        dySumView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_txtotal);
        accountSumView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_txself);
        accountSumMyView = (TextView) titleBar.findCustomViewById(R.id.tv_account_info_txpersonal);


        // The dialog opened here is closed by both showAccount and onError; loadAccount receives
        // null, so no request parameters are passed.
        showDialog();
        getPresenter().loadAccount(null);

    }

    @Override
    protected Object registerTarget() {
        return recyclerView;
    }

    @Override
    public void showAccount(AccountEntity entity) {
        dismissDialog();
        mLoadService.showSuccess();
        // When cbInfo is null the previous rows are kept rather than cleared, so a partial
        // response does not empty the list.
        if (entity.getParam().getCbInfo() != null) {
            cbInfoList.clear();
            cbInfoList.addAll(entity.getParam().getCbInfo());
        }

        AccountEntity.PersionInfo personInfo = entity.getParam().getPersonInfo();
        if (personInfo != null) {
            personInfoLayout.setVisibility(View.VISIBLE);
            cardNoView.setText(personInfo.getIdCard() == null ? "" : personInfo.getIdCard());
            // Falls back to the label "身份证号" when the card type is null or has fewer than two
            // characters after trimming; for example " A " trims to "A", length 1, so the fallback
            // is shown.
            cardTypeView.setText(personInfo.getCardType() == null || personInfo.getCardType().trim().length() < 2 ? "身份证号" : personInfo.getCardType());
            workPlaceView.setText(personInfo.getWorkPlace() == null ? "" : personInfo.getWorkPlace());
            workStateView.setText(personInfo.getWorkState() == null ? "" : personInfo.getWorkState());

        } else {
            personInfoLayout.setVisibility(View.GONE);
        }
        AccountEntity.TxInfo txInfo = entity.getParam().getTxInfo();
        if (txInfo != null) {
            txInfoLayout.setVisibility(View.VISIBLE);
            txTimeView.setText(DateFormatter.formatDate(txInfo.getTxDate()));
            dyStartView.setText(DateFormatter.formatDate(txInfo.getDyStartDate()));
            // When StringUtils2.isEmpty reports an amount empty, the view is left untouched;
            // otherwise it gets a ¥ prefix, so "1200.50" becomes "¥1200.50".
            if (!StringUtils2.isEmpty(txInfo.getDySum())) {
                dySumView.setText("¥" + txInfo.getDySum());
            }
            if (!StringUtils2.isEmpty(txInfo.getAccountSum())) {
                accountSumView.setText("¥" + txInfo.getAccountSum());
            }
            if (!StringUtils2.isEmpty(txInfo.getAccountSumMy())) {
                accountSumMyView.setText("¥" + txInfo.getAccountSumMy());
            }
        } else {
            txInfoLayout.setVisibility(View.GONE);
        }

        // The adapter is created in onInitialization; this redraws the rows after cbInfoList was
        // refilled above.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        mLoadService.showCallback(EmptyDataCallback.class);
        ToastUtils2.showToast(message);
    }
}
