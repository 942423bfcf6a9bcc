/*
 * Shows the signed-in user's avatar, name and formatted card number above a list of credit records
 * fetched from the server. doInitView builds the toolbar, the user header and the list adapter
 * before it issues the request, so the adapter exists when the response arrives. The request shows
 * a progress dialog and dismisses it on both the success and error paths, and it reports failure
 * with a red toast. The adapter data is replaced only when the server returns a success code and a
 * non-empty record list.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.CreditRecord;
import com.torlerio.convenie.home.bean.CreditRecordListEntity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.format.CardNoUtils;
import com.torlerio.convenie.utils.image.AvatarLoader;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import okhttp3.Call;

/**
 * 信用记录
 */
public class CreditRecordActivity extends BaseActivity {

    /**
     * Created in initRecyclerView. afterRequestCreditRecordList relies on it being non-null.
     */
    private BaseQuickAdapter<CreditRecord, BaseViewHolder> mAdapterCreditRecord;
    private RecyclerView rvCreditRecord;
    private ImageView ivAvatar;
    private TextView tvName, tvCardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate, so the layout is in place before the base
        // class's onCreate runs.
        setContentView(R.layout.activity_credit_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        // initView must run first, because the request's callback writes into the adapter that
        // initRecyclerView creates.
        initView();
        requestCreditRecordList();
    }

    private void initView() {
        //init top bar
        initToolbarView();
        initUserInfo();
        //初始化列表
        initRecyclerView();
    }

    private void initUserInfo() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvCardNo = findViewById(R.id.tv_card_no);

        // The avatar is drawn from the display name, and the same name is then shown as text.
        AvatarLoader.loadAvatarWithShadow(ivAvatar, UserSession.getInstance().getDisplayName(), false);
        String name = UserSession.getInstance().getDisplayName();
        String cardNo = CardNoUtils.format(UserSession.getInstance().getMaskedCardNo());

        tvName.setText(name);
        tvCardNo.setText(cardNo);
    }

    private void initToolbarView() {
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvToolBarTitle = findViewById(R.id.tv_tool_bar_title);
        tvToolBarTitle.setText("信用记录");
    }

    private void initRecyclerView() {
        rvCreditRecord = (RecyclerView) findViewById(R.id.rv_credit_record);
        rvCreditRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_24, R.dimen.dp_24)
                .build());

        mAdapterCreditRecord = new BaseQuickAdapter<CreditRecord, BaseViewHolder>(R.layout.item_credit_record) {
            @Override
            protected void convert(BaseViewHolder holder, CreditRecord testItem) {
                holder.setText(R.id.tv_title, testItem.getChargeName());
                holder.setText(R.id.tv_price, "¥" + GenderUtils.formatAmount(testItem.getAmount()));
                // Date and time are joined with no separator. An 8-character date plus a
                // 6-character time gives a 14-character string.
                StringBuilder time = new StringBuilder();
                if (!StringUtils2.isEmpty(testItem.getChargeDate())) {
                    time.append(testItem.getChargeDate());
                }
                if (!StringUtils2.isEmpty(testItem.getChargeTime())) {
                    time.append(testItem.getChargeTime());
                }

                if (!StringUtils2.isEmptyText(time)) {
                    // The length picks the pattern. A date alone (8 characters) is parsed as
                    // yyyyMMdd, and anything longer, such as 14 characters, is parsed as
                    // yyyyMMddHHmmss. A time present without a date (6 characters) also takes the
                    // date-only branch.
                    if (time.length() <= 8) {
                        holder.setText(R.id.tv_time, DateUtils2.convertDate(
                                time.toString(), "yyyyMMdd", "yyyy/MM/dd"));
                    } else {
                        holder.setText(R.id.tv_time, DateUtils2.convertDate(
                                time.toString(), "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm"));
                    }
                }
                holder.setText(R.id.tv_title2, testItem.getChargeNote());
            }
        };
        rvCreditRecord.setAdapter(mAdapterCreditRecord);
    }

    /**
     * 查询信用记录
     */
    private void requestCreditRecordList() {
        showDialog();
        // The callback checks the response in order: null, then a non-success code, then parsing.
        // Each failure shows a toast and returns.
        RequestHelper.post("portal.creditmedical.creditRecord", null, false, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    ToastUtils2.showRed(CreditRecordActivity.this, "查询不到信用记录");
                    return;
                }
                // Any code other than "000000" counts as failure. The server's message is shown
                // when present, otherwise the generic text.
                if (!"000000".equals(response.getRespCode())) {
                    if (!StringUtils2.isEmpty(response.getRespMsg())) {
                        ToastUtils2.showRed(CreditRecordActivity.this, response.getRespMsg());
                    } else {
                        ToastUtils2.showRed(CreditRecordActivity.this, "查询不到信用记录");
                    }
                    return;
                }

                // A null parse result is passed on, and afterRequestCreditRecordList ignores it.
                CreditRecordListEntity.Param param = ResponseParser.parse(response, CreditRecordListEntity.Param.class);
                afterRequestCreditRecordList(param);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The error path shows the same generic toast as an empty response.
                e.printStackTrace();
                ToastUtils2.showRed(CreditRecordActivity.this, "查询不到信用记录");
                dismissDialog();
            }
        });
    }


    public void afterRequestCreditRecordList (CreditRecordListEntity.Param param) {
        // A null or empty list leaves the adapter's current rows in place instead of clearing
        // them.
        if (param != null && param.getCreditRecordList() != null && param.getCreditRecordList().size() > 0) {
            mAdapterCreditRecord.setNewData(param.getCreditRecordList());
        }
    }

    /**
     * This screen has no refresh or teardown work.
     */
    @Override
    public void doRefresh() {
    }

    @Override
    public void doDestory() {
    }

    /**
     * A white status bar, paired with the light-mode status bar icons set in doInitView.
     */
    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }
}
