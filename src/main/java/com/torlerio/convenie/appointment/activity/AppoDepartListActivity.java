/*
 * Shows one hospital's departments, lets the user filter them by name, and opens the doctor list
 * for the chosen department. doInitView reads the hospital from the intent, wires the title bar,
 * list, retry view and search box, then calls getDepartList. getDepartList posts the hospital's
 * merchId, keeps the whole result in mAllDatas and calls inflateData. inflateData refills mDatas,
 * the list the adapter draws, with either every department or only those whose name contains the
 * search text. Tapping a row opens AppoDoctorListActivity with the department and the hospital,
 * after a confirmation dialog for some departments.
 */
package com.torlerio.convenie.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.adapter.AppoDepartAdapter;
import com.torlerio.convenie.appointment.bean.AppoDepart;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择科室页面
 */
public class AppoDepartListActivity extends BaseActivity {


    @BindView(R.id.appo_depart_list)
    RecyclerViewWithRefresh mRecyclerView;

    @BindView(R.id.page_state)
    PageStateView mPageState;

    @BindView(R.id.et_seach)
    EditText mEtSearch;

    AppoDepartAdapter mAdapter;

    /**
     * mDatas is the same list object the adapter was built with, so it is only cleared and
     * refilled in place; assigning a new list would leave the adapter drawing the old one.
     */
    List<AppoDepart> mDatas = new ArrayList<>();
    /**
     * Unfiltered result of the last successful request; filtering always starts from this copy, so
     * clearing the search text brings back every department without a new request.
     */
    List<AppoDepart> mAllDatas = new ArrayList<>();
    //医院信息
    MedicalGuideDTO medicalGuideDTO;

    /**
     * The layout is set before super.onCreate, so the content view already exists when the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appo_depart);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // Null when the caller gave no hospital; getDepartList then shows an error state instead
        // of sending a request.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择科室", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();

        mAdapter = new AppoDepartAdapter(this,mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both off; reloading is only possible through the page
        // state view's retry click.
        mRecyclerView.setEnableLoadMore(false);
        mRecyclerView.setEnableRefresh(false);

        //预约科室列表点击
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object t, int Position) {
                // Position indexes mDatas, the filtered list, so while a search is active the
                // tapped row maps to the filtered entry, not to mAllDatas.
                AppoDepart appoDepart = mDatas.get(Position);
                if(appoDepart == null){
                    return;
                }
                // Only a department whose nature equals "JTMZ" and whose remark is non-empty shows
                // the remark dialog first; every other department goes straight to the doctor
                // list.
                if(TextUtils.equals(appoDepart.getNature(),"JTMZ") && !StringUtils2.isEmpty(appoDepart.getRemark())){
                    showSweetAlertDialog(appoDepart);
                }else{
                    gotoDoctorList(appoDepart);
                }

            }
        });
        mPageState.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                getDepartList();
            }
        });

        // Each edit re-runs inflateData, so the list narrows while the user types; the search key
        // below does the same filter on demand.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inflateData();
            }
        });

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                inflateData();
                return true;
            }
            return false;
        });

        // First load; it runs once the views and listeners above are set up, so its result can
        // update them.
        getDepartList();
    }

    /**
     * 科室备注提示框，确定后进入医生列表
     */
    private void showSweetAlertDialog(final AppoDepart appoDepart) {
        // No dialog is shown once the activity is finishing, because its window may already be
        // going away.
        if (isFinishing()) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog.CommonDialogBuilder(this)
                .setCancelable2(true)
                .setCanceledOnTouchOutside2(true)
                .setConfirmText("确定")
                .setConfirmListener(dialog -> {
                    gotoDoctorList(appoDepart);
                })
                .create();
        // The remark is rendered as HTML, so markup in it shows as formatted text rather than raw
        // tags.
        commonDialog.setMessage(Html.fromHtml(appoDepart.getRemark()));
        commonDialog.show();
    }

    /**
     * 跳转到选择医生列表页面
     */
    private void gotoDoctorList(AppoDepart appoDepart){
        // The extra keys "appoDepart" and "medicalGuideDTO" must match the keys
        // AppoDoctorListActivity reads.
        Intent intent = new Intent(AppoDepartListActivity.this, AppoDoctorListActivity.class);
        intent.putExtra("appoDepart",appoDepart);
        intent.putExtra("medicalGuideDTO",medicalGuideDTO);
        ActivityNavigator.start(AppoDepartListActivity.this,intent);
    }

    /**
     * 获取预约科室列表
     */
    public void getDepartList(){

        // Without a hospital there is no merchId to send, so the error state asks the user to
        // search again and no request is made.
        if(medicalGuideDTO == null){
            if(null!=mPageState) {
                mPageState.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                mPageState.setMessage("没有找到该医院，请返回首页重新查询");
            }
            return;
        }

        showDialog();
        Map params = new HashMap<>();
        params.put("merchId",medicalGuideDTO.getMerchId());
        RequestHelper.post("portal.app.getDeptList", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the same "no departments" state; mAllDatas and the
                // visible list keep whatever they held before.
                e.printStackTrace();
                dismissDialog();
                if(null!=mPageState) {
                    mPageState.setState(PageStateView.State.STATE_NO_DATA);
                    mPageState.setMessage("暂无科室");
                }
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();

                // Only the response code "000000" counts as success; a null response or any other
                // code shows the no-data state and leaves earlier data untouched.
                if(response == null || !"000000".equals(response.getRespCode())){
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("暂无科室");
                    }
                    return;
                }

                // Cleared before parsing so a retry replaces the old departments instead of
                // appending; a null parse result leaves the list empty and leads to the "hospital
                // has no departments" message.
                mAllDatas.clear();
                List<AppoDepart> appoDepartList = ResponseParser.parseList(response, AppoDepart.class);
                if(appoDepartList != null){
                    mAllDatas.addAll(appoDepartList);
                }
                if(mAllDatas.size() <= 0){
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NO_DATA);
                        mPageState.setMessage("该医院没有科室");
                    }
                }else{
                    if(null!=mPageState) {
                        mPageState.setState(PageStateView.State.STATE_NORMAL);
                    }
                }
                // Re-applies the current search text to the fresh data, so a filter typed before
                // the response arrived still holds.
                inflateData();
            }
        });

    }



    /**
     * Rebuilds mDatas from mAllDatas with a case-sensitive substring match on the name. For
     * example, with names "Eye", "Eyebrow" and "Ear" and search text "Ey", only the first two are
     * kept; empty text keeps all three.
     */
    private void inflateData(){
        mDatas.clear();

        if(StringUtils2.isTextEmpty(mEtSearch)){
            mDatas.addAll(mAllDatas);
        }else {
            for(int i=0;i<mAllDatas.size();i++){
                if(mAllDatas.get(i).getName().contains(mEtSearch.getText().toString())){
                    mDatas.add(mAllDatas.get(i));
                }
            }
        }

        if (mAdapter != null){
            // The whole list was rebuilt, so every row is redrawn rather than individual item
            // changes being reported.
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Delivered on the main thread; an event with code 201 makes this screen call doAfterBack, and
     * all other codes are ignored, as are events after the activity is flagged destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes messageCodes) {
        if (isActivityDestory) {
            return;
        }
        if (messageCodes.code == 201) {
            doAfterBack();
        }
    }

    @Override
    public void doRefresh() {

    }


    @Override
    public void doDestory() {

    }
}
