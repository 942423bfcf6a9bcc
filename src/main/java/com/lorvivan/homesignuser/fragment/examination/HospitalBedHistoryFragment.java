/*
 * Lists the family hospital bed entries of the first cached health examination report, and shows
 * an empty-state image when there are none. initData is guarded by isLoaded, so it runs once per
 * instance. It reads the entries from HomeSignFacade and sorts them in place. initView gives
 * whatever list items holds at that moment to a HospitalBedHistoryAdapter on a vertical
 * RecyclerView and then sets the empty image's visibility. Any exception during loading is only
 * printed, so the page still builds with the list it already had.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.HospitalBedHistoryAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_jtbcs;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 家庭病床史*/
public class HospitalBedHistoryFragment extends BaseFragment {
    @BindView(R.id.recycle_view_in_hospital_bed)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_text)
    ImageView mIvEmpty;

    private HospitalBedHistoryAdapter adapter;
    /**
     * Starts as an empty list, so the page shows the empty state if loading fails before
     * reassignment.
     */
    private List<Jktj_jtbcs> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_hospital_bed_history;
    }

    @Override
    public void initData() {
        if (isLoaded) return;
        isLoaded = true;

        try {
            // Only index 0 is used. An empty report list throws IndexOutOfBoundsException here,
            // which the catch swallows, and items stays empty.
            HealthExaminationReport report = HomeSignFacade.getInstance().getExaminationReports().get(0);
            items = report.getJktj_jtbcs();
            // Sorts the list returned by the report in place, using Jktj_jtbcs's own compareTo. If
            // the getter returned null, this throws, the exception is caught, and items is left
            // null.
            Collections.sort(items);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        adapter = new HospitalBedHistoryAdapter(items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.hsu_bg_divide));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    private void updateEmptyState() {
        // Treats both null and an empty list as "no entries": for example, zero entries gives
        // VISIBLE, and three entries gives GONE.
        if (null == items || items.size() <= 0) {
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
        }
    }
}
