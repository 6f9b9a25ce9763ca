package com.tencent.tcgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.util2.DeviceInfo;

import java.io.File;

/**
 * Facility to dump streams for debugging.
 */
public final class StreamDumper
{
	/**
	 * Stream dumping directory.
	 */
	String dumpDirectory;
	/**
	 * Constructor.
	 *
	 * @param context Context.
	 */
	public StreamDumper(@NonNull Context context)
	{
		// The directory is only set up when the system property asks for it; otherwise
		// dumpDirectory stays null.
		File externalDir = isDumpEnabled() ? context.getExternalFilesDir(null) : null;
		if (externalDir != null)
		{
			// getExternalFilesDir returns null when external storage is unavailable, in which case
			// dumpDirectory stays null as well.
			dumpDirectory = externalDir.getAbsolutePath() + File.separator + "tcg_streams";
			File dir = new File(dumpDirectory);
			if (!dir.exists())
			{
				// mkdir makes only the last level; a failure is not logged and the path is kept
				// anyway.
				boolean create = dir.mkdir();
				if (create)
				{
					TLog.d("dump-stream", "create dir:" + dumpDirectory + " success.");
				}
			}
		}
	}

	/**
	 * Returns if stream dumping is enabled or not.
	 *
	 * @return True if stream dumping is enabled.
	 */
	public static boolean isDumpEnabled()
	{
		String sysVal = DeviceInfo.getSystemProperty("log.tag.dump-stream", "");
		// Only the exact text "true" in any case turns dumping on; an unset property gives "" and
		// leaves it off.
		return "true".equalsIgnoreCase(sysVal);
	}
}
