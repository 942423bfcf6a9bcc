/*
 * Shows the conditioning advice for one TCM assessment record as a center-locked card pager, with
 * one page per constitution result. The record comes in as an argument. initListener shows loading
 * and asks HomeSignFacade for the guide results by record id, and onEvent hands the
 * "get_tcm_guide_result" reply to showResults. showResults keeps only results with status "是" or
 * "倾向是" that have a non-null result list, sorts each group, puts the "是" group first and wraps
 * each result in a TcmResultGuideShowFragment. When no result qualifies, the empty layout is shown
 * instead.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.TcmResultGuideShowPagerAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.TcmGuideResult;
import com.lorvivan.homesignuser.entity.TcmResult;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.widget.cardviewpager.CardPageTransformer;
import com.lorvivan.homesignuser.widget.cardviewpager.CenterViewPager;
import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TcmResultGuideFragment
 * 中医体质调摄建议展示Fragment
 */
public class TcmResultGuideFragment extends BaseFragment {
    @BindView(R.id.center_view_pager)
    CenterViewPager mVpCenter;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private TcmResult tcmResult;
    private TcmResultGuideShowPagerAdapter pagerAdapter;
    /**
     * Pages shown by pagerAdapter. showResults appends to this list and then notifies the adapter.
     */
    private List<TcmResultGuideShowFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_result_guide;
    }

    @Override
    public void initData() {
        tcmResult = (TcmResult) getArguments().getSerializable("intent_tcm_record");
    }

    @Override
    public void initView() {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = new TcmResultGuideShowPagerAdapter(getChildFragmentManager(), fragments);
        mVpCenter.setAdapter(pagerAdapter);
        mVpCenter.enableCenterLock();
        mVpCenter.setPageTransformer(true, new CardPageTransformer());
    }


    /**
     * Hands one result to a page under the "intent_tcm_guide" key, which
     * TcmResultGuideShowFragment reads in its initView.
     */
    private void bindResultArguments(Fragment fragment, TcmGuideResult result) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_tcm_guide", result);
        fragment.setArguments(bundle);
    }

    @Override
    public void initListener() {
        showLoading();
        // Needs tcmResult from initData. The reply arrives asynchronously in onEvent.
        HomeSignFacade.getInstance().fetchTcmGuideResults(tcmResult.getId());
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "get_tcm_guide_result":
                if(dataEvent.isSuccess()){
                    showResults((List<TcmGuideResult>)dataEvent.getResult());
                }else{
                    // On failure only a toast is shown, and the empty layout's visibility is left
                    // as it was.
                    toast(dataEvent.getErrMessage());
                }
                hideLoading();
                break;
        }
    }

    private void showResults(List<TcmGuideResult> result) {
        if(result != null){
            // Collects results whose status is "是".
            List<TcmGuideResult> yesType = new ArrayList<>();

            // Collects results whose status is "倾向是".
            List<TcmGuideResult> yawType = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                TcmGuideResult tcmGuideResult = result.get(i);
                // Results with any other status, or with a null result list, are dropped. Example:
                // 是(A), 倾向是(B), 否(C) and 是(D with no result list) give yesType [A] and yawType
                // [B].
                if("是".equals(result.get(i).getYesStatus())){
                    if(tcmGuideResult.getResultList() != null) {
                        yesType.add(tcmGuideResult);
                    }
                }else if("倾向是".equals(result.get(i).getYesStatus())){
                    if(tcmGuideResult.getResultList() != null) {
                        yawType.add(tcmGuideResult);
                    }
                }
            }
            // Each group is sorted separately by TcmGuideResult's natural order. The 倾向是 group is
            // then appended, so every 是 page comes before every 倾向是 page.
            Collections.sort(yesType);
            Collections.sort(yawType);
            yesType.addAll(yawType);

            for(int i = 0;i < yesType.size(); i++){
                TcmGuideResult tcmGuideResult = yesType.get(i);
                TcmResultGuideShowFragment fragment = new TcmResultGuideShowFragment();
                bindResultArguments(fragment, tcmGuideResult);
                fragments.add(fragment);
            }
            // In the example, pages A then B are shown. An empty selection makes the empty layout
            // visible instead.
            if(fragments.size() > 0) {
                mVpCenter.enableCenterLock();
                pagerAdapter.notifyDataSetChanged();
                mLlEmpty.setVisibility(View.GONE);
            }else{
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
