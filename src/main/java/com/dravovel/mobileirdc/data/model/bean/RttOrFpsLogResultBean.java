package com.dravovel.mobileirdc.data.model.bean;

/** Which frame-rate or round-trip log to send: the result and the log type code. */
public class RttOrFpsLogResultBean {
    private int result;
    private int type;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
