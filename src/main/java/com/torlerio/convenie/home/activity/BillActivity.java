/*
 * Shows a three-tab bill screen whose pages are BillFragment instances, each given a type code,
 * and pushes filter changes out to all of them. The toolbar's date icon opens a month picker. The
 * filter icon fetches the merchant list over the network, then shows a bottom picker with a "全部"
 * row added at the top. The chosen date or merchant id is forwarded to every fragment. The
 * fragments list, the adapter count of 3 and the tab titles must stay the same length and in the
 * same order.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.BillPro;
import com.torlerio.convenie.mine.bean.Merchant;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.weight.bottomselectdialog.BottomClickSelectDialogFragment;
import com.torlerio.convenie.weight.dialog.MonthPickerDialog;
import com.torlerio.convenie.weight.indicator.ViewPagerIndicator;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 账单
 */
public class BillActivity extends BaseActivity {

    /** 选择月份 */
    MonthPickerDialog mMonthSelect;

    /**
     * Holds the three pages in tab order. doInitView fills it, and both the month listener and the
     * merchant picker iterate it, so its order must match the adapter positions and the titles.
     */
    private List<BillFragment> fragments = new ArrayList<>();

    ViewPagerIndicator mIndicator;
    ViewPager mPager;
    /**
     * Index into mMerchantList of the last picked merchant. It starts at 0, the "全部" row, and is
     * the dialog's initial selection whenever no id matches mSelectedMerchId.
     */
    private int mSelectedMerchantPosition = 0;
    /**
     * Null until the first pick; picking the "全部" row sets it to an empty string.
     */
    private String mSelectedMerchId;

    /**
     * Replaced on each successful list request, after which showMerchantListDialog prepends the
     * "全部" row, so row 0 is that entry while the dialog is open.
     */
    private List<Merchant> mMerchantList = new ArrayList<>();

