/*
 * Shows the title and HTML content of one health information item, fetched from the server by the
 * id passed in its launching intent. Callers build that intent with getIntent, whose extra keys
 * doInitView reads back. doInitView sets up the title bar with the passed title and then requests
 * the item. A successful response fills the two text views through setData.
 */
package com.torlerio.convenie.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.news.bean.HealthInfoDTO;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 健康信息详情
 */
public class HealthInfoDetailActivity extends BaseActivity {
    /**
     * Extra keys shared by getIntent, which writes them, and doInitView, which reads them.
     */
    private static final String MSG_ID = "MSG_ID";
    private static final String MSG_TITLE = "title";
    @BindView(R.id.health_info_detail_title)
    TextView mTitle;
    @BindView(R.id.health_info_detail_content)
    TextView mContent;
    private long mId;
    private HealthInfoDTO mHealthInfoDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_health_info_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        String title = getIntent().getStringExtra(MSG_TITLE);
        // A missing id extra yields 0, which getHealthDetail checks before making any request.
        mId = getIntent().getLongExtra(MSG_ID, 0);
        // 初始化自定义的头布局
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(title,
                        R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        getHealthDetail();
    }

    /**
     * The title given here is shown only in the title bar; the text views take their title from
     * the fetched item.
     */
    public static Intent getIntent(Context context, long MSG, String title) {
        Intent intent = new Intent(context, HealthInfoDetailActivity.class);
        intent.putExtra(MSG_ID, MSG);
        intent.putExtra(MSG_TITLE, title);
        return intent;
    }

    /**
     * 获取健康信息详情
     */
    private void getHealthDetail() {
        // When StringUtils2.isEmptyValue reports the id as empty, a toast is shown and neither the
        // request nor the dialog is started.
        if (StringUtils2.isEmptyValue(mId)) {
            ToastUtils2.show(this, "查询不到信息");
            return;
        }
        // The dialog is dismissed in both callbacks, so it closes whether the request fails or
        // returns.
        showDialog();
        Map<String, String> par = new HashMap<>();
        par.put("id", String.valueOf(mId));
        RequestHelper.post("portal.app.getHealthInfo", par, true, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils2.show(HealthInfoDetailActivity.this, "查询不到信息");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // A response that parses to null is handled like a failure and shows the same
                // toast.
                mHealthInfoDTO = ResponseParser.parseObject(response, HealthInfoDTO.class);
                if (mHealthInfoDTO == null) {
                    ToastUtils2.show(HealthInfoDetailActivity.this, "查询不到信息");
                } else {
                    setData();
                }
            }
        });
    }

    private void setData() {
        if (mHealthInfoDTO != null) {
            // An empty title or content leaves that view's existing layout text as it is;
            // non-empty content is rendered from HTML.
            if (!TextUtils.isEmpty(mHealthInfoDTO.getTitle()))
                mTitle.setText(mHealthInfoDTO.getTitle());
            if (!TextUtils.isEmpty(mHealthInfoDTO.getContent()))
                mContent.setText(Html.fromHtml(mHealthInfoDTO.getContent()));
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
