/*
 * Renders each BankCard as a row of the item_bank_list layout. convert fills the bank name,
 * account number, watermark image and circular logo, and a default image is used for the logo.
 * When the bank has a colour, it paints a rounded background tinted with that colour. It then
 * forces both text fields to white.
 */
package com.torlerio.convenie.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.base.adapter.CommonViewHolder;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.shape.RoundCornerDrawable;

import java.util.List;

public class BankAdapter extends CommonRecycleViewAdapter<BankCard> {


    public BankAdapter(Context context, List<BankCard> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void convert(CommonViewHolder holder, BankCard item, int position) {
        // Both the bank name and the colour come from info. The name's grouping regex adds a space
        // after each four-digit run that is not at the end: "123456789" becomes "1234 5678 9", and
        // "12345678" becomes "1234 5678" with no trailing space.
        BankCard.BankInfoDTO info = item.getBankInfoDTO();
        // group the digits of the bank name in blocks of four
        holder.setText(R.id.item_bank_name, info.getBankName().replaceAll("\\d{4}(?!$)", "$0 "))
                .setText(R.id.item_bank_no, item.getAccountNo())
                .loadImage(R.id.item_bank_watermark, info.getWatermark(), false)
                .loadImage(R.id.item_bank_icon, info.getLogo(), true, R.drawable.default_img_circle);
        // The colour is stored without a leading '#', so "2D75FF" is parsed as "#2D75FF". The
        // corner radius is 17dp converted to pixels. If the value is malformed, Color.parseColor
        // throws. The catch only logs it, so the background is left unchanged for that row.
        if (info.getBankColor() != null) {
            try {
                RoundCornerDrawable bg = new RoundCornerDrawable(mContext,
                        DensityUtils.dp2px(mContext, 17.0F),
                        Color.parseColor("#" + info.getBankColor()));
                holder.setBackground(R.id.item_bank_bg, bg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs whether or not a background colour was applied, so the name and number text is
        // always white.
        holder.setTextColor2(R.id.item_bank_name, R.color.white);
        holder.setTextColor2(R.id.item_bank_no, R.color.white);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank_list;
    }

}
