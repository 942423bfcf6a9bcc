/*
 * Shows a paged list of in-hospital payment detail lines for one bill, whose number comes from the
 * "billNo" intent extra. initData wires the adapter and load-more listener, then asks the
 * presenter for page 1. Each load-more raises pageNo and requests the next page of 20. Pages come
 * back through showInHospitalPayDetail, which appends them to the shared dataList that the adapter
 * renders. Errors arrive through showError or showDetailError, which undo the page increment.
 * Pull-to-refresh is off, so the list only grows.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.medical.adapter.InHospitalPayDetailAdapter;
import com.lorvivan.homesignuser.medical.contract.PayDetailContract;
import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.lorvivan.homesignuser.medical.presenter.PayDetailPresenterImpl;
import com.lorvivan.homesignuser.medical.tool.InsurancePrefs;
import com.lorvivan.homesignuser.medical.widget.xlistview.XListView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class PayDetailActivity extends BaseActivity implements PayDetailContract.PayDetailView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.lv)
    XListView lv;

    private InHospitalPayDetailAdapter adapter;
    private int pageSize = 20;
    /**
     * One-based; always holds the number of the last page requested.
     */
    private int pageNo = 1;
    /**
     * The adapter is given this same instance, so rows appear by appending here and notifying; the
     * list is never replaced.
     */
    private List<InHospitalPayDetail.Data.Pay> dataList = new ArrayList<>();
    private PayDetailPresenterImpl presenter;
    private String billNo;
    /**
     * Passed with every request and also used as the adapter's display mode.
     */
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_sm_activity_pay_detail;
    }

    @Override
    public void initData() {
        adapter = new InHospitalPayDetailAdapter(this, dataList);
        lv.setPullRefreshEnable(false);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(loadMoreListener);
        lv.setAdapter(adapter);

        billNo = getIntent().getStringExtra("billNo");
        number.setText(billNo);
        // Read once; later pages reuse this value.
        userType = InsurancePrefs.getQueryType(PayDetailActivity.this);
        presenter = new PayDetailPresenterImpl(this);
        presenter.loadInHospitalPayDetail(billNo, pageSize, pageNo, userType);
    }


    /**
     * A field initializer runs before initData, so the listener exists when setXListViewListener
     * is called.
     */
    private XListView.RefreshListener loadMoreListener = new XListView.RefreshListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            // Example: after the first page pageNo is 1, so this requests page 2.
            pageNo++;
            presenter.loadInHospitalPayDetail(billNo, pageSize, pageNo, userType);
        }
    };

    @Override
    public void showPharmacyPay(PharmacyPay.Data data) {
    }

    @Override
    public void showInHospitalPayDetail(InHospitalPayDetail.Data data) {
        // Stops the footer before the empty check, so an empty last page still ends the loading
        // state.
        lv.stopLoadMore();
        // A null or empty page leaves the list and adapter untouched.
        if (data.getList() != null && data.getList().size() > 0) {
            dataList.addAll(data.getList());

            adapter.setMode(userType);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showError(String msg) {
        // Generic presenter errors share the detail-error handling, including the page rollback.
        showDetailError(msg);
    }

    @Override
    public void showDetailError(String msg) {
        // lv is null once the view binding has been cleared, so a late error skips the list.
        if (lv != null) {
            lv.stopLoadMore();
        }
        // The failed page is asked for again on the next load-more.
        pageNo--;

        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }
}
