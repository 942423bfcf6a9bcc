/* Stand-in for Alibaba Agoo (Umeng push channel; not served here): keeps the config tag. */
package com.taobao.agoo;

import android.content.Context;

public final class TaobaoRegister {
    private static String tag;

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String configTag) {
        tag = configTag;
    }
}
