/*
 * Search screen for hospitals and pharmacies in one city. A text box doubles as the title; a
 * history list is shown while the box has focus, and two result pages sit below. Gaining focus
 * reloads history from SearchPrefs into historyItems; losing focus hides the keyboard and the
 * list. Pressing send or Enter records a non-empty keyword and passes it to both fragments through
 * search, while tapping a history entry searches for it without recording it again. The city
 * choice is shared with PoiMedLocalActivity through the same stored index and the same list of ten
 * names.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.SearchHistoryAdapter;
import com.valterio.plugin.socialsecquery.presenter.PoiMedLocalSearchPresenter;
import com.valterio.plugin.socialsecquery.view.PoiMedLocalCallback;
import com.valterio.plugin.socialsecquery.dialog.ChangeSomethingDialog;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;
import com.valterio.plugin.socialsecquery.fragment.PoiMedLocalSearchDrugFragment;
import com.valterio.plugin.socialsecquery.fragment.PoiMedLocalSearchHisFragment;
import com.valterio.plugin.socialsecquery.utils.SearchPrefs;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;
import com.valterio.plugin.socialsecquery.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：定点搜索内容页
 */
public class PoiMedLocalSearchActivity extends BaseActivity<PoiMedLocalSearchPresenter> implements PoiMedLocalCallback {
    ViewPager viewPager;
    ViewPagerIndicator tabIndicator;
    EditText searchInput;
    LinearLayout historyLayout;
    RecyclerView historyRecyclerView;
    TextView cityView;

