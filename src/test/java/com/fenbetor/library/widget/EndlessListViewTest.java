/*
 * Runs EndlessListView's load-more states in order: start a load, turn loading off, fail the load,
 * let the main looper run a second of queued work, turn loading back on and load again. It then
 * checks that the footer view holds exactly one child.
 */
package com.fenbetor.library.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.fenbetor.library.widget.listview.EndlessListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The list's load-more footer: a failed load leaves the list ready to load again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndlessListViewTest {

    @Test
    public void aLoadThatFailsWhileNoMoreIsShownCanBeFollowedByAnother() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EndlessListView list = new EndlessListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"1"}));
        activity.setContentView(list);
        // Position 1 lies past the one data row, so the adapter hands back the footer, which is
        // kept so it can be inspected after the state changes.
        FrameLayout footer = (FrameLayout) list.getAdapter().getView(1, null, list);

        list.loadMore();
        list.setCanLoadMore(false);
        list.loadMoreFail();
        // Lets whatever the failure queued on the main looper within a second run before loading
        // is re-enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.setCanLoadMore(true);
        list.loadMore();

        // After the second load the footer holds a single child view.
        assertEquals(1, footer.getChildCount());
    }
}
