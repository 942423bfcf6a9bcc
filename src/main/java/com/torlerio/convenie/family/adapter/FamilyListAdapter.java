/*
 * Fills each row of a family member list from a FamilyVO: a name label joined with the member's
 * honorific, a formatted card number, an avatar chosen by gender, and an optional link icon chosen
 * from the current UserSession. The base ListAdapter2 calls convert with each item and its
 * position. Every item must carry a non-null MedicalCardDTO, because convert reads it without a
 * check.
 */
package com.torlerio.convenie.family.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.ListAdapter2;
import com.torlerio.convenie.base.adapter.ListViewHolder;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;

import java.util.List;

public class FamilyListAdapter extends ListAdapter2<FamilyVO> {

    public FamilyListAdapter(Context context, List<FamilyVO> dates, int resId) {
        super(context, dates, resId);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, FamilyVO familyVO, int position) {
        viewHolder.setText2(R.id.item_name_tv, StringUtils2.formatNameLabel(familyVO.getMedicalCardDTO().getName(), familyVO.getHonorific()));
        viewHolder.setText2(R.id.item_idno_tv, StringUtils2.formatCardNo(familyVO.getMedicalCardDTO().getCardNo()));

        // GenderUtils.isFemale picks the avatar; a false result, including for an unrecognised sex
        // value, gets the boy image.
        boolean woman = GenderUtils.isFemale(familyVO.getMedicalCardDTO().getSex());
        if (woman) {
            ((ImageView) viewHolder.getView(R.id.item_pic_tv)).setImageResource(R.drawable.user_girl_no_shadow);
        } else {
            ((ImageView) viewHolder.getView(R.id.item_pic_tv)).setImageResource(R.drawable.user_boy_no_shadow);
        }
        // The link icon depends on the session's cert level. At level 3, a family whose relation
        // cert level is "03" shows the self icon when isMasterCard accepts this row's card.
        // Otherwise it shows the deposit icon only if isMasterCard() is true. Other families also
        // need isEnableSwitch before the deposit icon appears. At any other level only the self
        // icon can appear. Every branch sets iv_link_logo visibility explicitly.
        if (UserSession.getInstance().getCertLevelValue()==3){
            // getFamily may be null; the null check sends such items to the enableSwitch branch
            // instead of throwing.
            if (familyVO.getFamily()!=null&& "03".equals(familyVO.getFamily().getRelationCertLevel())){
                if (UserSession.getInstance().isMasterCard(familyVO.getMedicalCardDTO())) {
                    viewHolder.setVisible(R.id.iv_link_logo,true);
                    viewHolder.setImageResource2(R.id.iv_link_logo,R.drawable.family_icon_self);
                } else {
                    if (UserSession.getInstance().isMasterCard()){
                        viewHolder.setImageResource2(R.id.iv_link_logo,R.drawable.icon_deposit);
                        viewHolder.setVisible(R.id.iv_link_logo, true);
                    }else{
                        viewHolder.setVisible(R.id.iv_link_logo, false);
                    }
                }
            }else{
                if (familyVO.isEnableSwitch()){
                    if (UserSession.getInstance().isMasterCard()){
                        viewHolder.setImageResource2(R.id.iv_link_logo,R.drawable.icon_deposit);
                        viewHolder.setVisible(R.id.iv_link_logo, true);
                    }else{
                        viewHolder.setVisible(R.id.iv_link_logo, false);
                    }
                }else{
                    viewHolder.setVisible(R.id.iv_link_logo, false);
                }
            }
        }else{
            if (UserSession.getInstance().isMasterCard(familyVO.getMedicalCardDTO())) {
                viewHolder.setVisible(R.id.iv_link_logo,true);
                viewHolder.setImageResource2(R.id.iv_link_logo,R.drawable.family_icon_self);
            } else {
                viewHolder.setVisible(R.id.iv_link_logo, false);
            }
        }
    }
}
