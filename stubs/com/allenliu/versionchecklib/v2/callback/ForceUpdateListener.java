/* Stand-in for AllenVersionChecker 2.x (com.allenliu.versionchecklib, not served here): called when a forced update is refused. */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
