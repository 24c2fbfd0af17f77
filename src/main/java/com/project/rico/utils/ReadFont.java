/*
 * Hands out the platform sans-serif faces in six styles. Each call asks Typeface.create anew, and
 * the two light styles use the sans-serif-light family instead of a weight flag.
 */
package com.project.rico.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's type faces, from the platform's sans-serif families.
 */
public class ReadFont {
    private final Context context;

    public ReadFont(Context context) {
        this.context = context;
    }

    public Typeface regular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public Typeface bold() {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public Typeface italic() {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public Typeface light() {
        // Light is a family of its own, so NORMAL here still gives the light weight.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public Typeface lightItalic() {
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    public Typeface boldItalic() {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }
}
