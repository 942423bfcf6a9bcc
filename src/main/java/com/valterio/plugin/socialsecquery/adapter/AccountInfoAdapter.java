/*
 * Binds one insured-type record per row from the account entity. Text fields that are null or
 * empty show blank, the salary gets a yuan sign only when present, and the start date goes through
 * DateFormatter.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.AccountEntity;
import com.valterio.plugin.socialsecquery.utils.DateFormatter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.List;

/**
 * One row per insured type: its name, state, start date, place of work and insured salary.
 */
public class AccountInfoAdapter extends RecyclerAdapter<AccountEntity.CbInfo> {

    public AccountInfoAdapter(Context context, int layoutId, List<AccountEntity.CbInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AccountEntity.CbInfo item, int position) {
        holder.setText(R.id.tv_cb_name, StringUtils2.isEmptyOrNull(item.getName()) ? "" : item.getName());
        holder.setText(R.id.tv_cb_state, StringUtils2.isEmptyOrNull(item.getWorkState()) ? "" : item.getWorkState());
        // Unlike the other fields, this one is not null-checked here. DateFormatter.formatDate
        // decides what an empty date shows.
        holder.setText(R.id.tv_cb_date, DateFormatter.formatDate(item.getCbDate()));
        holder.setText(R.id.tv_cb_workplace, StringUtils2.isEmptyOrNull(item.getWorkPlace()) ? "" : item.getWorkPlace());
        // The symbol is added only to a non-empty salary, so a missing value never shows a bare
        // sign.
        holder.setText(R.id.tv_cb_salary, StringUtils2.isEmptyOrNull(item.getCbSalary()) ? "" : "¥" + item.getCbSalary());
    }
}
