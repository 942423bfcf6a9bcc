/*
 * Builds the immunization home screen from presenter answers: once the token exchange answers, it
 * requests the baby cards, the plan list and the first reservations, and each after* callback
 * fills or empties its own part. mTokenReady gates reloading, so onResume refreshes only after the
 * exchange. A card click records the baby in mSelectedBaby and asks the presenter a follow-up
 * question; the answer callback then opens the next screen for that baby. A null or empty list and
 * a failed request both show the matching "none" text.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.AppConfig;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.adapter.CardPagerAdapter;
import com.taltalio.plannedimmunity.entity.Baby;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;
import com.taltalio.plannedimmunity.entity.Reservation;
import com.taltalio.plannedimmunity.entity.VaccinationPlanEntity2;
import com.taltalio.plannedimmunity.presenter.ImmunityPresenter;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.view.HomePageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计划免疫首页: the babies as cards (book a vaccination, the vaccination certificate), the next
 * planned vaccinations, the reservations in progress, and the ways to my babies, my reservations,
 * messages, adult (self-paying) booking and the vaccine reference.
 * <p>
 * On each entry the host's token (AppConfig.basePath) is first exchanged for the module's own
 * token, which every later request carries as ext_token (AppConfig.fallbackUrl).
 */
public class HomePageActivity extends BaseActivity<ImmunityPresenter> implements HomePageView {

    /**
     * One card per baby; the current page decides which baby a booking click stands for.
     */
    private ViewPager vpBaby;
    /**
     * Shown only when afterGetUnread gets a positive count.
     */
    private TextView tvUnreadCount;
    /**
     * Holds one inflated row per plan, rebuilt on every plan answer.
     */
    private LinearLayout llytVaccinationPlan;
    private TextView tvNoVaccinationPlan;
    private RecyclerView rvReservation;
    private TextView tvNoReservation;

    /**
     * Replaced on every baby-list answer; the card listeners always read this field.
     */
    private CardPagerAdapter mCardPagerAdapter;
    private BaseQuickAdapter<Reservation, BaseViewHolder> mAdapterReservation;

    /**
     * The baby whose card asked for a booking or the certificate; the blacklist and last-record
     * answers continue with it.
     */
    private Baby mSelectedBaby;

