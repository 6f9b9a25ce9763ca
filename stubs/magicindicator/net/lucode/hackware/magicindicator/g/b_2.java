// Stands in for MagicIndicator's UIUtil (not served), under the minified name its callers use:
// a(context, dp) converts dp to pixels.
package net.lucode.hackware.magicindicator.g;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
