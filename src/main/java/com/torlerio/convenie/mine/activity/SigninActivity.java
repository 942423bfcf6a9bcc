/*
 * Drives registration as a chain of fragments in one container, with show pairing each fragment
 * with a presenter. Fragments post MessageCodes events on the EventBus. onMessageEvent, on the
 * main thread, stores each step's data in mRegisterInfo and swaps in the next fragment, and the
 * last step hands the whole map to PswPresenter. The activity registers on the bus in onCreate and
 * unregisters in onDestroy, so events only arrive while it exists.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.OnlineUserLinkDTO;
import com.torlerio.convenie.mine.fragment.CommonSigninFragment;
import com.torlerio.convenie.mine.fragment.SigninAccountListFragment;
import com.torlerio.convenie.mine.fragment.SigninIdNoFragment;
import com.torlerio.convenie.mine.fragment.SigninPhoneNumFragment;
import com.torlerio.convenie.mine.fragment.SigninPswFragment;
import com.torlerio.convenie.mine.fragment.SigninSiCardFragment;
import com.torlerio.convenie.mine.presenter.OnlineUserPresenter;
import com.torlerio.convenie.mine.presenter.Presenter;
import com.torlerio.convenie.mine.presenter.PswPresenter;
import com.torlerio.convenie.mine.presenter.RegisterVerifyCodePresenter;
import com.torlerio.convenie.mine.presenter.SocialCardPresenter;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册 (and binding a card): hosts the steps one after another. Phone and SMS code (code 111) →
 * name and ID number (115) → the accounts already linked to that ID, or the social-security
 * cards found for it (114 = add a new one, 112 = card chosen) → the login password, which
 * registers. Step 114 in the extras starts at the ID number (a logged-in user without a card).
 */
public class SigninActivity extends BaseActivity {

    /** What the steps gathered, sent with the password (portal.account.register). */
    private final Map<String, String> mRegisterInfo = new HashMap<>();
    /**
     * Read from the Intent and passed unchanged to the password fragment, with null turned into an
     * empty string there.
     */
    private String mFunctionType;
    /** The cards found for the ID number (JSON array), for the card step. */
    private String mSiCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signin);
        super.onCreate(savedInstanceState);
        // Registering here, and unregistering in onDestroy, is what lets step events reach
        // onMessageEvent; without it the flow would stop at the first fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("注册", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        mFunctionType = getIntent().getStringExtra("functionType");
        // Both extras may be absent; a missing phone becomes an empty string for the phone
        // fragment.
        String phone = getIntent().getStringExtra("phone");
        // step is read through getExtras().get rather than a typed getter, so an int 114 and a
        // string "114" both match after String.valueOf. With no extras at all, step is null and
        // the phone step is shown.
        Object step = getIntent().getExtras() == null ? null : getIntent().getExtras().get("step");
        if (step != null && "114".equals(String.valueOf(step))) {
            show(new SigninIdNoFragment(), new SocialCardPresenter());
        } else {
            show(SigninPhoneNumFragment.getInstance(phone == null ? "" : phone), new RegisterVerifyCodePresenter());
        }
    }

    /**
     * Fragment and presenter are linked both ways before the transaction. replace drops whatever
     * step was in the container, and nothing goes on the back stack, so a back press does not
     * return to the previous step. commitAllowingStateLoss does not throw if state was already
     * saved, but the change can then be lost on restore.
     */
    private void show(CommonSigninFragment fragment, Presenter presenter) {
        presenter.bindView(fragment);
        fragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_signin_container, fragment)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCodes event) {
        // Codes are plain ints; any value other than 111, 115, 114 and 112 falls to default and is
        // ignored.
        switch (event.code) {
            case 111: {
                // phone,verifyCode,tokenValidCode
                String[] parts = String.valueOf(event.payload).split(",", -1);
                // Splitting with limit -1 keeps trailing empty fields, and missing fields become
                // empty strings; for example, "p,c" gives phone p, verifyCode c and an empty
                // tokenValidCode.
                mRegisterInfo.put("phone", parts[0]);
                mRegisterInfo.put("verifyCode", parts.length > 1 ? parts[1] : "");
                mRegisterInfo.put("tokenValidCode", parts.length > 2 ? parts[2] : "");
                show(new SigninIdNoFragment(), new SocialCardPresenter());
                break;
            }
            case 115: {
                // name/idNo[/param JSON: {userLinks:[...], siCards:[...]}]
                String[] parts = String.valueOf(event.payload).split("/", 3);
                // Limit 3 keeps any further slashes inside the JSON part; for example,
                // N/X/{"siCards":[]} gives name N, idNo X and the raw JSON text.
                mRegisterInfo.put("name", parts[0]);
                mRegisterInfo.put("idNo", parts.length > 1 ? parts[1] : "");
                // Both arrays start empty. A payload with no JSON, JSON that is not an object, or
                // an object lacking either array therefore leads to the card step with no cards.
                JsonArray links = new JsonArray();
                JsonArray cards = new JsonArray();
                if (parts.length > 2) {
                    // Text that is not valid JSON makes parseString throw JsonSyntaxException out
                    // of this handler.
                    JsonElement param = JsonParser.parseString(parts[2]);
                    if (param.isJsonObject()) {
                        JsonObject p = param.getAsJsonObject();
                        if (p.has("userLinks") && p.get("userLinks").isJsonArray()) links = p.getAsJsonArray("userLinks");
                        if (p.has("siCards") && p.get("siCards").isJsonArray()) cards = p.getAsJsonArray("siCards");
                    }
                }
                // Stored before branching so that a later 114 event can reopen the card step with
                // the same list; until a 115 event arrives, it is null.
                mSiCards = cards.toString();
                // Linked accounts take precedence: the card step is shown only when userLinks is
                // empty.
                if (links.size() > 0) {
                    // The anonymous presenter overrides onItemSelected, so choosing an existing
                    // account leaves through doAfterBack instead of moving on to the password
                    // step.
                    show(SigninAccountListFragment.getInstance(links.toString()), new OnlineUserPresenter() {
                        @Override
                        public void onItemSelected(OnlineUserLinkDTO dto) {
                            // an account of this ID exists already: log in to it
                            doAfterBack();
                        }
                    });
                } else {
                    show(SigninSiCardFragment.getInstance(mSiCards), new SocialCardPresenter());
                }
                break;
            }
            case 114:
                // Re-shows the card fragment with the cards kept from step 115.
                show(SigninSiCardFragment.getInstance(mSiCards), new SocialCardPresenter());
                break;
            case 112:
                // The card number joins the map, and the same map object is passed to
                // PswPresenter, so everything gathered in earlier steps goes with it.
                mRegisterInfo.put("cardNo", String.valueOf(event.payload));
                show(SigninPswFragment.getInstance(mFunctionType == null ? "" : mFunctionType), new PswPresenter(mRegisterInfo));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity, and it
        // lets EventBus drop its reference to this subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * These BaseActivity hooks are left empty because all state lives in mRegisterInfo and the
     * fragments.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
