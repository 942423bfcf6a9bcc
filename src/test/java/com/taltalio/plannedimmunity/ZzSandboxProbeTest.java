package com.taltalio.plannedimmunity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TEMPORARY probe (immunity2): how many stub servers run in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class ZzSandboxProbeTest {
    @Test
    public void probe() throws Exception {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("HTTP-Dispatcher")) n++;
        java.util.Set<String> inodes = new java.util.HashSet<>();
        java.io.File[] fds = new java.io.File("/proc/self/fd").listFiles();
        for (java.io.File f : fds) {
            try {
                String l = java.nio.file.Files.readSymbolicLink(f.toPath()).toString();
                if (l.startsWith("socket:[")) inodes.add(l.substring(8, l.length() - 1));
            } catch (Exception ignored) { }
        }
        StringBuilder ports = new StringBuilder();
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/proc/self/net/tcp"))) {
            String[] c = line.trim().split("\\s+");
            if (c.length > 9 && "0A".equals(c[3]) && inodes.contains(c[9])) ports.append(Integer.parseInt(c[1].split(":")[1], 16)).append(' ');
        }
        System.out.println("PROBE http dispatchers=" + n + " listening=" + ports + " loader=" + System.identityHashCode(server.StubServer.class.getClassLoader())
                + " url=" + System.getProperty("server.url"));
    }
}
