package com.project.rico.base.session;

import android.content.Context;

/**
 * The token that every request carries, kept in the session preferences.
 */
public class SessionToken {
    public static final String PREFERENCES = "session";

    private final Context context;

    public SessionToken(Context context) {
        this.context = context;
    }

    public String getToken() {
        // Empty rather than null when no token is saved, so callers get a string either way.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("token", "");
    }
}
