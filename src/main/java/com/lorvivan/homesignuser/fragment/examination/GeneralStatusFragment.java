/*
 * Hosts a four-entry navigation list and swaps child fragments into the general container as
 * entries are tapped. Each child is created on its first selection, added once, and afterwards
 * only shown or hidden, with currentFragment tracking the visible one. Transactions go through the
 * activity's fragment manager. For that reason onDestroyView removes every added child and sets
 * the four NeedAttach flags, so the next initView or selection re-adds the kept instance instead
 * of showing a detached one. The removal is skipped when the shared preference activity_finish is
 * true.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

/**
 * 一般状况
 */
public class GeneralStatusFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Kept across view recreation and filled once by initData, in the order matching the positions
     * handled in onItemClick.
     */
    private List<String> titles = new ArrayList<>();
    private NavigationAdapter navigationAdapter;
    /**
     * Last fragment added or shown; setCurrentFragment ignores null, so once set it is never
     * cleared.
     */
    private Fragment currentFragment;
    /**
     * Every fragment added since the last onDestroyView, so that method knows what to remove.
     */
    private List<Fragment> addedFragments = new ArrayList<>();
    private SymptomsFragment symptomsFragment;
    private GeneralSituationFragment generalSituationFragment;
    private LifeWayFragment lifeWayFragment;
    private LiverFunctionFragment liverFunctionFragment;

    /**
     * True after onDestroyView has removed the matching child, meaning it must be added again
     * rather than shown.
     */
    private boolean symptomsNeedAttach;
    private boolean situationNeedAttach;
    private boolean lifeWayNeedAttach;
    private boolean liverNeedAttach;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_examination_general_status;
    }

    @Override
    public void initData() {
        // isLoaded keeps the four titles from being added again when initData runs on a later view
        // creation.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        titles.add("症状");
        titles.add("一般状况");
        titles.add("生活方式");
        titles.add("脏器功能");
    }

    @Override
    public void initView() {
        navigationAdapter = new NavigationAdapter(titles);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), R.drawable.lib_line_solid_white));
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(this);

        // Three cases: on first view creation the symptoms page is built and added; after a
        // teardown the existing instance is re-added; otherwise it is still attached and only
        // shown.
        if (symptomsFragment == null) {
            symptomsFragment = new SymptomsFragment();
            addFragment(symptomsFragment);
            symptomsNeedAttach = false;
        } else if (symptomsNeedAttach) {
            addFragment(symptomsFragment);
            symptomsNeedAttach = false;
        } else {
            showFragment(symptomsFragment);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The current page is hidden before the chosen one is added or shown, so only one child is
        // visible at a time.
        navigationAdapter.setSelectedPosition(position);
        hideFragment(getCurrentFragment());
        switch (position) {
            // Position 0 only shows, because initView has already added or re-added the symptoms
            // page.
            case 0:
                showFragment(symptomsFragment);
                break;
            case 1:
                if (generalSituationFragment == null) {
                    generalSituationFragment = new GeneralSituationFragment();
                    addFragment(generalSituationFragment);
                    situationNeedAttach = false;
                } else if (situationNeedAttach) {
                    addFragment(generalSituationFragment);
                    situationNeedAttach = false;
                } else {
                    showFragment(generalSituationFragment);
                }
                break;
            case 2:
                if (lifeWayFragment == null) {
                    lifeWayFragment = new LifeWayFragment();
                    addFragment(lifeWayFragment);
                    lifeWayNeedAttach = false;
                } else if (lifeWayNeedAttach) {
                    addFragment(lifeWayFragment);
                    lifeWayNeedAttach = false;
                } else {
                    showFragment(lifeWayFragment);
                }
                break;
            case 3:
                if (liverFunctionFragment == null) {
                    liverFunctionFragment = new LiverFunctionFragment();
                    addFragment(liverFunctionFragment);
                    liverNeedAttach = false;
                } else if (liverNeedAttach) {
                    addFragment(liverFunctionFragment);
                    liverNeedAttach = false;
                } else {
                    showFragment(liverFunctionFragment);
                }
                break;
        }
    }

    /**
     * 添加Fragment
     *
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        if (fragment != null) {
            // The add is committed first, and recording the fragment in addedFragments is what
            // lets onDestroyView remove it later.
            beginTransaction2().add(R.id.container_general, fragment).commit();
            setCurrentFragment(fragment);
            addedFragments.add(fragment);
        }
    }

    /**
     * 显示一个Fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            beginTransaction2().show(fragment).commit();
            setCurrentFragment(fragment);
        }
    }

    /**
     * 隐藏一个Fragment
     *
     * @param fragment
     */
    private void hideFragment(Fragment fragment) {
        if (fragment != null) {
            beginTransaction2().hide(fragment).commit();
        }
    }

    /**
     * 设置当前的Fragment
     *
     * @param fragment
     */
    private void setCurrentFragment(Fragment fragment) {
        if (fragment != null) {
            currentFragment = fragment;
        }
    }

    /**
     * 移除当前的Fragment
     *
     * @param fragment
     */
    private void removeFragment(Fragment fragment) {
        if (fragment != null) {
            // commitAllowingStateLoss lets removal run from onDestroyView even after the activity
            // has saved its state, where commit would throw.
            beginTransaction2().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 获得当前的Fragment
     *
     * @return 当前Fragment
     */
    private Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 开启一个事务
     *
     * @return 事务
     */
    private FragmentTransaction beginTransaction2() {
        // Uses the activity's manager rather than a child manager, which is why these children
        // outlive this fragment's view unless removed explicitly.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transactionloa = fm.beginTransaction();
        return transactionloa;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When activity_finish is true, the children are left in place and the flags keep their
        // current values.
        if (SpHelper.getInstance().getBoolean("activity_finish", false)) {
            return;
        }
        symptomsNeedAttach = true;
        situationNeedAttach = true;
        lifeWayNeedAttach = true;
        liverNeedAttach = true;
        // Removal happens before the list is cleared, so the list then records only fragments
        // added after the next view creation.
        for (int i = 0; i < addedFragments.size(); i++) {
            removeFragment(addedFragments.get(i));
        }
        addedFragments.clear();
    }
}
