/*
 * Manages multi-player seats over a SessionClient. apply and change send JSON seat requests and
 * report the server's result code, or 100000 on timeout, to the caller's result object;
 * syncSeatInfo requests the seat list. Server pushes arrive in onResponse, which dispatches by
 * substring to role-applied notifications, seat-list updates, or a new OFFER description. Each
 * listener or result callback goes through the public handler when it is set and runs on the
 * calling thread when it is null. Seat listeners live in a copy-on-write list that
 * RoleAppliedRunnable also reads.
 */
package com.tencent.tcgsdk.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.multiplayer.IApplyResult;
import com.tencent.tcgsdk.api.multiplayer.IChangeResult;
import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;
import com.tencent.tcgsdk.api.multiplayer.ISeatListener;
import com.tencent.tcgsdk.api.multiplayer.Role;
import com.tencent.tcgsdk.bean.AckCmd;
import com.tencent.tcgsdk.bean.AckGuestApplyResp;
import com.tencent.tcgsdk.bean.AckSyncSeatInfoResp;
import com.tencent.tcgsdk.bean.ApplyAckCmd;
import com.tencent.tcgsdk.bean.ApplyResp;
import com.tencent.tcgsdk.bean.CdnAckResp;
import com.tencent.tcgsdk.bean.SeatChangeAckCmd;
import com.tencent.tcgsdk.bean.SeatChangeResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.twebrtc.SessionDescription;

public final class MultiPlayerImpl implements MessageDispatcher.ResponseCallback, IMultiPlayer {
    private final SessionClient server;
    /**
     * Set from outside after construction; null means callbacks run synchronously on whatever
     * thread delivered the server message.
     */
    public Handler handler;
    /**
     * Copy-on-write, so iterations in posted runnables see a snapshot and are unaffected by
     * listeners registered or removed meanwhile.
     */
    final List<ISeatListener> seatListeners;

    public MultiPlayerImpl(SessionClient rtcServer) {
        // Created before this object is passed to the session client, so the list is already
        // non-null if a callback comes through it.
        this.seatListeners = new CopyOnWriteArrayList<>();

        this.server = rtcServer;
        //设置回调接口
        rtcServer.sendSignal(this);
    }

