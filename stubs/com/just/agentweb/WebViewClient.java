/* Stand-in for AgentWeb (com.just.agentweb, not served here): the web view client the app extends. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
