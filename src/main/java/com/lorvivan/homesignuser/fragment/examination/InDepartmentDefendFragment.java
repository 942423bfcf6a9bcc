/*
 * Hosts four child pages behind a vertical navigation list: hospitalization history, family bed
 * history, main medication, and non-programme vaccination. The hospitalization page is added in
 * initView. Each other page is created on its first selection and added to container_in_department
 * through the activity's support fragment manager. Later clicks hide the current page and show the
 * chosen one, so pages keep their state. onDestroyView removes every added page and sets the
 * NeedsAttach flags, so the next initView or click adds the existing instances again instead of
 * only showing them.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.NavigationAdapter;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.lorvivan.homesignuser.util.SpHelper;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/** 住院史、家庭病床史、主要用药情况、非免疫规划预防接种*/
public class InDepartmentDefendFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Titles in the order of click positions 0 to 3; the embedded "\n" breaks each label into
     * lines.
     */
    private List<String> navTitles = new ArrayList<>();
    private NavigationAdapter navigationAdapter;
    private InDepartmentHistoryFragment inDepartmentFragment;
    private HospitalBedHistoryFragment hospitalBedFragment;
    private MedicineUsageFragment medicineUsageFragment;
    private VaccineFragment vaccineFragment;
    /**
     * The page that the next click hides; it is updated only when a page is added or shown.
     */
    private Fragment currentFragment;
    /**
     * Set in initData; every transaction below dereferences it.
     */
    private FragmentActivity activity;

    /**
     * Tab values are offset by one from the list positions: position 0 maps to 1, and position 3
     * maps to 4.
     */
    private static final int TAB_IN_DEPARTMENT = 1, TAB_HOSPITAL_BED = 2,//1 ,住院史 2,，家庭病床史
                    TAB_MEDICINE = 3, TAB_VACCINE = 4;//3 ，主要用药 4，非免疫规划预防接种
    /**
     * A true flag means the page instance survives but was removed from the container, so it must
     * be added, not shown.
     */
    private boolean inDepartmentNeedsAttach, hospitalBedNeedsAttach, medicineNeedsAttach, vaccineNeedsAttach;
    /**
     * Records each page added, so onDestroyView can remove exactly those.
     */
    private List<Fragment> addedFragments = new ArrayList<>();
    private int selectedTab = TAB_IN_DEPARTMENT;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_in_parment_defand;
    }

    @Override
    public void initData() {
        if (isLoaded) return;
        isLoaded = true;

        activity = getActivity();
        navTitles.add("住院史");
        navTitles.add("家庭\n病床史");
        navTitles.add("主要用\n药情况");
        navTitles.add("非免疫\n规划预\n防接种");
    }

    @Override
    public void initView() {
        // The navigation adapter receives the titles filled in by initData; an empty list gives an
        // empty menu.
        navigationAdapter = new NavigationAdapter(navTitles);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.lib_line_solid_white));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(this);

        // On first creation the page is new and added. After a view rebuild its flag is true, so
        // it is added again. Otherwise it is only shown.
        if(inDepartmentFragment == null){
            inDepartmentFragment = new InDepartmentHistoryFragment();
            addFragment(inDepartmentFragment);
            inDepartmentNeedsAttach = false;
        }else {
            if(inDepartmentNeedsAttach){
                addFragment(inDepartmentFragment);
                inDepartmentNeedsAttach = false;
            }else {
                showFragment(inDepartmentFragment);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the clicked row before switching pages.
        navigationAdapter.setSelectedPosition(position);
        // Hides the outgoing page first. Clicking the already-visible tab hides it and then shows
        // it again, in two separate commits.
        hideFragment(currentFragment);

        switch (position){
            case 0:
                selectedTab = TAB_IN_DEPARTMENT;
                showFragment(inDepartmentFragment);
                break;
            case 1:
                selectedTab = TAB_HOSPITAL_BED;
                // Same three-way choice for each tab: create and add, re-add after a view rebuild,
                // or just show.
                if(hospitalBedFragment == null){
                    hospitalBedFragment = new HospitalBedHistoryFragment();
                    addFragment(hospitalBedFragment);
                    hospitalBedNeedsAttach = false;
                }else {
                    if(hospitalBedNeedsAttach){
                        addFragment(hospitalBedFragment);
                        hospitalBedNeedsAttach = false;
                    }else {
                        showFragment(hospitalBedFragment);
                    }
                }
                break;
            case 2:
                selectedTab = TAB_MEDICINE;
                if(medicineUsageFragment == null){
                    medicineUsageFragment = new MedicineUsageFragment();
                    addFragment(medicineUsageFragment);
                    medicineNeedsAttach = false;
                }else {
                    if(medicineNeedsAttach){
                        addFragment(medicineUsageFragment);
                        medicineNeedsAttach = false;
                    }else {
                        showFragment(medicineUsageFragment);
                    }
                }
                break;
            case 3:
                selectedTab = TAB_VACCINE;
                if(vaccineFragment == null){
                    vaccineFragment = new VaccineFragment();
                    addFragment(vaccineFragment);
                    vaccineNeedsAttach = false;
                }else {
                    if(vaccineNeedsAttach){
                        addFragment(vaccineFragment);
                        vaccineNeedsAttach = false;
                    }else {
                        showFragment(vaccineFragment);
                    }
                }
                break;
        }
    }

    /** 加载fragment*/
    private void addFragment(Fragment fragment) {
        if (fragment != null) {
            // commit() runs asynchronously, but currentFragment and addedFragments are updated
            // right away.
            beginTransaction3().add(R.id.container_in_department, fragment).commit();
            setCurrentFragment(fragment);
            addedFragments.add(fragment);
        }
    }

    /** 显示fragment*/
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            // Only reveals a page that is already in the container; a removed page must go through
            // addFragment instead.
            beginTransaction3().show(fragment).commit();
            setCurrentFragment(fragment);
        }
    }

    /** 隐藏fragment*/
    private void hideFragment(Fragment fragment) {
        if (fragment != null) {
            beginTransaction3().hide(fragment).commit();
        }
    }

    private void setCurrentFragment(Fragment fragment) {
        if (fragment != null) {
            currentFragment = fragment;
        }
    }

    private void removeFragment(Fragment fragment){
        if (fragment != null) {
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // which can happen during onDestroyView.
            beginTransaction3().remove(fragment).commitAllowingStateLoss();
        }
    }

    private FragmentTransaction beginTransaction3() {
        // Uses the activity's fragment manager, not this fragment's child manager, so the pages
        // belong to the activity.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        return transaction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // When the shared-preference flag "activity_finish" is true, cleanup is skipped: the pages
        // stay added and the flags are unchanged.
        if(SpHelper.getInstance().getBoolean("activity_finish", false)) return;

        selectedTab = TAB_IN_DEPARTMENT;

        // Example: the hospitalization page is added, then the view is destroyed, so it is removed
        // and its flag is set to true. The next initView finds the instance non-null with the flag
        // true, adds it again, and clears the flag.
        inDepartmentNeedsAttach = true;
        hospitalBedNeedsAttach = true;
        medicineNeedsAttach = true;
        vaccineNeedsAttach = true;

        // Removes in insertion order. The list is cleared afterwards so that later re-adds are
        // recorded afresh.
        for(int i = 0; i < addedFragments.size(); i++){
            Fragment fragment = addedFragments.get(i);
            removeFragment(fragment);
        }
        addedFragments.clear();
    }
}
