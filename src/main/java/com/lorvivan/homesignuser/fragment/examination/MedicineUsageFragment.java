/*
 * Shows the T_mxjb_sf_yyqk entries of the first cached examination report in a vertical
 * RecyclerView, with an image in their place when there are none. initData loads and sorts the
 * list once per instance, guarded by isLoaded. initView then hands that same list to
 * MedicineUsageAdapter and sets the empty image from it.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.MedicineUsageAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.T_mxjb_sf_yyqk;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FileName: MedicineUsageFragment
 */
public class MedicineUsageFragment extends BaseFragment {

    @BindView(R.id.recycle_view_in_medicine_usage)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_text)
    ImageView mIvEmpty;

    private MedicineUsageAdapter medicineAdapter;

    /**
     * Starts empty so the adapter and the empty check have a list if loading fails early; it
     * becomes null if the report returns null.
     */
    private List<T_mxjb_sf_yyqk> medicineList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_medicine_usage;
    }

    @Override
    public void initData() {
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        // get(0) throws when there are no reports, and a null list makes the sort throw; both are
        // caught. medicineList keeps its earlier value, or is null in the second case. The sort
        // uses the entries' own compareTo.
        try {
            HealthExaminationReport report = HomeSignFacade.getInstance().getExaminationReports().get(0);
            medicineList = report.getT_mxjb_sf_yyqk();
            Collections.sort(medicineList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

        medicineAdapter = new MedicineUsageAdapter(medicineList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.hsu_bg_divide));
        mRecyclerView.setAdapter(medicineAdapter);
        medicineAdapter.notifyDataSetChanged();

        updateEmptyView();
    }

    private void updateEmptyView() {

        // Null and empty both count as empty, so the image shows in either case.
        if (medicineList != null && medicineList.size() > 0) {
            mIvEmpty.setVisibility(View.GONE);
        } else {
            mIvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public List<T_mxjb_sf_yyqk> getMedicineList() {
        return medicineList;
    }
}
