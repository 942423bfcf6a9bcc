/*
 * Shows a paged list of the user's reservations for the order type passed in the arguments,
 * deriving each row's icon, vaccines, payment and status from a Reservation. A load starts only
 * once the fragment is both visible and resumed. refreshData resets to page 1 and loadMore asks
 * for the next page, and the presenter answers through showReservationList or
 * afterReservationListError, which use the refreshing flag to replace or append. After each
 * successful refresh, a one-second ticker counts down unpaid reservations and refreshes again when
 * one reaches zero. Pausing or refreshing disposes that ticker.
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
import com.taltalio.plannedimmunity.presenter.ReservationListPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.Vaccine;
import com.taltalio.plannedimmunity.view.ReservationListView;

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

public class MyReservationCompletedFragment extends BaseFragment<ReservationListPresenter> implements ReservationListView {
    /**
     * Default only: initData overwrites it from the RESERVATION_ORDER_TYPE_KEY argument, and it is
     * sent as the type request parameter.
     */
    private String orderType = "2";
    /**
     * True while the outstanding request is a page-1 refresh, false for a load-more. The response
     * and error callbacks read it to choose between replacing and appending, so it is set before
     * each request is sent.
     */
    private boolean refreshing;
    private LinearLayout noDataLayout;
    private RecyclerView reservationList;
    private BaseQuickAdapter<Reservation, BaseViewHolder> adapter;
    /**
     * Handle of the pay countdown ticker. It is disposed on pause, on each refresh and right
     * before a new ticker replaces it, so at most one ticker updates the adapter.
     */
    private Disposable countDownDisposable;
    /**
     * Next page number to request. refreshData resets it to 1, and only a non-empty response
     * advances it, so a failed or empty request leaves it unchanged.
     */
    private int pageNo;
    /**
     * Both must be true for lazyLoad to refresh. resumed is set in onResume and never cleared
     * here, so after the first resume a visibility change alone is enough.
     */
    private boolean visibleToUser, resumed;

    public static MyReservationCompletedFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        args.putString("RESERVATION_ORDER_TYPE_KEY", orderType);
        MyReservationCompletedFragment fragment = new MyReservationCompletedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MyReservationCompletedFragment() {
        this.pageNo = 1;
        this.refreshing = true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.immunity_fragment_my_reservation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderType = getArguments().getString("RESERVATION_ORDER_TYPE_KEY");

        initViews();
    }
    /**
     * The visibility hint and onResume can arrive in either order. Each one sets its flag and
     * calls lazyLoad, so whichever arrives second starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisibleToUser();
        } else {
            visibleToUser = false;
            onHidden();
        }
    }
    protected void onVisibleToUser() {
        lazyLoad();
    }
    /**
     * Empty hook for subclasses; hiding the page does not stop the countdown ticker, only onPause
     * and refreshData do.
     */
    protected void onHidden() {

    }
    // 可见且已恢复时才刷新
    protected void lazyLoad() {
        if (this.visibleToUser && this.resumed) {
            refreshData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while paused. A new ticker is created only when a later refresh
        // succeeds, and lazyLoad starts that refresh on the next visible resume.
        if (countDownDisposable != null && !countDownDisposable.isDisposed())
            countDownDisposable.dispose();
    }
    private void refreshData() {
        // Set first so the callbacks treat the answer as page 1 and replace the list. Load-more is
        // disabled until that answer arrives; otherwise a scroll could fire loadMore, flip
        // refreshing to false and append page 1 a second time.
        this.refreshing = true;
        showDialog();
        pageNo = 1;
        adapter.setEnableLoadMore(false);
        requestReservations();
        // refreshData can run from inside the ticker when a countdown hits zero; disposing here
        // stops further ticks over the stale list.
        if (countDownDisposable != null && !countDownDisposable.isDisposed())
            countDownDisposable.dispose();
    }

    /**
     * Requests pageNo as the last success left it. For example, after a full first page of 10 rows
     * pageNo is 2, so page 2 is asked for.
     */
    private void loadMore() {
        this.refreshing = false;
        requestReservations();
    }

    private void requestReservations() {
        Map<String, String> params = new HashMap<>();
        params.put("type", orderType);
        params.put("pageNo", pageNo + "");
        // Page size 10 must match the size < 10 check in showReservationList that decides whether
        // more pages exist.
        params.put("rows", "10");
        getPresenter().getReservationList(params);
    }

    @Override
    public void showToast(String message) {
        ToastUtils2.show(message);
    }

    private void initViews() {
        noDataLayout = rootView.findViewById(R.id.llyt_no_data);
        reservationList = rootView.findViewById(R.id.rv_reservation);
        (adapter = new BaseQuickAdapter<Reservation, BaseViewHolder>(R.layout.immunity_item_my_reservation) {
            @Override
            protected void convert(BaseViewHolder helper, Reservation item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, Reservation reservation) {
                //进入预约详情预留
                helper.addOnClickListener(R.id.llyt_reservation_detail);
                // Sex 2 picks the female icons and any other value, null included, the male ones.
                // appointType 1 picks the baby icon and anything else the adult icon.
                if (TextUtils.equals("2", reservation.getSex())) {
                    if (TextUtils.equals("1", reservation.getAppointType())) {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_female_baby_grey_bg_30);
                    } else {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_female_adult_grey_bg_40);
                    }
                } else {
                    if (TextUtils.equals("1", reservation.getAppointType())) {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_male_baby_grey_bg_30);
                    } else {
                        helper.setImageResource(R.id.iv_sex, R.drawable.immunity_icon_male_adult_grey_bg_40);
                    }
                }

                helper.setText(R.id.tv_name, reservation.getName());
                helper.setText(R.id.tv_reserve_time, reservation.getSchedDate() + " " + reservation.getTimePeriod());
                //如果是九价宫颈癌，直接显示疫苗名称
                if (!reservation.isJwx()) {
                    // Names are joined with line breaks, one vaccine per line: vaccines A and B
                    // show A on one line and B on the next. A null list yields empty text.
                    StringBuffer vaccineNames = new StringBuffer("");
                    if (reservation.getVaccines() != null) {
                        for (int i = 0; i < reservation.getVaccines().size(); i++) {
                            if (i != 0) {
                                vaccineNames.append("\n");
                            }
                            Vaccine vaccine = reservation.getVaccines().get(i);
                            vaccineNames.append(vaccine.getName());
                        }
                    }
                    helper.setText(R.id.tv_vaccine, vaccineNames);
                } else {
                    helper.setText(R.id.tv_vaccine, reservation.getVaccNames());
                }
                helper.setText(R.id.tv_vaccination_hospital, reservation.getHospName());
                // Planned immunity (appointType 1) gets a blue label and background, anything else
                // green. The status chain below may overwrite both with grey or orange.
                if (TextUtils.equals("1", reservation.getAppointType())) {
                    helper.setText(R.id.tv_reservation_type, R.string.immunity_planned_immunity);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF0096FF));
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_blue_9);
                } else {
                    helper.setText(R.id.tv_reservation_type, R.string.immunity_preventive_vaccination);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF32CA80));
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_green_9);
                }
                //支付金额相关信息
                if (StringUtils2.isEmpty(reservation.getAmount())) {
                    helper.getView(R.id.llyt_pay_info).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.llyt_pay_info).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_amount, getResources().getString(R.string.immunity_yuan_unit) + reservation.getAmount());
                    //支付渠道
                    if (TextUtils.equals("WX", reservation.getTradeChannel())) {
                        helper.setText(R.id.tv_pay_info, R.string.immunity_wechat_pay);
                    } else if (TextUtils.equals("ALI", reservation.getTradeChannel())) {
                        helper.setText(R.id.tv_pay_info, R.string.immunity_ali_pay);
                    } else if (TextUtils.equals("UP", reservation.getTradeChannel())) {
                        helper.setText(R.id.tv_pay_info, R.string.immunity_bank_card_pay);
                    } else if (TextUtils.equals("OFFLINE", reservation.getTradeChannel())) {
                        helper.setText(R.id.tv_pay_info, R.string.immunity_on_site_pay2);
                    }
                }
                // Reset to grey on every bind because the to-be-paid branch turns this text orange
                // and row views are recycled.
                helper.setTextColor(R.id.tv_pay_info, getResources().getColor(R.color.immunityColorFF999999));
                //预约状态
                if (TextUtils.equals(reservation.getStatus(), "2")) {
                    helper.setText(R.id.tv_process_status, R.string.immunity_canceled);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals(reservation.getStatus(), "4")) {
                    helper.setText(R.id.tv_process_status, R.string.immunity_invalid);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals(reservation.getStatus(), "6")) {
                    helper.setText(R.id.tv_process_status, R.string.immunity_break_promise);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals("2", reservation.getPayStatus())) {
                    helper.setText(R.id.tv_process_status, R.string.immunity_refunded);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                } else if (TextUtils.equals("0", reservation.getPayStatus())) {
                    // Replaces the payment-channel text with the countDown string that the ticker
                    // rewrites every second.
                    helper.setText(R.id.tv_pay_info, reservation.getCountDown());
                    helper.setTextColor(R.id.tv_pay_info, getResources().getColor(R.color.immunityColorFFFFA21D));
                    helper.setText(R.id.tv_process_status, R.string.immunity_to_be_paid);
                    helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_orange_9);
                    helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFFFFA21D));
                } else if (TextUtils.equals("1", reservation.getPayStatus())
                        || TextUtils.equals("9", reservation.getPayStatus())) {
                    // Process statuses 1 to 4 keep the blue or green colours set by appointType;
                    // only 5 switches the row to grey.
                    if (TextUtils.equals(reservation.getProcessStatus(), "1")) {
                        helper.setText(R.id.tv_process_status, R.string.immunity_reserved);
                    } else if (TextUtils.equals(reservation.getProcessStatus(), "2")) {
                        helper.setText(R.id.tv_process_status, R.string.immunity_signed);
                    } else if (TextUtils.equals(reservation.getProcessStatus(), "3")) {
                        helper.setText(R.id.tv_process_status, R.string.immunity_to_be_vaccinated);
                    } else if (TextUtils.equals(reservation.getProcessStatus(), "4")) {
                        helper.setText(R.id.tv_process_status, R.string.immunity_under_observation);
                    } else if (TextUtils.equals(reservation.getProcessStatus(), "5")) {
                        helper.setText(R.id.tv_process_status, R.string.immunity_completed);
                        helper.setBackgroundRes(R.id.tv_process_status, R.drawable.immunity_bg_grey_9);
                        helper.setTextColor(R.id.tv_reservation_type, getResources().getColor(R.color.immunityColorFF999999));
                    }
                }
            }
        }).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, reservationList);

        // Looks up the row through the fragment's typed adapter field, since the listener's
        // adapter parameter is the raw type. The detail screen receives the reservation id as its
        // id extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ReservationDetailActivity.class);
                intent.putExtra("id", (MyReservationCompletedFragment.this.adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ReservationDetailActivity.class);
                intent.putExtra("id", (MyReservationCompletedFragment.this.adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        reservationList.setAdapter(adapter);

    }


    @Override
    public void showReservationList(List<Reservation> reservations) {
        // A null or empty page on a refresh means there are no reservations at all, so the
        // placeholder replaces the list. On a load-more it only marks the end of paging and keeps
        // the rows already shown.
        if (reservations == null || reservations.size() <= 0) {
            if (refreshing) {
                noDataLayout.setVisibility(View.VISIBLE);
                reservationList.setVisibility(View.GONE);
            } else {
                adapter.loadMoreEnd(refreshing);
            }
        } else {
            // Advanced before anything else so the next loadMore asks for the following page; a
            // full page 1 moves pageNo to 2.
            pageNo++;
            int size = reservations.size();
            if (refreshing) {
                noDataLayout.setVisibility(View.GONE);
                reservationList.setVisibility(View.VISIBLE);
                if (size == 0) {
                    adapter.setNewData(new ArrayList<Reservation>());
                } else {
                    adapter.setNewData(reservations);
                }
            } else if (size > 0) {
                adapter.addData(reservations);
            }
            // A page shorter than 10 rows is taken as the last: 7 rows end paging, while 10 rows
            // allow another request. loadMoreEnd receives refreshing as its gone flag, so the end
            // footer is hidden only when the first page itself was short.
            if (size < 10) {
                adapter.loadMoreEnd(refreshing);
            } else {
                adapter.loadMoreComplete();
            }

            // Only a refresh re-enables load-more, which refreshData disabled, and restarts the
            // ticker so it walks the newly set list.
            if (refreshing) {
                adapter.setEnableLoadMore(true);
                if (countDownDisposable != null && !countDownDisposable.isDisposed())
                    countDownDisposable.dispose();

                // 每秒刷新待支付倒计时，倒计时结束后重新加载
                countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object at) throws Exception {
                                updateCountDown((Long) at);
                            }

                            public void updateCountDown(Long at) throws Exception {

                                // Rows whose payLeftTime is empty, lacks a colon or does not split
                                // into exactly two parts are skipped.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (!TextUtils.isEmpty(adapter.getData().get(i).getPayLeftTime()) && adapter.getData().get(i).getPayLeftTime().contains(":")) {
                                        String[] time = adapter.getData().get(i).getPayLeftTime().split(":");
                                        if (time.length == 2) {
                                            // Parses mm:ss. For example, 01:00 becomes 00:59 and
                                            // 00:05 becomes 00:04, while 00:00 calls refreshData
                                            // and writes 00:00 back. If several rows sit at 00:00,
                                            // each calls refreshData within the same tick.
                                            Integer minutes = Integer.valueOf(time[0]);
                                            Integer seconds = Integer.valueOf(time[1]);
                                            if (seconds > 0) {
                                                seconds--;
                                            } else if (minutes > 0) {
                                                minutes--;
                                                seconds = 59;
                                            } else {
                                                refreshData();
                                            }
                                            // Writes the new time back in two forms: payLeftTime,
                                            // parsed on the next tick, and countDown with the
                                            // cancel suffix appended, shown in the row.
                                            adapter.getData().get(i).setPayLeftTime(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                                            adapter.getData().get(i).setCountDown(String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + getResources().getString(R.string.immunity_cancel_after));
                                            // The non-empty payload lets RecyclerView's default
                                            // item animator reuse the holder instead of
                                            // cross-fading the row every second.
                                            adapter.notifyItemChanged(i, new Object());
                                        }
                                    }
                                }
                            }
                        });
            }
        }

    }

    /**
     * Only a failed refresh switches to the no-data view; a failed load-more marks the footer as
     * failed so the page can be requested again.
     */
    @Override
    public void afterReservationListError() {
        // pageNo advances only in showReservationList, so after a failure the retry asks for the
        // same page number.
        if (refreshing) {
            noDataLayout.setVisibility(View.VISIBLE);
            reservationList.setVisibility(View.GONE);
        } else {
            adapter.loadMoreFail();
        }
    }
}
