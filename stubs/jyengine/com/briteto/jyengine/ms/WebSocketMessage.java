// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.ms;

/** One message from the signalling server, as SignalingClient parses it. */
public class WebSocketMessage {
    private String id = "";
    private String from;
    private String to;
    private String data;
    private String body;
    private String body_type;
    private String sdp;
    private String iceSdp;
    private String iceSdpMid;
    private int iceSdpMLineIndex;
    private int code;
    private String message;
    private int monitorNum;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getBody_type() { return body_type; }
    public void setBody_type(String body_type) { this.body_type = body_type; }
    public String getSdp() { return sdp; }
    public void setSdp(String sdp) { this.sdp = sdp; }
    public String getIceSdp() { return iceSdp; }
    public void setIceSdp(String iceSdp) { this.iceSdp = iceSdp; }
    public String getIceSdpMid() { return iceSdpMid; }
    public void setIceSdpMid(String iceSdpMid) { this.iceSdpMid = iceSdpMid; }
    public int getIceSdpMLineIndex() { return iceSdpMLineIndex; }
    public void setIceSdpMLineIndex(int iceSdpMLineIndex) { this.iceSdpMLineIndex = iceSdpMLineIndex; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getMonitorNum() { return monitorNum; }
    public void setMonitorNum(int monitorNum) { this.monitorNum = monitorNum; }
}
