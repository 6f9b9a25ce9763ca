/*
 * Saves bitmaps as PNG files on a dedicated background thread. The constructor starts the thread,
 * and only once its looper is ready does the thread create `handler`, so `handler` stays null for
 * a short time after construction. Callers send a Message whose `obj` is a Bitmap and whose `what`
 * becomes the file-name prefix. The handler writes the bitmap into a "cursors" folder under the
 * app's external files directory.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CursorDumper {
    final Context context;
    @NonNull
    public final HandlerThread thread = new HandlerThread("CursorDumperThread") {
        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();
            if (getLooper() != null) {
                // Assigned on the background thread, so other threads may briefly see null here
                // and must check before posting.
                CursorDumper.this.handler = new Handler(getLooper()) {
                    @Override
                    public final void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        // The message's obj must be a Bitmap for the cast and the compress call
                        // below to work.
                        final Bitmap bitmap = (Bitmap) msg.obj;
                        final String saveDirString = CursorDumper.this.context.getExternalFilesDir(null).getAbsolutePath() +
                                File.separator + "cursors";
                        final File saveDir = new File(saveDirString);
                        if (!saveDir.exists()) {
                            // mkdir creates only the final "cursors" segment, and the folder is
                            // logged only when it was newly created.
                            final boolean mkdir = saveDir.mkdir();
                            if (mkdir) {
                                TLog.d("cursor", "create folder:" + saveDirString);
                            }
                        }
                        FileOutputStream ostream = null;
                        try {
                            // With what 3 and currentTimeMillis 12345678 the name is
                            // "3_12345.png", so two dumps with the same code in the same second
                            // overwrite each other.
                            String fileName = saveDir.getAbsolutePath() + File.separator +
                                    msg.what + "_" + (System.currentTimeMillis() / 1000) + ".png";
                            ostream = new FileOutputStream(new File(fileName));
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally so the file handle is released even
                            // when opening or compressing throws.
                            if (ostream != null) {
                                try {
                                    ostream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
            }
        }
    };
    public Handler handler;

    public CursorDumper(Context context) {
        this.context = context;
        thread.start();
    }
}
