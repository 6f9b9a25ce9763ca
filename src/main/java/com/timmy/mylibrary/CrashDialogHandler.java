/*
 * Installed as a thread's uncaught-exception handler, it turns a crash into a modal report in the
 * given activity. uncaughtException moves the work to the activity's UI thread. There
 * rootCauseMessage builds the dialog title from the innermost cause, and stackTraceToString builds
 * the scrollable body from the full trace. The single Exit button dismisses the dialog and calls
 * System.exit(1).
 */
package com.timmy.mylibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shows a dialog with the root cause and stack trace of an uncaught exception on the UI thread.
 * The dialog's "Exit" button terminates the process.
 */
public class CrashDialogHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "AppRTCMobileActivity";
    private final Activity activity;

    public CrashDialogHandler(final Activity activity) {
        this.activity = activity;
    }

    /**
     * printStackTrace writes the whole trace, including each "Caused by" section, into the
     * in-memory writer, and the writer's text is returned.
     */
    private static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        return writer.toString();
    }

    private static String rootCauseMessage(Throwable throwable) {
        Throwable cause = throwable;

        // Follows getCause to the end of the chain. For A caused by B caused by C, the title uses
        // C's message; a null message makes the title end in "null".
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }

        return cause.getMessage();
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        // The exception may arrive on any thread, but views and dialogs must be built on the UI
        // thread, so all of the work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                final String title = "Fatal error: " + rootCauseMessage(e);
                final String body = stackTraceToString(e);
                final TextView textView = new TextView(activity);
                textView.setText(body);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

                // The trace can be far longer than the screen, so the small-text view is wrapped
                // in a scroll view before it becomes the dialog's content.
                final ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(textView);

                final String text = title + "\n\n" + body;

                DialogInterface.OnClickListener operation =  new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface v, int id) {
                        v.dismiss();
                        System.exit(1);
                        SensorsDataAutoTrackHelper.trackDialog(v, id);
                    }
                };

                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setView(scrollView)
                        .setPositiveButton("Exit", operation)
                        .show();
            }
        });
    }
}
