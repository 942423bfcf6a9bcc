/*
 * Lists signing records. Each row shows the doctor's name, the signer's name after a fixed prefix,
 * and a status badge whose text and background come from the record's state code. Codes are
 * compared as exact strings, so "0" matches while " 0" or "00" fall to the unknown-status default.
 * The backgrounds sort states into three styles: theme for signed, orange for requests still in
 * progress or changing, and gray for ended, refused or deleted records.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.SignInfoEntity;

import java.util.List;

public class SignHistoryAdapter extends RecyclerAdapter<SignInfoEntity.ResParam> {
    public SignHistoryAdapter(Context context, int layoutId, List<SignInfoEntity.ResParam> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SignInfoEntity.ResParam resParam, int position) {
        holder.setText(R.id.tv_sign_doctor_name, resParam.getDrName());
        // The prefix means "signer:" and is joined to the patient name; through Java string
        // concatenation, a null name would appear as the word null.
        holder.setText(R.id.tv_sign_name, "签约人：" + resParam.getPatientName());

        // A Java switch on a null string throws NullPointerException, so a record with no state
        // code fails here and never reaches the default branch.
        switch (resParam.getSignState()) {
            // Codes 0 and 2 both show the signed label on the theme background, so the list cannot
            // tell them apart.
            case "0":
                holder.setText(R.id.btn_doctor_introduction, "已签约");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_theme_round_5);
                break;
            // Code 1 means awaiting signature and uses the orange style.
            case "1":
                holder.setText(R.id.btn_doctor_introduction, "待签约");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "2":
                holder.setText(R.id.btn_doctor_introduction, "已签约");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_theme_round_5);
                break;
            // Codes 3, 5 and 6 are cancellation or re-signing requests that are still underway,
            // and all of them use orange.
            case "3":
                holder.setText(R.id.btn_doctor_introduction, "解约中");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            // Codes 4, 7, 8 and 9 (cancelled, withdrawn, refused, deleted) share the gray style.
            case "4":
                holder.setText(R.id.btn_doctor_introduction, "已解约");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_gray_round_5);
                break;
            case "5":
                holder.setText(R.id.btn_doctor_introduction, "改签解约中");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "6":
                holder.setText(R.id.btn_doctor_introduction, "改签申请中");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "7":
                holder.setText(R.id.btn_doctor_introduction, "已退约");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_gray_round_5);
                break;
            case "8":
                holder.setText(R.id.btn_doctor_introduction, "拒签");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_gray_round_5);
                break;
            case "9":
                holder.setText(R.id.btn_doctor_introduction, "删除");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_gray_round_5);
                break;
            // Codes 10, 11, 98 and 99 (change, transfer, renewal, pre-transfer) do not run in
            // sequence, and all of them use orange.
            case "10":
                holder.setText(R.id.btn_doctor_introduction, "变更");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "11":
                holder.setText(R.id.btn_doctor_introduction, "转签");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "98":
                holder.setText(R.id.btn_doctor_introduction, "续签");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            case "99":
                holder.setText(R.id.btn_doctor_introduction, "预转签");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_orange_round_5);
                break;
            // Any other code, including an empty string, shows an unknown-status label in gray.
            // Every branch sets both text and background, so a reused row never carries over the
            // previous row's badge.
            default:
                holder.setText(R.id.btn_doctor_introduction, "状态未知");
                holder.setBackgroundRes(R.id.btn_doctor_introduction, R.drawable.family_doctor_shape_gray_round_5);
                break;
        }
    }
}