    /**
     * Shared by the seat-info and role-applied paths; apply and change repeat the same
     * handler-or-inline choice themselves.
     */
    private void postToHandler(@NonNull Runnable runnable) {
        if (this.handler == null) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    private void handleSeatInfo(String userId, String json) {
        // JSON is parsed on the calling thread; only list building and listener calls are deferred
        // to the handler.
        AckSyncSeatInfoResp info = new Gson().fromJson(json, AckSyncSeatInfoResp.class);
        postToHandler(new Runnable() {
            @Override
            public final void run() {
                // Null viewer or player arrays from the server become empty lists, so listeners
                // never receive null.
                List viewers = new ArrayList();
                List<String> names = info.viewers;
                if (names != null) {
                    viewers.addAll(names);
                }
                ArrayList players = new ArrayList();
                names = info.players;
                if (names != null) {
                    players.addAll(names);
                }
                Iterator iterator = MultiPlayerImpl.this.seatListeners.iterator();

                while (iterator.hasNext()) {
                    ISeatListener listener = (ISeatListener) iterator.next();
                    listener.onSeatChanged(userId, viewers, players);
                }
            }
        });
    }

    /**
     * 上麦下麦接口.
     */
    @Override
    public void apply(final String userID, @NonNull final Role role, final int seatIndex, final IApplyResult result) {

        TLog.i(true, "MultiPlayer", userID + " apply to " + role + " " + seatIndex);
        //发送上下麦请求，上麦：Player， 下麦：Viewer
        this.server.sendRequest(userID + " apply to " + role + " " + seatIndex,
                new Gson().toJson(new ApplyAckCmd(userID, role.toString(), seatIndex)),
                new MessageDispatcher.TimeoutCallback() {
                    @Override
                    public final void onResponse(String tsResult, String tsSession) {
                        TLog.w(true, "MultiPlayer", userID + " apply to " + role + " " + seatIndex + " result:" + tsResult);
                        ApplyResp lUpResult = new Gson().fromJson(tsResult, ApplyResp.class);
                        // A null result means the caller wants no notification; the request is
                        // still sent and the response logged.
                        if (result != null) {
                            if (handler == null) {
                                result.status(lUpResult.code);
                            } else {
                                handler.post(new ApplyStatusRunnable(MultiPlayerImpl.this, result, lUpResult.code));
                            }
                        }
                    }

                    @Override
                    public final void onTimeout() {
                        TLog.w(true, "MultiPlayer", userID + " apply to " + role + " " + seatIndex + " timeout.");
                        if (result != null) {
                            if (handler == null) {
                                result.status(100000);  //代表超时
                            } else {
                                handler.post(new ApplyStatusRunnable(MultiPlayerImpl.this, result, 100000));
                            }
                        }
                    }
                });
    }

    /**
     * 切麦接口.
     */
    @Override
    public void change(final String userID, @NonNull final Role role, final int seatIndex, final IChangeResult result) {
        TLog.i(true, "MultiPlayer", userID + " change to " + role + " " + seatIndex);
        //发送切麦请求
        this.server.sendRequest(userID + " change to " + role + " " + seatIndex,
                new Gson().toJson(new SeatChangeAckCmd(userID, role.toString(), seatIndex)),
                new MessageDispatcher.TimeoutCallback() {
                    @Override
                    public final void onResponse(String tsResult, String tsSession) {
                        TLog.w(true, "MultiPlayer", userID + " change to " + role + " " + seatIndex + " result:" + tsResult);
                        // SeatChangeResp.code is forwarded unchanged; the timeout path uses 100000
                        // instead.
                        SeatChangeResp lChResult = new Gson().fromJson(tsResult, SeatChangeResp.class);
                        if (result != null) {
                            if (handler == null) {
                                result.status(lChResult.code);
                            } else {
                                handler.post(new ChangeStatusRunnable(MultiPlayerImpl.this, result, lChResult.code));
                            }
                        }
                    }

                    @Override
                    public final void onTimeout() {
                        TLog.w(true, "MultiPlayer", userID + " change to " + role + " " + seatIndex + " timeout.");
                        if (result != null) {
                            if (handler == null) {
                                result.status(100000);  //代表超时
                            } else {
                                handler.post(new ChangeStatusRunnable(MultiPlayerImpl.this, result, 100000));
                            }
                        }
                    }
                });
    }

    /**
     * 服务器消息回调并分发
     *
     * @param tsServer 服务器返回string
     */
    @Override
    public void onResponse(@NonNull final String tsServer, String tsSession) {
        TLog.i(true, "MultiPlayer", "on server:" + tsServer);

        // Matching is by substring on the raw text and checked in this order, so a message
        // containing both submit_seat_change and seats_info_sync is treated only as a seat-change
        // submission.
        if (tsServer.contains("submit_seat_change")) {

            AckGuestApplyResp tsGuestApplyResp = new Gson().fromJson(tsServer, AckGuestApplyResp.class);
            String lSeatUserID = tsGuestApplyResp.userID;
            Role lSeatRole;

            // Any role string other than PLAYER's toString value, including unknown ones, maps to
            // VIEWER.
            if (tsGuestApplyResp.role.equals(Role.PLAYER.toString())) {
                lSeatRole = Role.PLAYER;
            } else {
                lSeatRole = Role.VIEWER;
            }
            int lSeatIndex = tsGuestApplyResp.seatIndex;
            postToHandler(new RoleAppliedRunnable(this, lSeatUserID, lSeatRole, lSeatIndex));
            return;
        }

        if (tsServer.contains("seats_info_sync")) {
            //同步麦位信息
            handleSeatInfo(this.server.getServerSession().userID, tsServer);
            return;
        }

        if (tsServer.contains("user_update")) {

            CdnAckResp lCdnAck = new Gson().fromJson(tsServer, CdnAckResp.class);
            // The substring match could hit the text anywhere, so the parsed type field is checked
            // exactly before the sdp is applied as an OFFER.
            if (lCdnAck != null && "user_update".equals(lCdnAck.type)) {
                this.server.setDescription(SessionDescription.Type.OFFER, lCdnAck.sdp);
            }
        }
    }

    @Override
    public void registerSeatChangeListener(ISeatListener listener) {
        // contains uses equals, so registering the same listener twice keeps one entry and it is
        // notified once per event.
        if (!this.seatListeners.contains(listener)) {
            this.seatListeners.add(listener);
        }
    }

    @Override
    public void syncSeatInfo() {
        TLog.i(true, "MultiPlayer", "sync seat info.");
        this.server.sendRequest("sync seat info.", new Gson().toJson(new AckCmd("sync_seats")), new MessageDispatcher.TimeoutCallback() {
            @Override
            public final void onResponse(String result, String tsSession) {
                TLog.i(true, "MultiPlayer", "sync seat info result:" + result);
                // The response body is handled the same way as a pushed seats_info_sync message.
                handleSeatInfo(server.getServerSession().userID, result);
            }

            @Override
            public final void onTimeout() {
                // Timeout is only logged; listeners are not notified.
                TLog.w(true, "MultiPlayer", "sync seat info timeout.");
            }
        });
    }

    @Override
    public void unRegisterSeatChangeListener(ISeatListener listener) {
        // Removing a listener that was never registered does nothing.
        this.seatListeners.remove(listener);
    }
}
