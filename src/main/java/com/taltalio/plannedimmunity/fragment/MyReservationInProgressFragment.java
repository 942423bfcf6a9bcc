/*
 * Shows one order type's vaccination reservations as a paged list, loaded only once the fragment
 * is both visible to the user and resumed. refreshData starts again at page 1 and requests 10 rows
 * through the presenter, and loadMore asks for the next page. Results come back through
 * showReservationList or afterReservationListError, which use isRefreshing to choose between
 * replacing the list and appending to it. After each refresh that returns data, a one-second
 * interval counts down every item's "mm:ss" time left to pay, and an item reaching 00:00 starts
 * another refresh. Tapping an item, or its detail area, opens ReservationDetailActivity with the
 * reservation id.
 */
package com.taltalio.plannedimmunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.activity.ReservationDetailActivity;
import com.taltalio.plannedimmunity.presenter.ReservationHistoryPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.view.ReservationListRefreshView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the ReservationListRefreshView that receives list results and errors.
 */
public class MyReservationInProgressFragment extends BaseFragment<ReservationHistoryPresenter> implements ReservationListRefreshView {

    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;

    private BaseQuickAdapter<Reservation, BaseViewHolder> adapter;
    /**
     * True while the pending request is a page-1 refresh and false for load-more. The result and
     * error callbacks read it to decide whether to replace or append.
     */
    private boolean isRefreshing = true;
    /**
     * Sent as the "type" request parameter. It is overwritten in initData with the value stored by
     * newInstance.
     */
    private String orderType = "1";
    /**
     * Next page to request. It goes back to 1 on refresh and only moves forward when a non-empty
     * page arrives, so an empty or failed load-more asks for the same page again.
     */
    private int pageNo = 1;

    /**
     * The one-second payment countdown. It is replaced after each refresh that returns data, and
     * disposed on pause and at the start of each refresh.
     */
    private Disposable countDownDisposable;
    /**
     * Set from the visibility hint. lazyLoad needs it and resumed both true.
     */
    private boolean userVisible;
    private boolean resumed;

    /**
     * The argument key must match the one initData reads back.
     */
    public static MyReservationInProgressFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        args.putString("RESERVATION_ORDER_TYPE_KEY", orderType);
        MyReservationInProgressFragment fragment = new MyReservationInProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.immunity_fragment_my_reservation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderType = getArguments().getString("RESERVATION_ORDER_TYPE_KEY");

