/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): a share thumbnail. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
