package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.torlerio.convenie.MainActivity;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.AppInitializer;
import com.torlerio.convenie.utils.PaymentPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import server.StubServer;

/**
 * The HOME menu item with pluginName PlannedImmunity fetches the portal's
 * vaccination token, NavigatorImpl (type 6) configures the module (PlannedImmunityConfig) and
 * routes /PlannedImmunity/HomePageActivity through the route table; the home then loads.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HostEntryTest {

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void homeMenuItemOpensTheImmunityHome() throws Exception {
        // the server first: MyApplication reads its address when the app starts
        ImmunityRun.freshServer();
        RuntimeEnvironment.getApplication();
        // a later launch, the privacy terms agreed: the app's start initialises the router and SDKs
        PaymentPrefs.setShowUserProtocol(false);
        AppInitializer.initSdks();
        // the seeded user 张三, logged in by the saved login token
        PaymentPrefs.setUserLoginToken(com.alibaba.fastjson.JSON.parseObject(
                "{\"userId\":1001,\"tokenLogin\":\"tk1001seed\"}", com.torlerio.convenie.home.bean.UserLoginToken.class));
        LoginManager.login(null);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getInstance().isLoggedIn();
            }
        });

        final MainActivity main = ImmunityRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        final RecyclerView health = main.findViewById(com.torlerio.convenie.R.id.home_menu_health);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return item(health, "计划免疫") != null;
            }
        });
        item(health, "计划免疫").performClick();
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && next.getComponent() != null
                        && HomePageActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        // the module is pointed at the setting's server and carries the vaccination token the portal gave
        assertEquals(StubServer.start(), AppConfig.environment);
        String portalToken = com.torlerio.convenie.utils.AppConfig.plannedImmunityToken;
        assertTrue(portalToken != null && !portalToken.isEmpty());
        assertEquals("the host's token handed to the module", portalToken, AppConfig.basePath);

        final HomePageActivity home = ImmunityRun.start(HomePageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager pager = home.findViewById(R.id.vp_baby);
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
    }

    /** The laid-out menu cell showing the title, or null. */
    private static View item(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (ImmunityRun.texts(child).contains(title)) return child;
        }
        return null;
    }
}
