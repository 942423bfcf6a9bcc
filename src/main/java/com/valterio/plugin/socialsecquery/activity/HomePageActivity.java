/*
 * Entry screen for the insurance query. It is started either with one "param" extra or with
 * idCard, name and cardNo extras (see the two createIntent overloads). With param it first calls
 * loadUserInfo, and showUserInfo then calls loadHomePage with the three fields from that response,
 * so both paths end in loadHomePage. showHomePage saves the returned token and builds the title
 * bar in one of two styles depending on cityCode: "xm" gets a themed header with four shortcut
 * rows and the xm fields, and any other value gets a white header with the sz fields. It then
 * builds the six-item summary list.
 */
package com.valterio.plugin.socialsecquery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ehui.http.config.EhuiHttpConfig;
import com.lorvivan.ehui.ui.adapter.MultiItemTypeAdapter;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.FlexibleTitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.adapter.HomePageAdapter;
import com.valterio.plugin.socialsecquery.view.HomePageUserInfoCallback;
import com.valterio.plugin.socialsecquery.entity.HomePageEntity;
import com.valterio.plugin.socialsecquery.entity.HomePageItem;
import com.valterio.plugin.socialsecquery.entity.UserInfoEntity;
import com.valterio.plugin.socialsecquery.presenter.HomePagePresenter;
import com.valterio.plugin.socialsecquery.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 医社保信息首页
 */
public class HomePageActivity extends BaseActivity<HomePagePresenter> implements HomePageUserInfoCallback {

    /**
     * Assigned only inside showHomePage, so it stays null until a home page response has arrived.
     */
    private FlexibleTitleBar titleBar;

    //社保信息布局
    TextView szCardView;
    TextView szNameView;
    TextView szStatusView;
    TextView szBalanceView;
    ImageView szSexImage;

    //xm信息布局
    ImageView xmSexImage;
    TextView xmNameView;
    TextView xmCardNoView;
    TextView xmStatusView;
    TextView xmSelfView;
    TextView xmHealthView;

    @Override
    protected int getLayoutResource() {
        return R.layout.social_activity_home_page;
    }

