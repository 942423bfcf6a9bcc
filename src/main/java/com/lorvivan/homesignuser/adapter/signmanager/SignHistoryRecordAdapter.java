/*
 * Lists past sign-up records, one SignForm per row, with hospital, team, doctor, date range, the
 * other-reason text and a total price. Each row has two tap targets. The contract area opens
 * CommonH5Activity on a protocol URL built from the record's team and doctor ids. The content area
 * opens SignAgentServerMealActivity for the record's first service package. The price comes from
 * formatTotalFee, which adds up the fees of the packages in the serve list.
 */
package com.lorvivan.homesignuser.adapter.signmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.activity.home.SignAgentServerMealActivity;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.entity.signmanager.SignForm;
import com.fenbetor.library.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SignHistoryRecordAdapter extends BaseQuickAdapter {

    private Context context;

    public SignHistoryRecordAdapter(Context context, final List<SignForm> records) {
        super(R.layout.hsu_item_sign_history_record, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (SignForm) item);
    }

    protected void bindRecord(BaseViewHolder helper, final SignForm record) {
        helper.setText(R.id.tv_hosp_name, StringUtil.checkNull(record.getTeamHospName(), ""));
        helper.setText(R.id.tv_group_name, StringUtil.checkNull(record.getTeamName(), ""));
        helper.setText(R.id.tv_doctor_name, StringUtil.checkNull(record.getDrName(), ""));
        // The date range is shown as the start date and end date joined by "至".
        helper.setText(R.id.tv_date,
                StringUtil.checkNull(record.getSignFromDate(), "") + "至" + StringUtil.checkNull(record.getSignToDate(), ""));
        helper.setOnClickListener(R.id.ll_contract, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommonH5Activity.class);
                intent.putExtra("intent_title_h5", "服务协议");
                // The URL is rebuilt from the record's team and doctor ids each time the contract
                // area is tapped.
                intent.putExtra("intent_url_h5", WebUrls.protocolUrl(record.getTeamId(), record.getDrId()));
                context.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SignAgentServerMealActivity.class);
                // Only the first package of the serve list is passed on, so a record without
                // entries opens nothing.
                ArrayList<ServerMeal> serveList = record.getServeList();
                if (serveList == null || serveList.isEmpty()) {
                    return;
                }
                intent.putExtra("INTENT_SERVER", (Parcelable) serveList.get(0));
                context.startActivity(intent);
            }
        });
        helper.setText(R.id.tv_cancel_reason, StringUtil.checkNull(record.getSignOthnerReason(), ""));
        helper.setText(R.id.tv_price, formatTotalFee(record.getServeList()));
    }

    /**
     * Sums package fees as a float and appends the currency suffix. Fees "100" and "50.5" give
     * "150.5元". A null list gives "0元", while an empty list gives "0.0元" because String.valueOf on
     * a float keeps the decimal.
     */
    private String formatTotalFee(ArrayList<ServerMeal> meals) {
        String price = "0";
        if (meals != null) {
            float fee = 0;
            for (ServerMeal meal : meals) {
                // Fees flagged by StringUtil.isNull are skipped. Any other fee that is not a
                // number makes Float.valueOf throw NumberFormatException.
                if (!StringUtil.isNull(meal.getFee())) {
                    fee += Float.valueOf(meal.getFee());
                }
            }
            price = String.valueOf(fee);
        }
        return price + "元";
    }
}