    @Override
    protected int initStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist for whatever the base
        // activity runs during its own onCreate.
        setContentView(R.layout.activity_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        initToolbarView();
        // The picker is created once, and its listener forwards the same Date to every fragment in
        // the list.
        mMonthSelect = new MonthPickerDialog(this);
        mMonthSelect.setListener(new MonthPickerDialog.OnMonthSelectListener() {
            @Override
            public void onSelece(Date date) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).setSelectDate(date);
                }
            }
        });
        // Each page is looked up before being created because pager fragments are restored by the
        // fragment manager after recreation. Reusing them keeps this list pointing at the
        // instances the adapter actually shows. Type codes pair with titles by position: "00" with
        // 全部, "02" with 收入, "01" with 支出.
        BillFragment fragment0 = findOrCreateFragment(0);
        fragment0.setType("00");
        fragments.add(fragment0);
        BillFragment fragment1 = findOrCreateFragment(1);
        fragment1.setType("02");
        fragments.add(fragment1);
        BillFragment fragment2 = findOrCreateFragment(2);
        fragment2.setType("01");
        fragments.add(fragment2);
        mIndicator = findViewById(R.id.bill_indicator);
        mPager = findViewById(R.id.bill_pager);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so all
        // fragments exist when filters are pushed to them.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 3. It must equal fragments.size(), or getItem fails for a missing
                // position.
                return 3;
            }
        });
        List<String> items = new ArrayList<>();
        items.add("全部");
        items.add("收入");
        items.add("支出");
        mIndicator.setTabItemTitles(items);
        // Page 0, the 全部 tab, is selected first.
        mIndicator.bindViewPager(mPager, 0);
    }

    private BillFragment findOrCreateFragment(int position) {
        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:" + container id +
        // ":" + item id, and the item id defaults to the position. This rebuilds that tag to find
        // a restored page. When nothing is found, or it is not a BillFragment, a new instance is
        // returned.
        Fragment found = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.bill_pager + ":" + position);
        return found instanceof BillFragment ? (BillFragment) found : new BillFragment();
    }

    private void initToolbarView() {
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageView)findViewById(R.id.bt_tool_bar_left)).setImageResource(R.drawable.icon_arrow_left_black);
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setTextColor(getResources().getColor(R.color.black));
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setText("账单");
        ((ImageView)findViewById(R.id.iv_tool_bar_right)).setImageResource(R.drawable.icon_filter);
        ((ImageView)findViewById(R.id.iv_tool_bar_right)).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.iv_tool_bar_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a fresh request instead of reusing the previous list.
                requestMerchantList();
            }
        });
        ((ImageView)findViewById(R.id.iv_tool_bar_right2)).setImageResource(R.drawable.title_date_select2);
        ((ImageView)findViewById(R.id.iv_tool_bar_right2)).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.iv_tool_bar_right2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prevents opening the picker again while it is already visible.
                if (mMonthSelect != null) {
                    if (!mMonthSelect.isShowing()) {
                        mMonthSelect.show();
                    }
                }
            }
        });

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查询渠道列表并弹出选择框
     */
    public void requestMerchantList() {
        // The loading dialog is dismissed first in both callbacks.
        showDialog();
        Map<String, String> params = new HashMap<>();
        // Posts an empty parameter map. Code "000000" parses BillPro, replaces the list (left
        // empty when the entity or its merchants are null) and opens the picker. Other codes go to
        // ResponseErrorHandler, and showError runs only when it returns false. A null response or
        // a transport error shows the generic failure message.
        RequestHelper.post(
                "portal.app.pre.trans.list",
                params,
                new ResponseCallback<XBaseResponse>(RequestContext.getInstance()){
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        showError(null, "获取渠道列表失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse xResponse, int i) {
                        dismissDialog();
                        if (xResponse != null) {
                            if ("000000".equals(xResponse.getRespCode())) {
                                BillPro entity = ResponseParser.parse(xResponse, BillPro.class);
                                // Clearing also removes the "全部" row added by the previous
                                // showing, so only one such row exists per dialog.
                                mMerchantList.clear();
                                if (entity != null && entity.getMerchants() != null) {
                                    mMerchantList.addAll(entity.getMerchants());
                                }
                                showMerchantListDialog();
                            } else {
                                if (!ResponseErrorHandler.handle(xResponse)) {
                                    showError(xResponse, "获取渠道列表失败");
                                }
                            }
                        } else {
                            showError(xResponse, "获取渠道列表失败");
                        }
                    }
                }
        );
    }

    /**
     * 该方法仅针对~查询商户列表后展示BottomDialog
     */
    public void showMerchantListDialog() {
        // Guards the list before the insert below.
        if (mMerchantList == null) {
            mMerchantList = new ArrayList<>();
        }
        // 当用户选择了渠道时~默认选中当前选择下的渠道
        mMerchantList.add(0, new Merchant("", "全部"));
        // Finds the row whose id equals the current pick. For example, with ids "", "m1", "m2" and
        // a pick of "m2", the position becomes 2. TextUtils.equals treats null and "" as
        // different, so before any pick nothing matches and the stored position is kept. When
        // several rows share an id, the last one wins.
        for (int i = 0; i < mMerchantList.size(); i++) {
            if (TextUtils.equals(mMerchantList.get(i).getMerchId(), mSelectedMerchId)) {
                mSelectedMerchantPosition = i;
            }
        }
        BottomClickSelectDialogFragment dialog = BottomClickSelectDialogFragment.newInstance("请选择渠道", mMerchantList, mSelectedMerchantPosition);
        dialog.setOnItemSelectListener(new BottomClickSelectDialogFragment.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                mSelectedMerchantPosition = position;
                // Positions come from the same list the dialog was built from, so index 0 is the
                // "全部" row.
                mSelectedMerchId = mMerchantList.get(position).getMerchId();
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).setSelectedMerchId(mSelectedMerchId);
                }
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }
}
