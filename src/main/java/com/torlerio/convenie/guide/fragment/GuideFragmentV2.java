/*
 * Shows one HospitalFragment page per medical area, with a search box whose text filters every
 * page. On load it shows the progress dialog, fetches the area list, and builds a page and a tab
 * title for each area in the same order, so page i and title i both refer to areaList item i. Each
 * text change passes the whole search text to filterByKeyword on every page that exists at that
 * moment.
 */
package com.torlerio.convenie.guide.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.guide.bean.MedicalArea;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 诊疗指南
 */
public class GuideFragmentV2 extends BaseFragment {


    @BindView(R.id.et_seach)
    EditText mEtSeach;
    @BindView(R.id.vpi_guide)
    SimpleIndicator mVpiGuide;
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    private List<MedicalArea> areaList;
    private List<String> areaNames = new ArrayList<>();
    /**
     * Pages in area order; read by the pager adapter and by the search watcher, and rebuilt on
     * each area response.
     */
    private List<HospitalFragment> hospitalFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_v2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mEtSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every page is filtered, not only the visible one, so switching tabs keeps the
                // same keyword.
                if (hospitalFragments.size() > 0) {
                    for (int i = 0; i < hospitalFragments.size(); i++) {
                        HospitalFragment hospitalFragment = hospitalFragments.get(i);
                        hospitalFragment.filterByKeyword(s.toString());
                    }
                }
            }
        });
        getAreaList();
    }

    public void getAreaList() {
        showDialog();
        RequestHelper.post("portal.app.getMedicalAreaList"
                , null
                , true
                , new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onResponse(XBaseResponse xBaseResponse, int id) {
                        // Dismissed before parsing, so the dialog closes even when the list is
                        // empty.
                        dismissDialog();
                        areaList = ResponseParser.parseList(xBaseResponse, MedicalArea.class);
                        if (areaList == null) {
                            areaList = new ArrayList<>();
                        }
                        // Both lists are cleared first so a repeated call does not append a second
                        // set of pages and titles.
                        areaNames.clear();
                        hospitalFragments.clear();
                        for (int i = 0; i < areaList.size(); i++) {
                            areaNames.add(areaList.get(i).getName());
                            MedicalArea medicalArea = areaList.get(i);
                            hospitalFragments.add(HospitalFragment.newInstance(medicalArea, null));
                        }
                        // Keeps up to two pages on each side of the current one attached while
                        // swiping.
                        mVpGuide.setOffscreenPageLimit(2);
                        // The adapter hands back the stored instances from hospitalFragments
                        // instead of creating pages on demand; an empty area list gives a pager
                        // with no pages.
                        mVpGuide.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return hospitalFragments.get(position);
                            }

                            @Override
                            public int getCount() {
                                return hospitalFragments.size();
                            }
                        });
                        // Titles are set before the indicator is attached to the pager, in the
                        // same order as the pages.
                        mVpiGuide.setTabItemTitles(areaNames);
                        mVpiGuide.setupWithViewPager(mVpGuide, 0);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed; the pager and tabs stay as they
                        // were.
                        e.printStackTrace();
                        dismissDialog();
                    }
                });
    }

    @Override
    public void showToast(String message) {

    }

}
