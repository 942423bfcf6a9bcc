/*
 * Lists the user's bank cards fetched from the server and handles a tap according to the "from"
 * extra: 1 returns the tapped card to the caller as a result, and any other value opens that
 * card's detail page. The title bar's right action opens the add-card page. The add page and the
 * detail page are both started for a result, and a RESULT_OK from either reloads the list with
 * getBankList. The list and the adapter share mBankList, so each request refills it in place and
 * then notifies the adapter.
 */
package com.torlerio.convenie.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.mine.adapter.BankAdapter;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CardActivity extends BaseActivity {
    /**
     * These request codes tell the two result sources apart in onActivityResult; results with any
     * other code are ignored.
     */
    private static final int REQUEST_FOR_ADD_BANK = 101;
    private static final int REQUEST_FOR_MANAGER_BANK = 102;
    @BindView(R.id.card_list)
    RecyclerView mCardList;
    /**
     * The adapter is built with this same list object, and getBankList clears and refills it
     * rather than assigning a new list.
     */
    private List<BankCard> mBankList = new ArrayList<>();
    private BankAdapter mAdapter;
    private int mFrom;//1=选择模式，点击卡后返回；其他=查看详情
    private Dialog payPwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("我的银行卡", R.color.topbar_text_color_black))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.startForResultByClass(CardActivity.this, CardAddActivity.class, REQUEST_FOR_ADD_BANK);
                    }
                })
                .setTitle("添加").setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        // A missing extra yields 0, which means detail mode.
        mFrom = getIntent().getIntExtra("from", 0);
        mCardList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankAdapter(this, mBankList);
        mCardList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(Object object, int position) {
                // Case 0 shares the default branch, so any value other than 1 (for example 2)
                // opens the detail page.
                switch (mFrom) {
                    case 0:
                    default: {//点击卡跳转到银行卡详情页
                        Intent intent = new Intent(CardActivity.this, CardDetailActivity.class);
                        // The detail page receives the card as a Serializable under the key
                        // "BankCard".
                        intent.putExtra("BankCard", (Serializable) mBankList.get(position));
                        ActivityNavigator.startForResult(CardActivity.this, intent, REQUEST_FOR_MANAGER_BANK);
                        break;
                    }
                    case 1: {//选择模式：点击卡后，返回
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // In selection mode the card is put under "bankCard" inside a Bundle,
                        // which is stored under "bundle". The caller must read the bundle first
                        // and then the card.
                        bundle.putSerializable("bankCard", (Serializable) mBankList.get(position));
                        intent.putExtra("bundle", bundle);
                        setResult(RESULT_OK, intent);
                        doAfterBack();
                        break;
                    }
                }
            }
        });
        // This first load fills the list once the adapter is attached.
        getBankList();
    }

    /**
     * 获取银行卡列表
     */
    private void getBankList() {
        showDialog();
        HashMap map = new HashMap<>();
        map.put("cardOwner", "1");
        RequestHelper.post("portal.app.getBankCardList", map, new ResponseCallback<XBaseResponse>(RequestContext.get()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure dismisses the progress dialog and reports through showError
                // with no response.
                dismissDialog();
                showError(null, "获取银行卡失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        // The list is cleared before parsing, so a null parsed list leaves an
                        // empty list on screen rather than stale cards.
                        mBankList.clear();
                        ArrayList<BankCard> list = ResponseParser.parseList(response, BankCard.class);
                        if (list != null) {
                            mBankList.addAll(list);
                        }
                        // The adapter is notified once after the whole refill, not once per card.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // showError runs only when ResponseErrorHandler did not handle the failure
                        // code.
                        if (!ResponseErrorHandler.handleError(response)) {
                            showError(response, "获取银行卡失败");
                        }
                    }
                } else {
                    showError(null, "获取银行卡失败");
                }
            }
        });
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger the same reload. A cancelled or failed result leaves the
        // current list as it is.
        if (requestCode == REQUEST_FOR_ADD_BANK && resultCode == RESULT_OK) {
            getBankList();
        } else if (requestCode == REQUEST_FOR_MANAGER_BANK && resultCode == RESULT_OK) {
            getBankList();
        }
    }
}
