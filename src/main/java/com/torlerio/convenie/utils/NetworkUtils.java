/*
 * Two static checks on the device's network path: whether an HTTP proxy is configured, and whether
 * a tunnel or point-to-point interface is present. Neither method keeps any state.
 */
package com.torlerio.convenie.utils;

import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络
 */

public class NetworkUtils {

    public static boolean isProxySet() {
        boolean result = false;
        String host;
        int port;
        // From API 14 the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, with a missing port read as -1. Older versions ask android.net.Proxy using
        // the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            host = Proxy.getHost(Utils.getApp());
            port = Proxy.getPort(Utils.getApp());
        }
        // Both parts are required. For example, a host with no port property gives port -1 and a
        // false result.
        if (!TextUtils.isEmpty(host) && port != -1) {
            result = true;
        }
        return result;
    }

    //判断当前网络是不是VPN
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // An interface named tun0 or ppp0, the usual names for tunnel and point-to-point
            // links, counts as a VPN. Any exception while listing interfaces is printed and gives
            // false.
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (networkInterface.getName().equals("tun0")) {
                    return true;
                } else if (networkInterface.getName().equals("ppp0")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
