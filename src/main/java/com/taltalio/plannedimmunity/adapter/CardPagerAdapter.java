/*
 * Feeds a ViewPager with one card per child in the list plus a final card for adding a child, so
 * the page count is always the list size plus one. Baby cards show name, age and sex colours and
 * offer taps that open the child's details or hand off to the two listeners the host registers.
 * The trailing card opens the add-child screen. Views are created and added in instantiateItem,
 * and the same view object is returned as the page key that isViewFromObject and destroyItem rely
 * on.
 */
package com.taltalio.plannedimmunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.activity.AddBabyActivity;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.entity.Baby;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    private List<Baby> babies;
    //儿童预约接种监听
    private VaccinateListener vaccinateListener;
    //电子预防接种证监听
    private VaccinationCertificateListener certificateListener;
    private Context context;

    /**
     * Returns the adapter's own list, so changes made through it change the pages the adapter
     * reports.
     */
    public List<Baby> getBabies() {
        return babies;
    }

    /**
     * The list is kept by reference, not copied; later edits to it by the caller show up in
     * getCount and instantiateItem.
     */
    public CardPagerAdapter(Context context,List<Baby> babies) {
        this.context = context;
        this.babies = babies;
    }

    public void setVaccinateListener(VaccinateListener vaccinateListener) {
        this.vaccinateListener = vaccinateListener;
    }

    public void setCertificateListener(VaccinationCertificateListener certificateListener) {
        this.certificateListener = certificateListener;
    }
    /**
     * Appends to the shared list without notifying; the pager shows the new card only after
     * notifyDataSetChanged is called.
     */
    public void addBaby(Baby baby){
        babies.add(baby);
    }

    @Override
    public int getCount() {
        // With no list there is only the add card; with 2 children the count is 3, positions 0 and
        // 1 being children and 2 the add card.
        if (babies == null) {
            return 1;
        } else {
            return babies.size() + 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the inflated view itself, which is what instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The position equal to the list size (the last page), or any position when the list is
        // null, becomes the add card.
        if (babies != null && position != babies.size()){
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View layout = inflater.inflate(R.layout.immunity_layout_baby, container, false);
            container.addView(layout);
            final Baby baby = babies.get(position);
            bindBabyCard(baby,layout);
            return layout;
        }else {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View layout = inflater.inflate(R.layout.immunity_layout_add_baby, container, false);
            container.addView(layout);
            bindAddBabyCard(layout);
            return layout;
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view returned by instantiateItem for this page.
        container.removeView((View) object);
    }

    private void bindBabyCard(final Baby baby, View container) {
        LinearLayout llytToVaccinate = (LinearLayout)container.findViewById(R.id.llyt_to_vaccinate);
        LinearLayout llytBabyCard = (LinearLayout) container.findViewById(R.id.llyt_baby_card);
        ImageView ivSex = (ImageView) container.findViewById(R.id.iv_sex);
        TextView tvName = (TextView) container.findViewById(R.id.tv_name);
        TextView tvAge = (TextView) container.findViewById(R.id.tv_age);
        View viewDividerH = container.findViewById(R.id.view_divider_h);
        View viewDividerV = container.findViewById(R.id.view_divider_v);
        LinearLayout llytVaccinationCertificate = (LinearLayout)container.findViewById(R.id.llyt_vaccination_certificate);

        tvName.setText(baby.getName());
        tvAge.setText(baby.getShowAge());
        // Sex "2" gets the female icon and red card; any other value, including null, gets the
        // male icon and blue card.
        if (TextUtils.equals("2", baby.getSex())) {
            ivSex.setImageResource(R.drawable.immunity_icon_female_baby);
            llytBabyCard.setBackgroundResource(R.drawable.immunity_bg_gradient_red);
        } else {
            ivSex.setImageResource(R.drawable.immunity_icon_male_baby);
            llytBabyCard.setBackgroundResource(R.drawable.immunity_bg_gradient_blue);
        }

        // With the booking hidden (already appointed) and the certificate hidden (no plan),
        // neither action row is shown, so the horizontal divider goes too.
        if (baby.isAppointed()&&!baby.isShowPlan()){ //已预约
            viewDividerH.setVisibility(View.GONE);
        }else {
            viewDividerH.setVisibility(View.VISIBLE);
        }

        // The vertical divider separates the two actions, so it appears only when both are shown:
        // not yet appointed and a plan to show.
        if (!baby.isAppointed()&&baby.isShowPlan()){
            viewDividerV.setVisibility(View.VISIBLE);
        }else {
            viewDividerV.setVisibility(View.GONE);
        }

        //已预约
        if (baby.isAppointed()){
            llytToVaccinate.setVisibility(View.GONE);
        }else {
            llytToVaccinate.setVisibility(View.VISIBLE);
        }

        if (baby.isShowPlan()){
            llytVaccinationCertificate.setVisibility(View.VISIBLE);
        }else {
            llytVaccinationCertificate.setVisibility(View.GONE);
        }

        container.findViewById(R.id.llyt_baby_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddBabyActivity in baby-info mode for this child's id.
                Intent intent = new Intent(context,AddBabyActivity.class);
                intent.putExtra("babyId",baby.getId());
                intent.putExtra("FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY","FUNCTION_TYPE_ADD_BABY_ACTIVITY_BABY_INFO");
                context.startActivity(intent);
            }
        });

        container.findViewById(R.id.llyt_to_vaccinate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setVaccinateListener must be
                // called before any card is tapped; a missing code is sent as "".
                vaccinateListener.onVaccinateClick(StringUtils2.isEmpty(baby.getCode()) ? "" : baby.getCode(), baby.getDefaultHospitalId());
            }
        });

        container.findViewById(R.id.llyt_vaccination_certificate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setCertificateListener to have been called first, for the same reason as
                // the vaccinate tap.
                certificateListener.onVaccinationCertificateClick(baby);
            }
        });
    }

    private void bindAddBabyCard(View container){
        container.findViewById(R.id.llyt_add_baby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddBabyActivity in add-baby mode with no child id.
                Intent intent = new Intent(context,AddBabyActivity.class);
                intent.putExtra("FUNCTION_TYPE_ADD_BABY_ACTIVITY_KEY","FUNCTION_TYPE_ADD_BABY_ACTIVITY_ADD_BABY");
                context.startActivity(intent);
            }
        });
    }

    //儿童预约接种监听
    public interface VaccinateListener{
        /**
         * The adapter passes the child's code (or "") as the first argument, not its id, and the
         * child's default hospital id as the second.
         */
        void onVaccinateClick(String babyId,String hospitalId);
    }

    //电子预防接种证监听
    public interface VaccinationCertificateListener{
        void onVaccinationCertificateClick(Baby baby);
    }
}