        // Needs rootView already inflated, because initAdapter looks up views in it.
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored by the super call, then records visibility before
        // reacting to it.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisibleToUser();
        } else {
            userVisible = false;
            onInvisibleToUser();
        }
    }

    protected void onVisibleToUser() {
        lazyLoad();
    }

    // Loads only once the fragment is both visible and resumed
    protected void lazyLoad() {
        // Whichever of the visibility hint and onResume comes second finds both flags set and
        // starts the load, so either order works.
        if (userVisible && resumed) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while paused. A new one starts only after the next refresh returns
        // data.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    private void refreshData() {
        // Set before the request goes out so that the response replaces the list instead of
        // appending to it.
        isRefreshing = true;
        showDialog();

        pageNo = 1;
        // Stops scrolling from triggering loadMore while pageNo has been reset mid-refresh. Only
        // showReservationList turns it back on after a refresh that returns data, and
        // afterReservationListError does not.
        adapter.setEnableLoadMore(false);
        requestReservations();

        // Stops the old countdown so it cannot change items or start another refresh while the
        // list is being replaced.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    private void loadMore() {
        isRefreshing = false;
        // Uses pageNo as showReservationList last advanced it. After the first page of 10 arrives,
        // this requests page 2.
        requestReservations();
    }

    private void requestReservations() {
        Map<String, String> params = new HashMap<>();
        // A refresh of type "1" sends {type=1, pageNo=1, rows=10}. The rows value must stay in
        // step with the size < 10 end-of-list check in showReservationList.
        params.put("type", orderType);
        params.put("pageNo", "" + pageNo);
        params.put("rows", "10");

        getPresenter().getReservationHistory(params);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showShort(msg);
    }

    private void initAdapter() {
        noDataLayout = rootView.findViewById(R.id.llyt_no_data);
        recyclerView = rootView.findViewById(R.id.rv_reservation);

        adapter = new BaseQuickAdapter<Reservation, BaseViewHolder>(R.layout.immunity_item_my_reservation) {
            @Override
            protected void convert(BaseViewHolder helper, Reservation item) {
                // Clicks on the detail area go to the item-child listener below, which opens the
                // same detail screen as an item click.
                helper.addOnClickListener(R.id.llyt_reservation_detail);

                // Sex "2" picks a female icon and any other value picks a male one. Appoint type
                // "1" picks the baby icon, otherwise the adult icon.
                if (TextUtils.equals("2", item.getSex())) { // 女
                    if (TextUtils.equals("1", item.getAppointType())) { // 儿童预防
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_female_baby_grey_bg_30);
                    } else {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_female_adult_grey_bg_40);
                    }
                } else { // 男
                    if (TextUtils.equals("1", item.getAppointType())) { // 儿童预防
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_male_baby_grey_bg_30);
                    } else {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_male_adult_grey_bg_40);
                    }
                }

                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_reserve_time, item.getSchedDate() + " " + item.getTimePeriod());
                // Items flagged isJwx show their preformatted vaccNames. Other items join each
                // vaccine name on its own line, and a null list gives empty text.
                if (item.isJwx()) {
                    helper.setText(R.id.tv_vaccine, item.getVaccNames());
                } else {
                    StringBuffer vaccinesName = new StringBuffer("");
                    if (item.getVaccines() != null) {
                        for (int i = 0; i < item.getVaccines().size(); i++) {
                            if (i != 0) {
                                vaccinesName.append("\n");
                            }
                            vaccinesName.append(item.getVaccines().get(i).getName());
                        }
                    }
                    helper.setText(R.id.tv_vaccine, vaccinesName);
                }
                helper.setText(R.id.tv_vaccination_hospital, item.getHospName());
                // Sets the type label, its colour and the status background. The status block
                // below may grey these out or turn them orange.
                if (TextUtils.equals("1", item.getAppointType())) { // 计划免疫
                    helper.setText(R.id.tv_reservation_type, R.string.immunity_planned_immunity);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF0096FF));
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_blue_9);
                } else {
                    helper.setText(R.id.tv_reservation_type, R.string.immunity_preventive_vaccination);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF32CA80));
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_green_9);
                }

                // An empty amount hides the payment row. A trade channel other than the four
                // listed leaves the tv_pay_info text untouched.
                if (StringUtils2.isEmpty(item.getAmount())) {
                    helper.getView(R.id.llyt_pay_info).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.llyt_pay_info).setVisibility(View.VISIBLE);
                    // 设置付款金额
                    helper.setText(R.id.tv_amount,getResources().getString(R.string.immunity_yuan_unit) + item.getAmount());
                    // 设置付款方式
                    if (TextUtils.equals("WX", item.getTradeChannel())) { // 微信
                        helper.setText(R.id.tv_pay_info, R.string.immunity_wechat_pay);
                    } else if (TextUtils.equals("ALI", item.getTradeChannel())) { // 支付宝
                        helper.setText(R.id.tv_pay_info, R.string.immunity_ali_pay);
                    } else if (TextUtils.equals("UP", item.getTradeChannel())) { // 云闪付
                        helper.setText(R.id.tv_pay_info, R.string.immunity_bank_card_pay);
                    } else if (TextUtils.equals("OFFLINE", item.getTradeChannel())) { // 现场付款
                        helper.setText(R.id.tv_pay_info, R.string.immunity_on_site_pay2);
                    }
                }
                // Grey is the default pay-info colour. Only a pending payment below turns it
                // orange.
                helper.setTextColor(R.id.tv_pay_info, getResources().getColor(R.color.immunityColorFF999999));

                //设置状态
                if (TextUtils.equals(item.getStatus(), "2")) { // 已取消
                    helper.setText(R.id.tv_process_status, R.string.immunity_canceled);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals(item.getStatus(), "4")) { // 已失效
                    helper.setText(R.id.tv_process_status, R.string.immunity_invalid);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals(item.getStatus(), "6")) { // 已爽约
                    helper.setText(R.id.tv_process_status, R.string.immunity_break_promise);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals("2", item.getPayStatus())) { // 已退款
                    helper.setText(R.id.tv_process_status, R.string.immunity_refunded);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else { // 0：待付款， 1：已付款
                    if (TextUtils.equals("0", item.getPayStatus())) { // 待付款
                        // Shows the countdown text that the one-second interval rewrites for each
                        // item.
                        helper.setText(R.id.tv_pay_info, item.getCountDown());
                        helper.setTextColor(R.id.tv_pay_info, getResources().getColor(R.color.immunityColorFFFFA21D));
                        helper.setText(R.id.tv_process_status, R.string.immunity_to_be_paid);
                        helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_orange_9);
                        helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFFFFA21D));
                    } else if (TextUtils.equals("1", item.getPayStatus()) || TextUtils.equals("9", item.getPayStatus())) { // 已付款 ，已退款部分
                        // Only "5" (completed) greys the row. The other process states keep the
                        // type colour and background set earlier.
                        if (TextUtils.equals(item.getProcessStatus(), "1")) { // 已预约
                            helper.setText(R.id.tv_process_status, R.string.immunity_reserved);
                        } else if (TextUtils.equals(item.getProcessStatus(), "2")) { // 已签到
                            helper.setText(R.id.tv_process_status, R.string.immunity_signed);
                        } else if (TextUtils.equals(item.getProcessStatus(), "3")) { // 待接种
                            helper.setText(R.id.tv_process_status, R.string.immunity_to_be_vaccinated);
                        } else if (TextUtils.equals(item.getProcessStatus(), "4")) { // 留观中
                            helper.setText(R.id.tv_process_status, R.string.immunity_under_observation);
                        } else if (TextUtils.equals(item.getProcessStatus(), "5")) { // 已完成
                            helper.setText(R.id.tv_process_status, R.string.immunity_completed);
                            helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                            helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                        }
                    }
                }
            }
        };

        // Binding the listener to recyclerView lets the adapter call loadMore when the user
        // scrolls to the footer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ReservationDetailActivity.class);
                // Uses the fragment's adapter field through the outer-class reference, because the
                // listener's own adapter parameter hides it.
                intent.putExtra("id", MyReservationInProgressFragment.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ReservationDetailActivity.class);
                intent.putExtra("id", MyReservationInProgressFragment.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showReservationList(List<Reservation> reservations) {
        // A null or empty page is handled in the else branch. Only a non-empty page advances
        // pageNo.
        if (reservations != null && reservations.size() > 0) {
            pageNo ++;
            int size = reservations.size();
            if (isRefreshing) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (size == 0) {
                    adapter.setNewData(new ArrayList<Reservation>());
                } else {
                    adapter.setNewData(reservations);
                }
            } else {
                if (size > 0) {
                    adapter.addData(reservations);
                }
            }

            // A page shorter than rows=10 is the last one. loadMoreEnd(true) after a refresh hides
            // the end footer, while after a load-more it shows it. With 23 items: pages of 10 and
            // 10 complete normally, then 3 items end the list.
            if (size < 10) {
                adapter.loadMoreEnd(isRefreshing);
            } else {
                adapter.loadMoreComplete();
            }

            // The countdown starts only after a refresh, not after a load-more, but it walks every
            // item in the adapter, appended pages included.
            if (isRefreshing) {
                adapter.setEnableLoadMore(true);
                if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                    countDownDisposable.dispose();
                }
                // Ticks every second to count down the remaining payment time of each item
                countDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                updateCountDown((Long) o);
                            }

                            // Parses each "mm:ss" pay-left time and moves it back one second.
                            // "05:00" becomes "04:59", and "00:01" becomes "00:00" and flags
                            // expiry. "00:00" stays as it is and does not flag again.
                            public void updateCountDown(Long aLong) throws Exception {
                                boolean expired = false;
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    // Items without a colon-separated time, or that split into
                                    // anything but two parts, are skipped.
                                    if (!TextUtils.isEmpty(adapter.getData().get(i).getPayLeftTime()) && adapter.getData().get(i).getPayLeftTime().contains(":")) {
                                        String[] split = adapter.getData().get(i).getPayLeftTime().split(":");
                                        if (split.length == 2) {
                                            Integer minute = Integer.valueOf(split[0]);
                                            Integer second = Integer.valueOf(split[1]);
                                            if (second > 0) {
                                                second--;
                                                if (minute == 0 && second == 0) {
                                                    expired = true;
                                                }
                                            } else {
                                                if (minute > 0) {
                                                    minute--;
                                                    second = 59;
                                                }
                                            }
                                            adapter.getData().get(i).setPayLeftTime(String.format("%02d", minute) + ":" + String.format("%02d", second));
                                            // Rebuilds the countdown text shown by convert from
                                            // the new time plus the cancel-after suffix.
                                            adapter.getData().get(i).setCountDown(String.format("%02d", minute) + ":" + String.format("%02d", second) + getResources().getString(R.string.immunity_cancel_after));
                                            // The non-null payload marks a partial change for this
                                            // position, so each tick rebinds only the affected
                                            // rows.
                                            adapter.notifyItemChanged(i, new Object());
                                        }
                                    }
                                }
                                // A single refresh after the loop, even if several items expired.
                                // refreshData disposes this interval, and a fresh one starts when
                                // the new data arrives.
                                if (expired) {
                                    refreshData();
                                }
                            }
                        });
            }

        } else {
            // Nothing returned: a refresh shows the no-data layout, and a load-more calls
            // loadMoreEnd(false), which shows the end footer.
            if (isRefreshing) {
                // 没有预约数据
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(isRefreshing);
            }
        }
    }

    @Override
    public void afterReservationListError() {
        // A failed refresh shows the no-data layout. A failed load-more leaves the list as it
        // is and marks the load-more footer as failed.
        if (isRefreshing) {
            // 没有预约数据
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // pageNo was not advanced, so retrying the footer requests the same page.
            adapter.loadMoreFail();
        }
    }

    /**
     * Hook for when the fragment becomes hidden. It does nothing here, and the countdown keeps
     * running until pause or refresh.
     */
    protected void onInvisibleToUser(){

    }
}
