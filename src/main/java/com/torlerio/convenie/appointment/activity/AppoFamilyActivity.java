/*
 * Lets the user pick a medical card, either the logged-in user's own card or one of their family
 * members' cards, and hands it back to the screen that started this one. doInitView sets up the
 * title bar and a non-refreshable list, then calls getFamilyList. getFamilyList always puts the
 * current user's card first, both on failure and on success, and then adds the card of each family
 * entry that has one. Tapping a row sets RESULT_OK with the card in the intent's "bundle" extra
 * under the key "medicalCard", then calls doAfterBack.
 */
package com.torlerio.convenie.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.adapter.TransferFamilyAdapter;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择亲情账户页面
 */
public class AppoFamilyActivity extends BaseActivity {

    @BindView(R.id.appo_family_list)
    RecyclerViewWithRefresh mRecyclerView;

    private TransferFamilyAdapter mAdapter;
    /**
     * The same list object is shared with the adapter, so it is refilled in place.
     */
    private List<MedicalCardDTO> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appo_family);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择亲情账户", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();

        mAdapter = new TransferFamilyAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object t, int Position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The card goes inside a Bundle stored under "bundle", so the caller must read
                // getBundleExtra("bundle") and then the "medicalCard" entry.
                bundle.putSerializable("medicalCard", mDatas.get(Position));
                intent.putExtra("bundle", bundle);
                // The result is set before doAfterBack so it is already recorded when this screen
                // leaves.
                setResult(Activity.RESULT_OK, intent);
                doAfterBack();
            }
        });
        mRecyclerView.setEnableLoadMore(false);
        mRecyclerView.setEnableRefresh(false);
        mRecyclerView.setAdapter(mAdapter);

        getFamilyList();
    }


    //获取亲情账户
    public void getFamilyList(){

        showDialog();
        Map params = new HashMap<>();
        // The request carries no parameters.
        RequestHelper.post("portal.family.getFamily", params, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null,"获取亲情账户失败");
                mDatas.clear();
                // Even when the request fails, the user's own card is shown, so there is always at
                // least that choice.
                mDatas.add(UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                mDatas.clear();
                // The user's own card is added before the response is checked, so it stays first
                // whether the server call succeeds or not.
                mDatas.add(UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO());
                if(null == response){
                    showError(null,"获取亲情账户失败");
                }else if("000000".equals(response.getRespCode())){
                    List<FamilyVO> datas = ResponseParser.parseList(response, FamilyVO.class);
                    if(datas != null){
                        for(int i=0;i<datas.size();i++){
                            // Family entries without a card are skipped, so the list holds only
                            // selectable cards.
                            if(datas.get(i).getMedicalCardDTO() != null){
                                mDatas.add(datas.get(i).getMedicalCardDTO());
                            }

                        }
                    }
                }else{
                    // For any code other than "000000" the response is passed to showError, and
                    // the list keeps only the user's own card.
                    showError(response,"获取亲情账户失败");
                }
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
