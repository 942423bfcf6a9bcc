/*
 * Lets the user pick a hospital. It fetches the area list and builds one HospitalFragment page per
 * area, shown in a ViewPager with a tab indicator. Text from the search box is passed to every
 * page. The intent extras "param" and "url" are read before the request and given to each new
 * fragment. A MessageCodes event with code 201 closes the screen.
 */
package com.torlerio.convenie.guide.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.bean.MedicalArea;
import com.torlerio.convenie.guide.fragment.HospitalFragment;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.indicator.SimpleIndicator;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalActivity extends BaseActivity {
    @BindView(R.id.et_seach)
    EditText mEtSeach;
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.vpi_guide)
    SimpleIndicator mVpiGuide;

    private List<String> mAreaTitle = new ArrayList<>();
    /**
     * Parallel to mAreaTitle by index; the pager adapter reads it directly, so its size is the
     * page count.
     */
    private List<HospitalFragment> fragments = new ArrayList<>();
    /**
     * Stays null until the area reply arrives; after that it is never null.
     */
    private List<MedicalArea> mAreas;
    String mUrl;
    String mChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hospital_v2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("选择医院", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }

                }).build();

        // Must be read before getAreaList, because the fragments built in the reply receive these
        // values.
        mChannel = getIntent().getStringExtra("param");
        mUrl = getIntent().getStringExtra("url");

        mEtSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every page is filtered, not only the visible one, so switching tabs shows
                // results that already match. Before the area reply the list is empty and typing
                // filters nothing.
                if(fragments.size()>0){
                    for(int i=0;i<fragments.size();i++){
                        fragments.get(i).filterByKeyword(s.toString());
                    }
                }
            }
        });

        /*
         * 键盘搜索
         * */
        mEtSeach.setOnEditorActionListener((v, actionId, event) -> {
            boolean ret = false ;
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(fragments.size()>0){
                    for(int i=0;i<fragments.size();i++){
                        fragments.get(i).filterByKeyword(mEtSeach.getText().toString());
                    }
                }
                ret = true;
            }
            return ret;
        });

        getAreaList();
    }

    @Override
    public void doDestory() {
    }

    @Override
    public void doRefresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes event) {
        // Events that arrive after the screen is destroyed are ignored.
        if (!isActivityDestory) {
            switch (event.code) {
                case 201:
                    doAfterBack();
                    break;
            }
        }

    }

    public void getAreaList(){
        showDialog();
        RequestHelper.post("portal.app.getMedicalAreaList", null, true, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On failure the dialog is closed and the pager keeps no adapter, so no tabs
                // appear.
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // A reply that comes after the screen is gone finds its views unbound.
                if (isActivityDestory) return;
                mAreas = ResponseParser.parseList(response, MedicalArea.class);
                // A null parse becomes an empty list, which yields zero tabs and zero pages
                // instead of a crash.
                if(mAreas==null){
                    mAreas = new ArrayList<>();
                }

                mAreaTitle.clear();
                fragments.clear();
                // Titles and fragments are added in the same loop, so tab i and page i always
                // refer to the same area. A page the FragmentManager restored is taken as it is.
                for(int i=0;i<mAreas.size();i++){
                    mAreaTitle.add(mAreas.get(i).getName());
                    // The tag follows FragmentPagerAdapter's naming, view id plus item id, and the
                    // item id defaults to the position. This lets the list hold the same instance
                    // the adapter would reuse after a restore.
                    Fragment found = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_guide + ":" + i);
                    fragments.add(found instanceof HospitalFragment ? (HospitalFragment) found : HospitalFragment.newInstance(mAreas.get(i),mChannel,mUrl));
                }

                // Keeps up to two pages on each side of the current one alive, so their filtered
                // state survives tab switches.
                mVpGuide.setOffscreenPageLimit(2);
                mVpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Pages come from the list built above, so getItem never creates a
                        // fragment itself.
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                });
                mVpiGuide.setTabItemTitles(mAreaTitle);
                mVpiGuide.setupWithViewPager(mVpGuide, 0);
            }
        });
    }
}
