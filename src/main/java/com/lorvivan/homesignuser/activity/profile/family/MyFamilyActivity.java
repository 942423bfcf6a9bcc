/*
 * Shows the logged-in user's family members in a three-column grid and routes taps to the
 * health-file, relation-editing and signing screens. initViews chooses which controls to show from
 * the intent's origin extra and the user's sign role. initListeners then requests the members from
 * HomeSignFacade, and the answer arrives in onDataEvent, which refills the families list the
 * adapter displays. Checkbox changes rebuild selectedPatientIds, which the bottom button either
 * returns to the caller or turns into FamilySelected records for the next screen. Several success
 * events reload the list by calling initListeners again.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.home.HealthFileActivity;
import com.lorvivan.homesignuser.adapter.FamilyAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Family;
import com.lorvivan.homesignuser.entity.FamilySelected;
import com.lorvivan.homesignuser.widget.DimPopupWindow;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyFamilyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, FamilyAdapter.SelectionListener {

    /**
     * These are the expected values of the intent_family_from_where extra read in initViews; any
     * other value takes the default branch, which leaves the check boxes and sign state hidden.
     */
    public static final String FROM_CHILD = "child";
    public static final String FROM_SIGN_MANAGE = "sign_manage";
    public static final String FROM_PROFILE = "profile";

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.btn_sign_agent)
    Button mBtnSignAgent;
    @BindView(R.id.ctv_titlebar_right)
    AppCompatCheckedTextView mCtvRight;

    private FamilyAdapter familyAdapter;
    /**
     * The adapter holds this same list, so showFamilies changes it in place and notifies the
     * adapter rather than replacing it.
     */
    private List<Family> families = new ArrayList<>();
    /**
     * This is the index of the last tapped or long-pressed member; the modify_family_relative
     * event writes the new relation back into this slot.
     */
    private int selectedPosition;
    /**
     * Holds the semicolon-terminated patient ids of checked members, e.g. "p1;p3;". It is null
     * after each reload and empty when nothing is checked, and the sign button rejects both.
     */
    private String selectedPatientIds;
    /**
     * Reused across presses of the sign button: it is cleared rather than allocated again.
     */
    private ArrayList<FamilySelected> selectedFamilies;
    String manySignRole;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_my_family;
    }

    @Override
    public void initViews() {
        String from = getIntent().getStringExtra("intent_family_from_where");
        manySignRole=HomeSignFacade.getInstance().getLoginUser().getStrManySignRole();
        boolean showCheck = false;
        boolean showSignState = false;
        // FROM_SIGN_MANAGE always shows the button, check boxes and sign state. FROM_PROFILE shows
        // the button and check boxes only for role "1" but shows sign state either way. FROM_CHILD
        // shows neither.
        switch (from) {
            case FROM_CHILD:
                break;
            case FROM_SIGN_MANAGE:
                mBtnSignAgent.setVisibility(View.VISIBLE);
                if("2".equals(manySignRole)){
                    mBtnSignAgent.setText("家庭签约");
                }else{
                    mBtnSignAgent.setText("下一步");
                }
                showCheck = true;
                showSignState = true;
                break;
            case FROM_PROFILE:
                if("1".equals(manySignRole)){
                    mBtnSignAgent.setText("下一步");
                    mBtnSignAgent.setVisibility(View.VISIBLE);
                    showCheck = true;
                }

                showSignState = true;
                break;
            default:
                break;
        }
        // The adapter gets the shared families list, and this activity serves as its click,
        // long-click and selection listener.
        familyAdapter = new FamilyAdapter(families, showCheck, showSignState);
        familyAdapter.setOnItemClickListener(this);
        familyAdapter.setOnItemLongClickListener(this);
        familyAdapter.setListener(this);
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuper.setAdapterWithProgress(familyAdapter);
    }

    @Override
    public void initListeners() {
        // Resetting the selection makes the sign button refuse until onSelectionChanged runs
        // again.
        selectedPatientIds = null;
        // The waiting indicator is closed in the get_family_member branch of onDataEvent, whether
        // the fetch succeeds or fails.
        showWaiting();
        String uid = HomeSignFacade.getInstance().getLoginUser().getId();
        HomeSignFacade.getInstance().fetchFamilyMembers(uid);
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.btn_sign_agent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right://右上角添加
                FamilyAddPopup popup = new FamilyAddPopup(this);
                popup.showAsDropDown(mCtvRight);
                break;
            case R.id.btn_sign_agent:
                // TextUtils.isEmpty covers both the null set by initListeners and the empty string
                // left when every box is unchecked.
                if (TextUtils.isEmpty(selectedPatientIds)) {
                    showShortToast("请选择家庭成员");
                    return;
                }
                // Role "2" hands the id string back to the caller through setResult and closes.
                // Other roles copy the checked members into FamilySelected records and open
                // FamilySelectServiceActivity.
                if("2".equals(manySignRole)){
                    Intent intent1 = new Intent();
                    intent1.putExtra("patientId",selectedPatientIds);
                    setResult(RESULT_OK,intent1);
                    finish();
                }else {
                    if (selectedFamilies != null) {
                        selectedFamilies.clear();
                    } else {
                        selectedFamilies = new ArrayList<>();
                    }
                    // This reads check state from the Family objects themselves, not from
                    // selectedPatientIds; the two agree only because onSelectionChanged rebuilds
                    // the ids on each change.
                    for (Family family : families) {
                        if (family.isCheck()) {
                            FamilySelected familySelected = new FamilySelected();
                            familySelected.setId(family.getMfFmPatientId());
                            familySelected.setMfFmName(family.getMfFmName());
                            familySelected.setMfFmNickCode(family.getMfFmNickCode());
                            familySelected.setMfFmNickName(family.getMfFmNickName());
                            familySelected.setPatientSignState(family.getPatientSignState());
                            familySelected.setPatientSignPayState(family.getPatientSignPayState());
                            selectedFamilies.add(familySelected);
                        }
                    }
                    // startActivity without finish keeps this screen open beneath the
                    // service-selection screen.
                    Intent intent = new Intent(this, FamilySelectServiceActivity.class);
                    intent.putParcelableArrayListExtra("intent_family", selectedFamilies);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "get_family_member"://查询我的家庭成员
                if (event.isSuccess()) {
                    List<Family> list = (List<Family>) event.getResult();
                    showFamilies(list);
                } else {
                    // On failure the families list is left as it was, and the recycler view
                    // switches to its empty view.
                    showShortToast(event.getErrMessage());
                    mRvSuper.showEmpty();
                }
                dismissLoadingDialog();
                break;
            case "unbind_family_member_success"://解除关系
            // All three events reload the whole list through initListeners instead of patching
            // families locally.
            case "add_family_system_success"://添加家庭成员
            case "add_family_relative_success":
                initListeners();
                break;
            case "modify_family_relative"://修改关系
                if (event.isSuccess()) {
                    Family family = (Family) event.getResult();
                    // Patches one member in place and refreshes only its cell. This relies on
                    // selectedPosition still indexing the same member as when it was tapped.
                    families.get(selectedPosition).setMfFmNickCode(family.getMfFmNickCode());
                    families.get(selectedPosition).setMfFmNickName(family.getMfFmNickName());
                    familyAdapter.notifyItemChanged(selectedPosition);
                }
                break;
            case "sign_patient_agent"://签约代理
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    showShortToast("已提交签约申请");
                    // A successful signing request reloads the members so their sign state is
                    // refreshed.
                    initListeners();
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
        }
    }

    private void showFamilies(List<Family> list) {
        // A null list leaves the current members and the grid untouched.
        if (list != null) {
            families.clear();
            families.addAll(list);
            familyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        Intent intent = new Intent(this, HealthFileActivity.class);
        // Passes the member's relation code, its id and the spouse codes. It also stores the
        // member in HomeSignFacade, and onDestroy clears that again.
        intent.putExtra("intent_family_relative", families.get(position).getMfFmNickCode());
        intent.putExtra("intent_family_id", families.get(position).getId());
        intent.putStringArrayListExtra("intent_family_relative_husband_wife", collectHusbandWifeCodes());
        HomeSignFacade.getInstance().setFamily(families.get(position));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HomeSignFacade.getInstance().setFamily((Family) null);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        Intent intent = new Intent(this, MyFamilyRelativeActivity.class);
        // A non-empty relation code here makes MyFamilyRelativeActivity open in edit mode for this
        // member.
        intent.putExtra("intent_family_relative", families.get(position).getMfFmNickCode());
        intent.putExtra("intent_family_id", families.get(position).getId());
        intent.putStringArrayListExtra("intent_family_relative_husband_wife", collectHusbandWifeCodes());
        startActivity(intent);
        // Returning true reports the long press as consumed, so no normal click follows for the
        // same touch.
        return true;
    }

    @Override
    public void onSelectionChanged() {
        // Rebuilt from scratch on each change: checked members with patient ids A and C give
        // "A;C;", and none checked gives the empty string.
        selectedPatientIds = "";
        for (Family family : families) {
            if (family.isCheck()) {
                selectedPatientIds += (family.getMfFmPatientId() + ";");
            }
        }
    }

    /**
     * This is an inner class, not a static one, so its handlers can call the activity's
     * startActivity, openActivity and collectHusbandWifeCodes.
     */
    public class FamilyAddPopup extends DimPopupWindow {

        public FamilyAddPopup(Activity context) {
            super(context, R.layout.hsu_layout_family_add_options);
            View contentView = getContentView();
            bindViews(contentView);
        }

        private void bindViews(View contentView) {
            // Attaches the click handlers through MyFamilyActivity$FamilyAddPopup_ViewBinding.
            ButterKnife.bind(this, contentView);

        }

        @OnClick({R.id.tv_system, R.id.tv_manual})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_system:
                    openActivity(FamilyAddBySystemActivity.class);
                    dismiss();
                    break;
                case R.id.tv_manual:
                    // No relation code is passed, so MyFamilyRelativeActivity opens in add mode
                    // and hides the spouse codes collected here.
                    Intent intent = new Intent(MyFamilyActivity.this, MyFamilyRelativeActivity.class);
                    intent.putStringArrayListExtra("intent_family_relative_husband_wife", collectHusbandWifeCodes());
                    startActivity(intent);
                    dismiss();
                    break;
            }
        }
    }



    /**
     * Collects member relation codes equal to "0" or "1", in list order and with duplicates kept.
     * For example, codes "3", "1", "0" give ["1", "0"], and no match gives an empty list.
     */
    private ArrayList<String> collectHusbandWifeCodes() {
        ArrayList<String> list = new ArrayList<>();
        if (families != null) {
            for (Family f : families) {
                if ("0".equals(f.getMfFmNickCode()) || "1".equals(f.getMfFmNickCode())) {
                    list.add(f.getMfFmNickCode());
                }
            }
        }
        return list;
    }
}
