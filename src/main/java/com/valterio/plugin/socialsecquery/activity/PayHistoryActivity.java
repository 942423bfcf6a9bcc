/*
 * Shows a horizontally paged list of yearly payment records, loaded once through the presenter,
 * with the card nearest the centre drawn full height and its neighbours shrunk. The scroll
 * listener adds each horizontal step to scrollOffset. When scrolling settles, it works out
 * currentPosition from the visible range. updateItemScales then combines both with itemWidth to
 * scale up to five cards. showPayHistory fills historyItems in reverse order of the response and
 * builds yearLabels, which the right-hand title button offers as a year menu that scrolls to the
 * chosen card.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.PayHistoryAdapter;
import com.valterio.plugin.socialsecquery.presenter.PayHistoryPresenter;
import com.valterio.plugin.socialsecquery.view.PayHistoryCallback;
import com.valterio.plugin.socialsecquery.dialog.ChangeSomethingDialog;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;
import com.valterio.plugin.socialsecquery.utils.Logger;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.widget.FlexibleTitleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayHistoryActivity extends BaseActivity<PayHistoryPresenter> implements PayHistoryCallback {
    FlexibleTitleHelper titleBar;
    RecyclerView recyclerView;

    PayHistoryAdapter adapter;
    /**
     * Shared with the adapter by reference, so it has to be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<PayHistoryEntity.PayHistoryList> historyItems = new ArrayList<>();
    ChangeSomethingDialog dialog;
    /**
     * Holds one label per entry of historyItems at the same index, so a menu choice can be used
     * directly as an adapter position; entries that fail the year check get two spaces instead.
     */
    List<String> yearLabels = new ArrayList<>();

    /**
     * Index of the card treated as centred; it is recalculated only when the scroll state changes,
     * not on every scroll step.
     */
    int currentPosition;
    /**
     * Running sum of every horizontal dx seen since creation, that is how far in pixels the
     * content has moved from its start.
     */
    int scrollOffset;
    /**
     * Starts as 80% of the display width and is replaced by the measured width of the current card
     * once that card is laid out; used to turn scrollOffset into a distance from the current card.
     */
    int itemWidth;

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_pay_history;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        titleBar = new FlexibleTitleHelper.Builder(getRootView())
                .setHeaderColor(R.mipmap.social_arrow_white_left)
                .setTitle("缴费历程", R.color.white)
                .setCustomContentView(ViewFactory.inflateLayout(R.layout.social_activity_pay_history_child))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 年份选择菜单
                        if (yearLabels != null && yearLabels.size() > 0) {
                            if (dialog == null) {
                                // The dialog and its listener are built once and reused; items and
                                // selection are re-applied on every open so they reflect the
                                // latest labels and currentPosition.
                                dialog = new ChangeSomethingDialog()
                                        .setOnSelectedListener(new ChangeSomethingDialog.OnSelectedListener() {
                                            @Override
                                            public void onSelected(int which) {
                                                titleBar.setRightText(yearLabels.get(which));
                                                // Scrolls only for a valid adapter position; the
                                                // snap helper and scroll listener then settle the
                                                // card and update currentPosition and scaling.
                                                if (historyItems.size() > which && which > -1){
                                                    recyclerView.smoothScrollToPosition(which);
                                                }
                                            }
                                        });
                            }
                            dialog.setItems(yearLabels)
                                    .setSelectedIndex(currentPosition);
                            dialog.show(PayHistoryActivity.this);
                        }
                    }
                })
                .setNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack();
                    }
                }).build();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Initial estimate only, e.g. a 1080 px wide display gives 864.
        itemWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.8);

        recyclerView = (RecyclerView) titleBar.findCustomView(R.id.rv_pay_history);
        // 设置 RecyclerView 属性。
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 实现滑动一页的效果。
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling settle with a single card centred, which the
        // visible-range logic in onScrollStateChanged depends on.
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new PayHistoryAdapter(this, R.layout.social_item_pay_history, historyItems);
        recyclerView.setAdapter(adapter);

        // 添加滚动监听。
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.log("dx:" + dx + "   dy:" + dy);
                Logger.log("mCurrentItemOffset:" + scrollOffset);

                // recyclerView 内容滚动的距离。实现滚动联动效果。
                scrollOffset += dx;
                updateItemScales();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("newState:" + newState);

                // 找出当前显示的元素位置。
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutM = (LinearLayoutManager) lm;
                    int lastVisibleIndex = layoutM.findLastVisibleItemPosition();
                    int firstVisibleIndex = layoutM.findFirstVisibleItemPosition();
                    // Picks the centred card from the visible range: first 0 and last 1 means card
                    // 0; three or more visible takes the midpoint, e.g. 2..4 gives 3; two visible
                    // elsewhere takes the last one if it is the final item, otherwise the first. A
                    // single visible item leaves currentPosition unchanged.
                    if (firstVisibleIndex == 0 && lastVisibleIndex == 1) {
                        // 特殊情况：第一页滑出第二页
                        currentPosition = 0;
                    } else if ((lastVisibleIndex - firstVisibleIndex) >= 2) {
                        // 一般情况：取中间一项
                        currentPosition = (lastVisibleIndex + firstVisibleIndex) / 2;
                    } else if ((lastVisibleIndex - firstVisibleIndex) == 1) {
                        // 特殊情况：最后一页
                        if (lastVisibleIndex == (adapter.getItemCount() - 1)) {
                            currentPosition = lastVisibleIndex;
                        } else {
                            currentPosition = firstVisibleIndex;
                        }
                    }
                }
                // Shows the settled card's year in the title and re-runs scaling so the settled
                // card is drawn at its final size.
                titleBar.setRightText(historyItems.get(currentPosition).getYear());
                updateItemScales();
            }
        });

        loadData();
    }

    // 根据偏移量实现相应的缩放效果
    private void updateItemScales() {
        // findViewByPosition returns null for cards that are not laid out, so every lookup and
        // scale step below is guarded. The cards two places away are fixed at 0.8. The current
        // card shrinks from 1 toward 0.8 as the distance grows, while its direct neighbours grow
        // from 0.8 toward 1.
        View left = null;
        View right = null;
        View last = null;
        View next = null;
        if (currentPosition > 0) {
            left = recyclerView.getLayoutManager().findViewByPosition(currentPosition - 1);
        }
        if (currentPosition > 1) {
            last = recyclerView.getLayoutManager().findViewByPosition(currentPosition - 2);
        }
        View current = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        if (current != null) {
            itemWidth = current.getWidth();
        }

        // Neighbour lookups stop at the last adapter position.
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
            right = recyclerView.getLayoutManager().findViewByPosition(currentPosition + 1);
        }
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 2) {
            next = recyclerView.getLayoutManager().findViewByPosition(currentPosition + 2);
        }

        // Distance the content has moved away from the current card's nominal start, e.g.
        // scrollOffset 1800, currentPosition 2 and itemWidth 864 give 72.
        int offset = scrollOffset - (currentPosition * itemWidth);

        if (last != null) {
            last.setScaleY(0.8f);
        }
        if (next != null) {
            next.setScaleY(0.8f);
        }

        offset = offset + 73;
        // 设置缩放渐变
        double scale = Math.max(Math.abs(offset) * 1.0 / itemWidth, 0.0001);
        if (left != null) {
            left.setScaleY((1 - 0.8f) * (float) scale + 0.8f);
        }
        if (current != null) {
            current.setScaleY(-(1 - 0.8f) * (float) scale + 1f);
        }
        if (right != null) {
            right.setScaleY((1 - 0.8f) * (float) scale + 0.8f);
        }
    }

    /**
     * The progress dialog shown here is dismissed in either onError or showPayHistory, whichever
     * the presenter calls.
     */
    public void loadData() {
        showDialog();
        getPresenter().loadPayHistory(null);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        dismissDialog();
    }

    @Override
    public void showPayHistory(PayHistoryEntity entity) {
        dismissDialog();
        // Only a response code of "000000" is handled as data; any other code or a null entity
        // leads to a toast with the server message, or the fixed fallback text when that message
        // is empty.
        if (entity != null && "000000".equals(entity.getRespCode())) {
            if (entity.getParam() != null) {
                adapter.setTotal(entity.getParam().getTotal());
                historyItems.clear();
                historyItems.addAll(entity.getParam().getList());
                // Reversed so that the first card and the initial title year come from the last
                // element of the server list.
                Collections.reverse(historyItems);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (historyItems.size() > 0){
                if (titleBar != null){
                    titleBar.setRightText(historyItems.get(0).getYear());
                    // Appends one label per card in the same order as historyItems.
                    for (int i = 0; i < historyItems.size(); i++){
                        if (historyItems.get(i) != null && !StringUtils2.isNull(historyItems.get(i).getYear()!= null)){
                            yearLabels.add(historyItems.get(i).getYear());
                        }else {
                            yearLabels.add("  ");
                        }
                    }
                }
            }
        } else {
            if (entity != null && !StringUtils2.isEmpty(entity.getRespMsg())) {
                showToast(entity.getRespMsg());
            } else {
                showToast("没有获取到药品信息");
            }
        }
    }
}
