/*
 * Lets the user pick family members from a list fetched through HomeSignFacade and add the picked
 * ones in one request. initListeners starts the fetch, and pull-to-refresh runs it again.
 * onDataEvent takes the returned list and copies it into familySystems, the same list the
 * three-column grid adapter displays. It shows the confirm button only when some member can be
 * added. Tapping confirm joins the checked members' fields and sends them; on success it
 * broadcasts an event and closes the screen.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.FamilySystemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FamilySystem;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从系统中选择家庭成员
 */
public class FamilyAddBySystemActivity extends BaseActivity implements OnRefreshListener, FamilySystemAdapter.SignListener {

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    @BindView(R.id.ctv_titlebar_right)
    AppCompatCheckedTextView mCtvRight;

    /**
     * The adapter is built once on this list instance, so the list is refilled in place rather
     * than replaced, and the adapter keeps seeing it.
     */
    private List<FamilySystem> familySystems = new ArrayList<FamilySystem>();

    private FamilySystemAdapter familyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_my_family_system;
    }

    @Override
    public void initViews() {
        familyAdapter = new FamilySystemAdapter(familySystems);
        familyAdapter.setListener(this);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuper.setAdapterWithProgress(familyAdapter);
    }

    @Override
    public void initListeners() {
        HomeSignFacade.getInstance().fetchFamilySystems();
    }


    @OnClick({R.id.ctv_titlebar_right})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ctv_titlebar_right) {
            // i counts the checked members and is sent as the count. The first checked member
            // starts each string, and later ones are prefixed with ";". So members c1 and c2 give
            // codes "c1;c2" and i = 2, and the three strings stay aligned member by member.
            int i = 0;
            String codes = "";
            String cardCodes = "";
            String names = "";
            for (FamilySystem familySystem : familySystems) {
                if (familySystem.isCheck()) {
                    if (i == 0) {
                        codes = familySystem.getCode();
                        cardCodes = familySystem.getSbCard();
                        names = familySystem.getName();
                        i++;
                    } else {
                        codes = codes + ";" + familySystem.getCode();
                        cardCodes = cardCodes + ";" + familySystem.getSbCard();
                        names = names + ";" + familySystem.getName();
                        i++;
                    }
                }
            }

            // An empty codes string means no member was checked, so no request is sent.
            if (TextUtils.isEmpty(codes)) {
                showShortToast("请选择家庭成员");
                return;
            }
            showWaiting();
            HomeSignFacade.getInstance().addFamilyMembers(codes, cardCodes, names, i);
        }
    }


    @Override
    public void onDataEvent(DataEvent event) {
        String eventCode = event.getEventCode();
        switch (eventCode) {
            case "get_family_member_by_system":
                if (event.isSuccess()) {
                    showFamilySystems((List<FamilySystem>) event.getResult());
                } else {
                    showShortToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                dismissLoadingDialog();
                break;
            case "add_my_family_many":
                if (event.isSuccess()) {
                    // Broadcast before finishing so that listeners learn new members were added.
                    EventBusUtil.sendEvent("add_family_system_success");
                    showShortToast("添加成功");
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                    // A failed add switches the list to its empty state.
                    mRvSuper.showEmpty();
                }
                dismissLoadingDialog();
                break;
        }
    }

    private void showFamilySystems(List<FamilySystem> familySystem) {
        // A null result leaves both the list and the confirm button as they were.
        if (familySystem != null) {
            familySystems.clear();
            familySystems.addAll(familySystem);
            familyAdapter.notifyDataSetChanged();
            // canAdd becomes true if at least one member's getBooleanBund() is "0"; otherwise the
            // confirm button is hidden.
            boolean canAdd = false;
            for (FamilySystem member : familySystems) {
                if (member.getBooleanBund().equals("0")) {
                    canAdd = true;
                }
            }
            if (canAdd) {
                mCtvRight.setText("确定");
                mCtvRight.setVisibility(View.VISIBLE);
            } else {
                mCtvRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSbCardDialogClosed() {
        // Redraws the grid after the dialog closes, so item changes made while it was open are
        // shown.
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        initListeners();
    }
}
