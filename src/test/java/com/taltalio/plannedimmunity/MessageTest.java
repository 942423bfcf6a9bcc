/*
 * Opens the message list from the home page and checks the two seeded messages and the one unread.
 * It then opens the first message's details and waits for their content. Finally it brings the
 * list back to the front and waits for the unread text to change once the message has been read.
 */
package com.taltalio.plannedimmunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalio.plannedimmunity.activity.HomePageActivity;
import com.taltalio.plannedimmunity.activity.MessageDetailActivity;
import com.taltalio.plannedimmunity.activity.MyMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Messages, the unread count, a message's details (read) and marking all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        ImmunityRun.freshServer();
    }

    @After
    public void tearDown() {
        ImmunityRun.closeAll();
    }

    @Test
    public void readingAMessageClearsTheUnreadCount() throws Exception {
        HomePageActivity home = ImmunityRun.enter();
        ImmunityRun.click(home.findViewById(R.id.llyt_my_message));
        final MyMessageActivity messages = ImmunityRun.follow(home, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        RecyclerView.ViewHolder first = PreventiveBookingTest.row(list, 0);
        // The list's two rows are in place by the time row 0 has been read.
        assertEquals(2, list.getAdapter().getItemCount());
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count text begins with the number, so only its start is compared.
                return ImmunityRun.text(messages, R.id.tv_unread_count).startsWith("1");
            }
        });
        assertTrue(ImmunityRun.texts(first.itemView).contains("接种提醒"));
        assertEquals(android.view.View.GONE, messages.findViewById(R.id.llyt_no_data).getVisibility());

        ImmunityRun.click(first.itemView);
        final MessageDetailActivity detail = ImmunityRun.follow(messages, MessageDetailActivity.class);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ImmunityRun.text(detail, R.id.tv_content).contains("宝宝预计接种日期为");
            }
        });

        ImmunityRun.resume(messages);
        ImmunityRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With nothing unread, the text becomes a fixed no-unread message rather than a
                // zero.
                return ImmunityRun.text(messages, R.id.tv_unread_count).equals("暂无未读消息");
            }
        });
    }
}
