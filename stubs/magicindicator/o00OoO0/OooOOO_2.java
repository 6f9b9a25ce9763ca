// Stands in for MagicIndicator's CommonNavigatorAdapter (not served) under the minified name and
// members a caller uses: OooO00o = getCount, OooO0OO = getTitleView, OooO0O0 = getIndicator.
package o00OoO0;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class OooOOO_2 extends CommonNavigatorAdapter {
    public abstract int OooO00o();

    public abstract IPagerTitleView OooO0OO(Context context, int index);

    public abstract IPagerIndicator OooO0O0(Context context);

    @Override
    public final int getCount() {
        return OooO00o();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        return OooO0OO(context, index);
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return OooO0O0(context);
    }
}
