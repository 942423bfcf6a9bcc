/*
 * Checks how a subscription built from WebSuccessAction and WebFailAction turns replies into
 * EventBus events. Before each test an Events collector is registered on the default bus, and
 * after it the collector is removed, so events do not carry over between tests. send subscribes an
 * observable with a success action that posts the reply's vo under "login" and a failure action
 * for the same code. The assertions run right after subscribe returns, because Observable.just and
 * Observable.error emit on the subscribing thread.
 */
package com.fenbetor.library.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.util.EventBusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** homesignuser's reply handling: a reply's msgCode decides between the success action and the event of the failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActionTest {
    /**
     * Records every DataEvent posted to the default bus while registered, in the order they are
     * posted.
     */
    public static class Events {
        final List<DataEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DataEvent event) {
            events.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private static ResponseData reply(String code, String msg, Object vo) {
        ResponseData data = new ResponseData();
        data.setMsgCode(code);
        data.setMsg(msg);
        data.setVo(vo);
        return data;
    }

    private void send(Observable<ResponseData> replies) {
        replies.subscribe(new WebSuccessAction<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                // Runs only for replies the success action accepts. With code "900" the test
                // expects no call here, and its event comes from the failure path carrying the
                // reply's msg.
                EventBusUtil.sendEvent("login", responseData.getVo());
            }
        }, new WebFailAction("login"));
    }

    @Test
    public void successfulReplyReachesOnSuccess() {
        send(Observable.just(reply("800", "成功", "user-1")));
        assertEquals(1, events.events.size());
        DataEvent event = events.events.get(0);
        assertEquals("login", event.getEventCode());
        assertTrue(event.isSuccess());
        assertEquals("user-1", event.getResult());
    }

    @Test
    public void failedReplyAndNetworkErrorArePostedAsFailures() {
        send(Observable.just(reply("900", "密码错误", null)));
        // The IOException never reaches onSuccess. The failure action posts it under "login" with
        // a fixed network message, not the exception's own text.
        send(Observable.<ResponseData>error(new IOException("refused")));
        assertEquals(2, events.events.size());
        assertFalse(events.events.get(0).isSuccess());
        assertEquals("密码错误", events.events.get(0).getErrMessage());
        assertEquals("login", events.events.get(1).getEventCode());
        assertEquals("网络连接失败，请稍后重试", events.events.get(1).getErrMessage());
    }
}
