/*
 * Turns the JSON card list from the arguments into SiCardInfo objects, shows them in a
 * single-choice list and, on submit, posts the card number over EventBus. initParams needs the
 * bound views because it touches them directly. It fills mCards, and the adapter gets that same
 * list, so onItemClick only has to flip the checked flags and ask for a redraw. When no cards
 * arrive, the list is hidden and the user must type a number. The enter-main-view row closes the
 * whole activity instead of submitting.
 */
package com.torlerio.convenie.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.adapter.SigninSiCardAdapter;
import com.torlerio.convenie.mine.bean.SiCardInfo;
import com.torlerio.convenie.utils.event.MessageCodes;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration step: choose one of the social-security cards found for the ID number, or type one.
 * The chosen card number goes to the host with code 112.
 */
public class SigninSiCardFragment extends CommonSigninFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Argument key under which getInstance stores the raw JSON and initParams reads it back.
     */
    private static final String KEY_CARDS = "cards";

    @BindView(R.id.et_input_si_card)
    EditText mInputSiCard;
    @BindView(R.id.ll_si_card_list)
    LinearLayout mSiCardView;
    @BindView(R.id.lv_si_card_list)
    ListView mLv;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_input_si_card_tip)
    ImageView siCardTip;
    @BindView(R.id.llyt_enter_main_view)
    LinearLayout llytEnterMainView;

    /**
     * The adapter gets this same list as its data, so checked-flag changes show up after
     * notifyDataSetChanged without any copying.
     */
    private final List<SiCardInfo> mCards = new ArrayList<>();
    private SigninSiCardAdapter mAdapter;

    /**
     * @param cards the cards found, a JSON array of {cardNo}; may be empty
     */
    public static SigninSiCardFragment getInstance(String cards) {
        SigninSiCardFragment fragment = new SigninSiCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CARDS, cards);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_signin_si_card;
    }

    @Override
    public void initParams() {
        btnSubmit.setText("下一步");
        btnSubmit.setOnClickListener(this);
        llytEnterMainView.setOnClickListener(this);
        // Null arguments or a missing key leave cards null, which the isEmpty test below treats
        // like an empty list.
        String cards = getArguments() == null ? null : getArguments().getString(KEY_CARDS);
        if (!TextUtils.isEmpty(cards)) {
            // Gson fills fields by name, so each array element needs a cardNo field; the JSON text
            // null yields a null list, hence the check.
            List<SiCardInfo> list = new Gson().fromJson(cards, new TypeToken<List<SiCardInfo>>() {}.getType());
            if (list != null) mCards.addAll(list);
        }
        if (mCards.isEmpty()) {
            mSiCardView.setVisibility(View.GONE);
        } else {
            // The first card starts selected, so pressing submit without touching the list or
            // typing sends that card.
            mCards.get(0).setChecked(true);
            mAdapter = new SigninSiCardAdapter(getContext(), mCards, R.layout.item_signin_si_card);
            mLv.setAdapter(mAdapter);
            // The click listener is set only when the list has cards, which is also when mAdapter
            // exists, so onItemClick never sees a null adapter.
            mLv.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < mCards.size(); i++) {
            // Only the tapped row stays checked: tapping position 2 of 4 leaves index 2 true and
            // the other three false.
            mCards.get(i).setChecked(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The enter-main-view row and the submit button share this listener; only that row is told
        // apart by id, so any other view takes the submit path.
        if (v.getId() == R.id.llyt_enter_main_view) {
            getActivity().finish();
            return;
        }
        closeIME();
        // A typed number wins over the list selection; the text is trimmed, so spaces alone count
        // as nothing typed.
        String cardNo = mInputSiCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            for (SiCardInfo card : mCards) {
                // Keeps the last checked card it finds; with the single-selection flags set by
                // onItemClick, that is the selected one.
                if (card.isChecked()) cardNo = card.getCardNo();
            }
        }
        // Both are empty when nothing is typed and no card is checked, for example with an empty
        // card list.
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入社保卡号");
            return;
        }
        // Code 112 carries the number as its payload; the fragment itself does not move on to
        // another step.
        EventBus.getDefault().post(new MessageCodes(112, cardNo));
    }

    @Override
    public void closeIME() {
        closeIME(mInputSiCard);
    }

    @Override
    public void doInitView() {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
