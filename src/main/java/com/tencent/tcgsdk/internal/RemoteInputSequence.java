/*
 * Runs the full auto-login input script. It clicks and types the account, then clicks and types
 * the password, all posted as one list 1500 ms later. Another 1500 ms after that, it posts the
 * configured afterScript events shifted by the sender's offsets.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.bean.Location;

import java.util.ArrayList;
import java.util.List;

public final class RemoteInputSequence implements Runnable {

    final RemoteInputSender sender;

    /**
     * 自动输入账号密码，完成后执行afterScript中的事件
     * @param sender 事件实现类
     */
    public RemoteInputSequence(RemoteInputSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        RemoteInputSender target = this.sender;
        List list = new ArrayList();
        Location accPos = target.config.accPos;
        list.addAll(target.buildClickEvents(accPos.x, accPos.y));
        list.addAll(RemoteInputSender.buildTypeEvents(target.account));
        Location pwdPos = target.config.pwdPos;
        list.addAll(target.buildClickEvents(pwdPos.x, pwdPos.y));
        list.addAll(RemoteInputSender.buildTypeEvents(target.password));
        target.postEvents(list, 1500L, new Runnable() {
            @Override
            public final void run() {
                RemoteInputSender current = RemoteInputSequence.this.sender;
                // A null or empty afterScript gives an empty list, which postEvents skips.
                current.postEvents(current.applyOffset(current.config.afterScript), 1500L, null);
            }
        });
    }
}
