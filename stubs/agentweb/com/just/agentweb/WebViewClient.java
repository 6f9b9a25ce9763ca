// Stands in for AgentWeb's WebViewClient (com.just.agentweb, not served): the client callers extend;
// it is Android's own WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
