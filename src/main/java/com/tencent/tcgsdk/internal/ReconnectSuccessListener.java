/*
 * Receives the server's answer description for a reconnect and forwards it to the manager's
 * listener, unless stopReconnecting() has set the stopped flag.
 */
package com.tencent.tcgsdk.internal;

import com.android.volley.Response;
import com.tencent.tcgsdk.TLog;

final class ReconnectSuccessListener implements Response.Listener<String>
{
	final ReconnectionManager manager;

	ReconnectSuccessListener(ReconnectionManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onResponse(String remoteSDP)
	{
		TLog.d("ReconnectionManager", "Got Remote _SDP for reconnection:" + remoteSDP);
		// A response that arrives after a stop is only logged, not delivered.
		if (manager.stopped)
		{
			TLog.d("ReconnectionManager", "Reconnection is stopped, not call listener for success.");
		}
		else
		{
			manager.listener.onReconnectSuccess(remoteSDP);
		}
	}
}
