/*
 * Collects client statistics as JSON records and uploads them in batches. Callers add records
 * through addPerfRecord, addMapRecord or addEvent, each merging the global parameters and a
 * timestamp into a pending list capped near 100 entries; activity foreground and background
 * changes become events too. One scheduled thread runs doReport every 10 seconds after start(),
 * swapping the pending list under a lock, signing the JSON bulk with HMAC-SHA256 and posting it
 * through Volley, and failed posts put the batch back. stop2() cancels the schedule and queues one
 * final report.
 */
package com.tencent.tcgsdk.internal;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.tcgsdk.ServerProvider;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.util2.HashUtil;
import com.tencent.tcgsdk.util2.RedirectStringRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatsReporter implements Observer
{
	private static final String TAG = "TcgReporter";

	/**
	 * Merged into each record before its own fields, so a record field with the same key overrides
	 * the global value.
	 */
	private final ConcurrentHashMap<String, Object> globalParams = new ConcurrentHashMap<>();

	/**
	 * A single thread runs each doReport(), so reports never overlap.
	 */
	final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	/**
	 * Non-null while the periodic report is scheduled; start() does nothing while it is set.
	 */
	ScheduledFuture<?> reportTask;

	/**
	 * Guards each read, add and swap of pendingRecords across callers, the report thread and
	 * Volley's error callback.
	 */
	final byte[] lock = new byte[0];

	@NonNull
	volatile ArrayList<JSONObject> pendingRecords =  new ArrayList<>(100);

	/**
	 * Key used to signature report.
	 */
	@Nullable
	volatile String signatureKey;

	volatile RequestQueue requestQueue;

	/**
	 * When false, addPerfRecord keeps only the base network and load fields and skips the frame,
	 * packet and delay stats.
	 */
	public volatile boolean  detailedEnabled = true;

	volatile long lastRtt;

	/**
	 * Sent once in the next perf record and then reset to zero.
	 */
	volatile long totalTrans;

	private StatsReporter()
	{
	}

	public static StatsReporter getInstance()
	{
		return SingletonHolder.instance;
	}

	private void doReport()
	{
		synchronized (lock)
		{
			// Checked under the lock first, so an empty queue returns before the key is read.
			if (pendingRecords.size() == 0)
			{
				return;
			}
		}

		// Without a key nothing is sent and the records stay pending for a later run.
		if (TextUtils.isEmpty(signatureKey))
		{
			TLog.w(TAG, "doReport() mSignatureKey empty");
			return;
		}

		// Swap current
		final ArrayList<JSONObject> records;
		synchronized (lock)
		{
			// Swapped under the lock, so new records go to the new list while this batch is
			// serialized without holding it.
			records = pendingRecords;
			pendingRecords =  new ArrayList<>(100);
		}

		// Get Bulk of json string
		JSONObject json = new JSONObject();
		JSONArray bulk = new JSONArray();
		try
		{
			json.put("metric", "cg_client_stat");
			for (JSONObject r : records)
			{
				bulk.put(r);
			}
			json.put("bulk", bulk);
		}
		catch (JSONException e)
		{
			TLog.e(TAG, "doReport() e=" + e.getMessage());
		}
		final String jsonStr = json.toString();

		String reporterUrl =  ServerProvider.get().reportBulkProxy();

		// Sign the payload
		String sig = "sig=" + HashUtil.hmacSha256(jsonStr.getBytes(Charset.forName("UTF-8")), signatureKey);
		reporterUrl += ("?" + sig);

		requestQueue.add(new RedirectStringRequest(requestQueue, Request.Method.POST, reporterUrl,
			new Response.Listener<String>() {
			@Override
			public void onResponse(String response)
			{
				// A reply that is not JSON or lacks "code" keeps 0 and counts as success; only the
				// error listener restores records.
				int code = 0;
				try
				{
					JSONObject json = new JSONObject(response);
					code = json.getInt("code");
				}
				catch (JSONException e)
				{
					TLog.w(TAG, "doReport() json error. response=" + response);
				}
				if (code != 0)
				{
					TLog.e(TAG, "doReport() code error. response=" + response);
				}
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error)
			{
				TLog.e(TAG, "doReport() error=" + error.getMessage());
				// Put back to list
				synchronized (lock)
				{
					// A transport error returns the batch to the pending list; these records are
					// added without addRecord2's size check.
					pendingRecords.addAll(records);
				}
			}
		}) {
			@Override
			public byte[] getBody()
			{
				return jsonStr.getBytes(Charset.forName("UTF-8"));
			}
		});
	}

	/**
	 * Logs and swallows the JSONException so that one bad value does not abort building the
	 * record.
	 */
	private static void putParam(@NonNull JSONObject obj, @NonNull String key, @Nullable Object val)
	{
		try
		{
			obj.put(key, val);
		}
		catch (JSONException e)
		{
			TLog.e(TAG, "putParams2Record key=" + key + " value=" + val + " e=" + e.getMessage());
		}
	}

	/**
	 * Skips null or empty strings and values that fail parsing: "12" is stored as 12, and "12.5"
	 * is dropped.
	 */
	private static void putIntParam(@NonNull JSONObject object, @NonNull String key, String val) throws JSONException
	{
		if (TextUtils.isEmpty(val))
		{
			return;
		}
		try
		{
			object.put(key, Integer.parseInt(val));
		}
		catch (NumberFormatException ne)
		{
			TLog.w(TAG, "putIntVal() NFE value=" + val);
		}
	}

	/**
	 * One failing entry ends the loop, so the entries after it in the map are skipped.
	 */
	private static void putParams(@NonNull JSONObject obj, @NonNull Map<String, Object> map)
	{
		try
		{
			for (Map.Entry<String, Object> entry : map.entrySet())
			{
				obj.put(entry.getKey(), entry.getValue());
			}
		}
		catch (JSONException e)
		{
			TLog.e(TAG, "putParams2Record e=" + e.getMessage());
		}
	}

	/**
	 * Add record to reporter.
	 *
	 * @return True if added.
	 */
	private boolean addRecord2(JSONObject record)
	{
		synchronized (lock)
		{
			int size = pendingRecords.size();
			// Accepts while at most 100 records are pending, so the list holds up to 101; further
			// records are refused until a report swaps it out.
			if (size > 100)
			{
				TLog.e(TAG, "addRecord() fail. size=" + size);
				return false;
			}
			return pendingRecords.add(record);
		}
	}

	/**
	 * Set global parameter added to every record.
	 *
	 * @param key Parameter key.
	 * @param value Parameter value.
	 */
	public final void setGlobalParam(@NonNull String key, @NonNull Object value)
	{
		// ConcurrentHashMap throws on a null key or value.
		globalParams.put(key, value);
	}

	/**
	 * Add PerfValue as record.
	 *
	 * @param item PerfValue.
	 * @return True if added.
	 */
	public final boolean addPerfRecord(PerfValue item)
	{
		if (item == null)
		{
			return false;
		}
		JSONObject record = new JSONObject();
		putParams(record, globalParams);
		try
		{
			record.put("timestamp", System.currentTimeMillis());
			record.put("stun_ping_req", item.stunPingRequest);
			record.put("stun_ping_resp", item.stunPingResponse);

			String cpu = item.cpu;
			if (!TextUtils.isEmpty(cpu))
			{
				try
				{
					// CPU is parsed as a float, so "37.5" becomes 37.5; a bad value is logged and
					// the key is left out.
					record.put("cpu", Float.parseFloat(cpu));
				}
				catch (NumberFormatException ne)
				{
					TLog.w(TAG, "putIntVal() NFE value=" + cpu);
				}
			}
			if (!TextUtils.isEmpty(item.gpu))
			{
				record.put("gpu", item.gpu);
			}
			putIntParam(record, "first_frame_to_decoded_ms", item.googFirstFrameReceivedToDecodedMs);

			long gateRtt = item.gateRtt;
			// Zero or negative round-trip times count as absent and are not written.
			if (gateRtt > 0)
			{
				record.put("gate_rtt", gateRtt);
			}

			long baiduRtt = item.baiduRtt;
			if (baiduRtt > 0)
			{
				record.put("baidu_rtt", baiduRtt);
			}

			long signalStrength = item.signalStrength;
			if (signalStrength != 0)
			{
				record.put("signal_strength", signalStrength);
			}

			record.put("load_cost_time", item.loadCostTime);
			record.put("input_delay", item.ackCost);
			// rtt comes from the reporter's stored lastRtt; the item's own value goes to raw_rtt.
			record.put("rtt", this.lastRtt);
			record.put("raw_rtt", item.rtt);

			if (totalTrans != 0)
			{
				record.put("total_trans", totalTrans);
				// Reset so the same transfer total is not reported twice.
				totalTrans = 0;
			}

			if (detailedEnabled)
			{
				record.put("freeze_count", item.freezeCount);
				record.put("freeze_duration", item.totalFreezesDuration);
				record.put("freeze_duration_last_10seconds", item.freezeDuringLast10s);
				record.put("frame_decoded", item.framesDecoded);
				record.put("frame_dropped", item.framesDropped);
				record.put("frame_received", item.framesReceived);
				putIntParam(record, "jitter_buffer", item.googJitterBufferMs);
				putIntParam(record, "jitter_buffer_delay", item.googJitterBufferMs);
				record.put("fps", item.fps);
				record.put("fps2", item.fps);
				double bitRate = item.bitrate;
				// Scales by 1000/1048576, so 2097152 becomes 2000.0.
				bitRate = (bitRate * 1000.0 / 1024.0 / 1024.0);
				record.put("bit_rate", bitRate);
				record.put("nack", item.nackCount);
				record.put("packet_received", item.packetsRecved);
				record.put("packet_lost", item.packetsLost);
				record.put("bytes_received", item.bytesReceived);
				record.put("audio_packet_lost", item.audioPacketsLost);
				record.put("audio_packet_received", item.audioPacketsReceived);
				record.put("audio_packet_sent", item.audioPacketsSent);
				putIntParam(record, "interfame_delay_max_ms", item.googInterframeDelayMax);
				putIntParam(record, "delay", item.googCurrentDelayMs);
				putIntParam(record, "render_frame_rate", item.googFrameRateOutput);
				putIntParam(record, "receive_frame_rate", item.googFrameRateReceived);
				putIntParam(record, "decoded_frame_rate", item.googFrameRateDecoded);
				putIntParam(record, "target_delay", item.googTargetDelayMs);
				putIntParam(record, "decode_ms", item.googDecodeMs);
				putIntParam(record, "max_decode_ms", item.googMaxDecodeMs);
				putIntParam(record, "render_delay_ms", item.googRenderDelayMs);
				putIntParam(record, "min_playout_delay_ms", item.googMinPlayoutDelayMs);
			}
		}
		catch (JSONException e)
		{
			// A failed put still adds the partly filled record.
			TLog.e(TAG, "addRecord() perf ex=" + e.getMessage());
		}
		return addRecord2(record);
	}

	/**
	 * Add map of parameters as record.
	 *
	 * @param performance Performance parameters.
	 * @return True if added.
	 */
	public final boolean addMapRecord(Map<String, Object> performance)
	{
		// An empty map yields no record; a null map throws.
		if (performance.isEmpty())
		{
			return false;
		}
		JSONObject record = new JSONObject();
		putParams(record, globalParams);
		putParam(record, "timestamp", System.currentTimeMillis());
		putParams(record, performance);
		return addRecord2(record);
	}

	/**
	 * Stop scheduler and report all pending records.
	 */
	@MainThread
	/**
	 * Sends the collected records every 10 seconds until stop2.
	 */
	public final void start()
	{
		if (reportTask == null)
		{
			// The first report runs 10 seconds after start(), and each later one 10 seconds after
			// the previous run finishes.
			reportTask = executor.scheduleWithFixedDelay(new Runnable() {
				@Override
				public void run()
				{
					doReport();
				}
			}, 10, 10, TimeUnit.SECONDS);
		}
	}

	public final void stop2()
	{
		ActivityMonitor.getInstance().deleteObserver(this);
		if (reportTask != null)
		{
			TLog.i(TAG, "stop() call cancel");
			// cancel(false) lets a running report finish; the final doReport queued on the same
			// single thread then sends whatever is left.
			if (!reportTask.cancel(false))
			{
				TLog.w(true, TAG, "stop() cancel fail");
			}
			reportTask = null;
			executor.execute(new Runnable() {
				@Override
				public void run()
				{
					doReport();
				}
			});
		}
	}

	public final boolean addEvent(@NonNull String event, @NonNull Object value)
	{
		JSONObject record = new JSONObject();
		putParams(record, globalParams);
		putParam(record, "timestamp", System.currentTimeMillis());
		putParam(record, event, value);
		return addRecord2(record);
	}

	@Override
	public void update(Observable o, Object arg)
	{
		if (o instanceof ActivityMonitor)
		{
			// 0 is foreground and 1 is background; each is stored as a foreground_chg event with
			// that value.
			int action = (Integer) arg;
			switch (action)
			{
				// Brought to foreground.
				case 0:
					addEvent("foreground_chg", 0L);
					break;
				// Sent to background.
				case 1:
					addEvent("foreground_chg", 1L);
					break;
				default:
					break;
			}
		}
	}

	static final class SingletonHolder
	{
		/**
		 * Created on the first getInstance() call through the holder class, so the executor thread
		 * starts then.
		 */
		private static final StatsReporter instance = new StatsReporter();
	}
}
