/*
 * Hands out one shared RouterFacade and, through it, one Navigator whose calls pass through
 * NavigatorInvocationHandler's login checks before NavigatorImpl runs them.
 */
package com.torlerio.convenie.router;

import com.torlerio.convenie.router.navigation.Navigator;
import com.torlerio.convenie.router.navigation.NavigatorImpl;
import com.torlerio.convenie.router.navigation.NavigatorInvocationHandler;

import java.lang.reflect.Proxy;

public class RouterFacade {

    private Navigator navigator;

    private RouterFacade() {
    }

    public static RouterFacade getInstance() {
        return SingletonHolder.instance;
    }

    public Navigator getNavigator() {
        if (navigator == null) {
            NavigatorImpl navigatorProxy = new NavigatorImpl();
            // The proxy exposes the interfaces NavigatorImpl directly implements, here Navigator,
            // and is built once and then cached in the field.
            navigator = (Navigator) Proxy.newProxyInstance(
                    navigatorProxy.getClass().getClassLoader(),
                    navigatorProxy.getClass().getInterfaces(),
                    new NavigatorInvocationHandler(navigatorProxy)
            );
        }
        return navigator;
    }

    /**
     * The JVM initializes this holder, and so creates the instance, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static RouterFacade instance = new RouterFacade();
    }
}
