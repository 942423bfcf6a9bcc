/*
 * Checks two screens under Robolectric. The first is the doctor scan that follows confirming a
 * reservation already called for vaccination. The test captures the scan intent that the confirm
 * button starts and runs ScanActivity on it with a fed code. It then passes the scan's result back
 * to the detail screen, which must show the observation status and the doctor. The second starts
 * WebActivity with a url extra and checks that its web view loaded that address.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.taltalio.plannedimmunity.activity.ScanActivity;
import com.taltalio.plannedimmunity.activity.WebActivity;
import com.taltalio.plannedimmunity.widget.CustomX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.StubServer;

/** Scanning the vaccinating doctor's code (the scan reads what the run feeds it), and the web page. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndWebTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void scannedDoctorStartsTheObservation() throws Exception {
        // calledToday leaves a reservation already in "待接种", so the test can start at the confirm
        // step.
        String reservation = ConfirmRecordTest.calledToday();
        ImmunityRun.enter();
        final ReservationWorkflowTest.DetailScreen detail = ReservationWorkflowTest.openDetail(reservation);
        assertEquals("待接种", detail.status());

        // The camera permission is granted before the tap, so confirming opens the scan and does
        // not ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // confirming opens the scan of the vaccinating doctor, as request 3001
        ImmunityRun.click(detail.activity.findViewById(R.id.btn_confirm));
        ShadowActivity.IntentForResult started = shadowOf(detail.activity).getNextStartedActivityForResult();
        assertEquals(3001, started.requestCode);
        Intent request = started.intent;
        // Robolectric records the started intent but does not launch it, so the scan screen is
        // started by hand from that same intent.
        final ScanActivity scan = ImmunityRun.start(ScanActivity.class, request);
        // The fed text is the only code the scanner reads here; it carries just the doctor id.
        QRCodeView.feed("{\"doctorId\":\"D007\"}");
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scan.isFinishing();
            }
        });
        // 3002 is the result code the detail screen handles as a scanned doctor, and the workflow
        // test feeds the same code.
        assertEquals(3002, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();

        // the scanned doctor starts the observation
        shadowOf(detail.activity).receiveResult(request, 3002, result);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "留观中".equals(detail.status());
            }
        });
        // The doctor's name comes from the detail's reload after the scan, since the scanned text
        // carries only the id.
        assertEquals("王丽", ImmunityRun.text(detail.activity, R.id.tv_vaccination_doctor));
    }

    @Test
    public void webPageLoadsTheAddressItIsGiven() {
        // The page address is the stub server's base address plus a fixed path.
        String url = StubServer.start() + "/normandy-web/guide";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "用户指南");
        WebActivity web = ImmunityRun.start(WebActivity.class, intent);
        CustomX5WebView view = web.findViewById(R.id.share_webview_webView);
        // The test passes if the custom view reports the url. It also passes if its inner view is
        // a platform WebView whose shadow recorded the url as last loaded.
        assertTrue(url.equals(view.getUrl()) || url.equals(shadowOf(view.getView() instanceof android.webkit.WebView ? (android.webkit.WebView) view.getView() : null).getLastLoadedUrl()));
    }
}
