/*
 * EmptyDataCallback is registered as the default LoadSir, a plain View is wrapped in a FrameLayout
 * and registered, and the test checks that the load layout takes the view's slot. showCallback
 * then hides the target behind the tip, a click on the tip's container fires the reload listener
 * once, and showSuccess restores the target and hides the tip again.
 */
package com.lorvivan.ehui.ui.loadSir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvivan.ehui.base_ui.R;
import com.lorvivan.ehui.ui.loadSir.callback.EmptyDataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screens' empty state: the registered EmptyDataCallback shown over a list and taken away again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadSirTest {

    @Test
    public void emptyStateCoversTheTargetUntilSuccess() {
        // commit installs this builder as the instance getDefault returns, so it must run before
        // register.
        LoadSir.beginBuilder().addCallback(new EmptyDataCallback()).commit();
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout screen = new FrameLayout(app);
        View list = new View(app);
        screen.addView(list);
        final int[] reloads = {0};

        LoadService service = LoadSir.getDefault().register(list, v -> reloads[0]++);
        // Registering is expected to swap the load layout into the list's own position in its
        // parent.
        assertSame(service.getLoadLayout(), screen.getChildAt(0));

        service.showCallback(EmptyDataCallback.class);
        assertEquals(View.INVISIBLE, list.getVisibility());
        TextView tip = service.getLoadLayout().findViewById(R.id.tv_load_tip);
        assertEquals("暂无数据", tip.getText().toString());
        ((View) tip.getParent()).performClick();
        assertEquals(1, reloads[0]);

        service.showSuccess();
        assertEquals(View.VISIBLE, list.getVisibility());
        // After success the empty view stays in the layout but is GONE, not removed.
        assertEquals(View.GONE, ((View) tip.getParent()).getVisibility());
    }
}
