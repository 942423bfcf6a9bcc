/* Stand-in for Alibaba ACCS (Umeng push channel; not served here): keeps the configuration. */
package com.taobao.accs;

import android.content.Context;

public final class ACCSClient {
    private static AccsClientConfig config;

    private ACCSClient() {
    }

    public static void init(Context context, AccsClientConfig accsConfig) {
        config = accsConfig;
    }
}
