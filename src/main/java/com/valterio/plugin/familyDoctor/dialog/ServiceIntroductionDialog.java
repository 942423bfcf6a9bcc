/*
 * Dialog describing one service package: a header row with its name and price above a list of its
 * items, each toggling a selected flag when tapped. The package arrives as a serializable
 * argument. ServiceIntroAdapter draws the items, and a HeaderAndFooterWrapper around it adds the
 * header. The wrapper's positions therefore run one ahead of the item list.
 */
package com.valterio.plugin.familyDoctor.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.ui.adapter.wrapper.HeaderAndFooterWrapper;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.adapter.ServiceIntroAdapter;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;

public class ServiceIntroductionDialog extends BaseDialogFragment {

    private static final String KEY_SIGN_INFO_PARAM  = "mServiceParam";
    private RecyclerView mServiceRc;

    private ServiceIntroAdapter mAdapter;
    private DoctorInfoEntity.ServiceParam mServiceParam;

    @Override
    protected void onInitialization(View rootView, Bundle savedInstanceState) {
        mServiceParam = (DoctorInfoEntity.ServiceParam) getArguments().getSerializable(KEY_SIGN_INFO_PARAM);

        // With a null package or item list the RecyclerView is left with no layout manager or
        // adapter, so the dialog shows nothing in it.
        if (mServiceParam != null && mServiceParam.getPkList() != null) {
            mServiceRc = (RecyclerView) rootView.findViewById(R.id.rv_service_introduction);
            mServiceRc.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new ServiceIntroAdapter(getContext(), R.layout.family_doctor_dialog_item_service_introduction, mServiceParam.getPkList());
            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
            // Inflated with no parent, so the header is attached only when the wrapper adds it.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.family_doctor_header_service_introduction,null);
            TextView lb_service_introducation_title = (TextView) header.findViewById(R.id.tv_service_introducation_title);
            TextView lb_service_introducation_price = (TextView) header.findViewById(R.id.tv_service_introducation_price);
            lb_service_introducation_title.setText(mServiceParam.getServeName());
            // The fee is joined as is, so a fee of 120 shows as 服务包价格：120元.
            lb_service_introducation_price.setText("服务包价格："+ mServiceParam.getFee() + "元");
            headerAndFooterWrapper.addHeaderView(header);
            mAdapter.setOnItemClickList(new ServiceIntroAdapter.OnItemClickList() {
                @Override
                public void onItemClick(int position) {
                    // position counts the header row, so the list index is one less
                    if (mServiceParam.getPkList().get(position - 1).isSelected()) {
                        // Flips the flag on the item object held by the argument, then redraws
                        // that row by wrapper position: tapping row 3 toggles item 2 and refreshes
                        // row 3.
                        mServiceParam.getPkList().get(position - 1).setSelected(false);
                    } else {
                        mServiceParam.getPkList().get(position - 1).setSelected(true);
                    }
                    headerAndFooterWrapper.notifyItemChanged(position);
                }
            });
            // The wrapper, not mAdapter, is attached, which is why the header shows and click
            // positions include it.
            mServiceRc.setAdapter(headerAndFooterWrapper);
        }
    }

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        // The dialog can be closed with back or by touching outside it.
        return builder.setLayoutRes(R.layout.family_doctor_dialog_service_introduction)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);
    }

    public static ServiceIntroductionDialog getInstance(DoctorInfoEntity.ServiceParam serviceParam) {
        ServiceIntroductionDialog dialog = new ServiceIntroductionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SIGN_INFO_PARAM, serviceParam);
        dialog.setArguments(bundle);
        return dialog;
    }
}
