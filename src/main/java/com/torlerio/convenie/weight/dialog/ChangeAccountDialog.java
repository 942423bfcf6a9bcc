/*
 * Shows a bottom sheet listing medical cards, the logged-in user's current card plus family
 * members' cards, and reports the tapped card to an OnSelectListener. onInitialization binds the
 * shared cards list to ChangeAccountAdapter and, while that list is empty, calls loadFamilyCards.
 * The request callbacks refill that same list in place and then notify the adapter. Title,
 * selectedPosition and listener are plain fields, so they can be set before the dialog is shown
 * and are read when its view is initialised.
 */
package com.torlerio.convenie.weight.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.adapter.ChangeAccountAdapter;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChangeAccountDialog extends BaseDialogFragment {

    private RecyclerView accountList;//账户列表
    private ChangeAccountAdapter adapter;//账户列表适配器
    /**
     * Owned by this dialog and handed to the adapter by reference, so clearing and refilling it in
     * the request callbacks is what changes the rows on screen.
     */
    private List<MedicalCardDTO> cards = new ArrayList<>();
    String title;
    /**
     * Index of the last chosen card, with -1 meaning none; it is passed to the adapter when the
     * view is built and updated on each valid tap.
     */
    int selectedPosition = -1;
    ChangeAccountDialog.OnSelectListener listener;
    private TextView titleView;

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.title);
        if(!StringUtils2.isEmpty(title)){
            titleView.setText(title);
        }
        adapter = new ChangeAccountAdapter(getContext(), cards);
        adapter.setPosition(selectedPosition);
        adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object obj, int position) {
                // The range check skips selection and the listener for positions outside the list,
                // but the dialog still closes on every tap.
                if(position > -1 && position < cards.size()) {
                    selectedPosition = position;
                    if(listener != null){
                        listener.onSelece(cards.get(position));
                    }
                }
                // Runs after the listener, so the caller receives the card before the sheet starts
                // closing.
                dismiss();
            }
        });
        accountList = view.findViewById(R.id.change_account_list);
        accountList.setAdapter(adapter);
        accountList.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only fetches when the list is empty, so cards already loaded for this instance are shown
        // again without a new request.
        if(cards==null||cards.size()<=0){
            loadFamilyCards();
        }
    }

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        // The back button and touches outside both close the sheet; it spans the full width at the
        // bottom with the background dimmed to 0.6.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setLayoutRes(R.layout.dialog_change_account)
                .setWidthRatio(1)
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM);
        return builder;
    }

    public ChangeAccountDialog setTitle(String title) {
        this.title = title;
        // Before the view exists titleView is null, so the title is only stored and applied later
        // in onInitialization; afterwards it is set directly.
        if(title!=null&&titleView!=null) {
            titleView.setText(title);
        }
        return this;
    }

    public ChangeAccountDialog setOnSelectListener(OnSelectListener l){
        this.listener = l;
        return this;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        ToastUtils2.show(getContext(),msg);
    }

    public void  loadFamilyCards(){
        // Paired with dismissDialog, which both callbacks below call first.
        showDialog();

        Map<String, Object> params = new HashMap<>();
        // The request sends an empty parameter map; a successful response is passed on to
        // handleResponse.
        RequestHelper.post("portal.family.getFamily", params, new ResponseCallback(RequestContext.getContext()) {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((XBaseResponse)response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showToast("获取亲情账户失败");
                cards.clear();
                // On failure the list falls back to just the user's current card, so the dialog
                // still offers one entry.
                cards.add(UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO());
                adapter.notifyDataSetChanged();
            }

            public void handleResponse(XBaseResponse response, int id) {
                dismissDialog();
                String failMessage = "获取亲情账户失败";//失败时的提示信息
                cards.clear();
                // The current card always comes first and family cards follow it; for example, two
                // family entries where one has a null card give a list of two.
                cards.add(UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO());

                if(response != null) {
                    // "000000" is treated as success; any other code shows the server's message,
                    // or the default text when that message is empty.
                    if ("000000".equals(response.getRespCode())) {
                        List<FamilyVO> families = ResponseParser.parseList(response, FamilyVO.class);
                        if (families != null) {
                            for (int i = 0; i < families.size(); i++) {
                                // Family entries without a medical card are skipped rather than
                                // added as nulls.
                                if (families.get(i).getMedicalCardDTO() != null) {
                                    cards.add(families.get(i).getMedicalCardDTO());
                                }
                            }
                        }
                    } else {
                        if (!StringUtils2.isEmpty(response.getRespMsg())) {
                            failMessage = response.getRespMsg();
                        }
                        showToast(failMessage);
                    }
                }
                else{
                    showToast("获取亲情账户失败");
                }
                // Runs in every branch, including failures, so the fallback single card is drawn
                // too.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called at most once per tap, before the dialog is dismissed, and only for a position inside
     * the list.
     */
    public interface OnSelectListener{
        void onSelece(MedicalCardDTO medicalCardDTO);
    }

}
