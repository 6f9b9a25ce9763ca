/*
 * Runs one poll step: parses the JSON, waits 10 ms when its keyIsPress value is 0, then hands the
 * same JSON to the listener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyPollTask implements Task{

    private String json;
    private TaskStateListener listener;

    public KeyPollTask(String json,TaskStateListener listener){
        this.json = json;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("keyIsPress")==0){
                Thread.sleep(10);
            }
        } catch (InterruptedException | JSONException e) {
            e.printStackTrace();
        }
        // Reached even when parsing fails or the sleep is interrupted, so the listener is called
        // whenever it is set.
        if (listener!=null){
            listener.onSuccess(json);
        }

    }
}
