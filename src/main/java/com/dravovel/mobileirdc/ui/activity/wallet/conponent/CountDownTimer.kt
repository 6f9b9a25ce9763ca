package com.dravovel.mobileirdc.ui.activity.wallet.conponent

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import kotlin.jvm.Synchronized

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 *
 *
 * Example of showing a 30 second countdown in a text field:
 *
 *
 * <pre class="prettyprint">
 * new CountDownTimer(30000, 1000) {
 *
 * public void onTick(long millisUntilFinished) {
 * mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 * }
 *
 * public void onFinish() {
 * mTextField.setText("done!");
 * }
</pre> *
 *
 * The calls to [.onTick] are synchronized to this object so that
 * one call to [.onTick] won't ever occur before the previous
 * callback is complete.  This is only relevant when the implementation of
 * [.onTick] takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
@SuppressLint("HandlerLeak")
abstract class CountDownTimer
/**
 * @param millisInFuture The number of millis in the future from the call to [.start]
 * until the countdown is done and [.onFinish] is called.
 * @param countDownInterval The interval along the way to receive
 * [.onTick] callbacks.
 */     (
   private val mMillisInFuture: Long,
   private val mCountdownInterval: Long
) {
   private var mStopTimeInFuture: Long = 0

   private var mCancelled = false

   /**
    * Cancel the countdown.
    */
   fun cancel() {
      // Pending messages are removed, and a tick already running finishes without scheduling the
      // next one; start() can be called again afterwards.
      mCancelled = true
      mHandler.removeMessages(MSG)
   }

   /**
    * Start the countdown.
    */
   @Synchronized
   fun start(): CountDownTimer {
      mCancelled = false
      // A zero or negative duration finishes at once without any tick.
      if (mMillisInFuture <= 0) {
         onFinish()
         return this
      }
      // The end time is fixed against elapsedRealtime, so ticks stay on schedule across deep sleep
      // and clock changes.
      mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
      // The first message is sent without delay, so the first onTick comes almost immediately with
      // close to the full duration.
      mHandler.sendMessage(mHandler.obtainMessage(MSG))
      return this
   }

   /**
    * Callback fired on regular interval.
    * @param millisUntilFinished The amount of time until finished.
    */
   abstract fun onTick(millisUntilFinished: Long)

   /**
    * Callback fired when the time is up.
    */
   abstract fun onFinish()
   // Handler() binds to the looper of the constructing thread, so the timer must be created on a
   // thread that has a looper, usually the main one.
   private val mHandler: Handler = object : Handler() {
      override fun handleMessage(msg: Message) {
         // Locks the same monitor as start(), so a restart cannot change mStopTimeInFuture during
         // a tick.
         synchronized(this@CountDownTimer) {
            val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
               onFinish()
            } else if (millisLeft < mCountdownInterval) {
               // no tick, just delay until done
               sendMessageDelayed(obtainMessage(MSG), millisLeft)
            } else {
               val lastTickStart = SystemClock.elapsedRealtime()
               onTick(millisLeft)
               if (mCancelled) return

               // take into account user's onTick taking time to execute
               var delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime()

               // special case: user's onTick took more than interval to
               // complete, skip to next interval
               while (delay < 0) delay += mCountdownInterval
               // Example: interval 1000, onTick takes 2300, delay −1300 becomes 700, so missed
               // ticks are skipped rather than queued.
               sendMessageDelayed(obtainMessage(MSG), delay)
            }
         }
      }
   }

   companion object {
      private const val MSG = 1
   }
}
