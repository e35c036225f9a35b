/*
 * Reads and writes the login token through a single shared instance, and fetches the private
 * "user_config" preferences through the given Context on every call.
 */
package com.alritec.tool.config;

import android.content.Context;

/**
 * The logged-in user's settings, kept in SharedPreferences. An empty login token means logged
 * out.
 */
public class UserConfig {
    private static final String PREFS = "user_config";
    private static final String LOGIN_TOKEN = "login_token";
    private static final UserConfig instance = new UserConfig();

    public static UserConfig getInstance() {
        return instance;
    }

    public String getLoginToken(Context context) {
        // Returns "" when no token was ever saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LOGIN_TOKEN, "");
    }

    public void setLoginToken(Context context, String token) {
        // commit writes before it returns, so a read right after sees the new token.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LOGIN_TOKEN, token).commit();
    }
}
