/*
 * POST request to the reconnect URL whose body is the local session description given at
 * construction, sent as UTF-8 bytes.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.tencent.tcgsdk.util2.RedirectStringRequest;

import java.nio.charset.Charset;

final class ReconnectRequest extends RedirectStringRequest
{
	final ReconnectionManager manager;

	final String body;

	ReconnectRequest(
		ReconnectionManager manager,
		RequestQueue mRequestQueue,
		String sessionUrl,
		Response.Listener<String> successListener,
		Response.ErrorListener errorListener,
		String body)
	{
		super(mRequestQueue, Method.POST, sessionUrl, successListener, errorListener);
		this.manager = manager;
		this.body = body;
	}

	@NonNull
	@Override
	public byte[] getBody()
	{
		// Encodes on every call; body is the final SDP string that ReconnectionManager passed in.
		return body.getBytes(Charset.forName("UTF-8"));
	}
}
