/*
 * Shows the user's appointment orders from roughly the past month and lets the user open one to
 * cancel it. doInitView builds the title bar, binds the adapter to the shared mDatas list, wires
 * the item and empty-state clicks, then loads data with getAppoList. getAppoList posts a
 * date-range request and refills mDatas in place, so the adapter, which holds that same list,
 * shows the new rows after notifyDataSetChanged. The list is fetched again when the cancel screen
 * comes back with RESULT_OK.
 */
package com.torlerio.convenie.appointment.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.appointment.adapter.AppoListAdapter;
import com.torlerio.convenie.appointment.bean.AppoOrder;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.activity.HospitalActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.listview.OnMultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//预约记录
public class AppoListActivity extends BaseActivity {
    private static final int REQUEST_FOR_UN_BOOK = 101;
    @BindView(R.id.appo_list)
    ListView mListView;
    @BindView(R.id.page_state)
    PageStateView pageStateView;

    List<AppoOrder> mDatas = new ArrayList<>();
    AppoListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate runs, so the content view already
        // exists during that call.
        setContentView(R.layout.activity_appo_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("我的预约", R.color.topbar_text_color_black))
                .setLeftClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();

        // The adapter gets the same list instance that getAppoList clears and refills, which is
        // why mDatas is never reassigned.
        mAdapter = new AppoListAdapter(this, mDatas, R.layout.item_appo_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap outside the current data range is ignored, so a stale position after a
                // reload cannot cause get to throw.
                if (mDatas != null && position >= 0 && position < mDatas.size()) {
                    Intent intent = new Intent(AppoListActivity.this, AppoUnBookActivity.class);
                    intent.putExtra("appoOrder", mDatas.get(position));
                    // The result code of this launch lets onActivityResult tell a return from the
                    // cancel screen apart from other results.
                    ActivityNavigator.startForResult(AppoListActivity.this, intent, REQUEST_FOR_UN_BOOK);
                }
            }
        });

        pageStateView.setText("点击预约");
        // When the page shows an empty or error state, tapping it opens the hospital screen with
        // the "register" parameter instead of retrying the load.
        pageStateView.setOnPageStateClick(new PageStateView.RefreshClickListener() {
            @Override
            public void onRefreshClick() {
                ContentValues params = new ContentValues();
                params.put("param", "register");
                ActivityNavigator.start(AppoListActivity.this, HospitalActivity.class, params);
            }
        });

        getAppoList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads, so backing out of the cancel screen leaves the current list
        // as it is.
        if (requestCode == REQUEST_FOR_UN_BOOK && resultCode == Activity.RESULT_OK) {
            getAppoList();
        }
    }

    private void getAppoList() {
        showDialog();
        // The range ends on today and starts on the same day one month earlier; Calendar clamps
        // the day when the earlier month is shorter, as it does for the 31st of a month followed
        // by a 30-day month.
        Calendar calendar = Calendar.getInstance();
        String dateEnd = DateUtils3.getDateFormat().format(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        String dateStart = DateUtils3.getDateFormat().format(calendar.getTime());
        Map<String, String> map = new HashMap<>();
        // The fixed digit suffixes are appended to each formatted day to form the start and end
        // bounds sent to the server.
        map.put("startBookTime", dateStart + "000000");
        map.put("endBookTime", dateEnd + "235959");
        RequestHelper.post("portal.app.getOrderList", map, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "获取预约失败");
                pageStateView.setState(PageStateView.State.STATE_MESSAGE_WRONG);
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                // The progress dialog is dismissed on every path, success or failure, before any
                // state change.
                dismissDialog();
                // Only this exact response code counts as success; a null response or any other
                // code takes the error branch.
                if (response != null && "000000".equals(response.getRespCode())) {
                    // Old rows are cleared before parsing, so a null parsed list leaves the list
                    // empty and the page shows the no-data state.
                    mDatas.clear();
                    List<AppoOrder> list = ResponseParser.parseList(response, AppoOrder.class);
                    if (list != null) {
                        mDatas.addAll(list);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mDatas.size() <= 0) {
                        pageStateView.setState(PageStateView.State.STATE_NO_DATA);
                    }else{
                        pageStateView.setState(PageStateView.State.STATE_NORMAL);
                    }
                } else {
                    showError(response, "获取预约失败");
                    pageStateView.setState(PageStateView.State.STATE_MESSAGE_WRONG);
                }
            }
        });

    }

    /**
     * Empty, so data reloads only come from doInitView and from an OK result of the cancel screen.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
