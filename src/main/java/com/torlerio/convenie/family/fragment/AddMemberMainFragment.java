/*
 * Screen for choosing a family relation before a member is added. doInitView sets up an empty
 * grid, disables the Next button and requests the fixed relation list, and the response fills
 * mRelations. Tapping a group picks its single FamilyRelation, opens FamilyRelationDialog when it
 * holds several, or clears the choice when it holds none. The chosen relation is kept in
 * familyRelation, which onItemClick, the dialog listener and onClick all share, and Next posts it
 * on the default EventBus.
 */
package com.torlerio.convenie.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.family.adapter.FamilyRelationsAdapter;
import com.torlerio.convenie.family.bean.FamilyRelation;
import com.torlerio.convenie.family.bean.FamilyRelationDTO;
import com.torlerio.convenie.family.bean.FamilyRelationPro;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.FamilyRelationDialog;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddMemberMainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static AddMemberMainFragment getInstance(){
        return new AddMemberMainFragment();
    }

    @BindView(R.id.gv_family_relations)
    GridView mFamilyRelations;
    @BindView(R.id.bt_next)
    Button mNext;
    private List<FamilyRelationDTO> mRelations;
    private FamilyRelationsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_add_member_main, container, false);
        return contentView;
    }

    @Override
    public void doInitView() {
        // Starts empty; requestFamilyDatas later clears and refills this same list, and
        // onItemClick reads rows from it by position.
        mRelations = new ArrayList<>();
        mAdapter = new FamilyRelationsAdapter(getContext(), mRelations, R.layout.item_family_relation);
        mFamilyRelations.setAdapter(mAdapter);
        mFamilyRelations.setOnItemClickListener(this);
        mNext.setOnClickListener(this);
        // Next stays disabled until a relation is chosen in onItemClick or in the dialog.
        mNext.setEnabled(false);
        requestFamilyDatas();
    }

    @Override
    public void doRefresh() {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FamilyRelationDTO at = mRelations.get(position);
        if (at.getLstFamilyRelation()!=null){
            // Several options: the previous choice is cleared first, so Next posts nothing while
            // the dialog is open. The grid highlight and the Next state stay as they were until
            // the dialog listener runs.
            if (at.getLstFamilyRelation().size() > 1) {
                familyRelation=null;
                showChangeRelationDialog(at.getLstFamilyRelation(), position);
            } else if (at.getLstFamilyRelation().size() == 1) {
                familyRelation = at.getLstFamilyRelation().get(0);
                mNext.setEnabled(true);
                mAdapter.setSelect(position);
                mAdapter.notifyDataSetChanged();
            } else {
                showToast("未找到改亲情关系");
                mNext.setEnabled(false);
                mAdapter.setSelect(-1);
                familyRelation=null;
                mAdapter.notifyDataSetChanged();
            }
        }else{
            // A group with no relation list is handled like an empty one: the choice is cleared,
            // Next is disabled and no row is highlighted.
            mNext.setEnabled(false);
            familyRelation=null;
            showToast("未找到改亲情关系");
            mAdapter.setSelect(-1);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // mNext is the only view using this listener, and nothing is posted unless a relation has
        // been chosen.
        if (familyRelation !=null){
            EventBus.getDefault().post(new MessageCodes(117,familyRelation));
        }
    }

    /**
     * 获取家庭成员关系表
     */
    private void requestFamilyDatas() {
        // The progress dialog is dismissed on both the error path and the response path.
        showDialog();
        Map<String, Object> maps = new HashMap<>();
        RequestHelper.post("portal.family.getListFixedReleation", maps, false, new ResponseCallback(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object baseResponse, int id) {
                handleResponse((XBaseResponse) baseResponse, id);
            }

            public void handleResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    ToastUtils2.show(getContext(), "家庭成员关系表获取失败");
                    return;
                }
                FamilyRelationPro familyRelationPro = ResponseParser.parse(response, FamilyRelationPro.class);
                // A non-empty list replaces the current rows. An empty list leaves them in place
                // and shows no toast. A null result or a null list shows the failure toast.
                if (familyRelationPro != null && familyRelationPro.getLstFamilyRelationElement() != null) {
                    if (familyRelationPro.getLstFamilyRelationElement().size() > 0) {
                        mRelations.clear();
                        mRelations.addAll(familyRelationPro.getLstFamilyRelationElement());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils2.show(getContext(), "家庭成员关系表获取失败");
                }
            }
        });
    }


    @Override
    public void doDestory() {
    }

    FamilyRelationDialog changeRelationDialog;

    /**
     * The relation currently chosen, or null; Next posts it.
     */
    FamilyRelation familyRelation;
    /**
     * 显示亲情关系选择弹窗
     */
    public void showChangeRelationDialog(List<FamilyRelation> lists, int position) {
        // The dialog is created once and reused; its listener is replaced on each call so that the
        // captured position belongs to the latest tap.
        if (changeRelationDialog == null) {
            changeRelationDialog = new FamilyRelationDialog(getActivity());
        }
        changeRelationDialog.setRelationListener(new FamilyRelationDialog.RelationSelectListener() {
            @Override
            public void onClick(FamilyRelation at) {
                familyRelation = at;
                // A null pick from the dialog clears the highlight and disables Next, matching the
                // cleared state in onItemClick.
                if (familyRelation!=null) {
                    mNext.setEnabled(true);
                    mAdapter.setSelect(position);
                    mAdapter.notifyDataSetChanged();
                }else{
                    mAdapter.setSelect(-1);
                    mNext.setEnabled(false);
                    mAdapter.notifyDataSetChanged();
                }
                changeRelationDialog.dismiss();
            }
        });
        changeRelationDialog.setRelations(lists);
        changeRelationDialog.show();
    }

}
