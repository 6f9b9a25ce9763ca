/*
 * Handles a failed reconnect request by telling the manager's listener, unless reconnection was
 * stopped, and then clearing the manager's reconnecting flag.
 */
package com.tencent.tcgsdk.internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.tcgsdk.TLog;

final class ReconnectErrorListener implements Response.ErrorListener
{
	final ReconnectionManager manager;

	ReconnectErrorListener(ReconnectionManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onErrorResponse(final VolleyError error)
	{
		TLog.i(true, "ReconnectionManager", "get session error:" + error + " token is invalid" + ", tell client.");
		if (manager.stopped)
		{
			TLog.d("ReconnectionManager", "Reconnection is stopped, not call listener for failure.");
		}
		else
		{
			manager.listener.onReconnectFailed();
		}
		// Cleared in both branches so that a later reconnect() call is not refused as already in
		// progress.
		manager.reconnecting = false;
	}
}
