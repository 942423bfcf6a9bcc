/* Stand-in for the iFlytek MSC speech SDK (not served; a native SDK): the engine set-up. Speech output here is Android's TextToSpeech (see the callers' AppConfigManager). */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        // Both arguments are ignored and no engine starts; the SDK sets up its engine from params.
        return new SpeechUtility();
    }
}
