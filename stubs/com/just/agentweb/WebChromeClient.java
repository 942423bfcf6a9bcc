/* Stand-in for AgentWeb (com.just.agentweb, not served here): the chrome client the app extends. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