    private List<BaseFragment> fragments = new ArrayList<>();
    // 搜索历史
    SearchHistoryAdapter historyAdapter;
    /**
     * Backing list shared with historyAdapter; it is refilled in place each time the search box
     * gains focus.
     */
    List<String> historyItems = new ArrayList<>();
    // 搜索关键词
    String keyword;
    // 选择城市对话框
    ChangeSomethingDialog cityDialog;
    /**
     * Must keep the same order as the list in PoiMedLocalActivity, because both screens read and
     * write the same stored index.
     */
    List<String> cityNames = new ArrayList<>();
    int selectedCityIndex = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_poimedlocal_search;
    }

    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("#00B779");
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // 搜索历史列表
        historyLayout = (LinearLayout) this.findViewById(R.id.ll_search_history);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.social_item_search_history, historyItems);
        historyRecyclerView = (RecyclerView) this.findViewById(R.id.rv_search_history);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setAdapter(historyAdapter);
        // 添加条目的点击事件。
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int index) {
                // This runs only on a click after onInitialization, by which time searchInput has
                // been assigned further down.
                selectHistory(view, (String) o, index);
            }

            private void selectHistory(View view, String name, int position){
                // Clearing focus first closes the history list and keyboard through the focus
                // listener before the search starts.
                searchInput.clearFocus();
                // Reads the entry by position from historyItems; an empty entry becomes "" and is
                // still passed to search.
                String value = StringUtils2.isEmpty(historyItems.get(position)) ?
                        "" : historyItems.get(position);
                searchInput.setText(value);
                search(value);
            }
        });


        // The right-hand icon of the title area acts as the back button on this screen.
        findViewById(R.id.iv_flexible_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        // The title view doubles as the search box; all listener setup and the initial focus below
        // are skipped if the layout has no such view.
        searchInput = (EditText) this.findViewById(R.id.tv_flexible_title);
        if (searchInput != null){
            // 显示或隐藏搜索历史
            searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // historyLayout must already be found when this listener first fires, which
                    // happens as soon as requestFocus runs at the end of this block.
                    if (hasFocus){
                        // 获得焦点,显示搜索历史
                        historyLayout.setVisibility(View.VISIBLE);
                        if (historyItems != null){
                            historyItems.clear();
                            // Clears before adding, so repeated focus gains show the stored
                            // history once rather than piling up copies.
                            historyItems.addAll(SearchPrefs.getSearchHistory());
                        }
                        if (historyAdapter != null){
                            historyAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // 关闭键盘,不显示搜索历史
                        hideKeyboard();
                        historyLayout.setVisibility(View.GONE);
                    }
                }
            });
            // 按键回调
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                // An IME send arrives as an action id, possibly with a null event; a hardware
                // Enter arrives as a key event, hence the null check before reading its key code.
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 键盘发送键或回车键
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Focus is cleared before the text is read so history and keyboard close.
                        // An empty keyword is neither saved nor searched, yet the event is still
                        // reported as handled.
                        searchInput.clearFocus();
                        keyword = searchInput.getText().toString();
                        if (! StringUtils2.isEmpty(keyword)){
                            SearchPrefs.addSearchHistory(keyword);
                            search(keyword);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // 聚焦
            searchInput.requestFocus();
        }
        // 选择城市
        cityView = (TextView) this.findViewById(R.id.tv_city);
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker();
            }
        });
        cityNames.add("省本级");
        cityNames.add("福州市");
        cityNames.add("厦门市");
        cityNames.add("泉州市");
        cityNames.add("漳州市");
        cityNames.add("莆田市");
        cityNames.add("三明市");
        cityNames.add("龙岩市");
        cityNames.add("宁德市");
        cityNames.add("南平市");
        // Read from the same stored index as PoiMedLocalActivity; it must lie between 0 and 9 for
        // the lookup below.
        selectedCityIndex = SearchPrefs.getCityIndex();
        // 当前城市及医院列表
        String cityName = cityNames.get(selectedCityIndex);
        cityView.setText(cityName);
        PoiMedLocalSearchHisFragment poiMedLocalSearchHisFragment = PoiMedLocalSearchHisFragment.newInstance(cityName);
        fragments.add(poiMedLocalSearchHisFragment);
        // 药店列表
        PoiMedLocalSearchDrugFragment poiMedLocalSearchDrugFragment = PoiMedLocalSearchDrugFragment.newInstance(cityName);
        fragments.add(poiMedLocalSearchDrugFragment);
        // 初始化 ViewPager
        viewPager = (ViewPager) this.findViewById(R.id.poimedlocal_pager);
        //设置ViewPager的最大缓存页面
        viewPager.setOffscreenPageLimit(2);
        //设置ViewPager的适配器
        FragmentPagerAdapter viewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments and the two tab titles.
                return 2;
            }
        };
        viewPager.setAdapter(viewPagerAdapter);
        tabIndicator = (ViewPagerIndicator) this.findViewById(R.id.poimedlocal_indicator);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("医院");
        tabTitles.add("药店");
        tabIndicator.setTabItemTitles(tabTitles);
        //带ViewPager的初始化
        tabIndicator.bindViewPager(viewPager, 0);
    }

    @Override
    public void onBackPressed() {
        // A back press while typing only leaves the search box, which closes history and keyboard;
        // a second press leaves the screen.
        if (searchInput != null && searchInput.hasFocus()){
            searchInput.clearFocus();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Relies on fragments holding the hospital search page at 0 and the pharmacy search page at 1;
     * both pages receive the same value.
     */
    public void search(String value){
        ((PoiMedLocalSearchHisFragment)fragments.get(0)).search(value);
        ((PoiMedLocalSearchDrugFragment)fragments.get(1)).search(value);
    }

    @Override
    public void showPoiMedLocal(PoiMedLocalEntity entity) {

    }

    /** 隐藏软键盘 */
    public void hideKeyboard() {
        if (searchInput != null){
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            // HIDE_NOT_ALWAYS hides the keyboard unless it was originally shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showCityPicker(){
        if (cityNames != null && cityNames.size() > 0){
            if (cityDialog == null) {
                cityDialog = new ChangeSomethingDialog()
                        .setOnSelectedListener(new ChangeSomethingDialog.OnSelectedListener() {
                            @Override
                            public void onSelected(int which) {
                                // 更新当前地市
                                if (which >= 0 && which < cityNames.size()){
                                    // The saved index is what both screens read on their next
                                    // start; both fragments and the label then switch to the
                                    // chosen name.
                                    SearchPrefs.saveCityIndex(which);

                                    String cityName = cityNames.get(which);
                                    ((PoiMedLocalSearchHisFragment)fragments.get(0)).changeCity(cityName);
                                    ((PoiMedLocalSearchDrugFragment)fragments.get(1)).changeCity(cityName);
                                    cityView.setText(cityName);
                                }
                            }
                        });
            }
            cityDialog.setItems(cityNames)
                    .setSelectedIndex(selectedCityIndex);
            cityDialog.show(PoiMedLocalSearchActivity.this);
        }
    }
}
