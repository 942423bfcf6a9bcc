/*
 * Lists relation types in a four-column grid, then either edits an existing member's relation or
 * starts adding a member with the chosen one. initListeners reads the extras and turns on edit
 * mode when a current relation code was passed. It then asks HomeSignFacade for the relation list,
 * which onDataEvent displays; a successful modification closes the screen. The spouse codes passed
 * by the caller hide matching entries in add mode and block them in edit mode.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.FamilyRelativeAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FamilyRelative;
import com.lorvivan.homesignuser.widget.SpaceItemDecoration;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyRelativeActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.title_bar)
    Titlebar mTitlebar;

    private FamilyRelativeAdapter adapter;
    private List<FamilyRelative> relatives = new ArrayList<>();
    /**
     * True only when the intent_family_relative extra is non-empty, which MyFamilyActivity sends
     * from a long press on an existing member.
     */
    private boolean editMode;
    private String currentRelative;
    /**
     * These are the relation codes already held by members, as sent by the caller; they may be
     * null if the extra is absent.
     */
    private ArrayList<String> spouseCodes;
    private String familyId;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_my_family_relative;
    }

    @Override
    public void initViews() {
        adapter = new FamilyRelativeAdapter(relatives);
        adapter.setOnItemClickListener(this);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10);
        mRvSuper.addItemDecoration(spaceItemDecoration);
        mRvSuper.setAdapterWithProgress(adapter);
    }

    @Override
    public void initListeners() {
        currentRelative = getIntent().getStringExtra("intent_family_relative");
        spouseCodes = getIntent().getStringArrayListExtra("intent_family_relative_husband_wife");
        if (!TextUtils.isEmpty(currentRelative)) {
            editMode = true;
            familyId = getIntent().getStringExtra("intent_family_id");
            mTitlebar.setTitle("修改关系");
        }
        // The result comes back as the get_family_relative event handled in onDataEvent.
        HomeSignFacade.getInstance().fetchFamilyRelatives();

    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "get_family_relative"://查询家属关系
                if (event.isSuccess()) {
                    List<FamilyRelative> list = (List<FamilyRelative>) event.getResult();
                    showRelatives(list);
                } else {
                    showShortToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                dismissLoadingDialog();
                break;
            case "modify_family_relative"://修改关系
                if (event.isSuccess()) {
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
        }
    }

    private void showRelatives(List<FamilyRelative> list) {
        if (list != null) {
            if (!editMode) {
                // Only add mode drops relations whose code matches a passed spouse code; edit mode
                // keeps them visible and blocks them on click instead.
                removeSpouses(list);
            }
            relatives.clear();
            relatives.addAll(list);
            // Marks the member's current relation in the grid; in add mode this is null.
            adapter.setSelectedCode(currentRelative);
            adapter.notifyDataSetChanged();
        }
    }

    private void removeSpouses(List<FamilyRelative> list) {
        if (spouseCodes != null && spouseCodes.size() > 0) {
            if (list.size() > 0) {
                for (String code : spouseCodes) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCodeValue().equals(code)) {
                            list.remove(i);
                        }
                    }
                }
            }
        }
    }


    private boolean isAlreadyMember(int position) {
        if (spouseCodes != null && spouseCodes.size() > 0) {
            if (relatives.size() > 0) {
                // Compares the tapped relation's code with the spouse codes: spouse codes ["0"]
                // and a tapped code "0" give true.
                FamilyRelative family = relatives.get(position);
                for (String code : spouseCodes) {
                    if (family.getCodeValue().equals(code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (editMode) {
            if (isAlreadyMember(position)) {
                showShortToast("您的家庭成员中已存在老公或者老婆");
            } else {
                showWaiting();
                // Sends the member id with the new code and title. The reply uses the
                // modify_family_relative event code, which closes this screen on success and is
                // also the code MyFamilyActivity uses to patch its grid.
                HomeSignFacade.getInstance().modifyFamilyRelative(familyId, relatives.get(position).getCodeValue(), relatives.get(position).getCodeTitle());
            }
        } else {
            // In add mode the chosen relation's title and code go on to AddMyFamilyActivity.
            Intent intent = new Intent(this, AddMyFamilyActivity.class);
            intent.putExtra("intent_family_relative", relatives.get(position).getCodeTitle());
            intent.putExtra("intent_family_relative_code", relatives.get(position).getCodeValue());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Refreshing rereads the extras and calls fetchFamilyRelatives again.
        initListeners();
    }
}
