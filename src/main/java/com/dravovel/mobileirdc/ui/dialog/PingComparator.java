/*
 * Sorts servers by ping, lowest first, and puts non-positive pings after the positive ones.
 */
package com.dravovel.mobileirdc.ui.dialog;

import com.dravovel.mobileirdc.data.model.bean.ServerListBean;

import java.util.Comparator;

/**
 * 按ping值进行排序
 */
public class PingComparator implements Comparator<ServerListBean> {

    @Override
    public int compare(ServerListBean lhs, ServerListBean rhs) {
        float lPing = lhs.getPingValue();
        float rPing = rhs.getPingValue();

        // For example, lhs 0 and rhs 30 give Float.compare(30, 0) = 1, so the server at 30 comes
        // first.
        if (lPing <= 0.0F || rPing <= 0.0F) {
            return Float.compare(rPing, lPing); // Sort in descending order for non-positive values
        }

        return Float.compare(lPing, rPing);
    }

}
