/*
 * Shows the user's credit channels and lets them query a score or open a channel. Each time the
 * fragment resumes, loadCreditChannels posts "portal.creditmedical.listCreditChannel" and fills
 * the adapter. A tap on a row or on its button goes to onChannelClick. Rows whose id contains
 * "MLF" call querySignStatus, which shows the count mark in a ScoreDialog. Unopened rows call
 * createSignUrl, which opens the returned URL with a VIEW intent. Each request shows the progress
 * dialog before posting, and its callback dismisses it. Only respCode "000000" counts as success;
 * any other code shows respMsg, or the server error text when respMsg is empty.
 */
package com.torlerio.convenie.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlerio.convenie.R;
import com.torlerio.convenie.glide.GlideImageLoader;
import com.torlerio.convenie.home.activity.CreditRecordActivity;
import com.torlerio.convenie.home.activity.HelpCenterActivity;
import com.torlerio.convenie.home.bean.CreditRights;
import com.torlerio.convenie.home.bean.CreditRightsListEntity;
import com.torlerio.convenie.home.bean.JasmineScoreEntity;
import com.torlerio.convenie.home.bean.SignUrlEntity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.dialog.ScoreDialog;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 信用就医
 */
public class CreditTreatmentFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView creditRightsList;
    private BaseQuickAdapter<CreditRights, BaseViewHolder> creditRightsAdapter;
    private LinearLayout creditRecordLayout;
    private LinearLayout helpCenterLayout;
    /**
     * Starts at -1 and becomes the index of the first channel whose id contains "ALI". A later
     * load without such a channel does not reset it, so it keeps the old index.
     */
    private int aliChannelPosition = -1;
    /**
     * Replaced by a fresh dialog on each showMessageDialog call; the previous instance is not
     * dismissed here.
     */
    private ScoreDialog messageDialog;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static CreditTreatmentFragment newInstance() {

        Bundle bundle = new Bundle();
        CreditTreatmentFragment fragment = new CreditTreatmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Uses rootView from BaseFragment, so the layout must already be inflated when this runs; the
     * two header rows route to onClick.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        creditRecordLayout = rootView.findViewById(R.id.llyt_credit_record);
        helpCenterLayout = rootView.findViewById(R.id.llyt_help_center);
        creditRecordLayout.setOnClickListener(this);
        helpCenterLayout.setOnClickListener(this);
        initCreditRightsList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_credit_treatment;
    }

    /**
     * Reloads the list on every resume, so a change made while away (such as a channel opened
     * through the sign URL) shows when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCreditChannels();
    }

    private void initCreditRightsList() {
        creditRightsList = rootView.findViewById(R.id.rv_credit_rights);

        // 1dp divider in color_f5f5f5, inset by dp_24 on both sides, drawn between rows.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_f5f5f5).sizeResId(R.dimen.dp_1).marginResId(R.dimen.dp_24, R.dimen.dp_24).build();

        creditRightsList.addItemDecoration(itemDecoration);

        creditRightsAdapter = new BaseQuickAdapter<CreditRights, BaseViewHolder>(R.layout.item_credit_rights) {
            @Override
            protected void convert(BaseViewHolder helper, CreditRights item) {

                bindChannelItem(helper, item);
            }

            protected void bindChannelItem(BaseViewHolder helper, CreditRights item) {

                // Makes btn_submit report to the child-click listener; without this, button taps
                // would not reach onChannelClick through that path.
                helper.addOnClickListener(R.id.btn_submit);
                GlideImageLoader.getInstance().loadImage(helper.getView(R.id.iv_logo), ApiConfig.getImageUrl(item.getChannelLogo()), true, R.drawable.default_img_circle);
                helper.setText(R.id.tv_channel_name, item.getChannelName());
                helper.setText(R.id.tv_channel_note, item.getChannelNote());

                // The MLF check runs first, so an MLF row always shows an enabled "查询" button
                // whatever its isOpen value. A null or empty id falls to the isOpen branch. For
                // example, id "MLF01" with isOpen true gives enabled "查询"; id "ALI01" with isOpen
                // true gives disabled "已开通"; with isOpen false it gives enabled "去开通".
                if (!StringUtils2.isEmpty(item.getChannelId()) && item.getChannelId().contains("MLF")) {// 茉莉分
                    ((Button) helper.getView(R.id.btn_submit)).setText("查询");
                    ((Button) helper.getView(R.id.btn_submit)).setEnabled(true);
                } else {
                    if (item.isOpen()) {
                        ((Button) helper.getView(R.id.btn_submit)).setText("已开通");
                        ((Button) helper.getView(R.id.btn_submit)).setEnabled(false);
                    } else {
                        ((Button) helper.getView(R.id.btn_submit)).setText("去开通");
                        ((Button) helper.getView(R.id.btn_submit)).setEnabled(true);
                    }
                }
            }
        };
        // Button taps and whole-row taps share onChannelClick. A disabled "已开通" button does not
        // stop the row tap, but onChannelClick does nothing for an open non-MLF row.
        creditRightsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                onChannelClick(position);
            }
        });
        creditRightsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onChannelClick(position);
            }
        });
        creditRightsList.setAdapter(creditRightsAdapter);
    }

    /**
     * Rows whose channel id contains "MLF" show the progress dialog and query the score. Other
     * rows that are not yet open request a sign URL for their channel.
     */
    private void onChannelClick(int position) {

        // Position indexes the adapter's current data, which setNewData replaces on each
        // successful load.
        if (!StringUtils2.isEmpty(creditRightsAdapter.getData().get(position).getChannelId()) && creditRightsAdapter.getData().get(position).getChannelId().contains("MLF")) {// 茉莉分
            showDialog();
            querySignStatus();
        } else if (!creditRightsAdapter.getData().get(position).isOpen()) {
            createSignUrl(creditRightsAdapter.getData().get(position).getChannelId());
        }
    }

    /**
     * Does nothing when the activity is gone or finishing, or when the fragment is not visible, so
     * a late score result is dropped. msg is null when no valid score came back.
     */
    private void showMessageDialog(String msg) {

        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {

            ScoreDialog.Builder builder = new ScoreDialog.Builder(getActivity());
            builder.setMessage(msg);
            messageDialog = builder.create();
            // The dialog was just created, so this check only guards against the builder returning
            // one that is already showing.
            if (!messageDialog.isShowing()) {
                messageDialog.show();
            }
        }
    }

    @Override
    public void showToast(String message) {

        ToastUtil.show(message);
    }

    /**
     * Only the two header layouts are handled; any other view id falls through with no action.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.llyt_credit_record:// 信用记录
                Intent creditRecordIntent = new Intent(getActivity(), CreditRecordActivity.class);
                startActivity(creditRecordIntent);
                break;
            case R.id.llyt_help_center:// 帮助中心
                Intent helpIntent = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(helpIntent);
                break;
        }
    }

    /**
     * Error path from BaseFragment: it closes the progress dialog and toasts only a non-empty
     * message.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        dismissDialog();
        if (!StringUtils2.isEmpty(msg)) {
            ToastUtils2.show(getActivity(), msg);
        }
    }

    /**
     * A null param, null list or empty list skips setNewData, so the rows shown before stay on
     * screen; the progress dialog is closed either way.
     */
    public void onCreditChannelsLoaded(CreditRightsListEntity.Param param) {
        dismissDialog();
        // 显示列表数据
        if (param != null && param.getUserCreditChannelList() != null && param.getUserCreditChannelList().size() > 0) {

            creditRightsAdapter.setNewData(param.getUserCreditChannelList());

            // Stops at the first match. For example, ids [MLF1, ALI2, ALI3] give
            // aliChannelPosition = 1.
            for (int i = 0; i < param.getUserCreditChannelList().size(); i++) {

                if (!StringUtils2.isEmpty(creditRightsAdapter.getData().get(i).getChannelId()) && creditRightsAdapter.getData().get(i).getChannelId().contains("ALI")) {

                    aliChannelPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * A null result toasts the server error. Otherwise the alipaysUrl in extra must be present and
     * non-empty to launch the VIEW intent; if not, a failure alert is shown instead.
     */
    public void onSignUrlLoaded(SignUrlEntity.SignUrl item) {
        dismissDialog();
        if (item == null) {
            ToastUtils2.show(getActivity(), R.string.server_error);
            return;
        }

        if (item.getExtra() != null && !StringUtils2.isEmpty(item.getExtra().getAlipaysUrl())) {
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            // The raw URL string is parsed as-is into a Uri; the target app is chosen by the
            // system from its scheme.
            action.setData(Uri.parse(item.getExtra().getAlipaysUrl()));
            getActivity().startActivity(action);
        } else {
            ToastUtils2.showAlert(getActivity(), "开通失败，请稍后重试");
        }
    }

    /**
     * Accepts countMark of 0 or more; for example 650 becomes the text "650". A negative value, or
     * any null along item, extra or mlfJson, shows the dialog with null.
     */
    public void onSignStatusLoaded(JasmineScoreEntity.JasmineScore item) {
        dismissDialog();
        if (item != null && item.getExtra() != null && item.getExtra().getMlfJson() != null && item.getExtra().getMlfJson().getCountMark() >= 0) {
            showMessageDialog("" + item.getExtra().getMlfJson().getCountMark());
        } else {
            showMessageDialog(null);
        }
    }

    /**
     * Posts with no arguments. Success goes through handleResponse to onCreditChannelsLoaded; a
     * network failure toasts through the application context from Utils.getApp() and closes the
     * progress dialog.
     */
    private void loadCreditChannels() {
        showDialog();
        RequestHelper.post("portal.creditmedical.listCreditChannel", null, false, new ResponseCallback(RequestContext.getRequestTag()) {
            @Override
            public void onResponse(Object response, int i) {
                handleResponse((XBaseResponse) response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                ToastUtils2.show(Utils.getApp(), R.string.server_error);
                dismissDialog();
            }

            // Closes the progress dialog before any check, so it is dismissed on null, on a
            // failure code and on success alike.
            public void handleResponse(XBaseResponse response, int i) {
                dismissDialog();
                if (response == null) {
                    ToastUtils2.show(getActivity(), R.string.server_error);

                    return;
                }

                if (!"000000".equals(response.getRespCode())) {
                    if (!StringUtils2.isEmpty(response.getRespMsg())) {
                        ToastUtils2.show(getActivity(), response.getRespMsg());
                    } else {
                        ToastUtils2.show(getActivity(), R.string.server_error);
                    }
                    return;
                }
                // Converts the response payload into CreditRightsListEntity.Param; a null result
                // is handled in onCreditChannelsLoaded.
                CreditRightsListEntity.Param param = ResponseParser.parse(response, CreditRightsListEntity.Param.class);
                onCreditChannelsLoaded(param);
            }
        });

    }

    /**
     * Sends the tapped row's channel id under the key "channel"; on success the parsed SignUrl
     * goes to onSignUrlLoaded.
     */
    private void createSignUrl(String channelId) {
        showDialog();
        Map<String, String> args = new HashMap();
        args.put("channel", channelId);
        RequestHelper.post("portal.creditmedical.createSignUrl", args, false, new ResponseCallback(RequestContext.getRequestTag()) {

            @Override
            public void onResponse(Object response, int i) {
                handleResponse((XBaseResponse) response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                ToastUtils2.show(getActivity(), R.string.server_error);
                dismissDialog();
            }

            public void handleResponse(XBaseResponse response, int i) {
                dismissDialog();
                if (response == null) {
                    ToastUtils2.show(getActivity(), R.string.server_error);
                    return;
                }

                if (!"000000".equals(response.getRespCode())) {
                    if (!StringUtils2.isEmpty(response.getRespMsg())) {
                        ToastUtils2.show(getActivity(), response.getRespMsg());
                    } else {
                        ToastUtils2.show(getActivity(), R.string.server_error);
                    }
                    return;
                }
                // A null parse result reaches onSignUrlLoaded, which toasts the server error.
                SignUrlEntity.SignUrl item = ResponseParser.parse(response, SignUrlEntity.SignUrl.class);
                onSignUrlLoaded(item);
            }
        });
    }

    /**
     * Posts with no arguments and hands the parsed JasmineScore to onSignStatusLoaded.
     */
    private void querySignStatus() {
        showDialog();
        RequestHelper.post("portal.creditmedical.creditSignQuery", null, false, new ResponseCallback(RequestContext.getRequestTag()) {

            @Override
            public void onResponse(Object response, int i) {
                handleResponse((XBaseResponse) response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                ToastUtils2.show(getActivity(), R.string.server_error);
                dismissDialog();
            }

            public void handleResponse(XBaseResponse response, int i) {
                dismissDialog();
                if (response == null) {
                    ToastUtils2.show(getActivity(), R.string.server_error);

                    return;
                }

                if (!"000000".equals(response.getRespCode())) {
                    if (!StringUtils2.isEmpty(response.getRespMsg())) {
                        ToastUtils2.show(getActivity(), response.getRespMsg());
                    } else {
                        ToastUtils2.show(getActivity(), R.string.server_error);
                    }
                    return;
                }
                JasmineScoreEntity.JasmineScore item = ResponseParser.parse(response, JasmineScoreEntity.JasmineScore.class);
                onSignStatusLoaded(item);
            }
        });
    }
}
