// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry here serves: the members the app calls.
// There is no push service here, so the device never gets a registration id, and alias and tag calls report that.
package cn.jpush.android.api;

import java.util.Set;

/** Result of setting the alias and tags; code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
