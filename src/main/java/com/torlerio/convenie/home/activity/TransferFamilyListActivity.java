/*
 * Lists the user's family entries that carry a medical card, and returns the one tapped to the
 * calling screen. getFamilyList loads the entries when the screen starts. It keeps the full list
 * in familyVOS and only the cards in mDatas, which the adapter displays. A tap maps the row's card
 * back to its FamilyVO and finishes with RESULT_OK. The entry is stored under "familyVO" inside a
 * Bundle under "bundle", which is where TransferFamilyActivity reads it.
 */
package com.torlerio.convenie.home.activity;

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
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TransferFamilyListActivity extends BaseActivity {

    @BindView(R.id.transfer_family_list)
    RecyclerViewWithRefresh mRecyclerView;
    private TransferFamilyAdapter mAdapter;
    /**
     * Rows shown by the adapter. The list is handed to the adapter once, so later loads refill it
     * in place and then call notifyDataSetChanged.
     */
    private List<MedicalCardDTO> mDatas = new ArrayList<>();
    /**
     * Every entry from the last successful load, including ones without a card; it is null until a
     * load succeeds.
     */
    private List<FamilyVO> familyVOS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_family_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择亲情账号", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build().setTitleColor(R.color.topbar_text_color_enable);

        mAdapter = new TransferFamilyAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object object, int position) {
                // Taps made before a successful load are ignored.
                if (familyVOS != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Bundle.putSerializable needs a Serializable, hence the cast.
                    // Rows show only entries with a medical card, so look up the owner of the row's card.
                    MedicalCardDTO card = mDatas.get(position);
                    FamilyVO selected = null;
                    for (FamilyVO vo : familyVOS) {
                        // A reference comparison is enough here, because each row's card is the
                        // same object taken from its FamilyVO during loading. For example, with
                        // entry A lacking a card and entry B having one, row 0 holds B's card and
                        // resolves to B.
                        if (vo.getMedicalCardDTO() == card) {
                            selected = vo;
                            break;
                        }
                    }
                    // If no entry matches, selected stays null and that null is what the caller
                    // receives.
                    bundle.putSerializable("familyVO", (Serializable) selected);
                    intent.putExtra("bundle", bundle);
                    // The result is set before the screen closes, so it reaches the caller's
                    // onActivityResult.
                    setResult(RESULT_OK, intent);
                    doAfterBack();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The whole list comes in a single request, so pull-to-refresh and paging are turned off.
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        getFamilyList();
    }

    public void getFamilyList() {
        showDialog();
        RequestHelper.post("portal.family.getFamily", new HashMap(), new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "获取亲情账户失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        // Cleared before refilling so a repeat load does not duplicate rows; if
                        // parsing gives null, the list stays empty.
                        mDatas.clear();
                        familyVOS = ResponseParser.parseList(response, FamilyVO.class);
                        if (familyVOS != null) {
                            for (int i = 0; i < familyVOS.size(); i++) {
                                // Entries without a medical card are skipped, so a row's position
                                // can differ from that entry's position in familyVOS.
                                if (familyVOS.get(i).getMedicalCardDTO() != null) {
                                    mDatas.add(familyVOS.get(i).getMedicalCardDTO());
                                }
                            }
                        }
                        // Notifies even when nothing was added, so an emptied list is redrawn.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showError(response, "获取亲情账户失败");
                    }
                } else {
                    showError(null, "获取亲情账户失败");
                }
            }
        });
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
