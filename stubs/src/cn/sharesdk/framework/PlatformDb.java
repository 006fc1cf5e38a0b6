// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: what a platform's authorisation gave.
// A test may put("userName"/"userGender"/"userIcon"/"userId", ...) before authorize() to choose
// the account; authorize() fills the token and any missing user id. Unset values read as "".
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserGender() {
        return get("userGender");
    }

    public String getUserIcon() {
        return get("userIcon");
    }
}
