/*
 * Collects service meal choices and pictures for each of several family members passed in through
 * the intent, then submits one signing request for all of them. Fetched meals are copied once per
 * family into mealsByFamily. The horizontal tab list switches which family's copy the recycler
 * shows, and each checkbox change writes the shown list back as a fresh copy for the current
 * family. Pictures come back from AddPictureActivity through HomeSignFacade and are stored under
 * the family that is current at that time. On submit, every family must have a checked meal;
 * buildFamilyIds then flattens the maps into the three strings sent to signPatientAgent.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.home.SignAgentServerMealActivity;
import com.lorvivan.homesignuser.adapter.FamilySelectAdapter;
import com.lorvivan.homesignuser.adapter.ServerMealAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.FamilySelected;
import com.lorvivan.homesignuser.entity.PictureInfo;
import com.lorvivan.homesignuser.entity.ServerMeal;
import com.lorvivan.homesignuser.util.ImageEncoder;
import com.lorvivan.homesignuser.widget.HorizontalListView;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilySelectServiceActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        BaseQuickAdapter.OnItemClickListener, ServerMealAdapter.OnSelectChangeListener {
    /**
     * Matched in onActivityResult to recognise the return from the picture screen.
     */
    private final int pictureRequestCode = 0x2e0;

    @BindView(R.id.btn_sign_agent)
    Button mBtnSignAgent;

    @BindView(R.id.hor_listview)
    HorizontalListView mHorListView;

    @BindView(R.id.recycler_view)
    RecyclerView mRvServerMeal;

    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;

    private FamilySelectAdapter familyTabAdapter;

    private ArrayList<FamilySelected> selectedFamilies;

    /**
     * Id of the family whose tab is shown; checkbox changes and returned pictures are filed under
     * it.
     */
    private String currentFamilyId;

    /**
     * Holds a separate copy of the meal list per family. Its insertion order follows
     * selectedFamilies, so the family ids and meal groups built from it line up with the picture
     * groups built from selectedFamilies.
     */
    private Map<String, List<ServerMeal>> mealsByFamily;

    private ServerMealAdapter mealAdapter;

    private ArrayList<ServerMeal> serverMeals;

    private Map<String, List<PictureInfo>> picturesByFamily;

    private String mealIds;

    private String pictureIds;

    /**
     * Set only when the fetch returned a non-empty list. It gates tab switching and submitting,
     * because mealsByFamily has no entries before that.
     */
    private boolean mealsLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_family_select_services;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        this.selectedFamilies = intent.getParcelableArrayListExtra("intent_family");
        // The intent must carry at least one family; the first one's tab is shown initially.
        this.currentFamilyId = this.selectedFamilies.get(0).getId();
        this.mealsByFamily = new LinkedHashMap();
        this.picturesByFamily = new HashMap(8);
    }

    @Override
    public void initViews() {
        this.familyTabAdapter = new FamilySelectAdapter(this, this.selectedFamilies);
        this.mHorListView.setOnItemClickListener(this);
        this.mHorListView.setAdapter(this.familyTabAdapter);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Backing list of the meal adapter, refilled in place by showMeals.
        this.serverMeals = new ArrayList();
        this.mealAdapter = new ServerMealAdapter(this.serverMeals);
        this.mealAdapter.setOnItemClickListener(this);
        this.mealAdapter.setSelectChangeListener(this);
        this.mRvServerMeal.setLayoutManager(new LinearLayoutManager(this));
        this.mRvServerMeal.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid));
        this.mRvServerMeal.setAdapter(this.mealAdapter);
    }

    @Override
    public void initListeners() {
        showWaiting();
        HomeSignFacade.getInstance().fetchServerMeals();
    }

    @Override
    public void onSelectChange() {
        // Saves the shown list, with its checked flags, as the current family's selection.
        storeMealCopy(this.currentFamilyId, this.serverMeals);
    }

    /**
     * Builds new ServerMeal objects so that checking a meal for one family does not change another
     * family's entries. Only the five fields set here are carried over.
     */
    private void storeMealCopy(String familyId, ArrayList<ServerMeal> meals) {
        List<ServerMeal> copy = new ArrayList();
        Iterator it = meals.iterator();
        while (it.hasNext()) {
            ServerMeal sm = (ServerMeal) it.next();
            ServerMeal sm1 = new ServerMeal();
            sm1.setChecked(sm.isChecked());
            sm1.setGroupId(sm.getGroupId());
            sm1.setServeId(sm.getServeId());
            sm1.setGroupList(sm.getGroupList());
            sm1.setServeName(sm.getServeName());
            copy.add(sm1);
        }
        this.mealsByFamily.put(familyId, copy);
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.btn_sign_agent, R.id.rl_next})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rl_next) {
            // The return is handled in onActivityResult.
            startActivityForResult(new Intent(this, AddPictureActivity.class), pictureRequestCode);
        } else if (vId == R.id.btn_sign_agent) {
            if (this.mealsLoaded) {
                // Stops at the first family with no checked meal. For two families where the
                // second has none, a toast appears and nothing is sent.
                for (FamilySelected fs : this.selectedFamilies) {
                    List<ServerMeal> meals = (List) this.mealsByFamily.get(fs.getId());
                    int total = 0;
                    Iterator it = meals.iterator();
                    while (it.hasNext()) {
                        if (((ServerMeal) it.next()).isChecked()) {
                            total++;
                        }
                    }
                    if (total == 0) {
                        showShortToast("请选择服务套餐");
                        return;
                    }
                }
                showWaiting();
                // Java evaluates arguments left to right, so buildFamilyIds runs first and fills
                // the mealIds and pictureIds fields that the two getters then return.
                HomeSignFacade.getInstance().signPatientAgent(buildFamilyIds(), getMealIds(),
                        getPictureIds());
                return;
            }
            // Reached when the meal list never loaded.
            showShortToast("服务套餐请求失败");
        }
    }

    private String getMealIds() {
        return this.mealIds;
    }

    private String getPictureIds() {
        return this.pictureIds;
    }

    /**
     * Joins the family ids with ";" and stores the checked meal ids and the pictures
     * of each family, families separated by "&".
     */
    private String buildFamilyIds() {
        StringBuffer familyIds = new StringBuffer();
        StringBuffer mealIds = new StringBuffer();
        StringBuffer sbPicture = new StringBuffer();
        List<String> mealsById = new ArrayList();
        Iterator<Map.Entry<String, List<ServerMeal>>> iterator = this.mealsByFamily.entrySet().iterator();
        while (true) {
            // Reset for each family and turned false at that family's last checked meal, so ";"
            // goes only between its meal ids.
            boolean appendSeparator = true;
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, List<ServerMeal>> e = iterator.next();
            familyIds.append(e.getKey());
            if (iterator.hasNext()) {
                familyIds.append(";");
            }
            List<ServerMeal> meals = (ArrayList) e.getValue();
            mealsById.clear();
            for (int i = 0; i < meals.size(); i++) {
                ServerMeal meal = meals.get(i);
                if (meal.isChecked()) {
                    mealsById.add(meal.getServeId());
                }
            }
            // With family A (meals 1 and 2 checked) and family B (meal 3), familyIds becomes "A;B"
            // and mealIds "1;2&3". A family with no checked meals leaves an empty group between
            // "&" separators.
            int i = 0;
            while (i < mealsById.size()) {
                mealIds.append(mealsById.get(i));
                if (i >= mealsById.size() - 1) {
                    appendSeparator = false;
                }
                if (appendSeparator) {
                    mealIds.append(";");
                }
                i++;
            }
            if (iterator.hasNext()) {
                mealIds.append("&");
            }
        }
        // A family without pictures adds an empty string so its "&"-separated slot is kept. If A
        // has none and B has some, the result is "&" followed by B's encoded pictures.
        Iterator<FamilySelected> it = this.selectedFamilies.iterator();
        while (it.hasNext()) {
            FamilySelected fs = it.next();
            List<PictureInfo> pics = (List) this.picturesByFamily.get(fs.getId());
            if (pics == null) {
                sbPicture.append("");
            } else {
                sbPicture.append(ImageEncoder.encode(pics));
            }
            if (it.hasNext()) {
                sbPicture.append("&");
            }
        }
        // Kept in fields for the getters rather than returned.
        this.mealIds = mealIds.toString();
        this.pictureIds = sbPicture.toString();
        return familyIds.toString();
    }

    @Override
    public void onDataEvent(DataEvent event) {
        String eventCode = event.getEventCode();
        switch (eventCode) {
            case "FIND_SERVER_MEAL":
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    // This local shadows the field. Each family gets its own copy of it, while
                    // showMeals puts the fetched objects themselves into the shown list.
                    ArrayList<ServerMeal> serverMeals = (ArrayList) event.getResult();
                    if (serverMeals != null && serverMeals.size() > 0) {
                        this.mealAdapter.notifyDataSetChanged();
                        this.mealsLoaded = true;
                        Iterator it = this.selectedFamilies.iterator();
                        while (it.hasNext()) {
                            storeMealCopy(((FamilySelected) it.next()).getId(), serverMeals);
                        }
                        // The picture entry is revealed only when meals exist.
                        this.mRlNext.setVisibility(View.VISIBLE);
                    }
                    showMeals(serverMeals);
                } else {
                    showShortToast(event.getErrMessage());
                }
                return;
            case "sign_patient_agent":
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    showShortToast("已提交签约申请");
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pictureRequestCode) {
            // resultCode and data are ignored. Whatever the facade currently holds is filed under
            // the family whose tab is shown, replacing any earlier pictures for it.
            this.picturesByFamily.put(this.currentFamilyId, HomeSignFacade.getInstance().getPictures());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pictures held by the facade singleton so they do not carry over to a later
        // use.
        HomeSignFacade.getInstance().setPictures(null);
    }

    private void showMeals(List<ServerMeal> meals) {
        if (meals != null) {
            this.serverMeals.clear();
            this.serverMeals.addAll(meals);
            this.mealAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, SignAgentServerMealActivity.class);
        // Passes the meal at the tapped position of the shown list.
        intent.putExtra("INTENT_SERVER", this.serverMeals.get(position));
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.mealsLoaded) {
            // position indexes selectedFamilies, the tab adapter's list. The recycler then shows
            // and edits that family's stored copy objects, and onSelectChange copies them again.
            this.currentFamilyId = this.selectedFamilies.get(position).getId();
            showMeals((List) this.mealsByFamily.get(this.currentFamilyId));
        }
    }
}