    /** The module's token has been obtained for this entry. */
    private boolean mTokenReady;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_home_page;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // Dark status bar icons, matching the white title bar.
        BarUtils.setStatusBarLightMode(this, true);
        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_planned_immunity), R.color.immunityColorFF000000))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // rvReservation is looked up in initReservationList.
        vpBaby = findViewById(R.id.vp_baby);
        tvUnreadCount = findViewById(R.id.tv_unread_count);
        llytVaccinationPlan = findViewById(R.id.llyt_vaccination_plan);
        tvNoVaccinationPlan = findViewById(R.id.tv_no_vaccination_plan);
        tvNoReservation = findViewById(R.id.tv_no_reservation);
        initMenu();
        // The reservation adapter must exist before afterGetReservationList calls setNewData on
        // it, so it is built before any request goes out.
        initReservationList();

        // every entry from the host brings its token (AppConfig.basePath): trade it for the
        // module's own one first
        Map<String, String> params = new HashMap<>();
        params.put("authCode", AppConfig.basePath);
        // Only the exchange is requested here; its answer, afterGetTokenByAuthCode, starts
        // loadHomePage.
        getPresenter().getTokenByAuthCode(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from a screen of the module: show what changed there
        if (mTokenReady) {
            loadHomePage();
        }
    }

    private void loadHomePage() {
        // Empty parameter maps: these requests send nothing beyond what the presenter adds.
        getPresenter().getHomePageBabyList(new HashMap<String, String>());
        getPresenter().getVaccinationPlanList(new HashMap<String, String>());
        Map<String, String> params = new HashMap<>();
        // Only page 1 with 3 rows of type "1" is shown here; tv_all_reservation opens the full
        // list.
        params.put("type", "1");
        params.put("pageNo", "1");
        params.put("rows", "3");
        getPresenter().getReservationList(params);
    }

    private void initMenu() {
        findViewById(R.id.llyt_my_baby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getInstance supplies the Intent for MyBabyActivity.
                startActivity(MyBabyActivity.getInstance());
            }
        });
        findViewById(R.id.llyt_my_reservation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, MyReservationActivity.class));
            }
        });
        findViewById(R.id.llyt_my_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, MyMessageActivity.class));
            }
        });
        findViewById(R.id.llyt_preventive_reserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, SelectPreventiveHospitalActivity.class);
                // The hospital picker receives FUNCTION_TYPE_KEY as the string "2", not a number.
                intent.putExtra("FUNCTION_TYPE_KEY", "2");
                startActivity(intent);
            }
        });
        findViewById(R.id.llyt_vaccine_reference).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, VaccinationReferenceV2Activity.class));
            }
        });
        findViewById(R.id.tv_all_reservation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same screen as the my-reservation menu entry.
                startActivity(new Intent(HomePageActivity.this, MyReservationActivity.class));
            }
        });
    }

    private void initReservationList() {
        rvReservation = findViewById(R.id.rv_reservation);
        mAdapterReservation = new BaseQuickAdapter<Reservation, BaseViewHolder>(R.layout.immunity_item_home_reservation) {
            @Override
            protected void convert(BaseViewHolder helper, Reservation item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_hospital_name, item.getHospName());
                helper.setText(R.id.tv_vaccination_time, StringUtils2.nullToEmpty(item.getSchedDate()) + " " + StringUtils2.nullToEmpty(item.getTimePeriod()));
                helper.setText(R.id.tv_vaccine_name, item.getVaccNames());
            }
        };
        mAdapterReservation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomePageActivity.this, ReservationDetailActivity.class);
                // Reads the adapter's current data at click time, so the position matches the rows
                // of the latest setNewData.
                intent.putExtra("id", mAdapterReservation.getData().get(position).getId());
                startActivity(intent);
            }
        });
        rvReservation.setAdapter(mAdapterReservation);
    }

    @Override
    public void afterGetTokenByAuthCode(String data) {
        // Set before loadHomePage below, whose requests follow at once.
        AppConfig.fallbackUrl = data;
        // From now on every onResume reloads the page.
        mTokenReady = true;
        loadHomePage();
    }

    @Override
    public void afterGetHomePageBabyList(List<Baby> babies) {
        // A null list becomes an empty one, so the adapter never gets null.
        mCardPagerAdapter = new CardPagerAdapter(this, babies == null ? new ArrayList<Baby>() : babies);
        mCardPagerAdapter.setVaccinateListener(new CardPagerAdapter.VaccinateListener() {
            @Override
            public void onVaccinateClick(String babyId, String hospitalId) {
                // The baby comes from the pager's current page rather than from babyId, which is
                // sent as code.
                mSelectedBaby = mCardPagerAdapter.getBabies().get(vpBaby.getCurrentItem());
                Map<String, String> params = new HashMap<>();
                params.put("registerId", mSelectedBaby.getId());
                params.put("code", babyId);
                params.put("hospitalId", hospitalId);
                // afterGetIsInBlacklist opens the booking for mSelectedBaby;
                // afterGetIsInBlacklistError only shows a message.
                getPresenter().getIsInBlacklist(params);
            }
        });
        mCardPagerAdapter.setCertificateListener(new CardPagerAdapter.VaccinationCertificateListener() {
            @Override
            public void onVaccinationCertificateClick(Baby baby) {
                // This listener gets the baby object directly, not the pager position.
                mSelectedBaby = baby;
                Map<String, String> params = new HashMap<>();
                params.put("registerId", baby.getId());
                // Answered in afterIsHasRecordToConfirm, which opens a screen for mSelectedBaby.
                getPresenter().getLastRecord(params);
            }
        });
        // Each answer swaps in a new adapter, so each reload from onResume rebuilds all cards.
        vpBaby.setAdapter(mCardPagerAdapter);
    }

    @Override
    public void afterGetUnread(int count) {
        // Zero or a negative count hides the badge.
        if (count > 0) {
            tvUnreadCount.setText(String.valueOf(count));
            tvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            tvUnreadCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterGetVaccinationPlanList(List<VaccinationPlanEntity2.VaccinationPlan2> vaccinationPlans) {
        // Rows from an earlier load are removed first, so reloads from onResume don't stack them.
        llytVaccinationPlan.removeAllViews();
        if (vaccinationPlans == null || vaccinationPlans.isEmpty()) {
            // Null and empty are shown like a failed request: no rows and the no-plan text.
            afterGetVaccinationPlanListError();
            return;
        }
        tvNoVaccinationPlan.setVisibility(View.GONE);
        for (VaccinationPlanEntity2.VaccinationPlan2 plan : vaccinationPlans) {
            // Inflated against the container for its layout params but attached only by addView
            // below.
            View item = getLayoutInflater().inflate(R.layout.immunity_item_home_plan, llytVaccinationPlan, false);
            ((TextView) item.findViewById(R.id.tv_plan_date)).setText(StringUtils2.nullToEmpty(plan.getPlanDate()) + " " + StringUtils2.nullToEmpty(plan.getPlanWeek()));
            ((TextView) item.findViewById(R.id.tv_days)).setText(StringUtils2.nullToEmpty(plan.getDays()) + " " + getResources().getString(R.string.immunity_days_later));
            StringBuilder names = new StringBuilder();
            // A plan without a list gets an empty names line.
            if (plan.getList() != null) {
                for (int i = 0; i < plan.getList().size(); i++) {
                    // Names are joined with 、 between them, e.g. two vaccines A and B give A、B.
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(plan.getList().get(i).getName());
                }
            }
            ((TextView) item.findViewById(R.id.tv_vaccine_name)).setText(names.toString());
            llytVaccinationPlan.addView(item);
        }
    }

    @Override
    public void afterGetVaccinationPlanListError() {
        llytVaccinationPlan.removeAllViews();
        tvNoVaccinationPlan.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterGetReservationList(List<Reservation> reservationList) {
        // Null or empty shows the no-reservation text; the adapter's earlier rows stay in it,
        // hidden with the list.
        if (reservationList == null || reservationList.isEmpty()) {
            afterGetReservationListError();
            return;
        }
        tvNoReservation.setVisibility(View.GONE);
        rvReservation.setVisibility(View.VISIBLE);
        // Replaces all rows with this page.
        mAdapterReservation.setNewData(reservationList);
    }

    @Override
    public void afterGetReservationListError() {
        tvNoReservation.setVisibility(View.VISIBLE);
        rvReservation.setVisibility(View.GONE);
    }

    /**
     * A record waiting for confirmation is confirmed first; otherwise the certificate opens.
     */
    @Override
    public void afterIsHasRecordToConfirm(LastRecordEntity.LastRecord lastRecord) {
        // No chosen baby means there is nothing to open.
        if (mSelectedBaby == null) {
            return;
        }
        // A record is pending only with a non-blank record id and a non-empty list; a null answer
        // or anything else opens the certificate.
        if (lastRecord != null && !StringUtils2.isBlank(lastRecord.getRecordId())
                && lastRecord.getList() != null && lastRecord.getList().size() > 0) {
            startActivity(ToConfirmRecordActivity.getIntent(this, mSelectedBaby));
        } else {
            startActivity(VaccinationCertificateV2Activity.getIntent(this, mSelectedBaby));
        }
    }

    @Override
    public void afterGetIsInBlacklist() {
        if (mSelectedBaby != null) {
            // Opens the booking confirmation for the card's baby; nothing opens if no baby was
            // chosen.
            startActivity(ConfirmReserveV2Activity.getIntent(this, "1", mSelectedBaby));
        }
    }

    @Override
    public void afterGetIsInBlacklistError(String respMsg) {
        // Only the answer's message is shown; mSelectedBaby stays set and no screen opens.
        showToast(respMsg);
    }
}
