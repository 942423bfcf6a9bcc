/*
 * Robolectric tests that drive app screens through shared helpers and check where navigation ends
 * up. Jobs logs in a seeded account, starts activities, clicks views and reads toasts.
 * StartSupport returns the next started intent, polls with waitFor until asynchronous text
 * appears, and settles queued work. Each test then asserts on an intent, a toast, view text or
 * account state held by the server backend. Web-page callbacks are triggered without a real page
 * by reaching into private members through Reflect, Jobs.invoke or Jobs.call. closeScreens runs
 * after every test, so no activity is left for the next test to pick up.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.family.activity.FamilyGuideActivity;
import com.torlerio.convenie.guide.bean.MedicalGuideMenuDTO;
import com.torlerio.convenie.home.activity.CheckSbCardActivity;
import com.torlerio.convenie.home.activity.CheckoutActivity;
import com.torlerio.convenie.home.activity.CreditTreatmentActivity;
import com.torlerio.convenie.home.activity.HelpCenter2Activity;
import com.torlerio.convenie.home.activity.HelpCenter2DetailActivity;
import com.torlerio.convenie.home.activity.VaccineQuickQueryResultActivity;
import com.torlerio.convenie.mine.activity.AboutActivity;
import com.torlerio.convenie.mine.activity.FollowActivity;
import com.torlerio.convenie.mine.activity.HealthSelfTestActivity;
import com.torlerio.convenie.mine.activity.ServiceActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.router.RouterFacade;
import com.torlerio.convenie.guide.activity.HospitalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The router, the web page and its bridge, the family and the other MINE entries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NavigationJobsTest {

    /**
     * Runs after every test; without it an activity opened here could still be open when a later
     * test calls nextStarted or openNext.
     */
    @org.junit.After
    public void closeScreens() {
        Jobs.closeAll();
    }

    /**
     * Builds the menu entry the navigator reads. The type string picks the route kind: these tests
     * use "2" for a class name and "6" for a plugin route. androidUrl carries the target and
     * plugin the plugin name. The title is set only so the entry is complete.
     */
    private static MedicalGuideMenuDTO menu(String type, String androidUrl, String plugin) {
        MedicalGuideMenuDTO dto = new MedicalGuideMenuDTO();
        dto.setIsAndroidUrl(type);
        dto.setAndroidUrl(androidUrl);
        dto.setPluginName(plugin);
        dto.setTitle("测试");
        return dto;
    }

    /** Type 2 opens the activity the menu names, with the text after "#" as "param". */
    @Test
    public void routerOpensActivityByClassName() {
        Jobs.loginZhang();
        AboutActivity from = Jobs.start(AboutActivity.class);
        // The target is a class name followed by "#register". The assertions expect the navigator
        // to split at "#": the bare class name becomes the intent's component and "register"
        // becomes the "param" extra.
        RouterFacade.getInstance().getNavigator().navigate(from, menu("2", HospitalActivity.class.getName() + "#register", ""), null);
        Intent next = StartSupport.nextStarted();
        assertNotNull(next);
        assertEquals(HospitalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("param"));
    }

    /** A target that does not exist shows the error message. */
    @Test
    public void routerShowsItsErrorMessage() {
        Jobs.loginZhang();
        AboutActivity from = Jobs.start(AboutActivity.class);
        // The class name resolves to no activity, so navigation must end in the error toast rather
        // than a crash or a started intent.
        RouterFacade.getInstance().getNavigator().navigate(from, menu("2", "com.example.NoSuchActivity", ""), null);
        assertEquals("异常,暂时无法使用该功能!", Jobs.toast());
    }

    /** Plugin "socialsec" goes through the card check to the plugin's route. */
    @Test
    public void routerPluginSocialsec() {
        Jobs.loginZhang();
        // ARouter is initialised before navigating because this type "6" entry carries a route
        // path instead of a class name.
        ARouter.init(RuntimeEnvironment.getApplication());
        AboutActivity from = Jobs.start(AboutActivity.class);
        RouterFacade.getInstance().getNavigator().navigate(from, menu("6", "/socialsecquery/HomePageActivity", "socialsec"), null);
        Intent next = StartSupport.nextStarted();
        // The first screen started is the card check, not the plugin's route. The route goes along
        // as the "androidUrl" extra so the check can continue to it.
        assertEquals(CheckSbCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/socialsecquery/HomePageActivity", next.getStringExtra("androidUrl"));
    }

    /** The vaccine trace code shows the batch and the maker. */
    @Test
    public void vaccineQuickCheck() {
        Jobs.loginZhang();
        // The trace code goes in through the activity's own getIntent factory. The result arrives
        // asynchronously, so the assertion polls for the batch number, and its failure message
        // adds the toasts so a server error shows up.
        VaccineQuickQueryResultActivity result = Jobs.start(VaccineQuickQueryResultActivity.class,
                VaccineQuickQueryResultActivity.getIntent(RuntimeEnvironment.getApplication(), "81234567890123456789"));
        assertTrue(show(result) + Jobs.toasts(), waitFor(() -> show(result).contains("202501A")));
    }

    /** A family member is added: the relation, then the member's account found by phone. */
    @Test
    public void addFamilyMember() {
        // Logs in by token seed instead of the default account used by the other tests.
        Jobs.loginAs("tk1002seed");
        FamilyGuideActivity guide = Jobs.start(FamilyGuideActivity.class);
        // Waits for the relation list to load and accepts either of the two relation names as
        // proof.
        assertTrue(show(guide), waitFor(() -> show(guide).contains("父母") || show(guide).contains("子女")));
        // Only the relation id and name are filled, the two fields the guide receives with the
        // event.
        com.torlerio.convenie.family.bean.FamilyRelation relation = new com.torlerio.convenie.family.bean.FamilyRelation();
        relation.setRelationId("R05");
        relation.setRelationName("配偶");
        // what the relation screen's "下一步" posts
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.torlerio.convenie.utils.event.MessageCodes(117, relation));
        // Lets the posted event be delivered and the guide move on to the phone step before the
        // phone field is typed into.
        StartSupport.settle();
        Jobs.type(guide, R.id.et_id_phone, "13800000007");
        Jobs.click(guide, R.id.submit);
        // Success is judged only by the guide finishing once the account has been found by phone
        // and submitted.
        assertTrue(show(guide) + Jobs.toasts(), waitFor(guide::isFinishing));
    }

    /** On a family member's card, MINE's switch icon goes back to the master card and logs in again. */
    @Test
    public void switchBackToMasterCard() {
        // The app is started without logging in, because the account has to be changed on the
        // server before the session reads it.
        StartSupport.startApp();
        server.PortalBackend portal = server.PortalBackend.current();
        com.google.gson.JsonObject zhang = server.AccountServices.findByIdNo(portal, "350102199001011234");
        // The account object is edited under the backend's lock so the change does not interleave
        // with the backend handling a request.
        synchronized (portal) {
            // switched earlier to 王小明's card (portal.family.switchFamily)
            zhang.addProperty("currentCardId", server.AccountServices.id(server.AccountServices.findByIdNo(portal, "350102201501011234")));
        }
        // Logging in after the edit makes the session start on the member's card and report a
        // family.
        Jobs.loginZhang();
        assertTrue(UserSession.getInstance().hasFamily());
        MainActivity main = Jobs.start(MainActivity.class);
        main.findViewById(R.id.main_tab_mine).performClick();
        // Lets the MINE tab build its views before the switch icon is clicked.
        StartSupport.settle();
        Jobs.click(main, R.id.home_user_trans_family);
        // The switch logs in again, so the wait passes only once the session is logged in and no
        // longer on a family card.
        assertTrue(Jobs.toasts(), waitFor(() -> UserSession.getInstance().isLoggedIn() && !UserSession.getInstance().hasFamily()));
        assertEquals(UserSession.getInstance().getMasterCardId(), UserSession.getInstance().getMedicalCardId());
        // Both sides are checked: the session's current card equals the master card, and the
        // server's currentCardId points back to the account itself.
        assertEquals(server.AccountServices.id(zhang), zhang.get("currentCardId").getAsString());
    }

    /** The title bar's share icon opens the share board; WeChat asks to be installed, QQ hands the page to the share SDK. */
    @Test
    public void sharePage() {
        Jobs.loginZhang();
        ShareWebViewActivity web = Jobs.start(ShareWebViewActivity.class, new Intent().putExtra("url", "/dist/#/healthInfo"));
        Jobs.click(web, R.id.fl_title_right);
        // Robolectric records the most recently shown popup window, and the share board is taken
        // from there because the activity exposes no reference to it.
        android.widget.PopupWindow board = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board != null && board.isShowing());
        board.getContentView().findViewById(R.id.wechat).performClick();
        assertEquals("请先安装微信", Jobs.toast());
        // Besides the install prompt, the share URL the board prepared is the download page's
        // address.
        assertEquals("https://share.example:8443/portal-wx/downloadApp", com.torlerio.convenie.share.SharePopupWindow.getShareUrl());
        board.getContentView().findViewById(R.id.qq).performClick();
        // The second share entry hands off and dismisses the board, so it is no longer showing.
        assertTrue(!board.isShowing());
    }

    /** A page's jumpWebView opens a new web screen on the decoded address it names. */
    @Test
    public void jumpWebViewOpensTheNamedPage() throws Exception {
        Jobs.loginZhang();
        ShareWebViewActivity web = Jobs.start(ShareWebViewActivity.class, new Intent().putExtra("url", "/dist/#/healthInfo"));
        // Simulates the page loading a "sources:" address whose JSON names the function. The "url"
        // field is percent-encoded, and the expected extra is its decoded form, with "%3A", "%2F"
        // and "%23" turned back into ":", "/" and "#".
        Jobs.invoke(web, "shouldOverrideUrlLoading", "sources:{\"functions\":\"jumpWebView\",\"url\":\"https%3A%2F%2Fapp.example%2Fdist%2F%23%2Fnews%2F1012\"}");
        Intent next = StartSupport.nextStarted();
        assertEquals(ShareWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/dist/#/news/1012", next.getStringExtra("url"));
    }

    /** A page's run opens the screen it names only when the page is one of the app's own. */
    @Test
    public void runOpensTheNamedScreenOnlyForOwnPages() throws Exception {
        Jobs.loginZhang();
        String run = "sources:{\"functions\":\"run\",\"androidClass\":\"" + AboutActivity.class.getName() + "\"}";
        ShareWebViewActivity other = Jobs.start(ShareWebViewActivity.class, new Intent().putExtra("url", "https://news.example/article/1012"));
        // The same run payload from a page on another host must not start the named screen.
        Jobs.invoke(other, "shouldOverrideUrlLoading", run);
        assertNull(openNext(AboutActivity.class));
        // Built with ApiConfig.getWebUrl so the page counts as one of the app's own, after which
        // the same payload does start AboutActivity.
        ShareWebViewActivity own = Jobs.start(ShareWebViewActivity.class, new Intent().putExtra("url", com.kaozhibao.mylibrary.http.ApiConfig.getWebUrl("/dist/#/healthInfo")));
        Jobs.invoke(own, "shouldOverrideUrlLoading", run);
        assertNotNull(openNext(AboutActivity.class));
    }

    /** The health self-tests. */
    @Test
    public void healthSelfTest() {
        // No login here: the test list is expected to load for a user who is not signed in.
        StartSupport.startApp();
        HealthSelfTestActivity tests = Jobs.start(HealthSelfTestActivity.class);
        assertTrue(waitFor(() -> show(tests).contains("抑郁自评量表")));
    }

    /** The help centre's questions, and a question's answer. */
    @Test
    public void helpCentre() {
        StartSupport.startApp();
        HelpCenter2Activity help = Jobs.start(HelpCenter2Activity.class);
        assertTrue(waitFor(() -> show(help).contains("如何预约挂号")));
        com.torlerio.convenie.home.bean.HelpCenter2 q = new com.torlerio.convenie.home.bean.HelpCenter2();
        q.setQuestion("如何预约挂号？");
        q.setAnswer("选择医院后预约");
        // The question travels as the "notice" extra. The answer is checked without waitFor
        // because it comes from the extra, not from the server.
        HelpCenter2DetailActivity detail = Jobs.start(HelpCenter2DetailActivity.class, new Intent().putExtra("notice", q));
        assertTrue(show(detail).contains("选择医院后预约"));
    }

    /** A hospital followed on its guide page shows among the followed hospitals. */
    @Test
    public void followedHospitals() throws Exception {
        Jobs.loginAs("tk1002seed");
        com.torlerio.convenie.guide.activity.GuideActivity guide = Jobs.start(com.torlerio.convenie.guide.activity.GuideActivity.class,
                new Intent().putExtra("medicalGuideDTO", HospitalJobsTest.hospital()));
        StartSupport.settle();
        // Calls the guide's follow method directly instead of tapping a view.
        Jobs.call(guide, "follow");
        FollowActivity follow = Jobs.start(FollowActivity.class);
        // The followed list is loaded from the server, so it is polled until the hospital's name
        // appears.
        assertTrue(show(follow) + Jobs.toasts(), waitFor(() -> show(follow).contains("示例省立医院")));
    }

    /** The service entries lead to the wallet screens. */
    @Test
    public void serviceEntries() {
        Jobs.loginZhang();
        ServiceActivity service = Jobs.start(ServiceActivity.class);
        Jobs.click(service, R.id.tv_service_loss_set);
        Intent next = StartSupport.nextStarted();
        // The expected class is named as a string instead of a class literal.
        assertEquals("com.torlerio.convenie.mine.activity.LossSetActivity", next.getComponent().getClassName());
    }

    /** The web page's bridge "gotoPay" opens the checkout with the page's order. */
    @Test
    public void webPageBridgeGotoPay() {
        Jobs.loginZhang();
        ShareWebViewActivity web = Jobs.start(ShareWebViewActivity.class, new Intent().putExtra("url", "/dist/#/order"));
        // The bridge is a private field, read through reflection so its registered handler can be
        // called without loading a page.
        BridgeWebView bridge = (BridgeWebView) Reflect.get(web, "mBridgeWebView");
        // The JSON names the method "gotoPay" and the order fields: merchant, card, amount,
        // external number and return path. The null callback means no reply is sent back to the
        // page.
        bridge.getHandler("YHJavaScriptCallHandler").handler(
                "{\"method\":\"gotoPay\",\"param\":{\"merchId\":\"M0011\",\"cardId\":\"1001\",\"orderAmount\":\"9.90\",\"payExternNo\":\"W-1\",\"returnUrl\":\"/dist/#/ok\"}}", null);
        Intent next = StartSupport.nextStarted();
        assertNotNull(next);
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // Handing off to the checkout keeps the user logged in.
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** An app that is not installed opens its page, a path on the server, in the browser instead. */
    @Test
    public void externalAppFallsBackToBrowser() {
        Jobs.loginZhang();
        AboutActivity from = Jobs.start(AboutActivity.class);
        // Called statically with a package that is not installed. The fallback appends the page
        // path to ApiConfig.serverUrl() and opens it with ACTION_VIEW, as the two assertions below
        // check.
        com.torlerio.convenie.router.navigation.NavigatorImpl.launchApp(from, "com.example.notinstalled", "/dist/#/download", "");
        Intent next = StartSupport.nextStarted();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(com.kaozhibao.mylibrary.http.ApiConfig.serverUrl() + "/dist/#/download", String.valueOf(next.getData()));
    }

    /** Credit medical care lists the credit channel. */
    @Test
    public void creditMedicalCare() {
        Jobs.loginZhang();
        com.torlerio.convenie.home.activity.CreditTreatmentActivity credit = Jobs.start(CreditTreatmentActivity.class);
        assertTrue(show(credit) + Jobs.toasts(), waitFor(() -> show(credit).contains("茉莉分")));
        // The help entry shows together with the channel once the list has loaded.
        assertTrue(show(credit).contains("帮助中心"));
        // once the channel is signed, its row's 查询 shows the score the server keeps
        com.torlerio.convenie.net.RequestHelper.post("portal.creditmedical.createSignUrl", null, false, com.kaozhibao.mylibrary.network.callback.ResponseCallback.NONE);
        assertTrue(waitFor(() -> com.kaozhibao.mylibrary.network.NetworkConfig.getClient().dispatcher().runningCallsCount() == 0));
        androidx.recyclerview.widget.RecyclerView list = credit.findViewById(R.id.rv_credit_rights);
        list.measure(0, 0);
        // The list has no child views until it is measured and laid out; a 1080x1920 box gives
        // room for at least the first row.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.btn_submit).performClick();
        // The score comes back in a dialog, so the test polls for the latest dialog to contain the
        // score the server holds.
        assertTrue(waitFor(() -> StartSupport.latestDialog() != null && show(StartSupport.latestDialog()).contains("725")));
    }

    /** The tabs keep the text size and side padding their screen sets, after a tab switch and layout. */
    @Test
    public void tabsKeepTheirStyle() {
        Jobs.loginZhang();
        TabLayout credit = Jobs.start(CreditTreatmentActivity.class).findViewById(R.id.tab_layout);
        credit.getTabAt(1).select();
        credit.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(132, View.MeasureSpec.EXACTLY));
        // Selecting another tab and laying the bar out at exactly 1080x132 gives the tab views a
        // chance to lose the style their screen set.
        credit.layout(0, 0, 1080, 132);
        ArrayList<View> label = new ArrayList<>();
        credit.findViewsWithText(label, "支持医院", View.FIND_VIEWS_WITH_TEXT);
        // getTextSize is in pixels; dividing by scaledDensity gives sp, which must be 18 within
        // 0.01.
        assertEquals(18f, ((TextView) label.get(0)).getTextSize() / credit.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        TabLayout help = Jobs.start(HelpCenter2Activity.class).findViewById(R.id.tab_layout);
        // The help centre's tabs must keep a start padding of 0 after inflation.
        assertEquals(0, help.getTabAt(0).view.getPaddingStart());
    }
}
