package com.taltalio.plannedimmunity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TEMPORARY probe (immunity2): the class loaders of the HTTP servers running in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class ZzSandboxProbeTest {
    @Test
    public void probe() {
        StringBuilder sb = new StringBuilder();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("HTTP-Dispatcher")) {
                ClassLoader l = t.getContextClassLoader();
                sb.append(t.getName()).append('@').append(l == null ? "null" : l.getClass().getSimpleName() + System.identityHashCode(l)).append(' ');
            }
        }
        System.out.println("PROBE " + sb + " mine=" + System.identityHashCode(server.StubServer.class.getClassLoader()));
    }
}
