/*
 * Lets the user pick one of several linked accounts to sign in with. The accounts arrive as a
 * string in the fragment arguments, set by getInstance or updateData. initParams turns them into
 * wrapped items through the presenter and checks the first one. List taps move the single check
 * mark and track the chosen account. The finish button hands that account to the presenter, and
 * the add button posts an event instead.
 */
package com.torlerio.convenie.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.adapter.SigninAccountListAdapter;
import com.torlerio.convenie.mine.bean.OnlineUserLinkDTO;
import com.torlerio.convenie.mine.bean.WrapOnlineUserLinkDTO;
import com.torlerio.convenie.mine.presenter.OnlineUserPresenter;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.event.MessageCodes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择登录账号界面
 */
public class SigninAccountListFragment extends CommonSigninFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Argument key shared by getInstance, updateData and initParams.
     */
    private static final String KEY_DATA_SOURCE = "dataSources";

    @BindView(R.id.bt_add_account)
    Button mAddAccount;
    @BindView(R.id.lv_account_list)
    ListView mLv;
    @BindView(R.id.bt_finish)
    Button mFinish;

    private OnlineUserPresenter mSigninAccountListPresenter;
    private SigninAccountListAdapter mAdapter;
    /**
     * The account behind the checked row; stays null when no accounts were parsed.
     */
    private OnlineUserLinkDTO mCurrentCheckedUser;

    public static SigninAccountListFragment getInstance(String dataSources) {
        SigninAccountListFragment fragment = new SigninAccountListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA_SOURCE, dataSources);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        // mPresenter must already be an OnlineUserPresenter here, or the cast throws
        // ClassCastException.
        mSigninAccountListPresenter = (OnlineUserPresenter) mPresenter;
        mFinish.setOnClickListener(this);
        mAddAccount.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String dataSources = bundle.getString(KEY_DATA_SOURCE);
            // Empty input skips list setup, so no adapter or item listener is installed.
            if (StringUtils2.isEmpty(dataSources)) {
                return;
            }
            List<WrapOnlineUserLinkDTO> wrapList = mSigninAccountListPresenter.parseOnlineUserLinks(dataSources);
            // An empty parse result likewise leaves the list without an adapter or a current
            // account.
            if (wrapList.size() > 0) {
                // 默认选择第一项
                wrapList.get(0).setChecked(true);
                mCurrentCheckedUser = wrapList.get(0).getOnlineUserLink();

                mAdapter = new SigninAccountListAdapter(getContext(), wrapList, R.layout.item_signin_account_list);
                mLv.setAdapter(mAdapter);
                mLv.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Only replaces the arguments; the list changes when initParams reads them again, not on this
     * call. Empty input keeps the previous arguments.
     */
    public void updateData(String dataSources) {
        if (StringUtils2.isEmpty(dataSources)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA_SOURCE, dataSources);
        setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_finish:
                // Passes the tracked account, which is null if no list was built.
                mSigninAccountListPresenter.onItemSelected(mCurrentCheckedUser);
                break;
            case R.id.bt_add_account:
                // Posts event code 114 on the default EventBus; the subscriber decides what
                // happens next.
                EventBus.getDefault().post(new MessageCodes(114));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WrapOnlineUserLinkDTO wrap = (WrapOnlineUserLinkDTO) mAdapter.getItem(position);
        // Tapping the row that is already checked changes nothing.
        if (!wrap.isChecked()) {
            // At most one row is checked, so the loop stops at the first checked row. Example: row
            // 0 is checked and row 2 is tapped, so row 0 is cleared, row 2 is checked and its
            // account becomes current.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                WrapOnlineUserLinkDTO temp = (WrapOnlineUserLinkDTO) mAdapter.getItem(i);
                if (temp.isChecked()) {
                    temp.setChecked(false);
                    break;
                }
            }
            mCurrentCheckedUser = wrap.getOnlineUserLink();
            wrap.setChecked(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeIME() {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_signin_account_list;
    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
