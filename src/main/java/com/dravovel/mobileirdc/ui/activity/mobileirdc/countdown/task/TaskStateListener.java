/*
 * Callback through which a finished KeyPollTask passes back its JSON.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task;

public interface TaskStateListener {

    void onSuccess(String json);
}
