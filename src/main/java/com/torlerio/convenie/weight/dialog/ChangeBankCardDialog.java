/*
 * Shows a bottom sheet of bank cards and forwards the tapped row to a click listener supplied by
 * the caller. Callers build it through the nested Creater, which holds the card list and the
 * listener. create() hands the Creater to a new dialog, and onInitialization reads both values
 * from it. The adapter draws the list's last element as an "add bank card" entry instead of a
 * card. onDestroyView drops the Creater, releasing its list and listener.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.utils.DensityUtils;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

public class ChangeBankCardDialog extends BaseDialogFragment{
    private RecyclerView cardList;
    private Creater creater;
    List<BankCard> cards;
    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        // Without a Creater there are no cards or listener, so the view is left unset.
        if(creater == null) return;
        cards = creater.mBankCards;
        cardList = view.findViewById(R.id.dialog_change_bank_card_list);
        ViewGroup.LayoutParams layoutParams = cardList.getLayoutParams();
        // The height is 60% of the screen width, whatever the number of cards; a 1080 px wide
        // screen gives a 648 px tall list.
        layoutParams.height = (int) ((DensityUtils.getScreenWidth(getActivity())) * 0.6);
        cardList.setLayoutParams(layoutParams);
        if(cards!=null) {
            cardList.setLayoutManager(new LinearLayoutManager(getActivity()));
            BankAdapter adapter = new BankAdapter(getActivity(), cards);
            adapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(Object obj, int position) {
                    // The sheet is dismissed before the listener runs, and the raw object and
                    // position are passed through unchanged, so the caller has to treat the last
                    // position as the add entry.
                    dismiss();
                    if(creater.mListener != null){
                        creater.mListener.onItemClick(obj,position);
                    }
                }
            });
            cardList.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set again here besides the builder's setCancelable, so cancelling is switched on once
        // the activity exists.
        setCancelable(true);
    }

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        builder.setCancelable(true);
        builder.setGravity(Gravity.BOTTOM);
        builder.setCanceledOnTouchOutside(true);
        return builder.setLayoutRes(R.layout.dialog_change_bank_card);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the Creater frees the card list and listener; if onInitialization ran again on
        // this instance it would find no Creater and skip setup.
        if(creater != null){
            creater = null;
        }
    }

    private void setCreater(Creater creater) {
        this.creater = creater;
    }

    private class BankAdapter extends CommonRecycleViewAdapter<BankCard> {

        public BankAdapter(Context context, List<BankCard> mData) {
            super(context, mData);
        }

        @Override
        protected void convert(CommonViewHolder holder, BankCard item, int position) {
            // A null item leaves the row untouched; otherwise the row kind is chosen by position,
            // not by data: with three items, index 2 is drawn as the add entry whatever card it
            // holds.
            if (item != null) {
               // 最后一项为“添加银行卡”入口
               if(position == getItemCount()-1){
                   holder.loadImageRes(R.id.item_change_bank_card_icon, R.drawable.recharge_icon_add,false);
                   holder.setText(R.id.item_change_bank_card_name, "添加银行卡");
                   holder.setGone(R.id.item_change_bank_card_default);
                   holder.setText(R.id.item_change_bank_card_no, "");
                   holder.setVisible(R.id.item_change_bank_card_more,true);
               }
               else{
                 // The icon and bank name are only set when bank info exists; otherwise those two
                 // views are not touched for this row.
                 if(item.getBankInfoDTO()!=null) {
                     holder.loadImage(R.id.item_change_bank_card_icon, item.getBankInfoDTO().getIconUrl(), false, R.drawable.default_bank_card);
                     holder.setText(R.id.item_change_bank_card_name, item.getBankInfoDTO().getBankName());
                 }
                 // "1" marks the default card and shows its badge; any other value, including
                 // null, hides the badge.
                 if("1".equals(item.getDefaultCard())){
                     holder.setVisible(R.id.item_change_bank_card_default,true);
                 }
                 else{
                     holder.setGone(R.id.item_change_bank_card_default);
                 }
                 holder.setText(R.id.item_change_bank_card_no, item.getAccountNo());
                 // The arrow is only used on the add entry, so card rows hide it.
                 holder.setGone(R.id.item_change_bank_card_more);
               }
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_dialog_change_bank_card;
        }
    }

    /**
     * Builder that carries the card list and listener into the dialog; each setter returns this
     * for chaining.
     */
    public static class Creater implements Serializable{
        CommonRecycleViewAdapter.OnItemClickListener2 mListener;
        List<BankCard> mBankCards;

        public Creater setBankCards(List<BankCard> bankCards){
            mBankCards = bankCards;
            return this;
        }

        public Creater setListener(CommonRecycleViewAdapter.OnItemClickListener2 listener){
            this.mListener = listener;
            return this;
        }

        public ChangeBankCardDialog create(){
            ChangeBankCardDialog dialog = new ChangeBankCardDialog();
            dialog.setCreater(this);
            return dialog;
        }
    }
}
