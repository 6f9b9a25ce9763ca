/*
 * Runs session reconnection in two steps: reconnect() marks one in progress, notifies the listener
 * and has the WebRTC client rebuild its peer connection. The three-argument reconnect then posts a
 * signed local SDP, and the success and error listener classes deliver its outcome. Activity
 * foreground and background events start or stop reconnection. The flags are package fields shared
 * with those listener classes.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.UiThread;

import com.android.volley.RequestQueue;
import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util2.HashUtil;
import com.tencent.tcgsdk.util2.RedirectStringRequest;
import com.tencent.tcgsdk.internal.util2.ThreadChecker;

import java.nio.charset.Charset;
import java.util.Observable;
import java.util.Observer;

public final class ReconnectionManager implements Observer
{
	WebRtcClient connection;

	RequestQueue queue;

	/**
	 * Key for signing reconnect requests; both reconnect overloads refuse to proceed while it is
	 * null.
	 */
	String token;

	/**
	 * Read on return to foreground: false triggers an automatic reconnect().
	 */
	boolean connected = false;

	boolean inForeground = true;

	/**
	 * Guards against overlapping reconnects; set by reconnect() and cleared by stopReconnecting(),
	 * a refused send or the error listener.
	 */
	boolean reconnecting = false;

	/**
	 * Set by stopReconnecting(); the listener classes check it to drop results that arrive after a
	 * stop.
	 */
	boolean stopped = false;

	ReconnectListener listener;

	RedirectStringRequest request;

	public ReconnectionManager(WebRtcClient connection, RequestQueue queue)
	{
		this.connection = connection;
		this.queue = queue;
		ActivityMonitor.getInstance().addObserver(this);
	}

	public boolean reconnect()
	{
		if (reconnecting)
		{
			TLog.i("ReconnectionManager", "It's already reconnecting!!");
			return false;
		}
		if (token == null)
		{
			TLog.e("ReconnectionManager", "cannot reconnect, do not get token yet");
			return false;
		}
		stopped = false;
		reconnecting = true;
		TLog.i(true, "ReconnectionManager", "do reconnect");
		listener.onReconnectStart();
		connection.recreatePeerConnection();
		return true;
	}

	/**
	 * Sends the new local description to the server the session ran on; its answer reaches the
	 * listener through ReconnectSuccessListener or ReconnectErrorListener. The heartbeat token
	 * signs the request.
	 */
	public void reconnect(String userId, String serverIp, String localSdp)
	{
		if (queue == null || token == null)
		{
			TLog.e("ReconnectionManager", "cannot send reconnect request, stopped or no token");
			// Reports failure and clears the flag so another attempt can start; queue is null
			// after dispose().
			listener.onReconnectFailed();
			reconnecting = false;
			return;
		}
		// Whole seconds, so 5999 ms gives "5".
		String ts = String.valueOf(System.currentTimeMillis() / 1000);
		// HMAC-SHA256 over token, timestamp and user id joined together, keyed by the token
		// itself.
		String sig = HashUtil.hmacSha256((token + ts + userId).getBytes(Charset.forName("UTF-8")), token);
		String url = ServerProvider.get().reconnectUrl(serverIp, token, userId, ts, sig, userId);
		request = new ReconnectRequest(this, queue, url,
				new ReconnectSuccessListener(this), new ReconnectErrorListener(this), localSdp);
		queue.add(request);
	}

	@UiThread
	public void stopReconnecting()
	{
		ThreadChecker.checkMainThread();
		TLog.d("ReconnectionManager", "stop reconnecting");
		reconnecting = false;
		stopped = true;
		if (request != null)
		{
			request.cancel();
			request = null;
		}
	}

	@UiThread
	public void invalidateSession()
	{
		ThreadChecker.checkMainThread();
		listener.onReconnectFailed();
	}

	public void dispose()
	{
		ThreadChecker.checkMainThread();
		// Unregisters first so that no later activity event reaches this instance after queue and
		// connection are cleared.
		ActivityMonitor.getInstance().deleteObserver(this);
		stopReconnecting();
		queue = null;
		connection = null;
	}

	@Override
	public void update(Observable o, Object arg)
	{
		if (!(o instanceof ActivityMonitor))
		{
			return;
		}
		// Unboxes the Integer: 0 is foreground, 1 is background, other values do nothing.
		switch ((int) arg)
		{
			// Brought to foreground.
			case 0:
				ThreadChecker.checkMainThread();
				TLog.d("ReconnectionManager", "on foregrounds, connected:" + this.connected);
				inForeground = true;
				stopped = false;
				// If disconnected when back to foreground trigger reconnect.
				if (!connected)
				{
					TLog.i(true, "ReconnectionManager", "reconnect for bringing to foreground");
					reconnect();
				}
				break;
			// Sent to background.
			case 1:
				TLog.d("ReconnectionManager", "on background");
				inForeground = false;
				if (reconnecting)
				{
					// Going to background cancels an in-flight request; coming back while still
					// disconnected starts a new reconnect().
					stopReconnecting();
				}
			default:
				break;
		}
	}

	public interface ReconnectListener
	{
		void onReconnectStart();

		void onReconnectSuccess(String sdp);

		void onReconnectFailed();

		void onReconnectStop();
	}
}
