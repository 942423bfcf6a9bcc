/*
 * Lets the user pick a community in two steps. Areas for the logged-in user's city load first,
 * tapping an area loads its communities, and tapping a community toggles it as the selection. Both
 * TagFlowLayouts use adapters that wrap the activity's own lists, so setAreas and setCommunities
 * refill those lists in place and notify instead of creating new adapters. Replies arrive through
 * onDataEvent, keyed by event code. Confirm returns the chosen community to the caller as a result
 * extra and is refused while nothing is selected.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.entity.signmanager.DoctorCommunity;
import com.lorvivan.homesignuser.entity.signmanager.DoctorGroupInfo;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SignSelectCommunity extends BaseActivity {

    @BindView(R.id.tfl_area)
    TagFlowLayout mTflArea;
    @BindView(R.id.tfl_community)
    TagFlowLayout mTflCommunity;

    /**
     * Shared with areaAdapter by reference, so it must be changed in place and never reassigned;
     * communityList follows the same rule with communityAdapter.
     */
    private ArrayList<DoctorGroupInfo> areaList = new ArrayList<>();
    private ArrayList<DoctorCommunity> communityList = new ArrayList<>();

    private AreaTagAdapter areaAdapter;
    private CommunityTagAdapter communityAdapter;
    /**
     * Holds the last community toggled on, or null after a toggle off; confirm sends this value
     * back.
     */
    private DoctorCommunity selectedCommunity;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_select_community;
    }

    @Override
    public void initData() {
        // Both adapters wrap the lists created in the field initializers and are built before
        // initViews attaches them.
        areaAdapter = new AreaTagAdapter(areaList);
        communityAdapter = new CommunityTagAdapter(communityList);
    }

    @Override
    public void initViews() {
        mTflArea.setAdapter(areaAdapter);
        mTflCommunity.setAdapter(communityAdapter);
        mTflArea.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A position of -1 is rejected and the tap is reported as unhandled.
                if (position == -1) {
                    return false;
                } else {
                    showWaiting();
                    // Requests the communities of the tapped area; the reply comes back as
                    // CHECK_COMMUNITY.
                    HomeSignFacade.getInstance().fetchDoctorCommunities(areaList.get(position).getId());
                    return true;
                }
            }
        });
        mTflCommunity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == -1) {
                    return false;
                } else {
                    DoctorCommunity community = communityList.get(position);
                    // Toggles the tapped item's check flag. selectedCommunity follows the last
                    // toggle: it becomes this item when turned on and null when turned off.
                    if (community.isCheck()) {
                        community.setCheck(false);
                        selectedCommunity = null;
                    } else {
                        community.setCheck(true);
                        selectedCommunity = community;
                    }
                    return true;
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Without a logged-in user nothing is requested, and both lists stay empty.
        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();
        if (loginUser != null) {
            showWaiting();
            // The reply comes back as addressData and fills the area list.
            HomeSignFacade.getInstance().fetchAddressList(loginUser.getPatientCity(), "");
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm requires a selection; without one a toast is shown and the screen stays
                // open.
                if (selectedCommunity == null) {
                    showShortToast("请选择社区！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_SIGN_MANAGER_DOCTOR_COMMUNITY", selectedCommunity);
                    // The caller receives RESULT_OK with the community under
                    // INTENT_SIGN_MANAGER_DOCTOR_COMMUNITY, while cancel finishes without setting
                    // a result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "addressData":
                if (event.isSuccess()) {
                    // The result is serialized to JSON and read back as List<DoctorGroupInfo>,
                    // which turns whatever object the event carries into typed areas.
                    String res = JsonUtil.toJson(event.getResult());
                    List<DoctorGroupInfo> areas = JsonUtil.fromJsonWithType(res, new TypeReference<List<DoctorGroupInfo>>() {
                    });
                    setAreas(areas);
                } else {
                    showShortToast(event.getErrMessage());
                }
                // The dialog is dismissed after both success and failure.
                dismissLoadingDialog();
                break;
            case "CHECK_COMMUNITY":
                if (event.isSuccess()) {
                    // The result is cast straight to a community list, with no JSON round trip as
                    // in the area branch.
                    List<DoctorCommunity> communities = (List<DoctorCommunity>) event.getResult();
                    setCommunities(communities);
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
        }
    }

    private void setAreas(List<DoctorGroupInfo> areas) {
        // A null list leaves the current items and display unchanged; a non-null list, even an
        // empty one, replaces them.
        if (areas != null) {
            areaList.clear();
            areaList.addAll(areas);
            areaAdapter.notifyDataChanged();
        }
    }

    private void setCommunities(List<DoctorCommunity> communities) {
        if (communities != null) {
            communityList.clear();
            communityList.addAll(communities);
            communityAdapter.notifyDataChanged();
        }
    }

    /**
     * Each area tag is a fresh CheckedTextView inflated from the shared select layout and labelled
     * through StringUtil.checkNull with the hospital name and area short name.
     */
    private class AreaTagAdapter extends TagAdapter<DoctorGroupInfo> {

        public AreaTagAdapter(ArrayList<DoctorGroupInfo> areas) {
            super(areas);
        }

        @Override
        public View getView(FlowLayout parent, int position, DoctorGroupInfo data) {
            CheckedTextView textView = (CheckedTextView) LayoutInflater.from(SignSelectCommunity.this)
                    .inflate(R.layout.hsu_sign_manager_select_flowlayout, mTflArea, false);
            textView.setText(StringUtil.checkNull(data.getHospName(), data.getAreaSname()));
            return textView;
        }
    }

    private class CommunityTagAdapter extends TagAdapter<DoctorCommunity> {

        public CommunityTagAdapter(ArrayList<DoctorCommunity> communities) {
            super(communities);
        }

        @Override
        public View getView(FlowLayout parent, int position, DoctorCommunity data) {
            // Uses the same tag layout as the areas, so both lists look alike; the label is the
            // community name passed through checkNull.
            CheckedTextView textView = (CheckedTextView) LayoutInflater.from(SignSelectCommunity.this)
                    .inflate(R.layout.hsu_sign_manager_select_flowlayout, mTflArea, false);
            textView.setText(StringUtil.checkNull(data.getName(), ""));
            return textView;
        }
    }
}
