/*
 * Lists the user's past sign forms in a vertical RecyclerView with dividers; the forms arrive as a
 * parcelable list extra. initData reads the list before initViews builds the adapter around it.
 * The empty state is shown when the extra is missing or holds no items.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.signmanager.SignHistoryRecordAdapter;
import com.lorvivan.homesignuser.entity.signmanager.SignForm;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.List;

public class SignHistoryRecordActivity extends BaseActivity {

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;
    private List<SignForm> signForms;
    private SignHistoryRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_sign_history_record;
    }

    @Override
    public void initData() {
        signForms = getIntent().getParcelableArrayListExtra("INTENT_SIGN_MANAGER_SIGN_FORMS");
    }

    @Override
    public void initViews() {
        recordAdapter = new SignHistoryRecordAdapter(this, signForms);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new RecycleViewDivider(this, R.drawable.lib_line_solid_20));
        mRvSuper.setAdapter(recordAdapter);
        // Null and empty both show the empty view; the adapter is attached first and gets whatever
        // list came in, including null.
        if (signForms == null || signForms.size() == 0){
            mRvSuper.showEmpty();
        }
    }
}
