// Stands in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the client callers
// extend; it is Android's own WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
