/* Stand-in for Alibaba ACCS (Umeng push channel; not served here): the push channel, which has no server to reach here. */
package com.taobao.accs;

import android.content.Context;

public final class ACCSClient {
    private ACCSClient() {
    }

    public static void init(Context context, AccsClientConfig accsConfig) {
    }
}
