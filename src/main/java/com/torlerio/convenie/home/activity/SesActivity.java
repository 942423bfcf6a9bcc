/*
 * A QR scan screen built on CaptureActivity that routes each decoded string by a scan mode passed
 * in its intent. Callers build the intent with getIntent, and onCreate reads the mode back from
 * the same "scanFunction" key. readCode sends any non-empty result to the vaccine quick-query
 * result screen when the mode is 1001. In any other mode it looks for a "transferTo=" marker and,
 * if text follows it and the real-name check passes, opens the transfer screen with that text.
 * Every other result, including an empty one, goes to the plain result screen. onResume and
 * onPause report page start and end to MobclickAgent.
 */
package com.torlerio.convenie.home.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.LogUtil2;
import com.umeng.analytics.MobclickAgent;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class SesActivity extends CaptureActivity {
    private int mScanFunction;

    public static Intent getIntent(Context context,int scanFunction) {
        Intent intent = new Intent(context, SesActivity.class);
        intent.putExtra("scanFunction",scanFunction);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to -1 when the extra is missing, so a scanner started without a mode takes the
        // transfer or plain-result path.
        mScanFunction = getIntent().getIntExtra("scanFunction",-1);
    }

    @Override
    public void readCode(String res) {
        super.readCode(res);
        LogUtil2.debug("qrcode","code:"+res);

        // An empty result skips both modes and is shown on the plain result screen.
        if (StringUtils2.isEmpty(res)){
            gotoSesResultActivity(res);
        }else {
            if (mScanFunction != 1001) {
                if (res.contains("transferTo=")) {
                    // Example: "pay?transferTo=abc" splits into ["pay?", "abc"], so "abc" is
                    // passed on; "pay?transferTo=" splits into a single element because trailing
                    // empty strings are dropped, and it goes to the plain result screen.
                    String[] strings = res.split("transferTo=");
                    if (strings.length>1) {
                        LogUtil2.debug("qrcode","transTo:"+strings[1]);
                        // When the real-name check returns false, the scanner closes without
                        // showing any result.
                        if (UserSession.getInstance().requireRealName(this,true)) {
                            Intent intent = new Intent(this, TransferPersonActivity.class);
                            intent.putExtra("transferTo", strings[1]);
                            ActivityNavigator.startActivity(this, intent);
                        }else{
                            finish();
                        }
                    }
                    else {
                        gotoSesResultActivity(res);
                    }

                }else {
                    gotoSesResultActivity(res);
                }
            } else {
                gotoVaccineQuickQueryResultActivity(res);
            }
        }
    }
    /**
     * Finishes right after starting the result screen, so the scanner is removed from the back
     * stack on this path.
     */
    private void gotoVaccineQuickQueryResultActivity(String customerServer) {
        Intent intent = VaccineQuickQueryResultActivity.getIntent(SesActivity.this,customerServer);
        startActivity(intent);
        finish();
    }
    /**
     * Passes the text under the key "content", the same key SesResultActivity reads; unlike the
     * vaccine path, the scanner is not finished here.
     */
    private void gotoSesResultActivity(String content){
        ContentValues cv = new ContentValues();
        cv.put("content",content);
        ActivityNavigator.startActivity(SesActivity.this,SesResultActivity.class,cv);

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SesActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SesActivity");
        MobclickAgent.onPause(this);
    }
}
