package com.project.rico.base.session;

import android.content.Context;

/**
 * The signed-in agent's login answer, kept as JSON in the session preferences.
 */
public class PersonalData {
    private final Context context;

    public PersonalData(Context context) {
        this.context = context;
    }

    /**
     * The stored login JSON, or null when nobody is signed in.
     */
    public String getUserData() {
        // Uses the same preferences as SessionToken. The key "user" holds the whole login answer.
        return context.getSharedPreferences(SessionToken.PREFERENCES, Context.MODE_PRIVATE).getString("user", null);
    }
}
