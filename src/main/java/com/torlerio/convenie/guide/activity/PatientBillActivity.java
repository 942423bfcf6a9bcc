/*
 * Shares one bill-list screen between in-patient and out-patient visits. A subclass names the
 * layout, title, list, adapter, service, bill class and detail screen, and adds its own query
 * params. doInitView reads the record, hospital and card from the extras and builds and attaches
 * the adapter. Only if all three extras are present does it send merchId, medicalCardId and the
 * subclass's params to loadList, together with mDatas and the adapter's redraw. openBill hands the
 * same three objects plus the clicked bill to the detail screen, so it relies on doInitView having
 * run first.
 */
package com.torlerio.convenie.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bills of one visit (in-patient or out-patient): the list asked of the service the subclass names;
 * a bill opens its fee detail with the record, the bill, the hospital and the card.
 */
public abstract class PatientBillActivity<B extends Serializable, R0 extends Serializable> extends BaseActivity {

    /**
     * Given to loadList and read by the subclass adapter and by openBill; final so every holder
     * keeps the same instance.
     */
    protected final List<B> mDatas = new ArrayList<>();
    protected RecyclerView.Adapter<?> mAdapter;
    /**
     * Set in doInitView before createAdapter and putRecordParams run, so both may use it.
     */
    protected R0 record;
    protected MedicalGuideDTO medicalGuideDTO;
    protected MedicalCardDTO medicalCardDTO;

    protected abstract int layoutId();

    protected abstract String title();

    protected abstract int listId();

    /** The adapter over mDatas, calling openBill(position) on a click. */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected abstract Class<?> detailClass();

    protected abstract Class<B> billClass();

    protected abstract String service();

    /** The record's own query params. */
    protected abstract void putRecordParams(Map<String, String> map);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass's layout is set before super.onCreate so the views exist whenever
        // doInitView runs.
        setContentView(layoutId());
        super.onCreate(savedInstanceState);
    }

    protected void openBill(int position) {
        Intent intent = new Intent(this, detailClass());
        intent.putExtra("record", record);
        // position must index mDatas. The bill is sent as a Serializable extra, which is why B is
        // bounded by Serializable.
        intent.putExtra("bill", mDatas.get(position));
        intent.putExtra("medicalGuideDTO", medicalGuideDTO);
        intent.putExtra("medicalCardDTO", medicalCardDTO);
        ActivityNavigator.start(this, intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(title(), R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // The cast to R0 is unchecked and erased. A record of the wrong class passes here and only
        // fails with a ClassCastException when a subclass calls its getters.
        record = (R0) getIntent().getSerializableExtra("record");
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        medicalCardDTO = (MedicalCardDTO) getIntent().getSerializableExtra("medicalCardDTO");
        RecyclerView recyclerView = findViewById(listId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created after the extras are read, so an adapter may look at record. It is attached
        // before the null check so the list view always has an adapter.
        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        // All three are needed to build the request; without them the list stays empty and only
        // the toast is shown.
        if (record == null || medicalGuideDTO == null || medicalCardDTO == null) {
            showToast("没有找到记录");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("merchId", medicalGuideDTO.getMerchId());
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        // Runs after the common keys are added, so a subclass key of the same name would replace
        // one of them.
        putRecordParams(map);
        loadList(service(), map, billClass(), mDatas, mAdapter::notifyDataSetChanged, "没有找到缴费单");
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
