/*
 * Shows a list of MenuRole entries in a four-column grid, each cell inflated from
 * lib_item_pager_grid with the entry's image resource and name. init installs the grid layout
 * manager and a new inner adapter. The adapter reads the outer click listener at tap time, so
 * setOnItemClickListener works whether it is called before or after init.
 */
package com.fenbetor.library.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.library.R;
import com.fenbetor.library.entity.MenuRole;

import java.util.ArrayList;
import java.util.List;

/** A grid (4 a row) of menu entries, icon over name; a tap goes to the item click listener. */
public class ItemRecyclerView extends RecyclerView {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MenuRole menuRole);
    }

    public enum MenuRoleHealthRecordLab {
        PERSONAL_BASIC_INFO, TRANSFER_RECORD, ADULT_HEALTH_CHECK, HIGH_BLOOD_PRESSURE_FOLLOW_UP,
        DIABETES_2_FOLLOW_UP, FIRST_PRENATAL_FOLLOW_UP, PRENATAL_FOLLOW_UP, AFTER_CHILDBIRTH_INTERVIEW,
        AFTER_CHILDBIRTH_42_HEALTH_CHECK, MENTAL_DISEASE_PERSONAL_INFO, MENTAL_DISEASE_FOLLOW_UP,
        BIRTH_MEDICAL_EVIDENCE, CHILDREN_HEALTH_CHECK, NEWBORN_FAMILY_INTERVIEW, INFECTION_REPORT
    }

    public enum MenuRolePatientMessageLab {
        SIGN_MSG, SYSTEM_MSG, HEALTH_CONSULT, HEALTH_EDUCATION, HEALTH_INDICATION, HEALTH_EXCEPTION,
        MEDICINE_GUIDE, MEDICINE_USAGE_REMIND, MEDICINE_LACK_TIP, FORMULARY_INTERVENTION, BODY_CHECK_TIP,
        VACCINE_TIP, CREATE_HEALTH_FILE
    }

    public enum MenuRolePatientProfileLab {
        PERSONAL_DATA, MY_FAMILY, MY_APPOINTMENT, MY_EQUIPMENT, MY_START, PAY_RECORD, REMIND_SET,
        ELECTRONIC_HEALTHCARE_CARD, LIMITED_SETTINGS, EVALUATE, ABOUT_US
    }

    public enum MenuRoleSpecialServiceLab {
        HOME_DOCTOR_SIGN_POLICY, HEALTH_MESSAGE, BMI, SPORT_CALORIE, SMOKE_HARM, HEPATITIS_B,
        PRE_PRODUCTION, BIRTH_REGISTER, BUY_MEDICINE, APPLY_MEDICINE_TOOL
    }

    public ItemRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces both the layout manager and the adapter, so calling it again rebuilds the
     * grid from the new list.
     */
    public void init(List<MenuRole> items) {
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. A
        // non-null list is held by reference, not copied.
        setAdapter(new MenuAdapter(items == null ? new ArrayList<>() : items));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Non-static so the click handlers can reach the outer onItemClickListener.
     */
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final List<MenuRole> items;

        MenuAdapter(List<MenuRole> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_item_pager_grid, parent, false);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The holder keeps no view references, so both views are looked up on every bind. The
            // inflated layout must contain iv_indicator and tv_indicator, or the cast call fails
            // on null.
            final MenuRole item = items.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.iv_indicator)).setImageResource(item.getMenuImgRes());
            ((TextView) holder.itemView.findViewById(R.id.tv_indicator)).setText(item.getMenuName());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so a cell that
                // has moved reports its current index. NO_POSITION, such as during a pending
                // removal, is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos, items.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
