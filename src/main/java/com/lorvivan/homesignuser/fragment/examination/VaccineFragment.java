/*
 * Lists the Jktj_fmygh entries of the first cached examination report in a vertical RecyclerView,
 * with an image in their place when there are none. initData loads and sorts the list once per
 * instance, guarded by isLoaded. initView passes that same list to VaccineAdapter and sets the
 * empty image from it.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.VaccineAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.Jktj_fmygh;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FileName: VaccineFragment
 */
public class VaccineFragment extends BaseFragment {

    @BindView(R.id.recycle_view_in_vaccine)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_text)
    ImageView mIvEmpty;

    private VaccineAdapter vaccineAdapter;
    /**
     * Starts empty so the adapter has a list if loading fails early; it becomes null if the report
     * returns null.
     */
    private List<Jktj_fmygh> vaccineList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_vaccine;
    }

    @Override
    public void initData() {
        if (isLoaded) {
            return;
        }
        isLoaded = true;

        // An empty report list makes get(0) throw, and a null list makes the sort throw; both are
        // caught. vaccineList keeps its earlier value, or is null in the second case.
        try {
            HealthExaminationReport report = HomeSignFacade.getInstance().getExaminationReports().get(0);
            vaccineList = report.getJktj_fmygh();
            Collections.sort(vaccineList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        vaccineAdapter = new VaccineAdapter(vaccineList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.hsu_bg_divide));
        mRecyclerView.setAdapter(vaccineAdapter);
        vaccineAdapter.notifyDataSetChanged();

        updateEmptyView();
    }

    private void updateEmptyView() {

        // Treats null the same as an empty list and shows the image for both.
        if (vaccineList != null && vaccineList.size() > 0) {
            mIvEmpty.setVisibility(View.GONE);
        } else {
            mIvEmpty.setVisibility(View.VISIBLE);
        }

    }

    public List<Jktj_fmygh> getVaccineList() {
        return vaccineList;
    }
}
