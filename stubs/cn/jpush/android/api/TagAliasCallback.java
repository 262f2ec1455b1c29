// Stands in for the JPush client API's TagAliasCallback (result of setting an alias).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