    /**
     * Puts the three identity fields that onInitialization reads when no "param" extra is present.
     */
    public static Intent createIntent(Activity context, String idCard, String name, String cardNo) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("idCard", idCard);
        intent.putExtra("name", name);
        intent.putExtra("cardNo", cardNo);
        return intent;
    }

    /**
     * onInitialization checks this single "param" extra first, ahead of the three identity extras.
     */
    public static Intent createIntent(Activity context, String param) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("param", param);
        return intent;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {

        String param = getIntent().getStringExtra("param");

        // A non-empty param wins and the identity extras are ignored; null or empty param, as
        // judged by StringUtils2.isEmpty, falls through to the identity path.
        if (!StringUtils2.isEmpty(param)) {
            Map<String, String> paramMap = new ArrayMap<>();
            // The value is sent under the key "p".
            paramMap.put("p", param);
            showDialog();
            getPresenter().loadUserInfo(paramMap);

        } else {
            String idCard = getIntent().getStringExtra("idCard");
            String name = getIntent().getStringExtra("name");
            String cardNo = getIntent().getStringExtra("cardNo");

            showDialog();
            // Missing extras arrive as null and are stored as null values, which HashMap permits.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("idCard", idCard);
            paramMap.put("name", name);
            paramMap.put("cardNo", cardNo);
            getPresenter().loadHomePage(paramMap);

        }
    }

    /**
     * Builds the six summary rows. The click handler chooses the target by position, not by item,
     * so the order of items here and the switch cases must change together; for example position
     * 4, "医保消费记录", opens ConsumeActivity.
     */
    private void setupSummaryList() {
        List<HomePageItem> items = new ArrayList<>();
        items.add(new HomePageItem(R.drawable.social_insured_info, "参保信息"));
        items.add(new HomePageItem(R.drawable.social_payment_info, "缴费信息"));
        items.add(new HomePageItem(R.drawable.social_treatment_issu, "待遇发放"));
        items.add(new HomePageItem(R.drawable.social_pension_access, "养老金账户查询"));
        items.add(new HomePageItem(R.drawable.social_sin_consume_record, "医保消费记录"));
        items.add(new HomePageItem(R.drawable.social_public_acess, "公共查询"));

        HomePageAdapter adapter = new HomePageAdapter(HomePageActivity.this, R.layout.item_sin_summary, items);
        // Depends on titleBar already being built by showHomePage; rc_sin_summary comes from
        // social_activity_home_page_child, which both branches inflate.
        RecyclerView recyclerView = (RecyclerView) titleBar.findCustomViewById(R.id.rc_sin_summary);
        recyclerView.setLayoutManager(new LinearLayoutManager(HomePageActivity.this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                openSummaryItem(view, (HomePageItem) data, position);
            }

            // Only position decides the target; a position outside 0 to 5 matches no case and
            // opens nothing.
            public void openSummaryItem(View view, HomePageItem homePageItem, int position) {
                switch (position) {
                    case 0:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, AccountInfoActivity.class);
                        break;
                    case 1:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, PayInfoActivity.class);
                        break;
                    case 2:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, RealPayActivity.class);
                        break;
                    case 3:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, SiResidentActivity.class);
                        break;
                    case 4:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, ConsumeActivity.class);
                        break;
                    case 5:
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, CommunalActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Only closes the dialog and shows a toast. No title bar is built, so ll_loading stays visible
     * and the summary list is not created.
     */
    @Override
    public void onError(String message) {
        dismissDialog();
        ToastUtils2.showToast(message);
    }

    @Override
    public void showHomePage(final HomePageEntity entity) {
        dismissDialog();
        // A null entity, or a param that StringUtils2.isEmptyObject reports empty, skips all
        // layout work; the dialog is still dismissed above.
        if (entity != null && !StringUtils2.isEmptyObject((Object) entity.getParam())) {
            // The token is stored under "socialsecquery" before the cityCode branch, so it is
            // saved in both layouts.
            EhuiHttpConfig.getInstance().saveToken("socialsecquery", entity.getParam().getToken());
            // "xm".equals is safe when cityCode is null; a null or any other value takes the white
            // sz layout.
            if ("xm".equals(entity.getParam().getCityCode())) {
                titleBar = new FlexibleTitleBar.Builder(getRootView())
                        .enableHelperHeader()
                        .enableHelperFooter()
                        .hideRightIcon()
                        .setHelperOption(R.mipmap.social_arrow_white_left)
                        .setToolbarBackgroundColor(R.color.theme)
                        .setHelperLayout(R.color.theme)
                        .setTitleWithColor("医社保查询", R.color.white)
                        .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_home_page_child))
                        .setHelperClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doBack();
                            }
                        }).build();
                // Both branches inflate the same child layout; each branch makes visible only its
                // own section, ll_xm here and ll_sz below.
                titleBar.getCustomView().findViewById(R.id.ll_xm).setVisibility(View.VISIBLE);

                titleBar.getCustomView().findViewById(R.id.ll_xm_account).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, AccountInfoActivity.class);
                    }
                });
                titleBar.getCustomView().findViewById(R.id.ll_xm_clinic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, ClinicActivity.class);
                    }
                });
                titleBar.getCustomView().findViewById(R.id.ll_xm_drugs).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, DrugsActivity.class);
                    }
                });
                titleBar.getCustomView().findViewById(R.id.ll_xm_poimedlocal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.getInstance().startActivity((Context) HomePageActivity.this, PoiMedLocalActivity.class);
                    }
                });

                xmSexImage = titleBar.getCustomView().findViewById(R.id.iv_xm_sex);
                xmNameView = titleBar.getCustomView().findViewById(R.id.tv_xm_name);
                xmCardNoView = titleBar.getCustomView().findViewById(R.id.tv_xm_cardno);
                xmStatusView = titleBar.getCustomView().findViewById(R.id.tv_xm_status);
                xmSelfView = titleBar.getCustomView().findViewById(R.id.tv_xm_self);
                xmHealthView = titleBar.getCustomView().findViewById(R.id.tv_xm_health);
                // Looked up on the activity root rather than the custom view; hiding it removes
                // the loading placeholder once data is shown.
                findViewById(R.id.ll_loading).setVisibility(View.GONE);

                HomePageEntity.Xm xm = entity.getParam().getXm();
                if (xm != null) {
                    xmNameView.setText(xm.getName() == null ? "" : xm.getName());
                    // Only "1" selects the man icon; any other value, including null
                    // (equalsIgnoreCase returns false for null), selects the woman icon.
                    if ("1".equalsIgnoreCase(xm.getSex())) {
                        xmSexImage.setImageResource(R.drawable.social_xm_man_default_icon);
                    } else {
                        xmSexImage.setImageResource(R.drawable.social_xm_woman_default_icon);
                    }
                    // The card number is prefixed with the label "医保卡号" and two spaces.
                    xmCardNoView.setText("医保卡号  " + xm.getCardNo());
                    xmStatusView.setText(xm.getStatus() == null ? "" : xm.getStatus());
                    xmSelfView.setText(xm.getBalence() == null ? "" : xm.getBalence());
                    xmHealthView.setText(xm.getBalenceOfHealth() == null ? "" : xm.getBalenceOfHealth());
                }
            } else {
                titleBar = new FlexibleTitleBar.Builder(getRootView())
                        .enableHelperHeader()
                        .enableHelperFooter()
                        .hideRightIcon()
                        .setHelperOption(R.drawable.social_arrow_gray_left)
                        .setContentBackground(R.color.white)
                        .setToolbarBackgroundColor(R.color.white)
                        .setHelperLayout(R.color.white)
                        .setTitleWithColor("医社保查询", R.color.social_flexible_title_color)
                        .setCustomView(ViewFactory.inflateLayout(R.layout.social_activity_home_page_child))
                        .setHelperClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doBack();
                            }
                        }).build();
                //社保对象
                szCardView = titleBar.getCustomView().findViewById(R.id.tv_sicard);
                szNameView = titleBar.getCustomView().findViewById(R.id.tv_name);
                szStatusView = titleBar.getCustomView().findViewById(R.id.tv_status);
                szBalanceView = titleBar.getCustomView().findViewById(R.id.tv_balance);
                szSexImage = titleBar.getCustomView().findViewById(R.id.iv_image);
                titleBar.getCustomView().findViewById(R.id.ll_sz).setVisibility(View.VISIBLE);

                // Hides the loading placeholder in this branch too, the same as in the xm branch.
                findViewById(R.id.ll_loading).setVisibility(View.GONE);
                HomePageEntity.Sz sz = entity.getParam().getSz();
                if (sz != null) {
                    szCardView.setText(sz.getCardNo());
                    szNameView.setText(sz.getName());
                    szStatusView.setText(sz.getStatus());
                    szBalanceView.setText(sz.getBalence());

                    // As in the xm branch, only "1" picks the man icon; other values and null pick
                    // the women icon.
                    if ("1".equalsIgnoreCase(sz.getSex())) {
                        szSexImage.setImageResource(R.drawable.social_man_default_icon);
                    } else {
                        szSexImage.setImageResource(R.drawable.social_women_default_icon);
                    }
                }
            }
            // Runs after either branch because it needs titleBar, and it is reached only when the
            // guard above passed.
            setupSummaryList();
        }
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        dismissDialog();
        if (entity != null && entity.getParam() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("idCard", entity.getParam().getIdCard());
            paramMap.put("name", entity.getParam().getName());
            paramMap.put("cardNo", entity.getParam().getCardNo());
            getPresenter().loadHomePage(paramMap);
        }
    }
}
