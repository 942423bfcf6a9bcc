/*
 * Lists the hospitalization entries of the first cached health examination report, and shows an
 * empty-state image when there are none. initData is guarded by isLoaded, so it loads and sorts
 * the entries only once per instance. initView passes whatever list items holds to an
 * InDepartmentHistoryAdapter on a vertical RecyclerView and updates the empty image. A loading
 * exception is printed and leaves items at its previous value, which is the empty list or null.
 * getItems exposes that same list object to callers.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.InDepartmentHistoryAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.examination.HealthExaminationReport;
import com.lorvivan.homesignuser.entity.examination.T_elderlyinhospital;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 老年人住院史*/
public class InDepartmentHistoryFragment extends BaseFragment{
    @BindView(R.id.recycle_view_in_department)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty_text)
    ImageView mIvEmpty;

    private InDepartmentHistoryAdapter adapter;
    /**
     * Stays an empty list if the report lookup throws before reassignment.
     */
    private List<T_elderlyinhospital> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_in_department_history;
    }

    @Override
    public void initData() {
        if (isLoaded) return;
        isLoaded = true;

        try {
            // An empty or null report list throws here; the catch leaves items empty, and the page
            // shows the empty image.
            HealthExaminationReport report = HomeSignFacade.getInstance().getExaminationReports().get(0);
            items = report.getT_elderlyinhospital();
            // Sorts in place by T_elderlyinhospital's compareTo. A null list from the report
            // throws here, and items is left null.
            Collections.sort(items);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        adapter = new InDepartmentHistoryAdapter(items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.hsu_bg_divide));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    private void updateEmptyState() {
        // Both null and zero entries count as empty, so the image becomes VISIBLE.
        if (null == items || items.size() <= 0) {
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the field itself, so callers see later reassignments only if they call again, and
     * may receive null.
     */
    public List<T_elderlyinhospital> getItems() {
        return items;
    }
}
