// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.mobile;

import com.tencent.tcgsdk.api.ITcgListener;

/** Session life cycle of a mobile (phone) cloud game, with its screen configuration. */
public interface ITcgMobileListener extends ITcgListener {
    void onConfigurationChanged(Configuration config);
}
