/*
 * Hosts two pages, hospitals and pharmacies, for one city chosen from a fixed list of ten, with a
 * search icon that opens PoiMedLocalSearchActivity. The city is stored as an index in SearchPrefs.
 * That index is read at start to pick the initial name and both fragments' starting city. It is
 * written again when the user picks a city from the dialog, which then pushes the new name into
 * both fragments and the city label. Fragment order must match the tab titles and the casts in
 * showCityPicker: index 0 is the hospital list and index 1 the pharmacy list.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.dialog.ChangeSomethingDialog;
import com.valterio.plugin.socialsecquery.fragment.PoiMedLocalDrugFragment;
import com.valterio.plugin.socialsecquery.fragment.PoiMedLocalHisFragment;
import com.valterio.plugin.socialsecquery.utils.SearchPrefs;
import com.valterio.plugin.socialsecquery.utils.TitleUtils;
import com.valterio.plugin.socialsecquery.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：定点医疗机构和药店查询界面
 */
public class PoiMedLocalActivity extends BaseActivity {
    ViewPager viewPager;
    ViewPagerIndicator tabIndicator;
    TextView cityView;

    /**
     * Holds the two fragments added in onInitialization; the pager adapter hands out these
     * instances directly, so changeCity reaches the same objects the pager shows.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    ChangeSomethingDialog cityDialog;
    /**
     * The position of each name is what the stored city index refers to, so inserting or
     * reordering entries changes which city a saved index means.
     */
    List<String> cityNames = new ArrayList<>();
    int selectedCityIndex = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_poimedlocal_child;
    }

    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("#00B779");
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        new TitleBar.Builder(this.getRootView())
                .setLeftIconRes(R.mipmap.social_arrow_white_left)
                .setBackgroundRes(R.color.social_color_green)
                .setCustomView(TitleUtils.createTextView(this, "定点医疗机构和药店", R.color.white))
                .setRightIconRes(R.drawable.social_icon_search)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity((Context) PoiMedLocalActivity.this,
                                PoiMedLocalSearchActivity.class);
                    }
                })
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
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
        // The stored index is used without a range check, so it must lie between 0 and 9 for the
        // lookup below.
        selectedCityIndex = SearchPrefs.getCityIndex();
        // 当前城市及医院列表
        String cityName = cityNames.get(selectedCityIndex);
        cityView.setText(cityName);
        PoiMedLocalHisFragment poiMedLocalHisFragment = PoiMedLocalHisFragment.newInstance(cityName);
        fragments.add(poiMedLocalHisFragment);
        // 药店列表
        PoiMedLocalDrugFragment poiMedLocalDrugFragment = PoiMedLocalDrugFragment.newInstance(cityName);
        fragments.add(poiMedLocalDrugFragment);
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
        // With an offscreen limit of 2, both pages stay created, so a city change updates the
        // hidden page as well as the visible one.
        viewPager.setAdapter(viewPagerAdapter);
        tabIndicator = (ViewPagerIndicator) this.findViewById(R.id.poimedlocal_indicator);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("医院");
        tabTitles.add("药店");
        // Tab titles follow fragment order; bindViewPager starts on page 0, the hospital list.
        tabIndicator.setTabItemTitles(tabTitles);
        //带ViewPager的初始化
        tabIndicator.bindViewPager(viewPager, 0);
    }

    private void showCityPicker(){
        // The dialog is built once on first use; its items and selected index are re-applied on
        // every open.
        if (cityNames != null && cityNames.size() > 0){
            if (cityDialog == null) {
                cityDialog = new ChangeSomethingDialog()
                        .setOnSelectedListener(new ChangeSomethingDialog.OnSelectedListener() {
                            @Override
                            public void onSelected(int which) {
                                // 更新当前地市
                                if (which >= 0 && which < cityNames.size()){
                                    // Out-of-range choices are ignored. A valid choice is saved
                                    // first so that the next start of this screen or the search
                                    // screen, which reads the same index, opens on that city.
                                    SearchPrefs.saveCityIndex(which);
                                    String cityName = cityNames.get(which);
                                    ((PoiMedLocalHisFragment)fragments.get(0)).changeCity(cityName);
                                    ((PoiMedLocalDrugFragment)fragments.get(1)).changeCity(cityName);
                                    cityView.setText(cityName);
                                }
                            }
                        });
            }
            cityDialog.setItems(cityNames)
                    .setSelectedIndex(selectedCityIndex);
            cityDialog.show(PoiMedLocalActivity.this);
        }
    }
}
