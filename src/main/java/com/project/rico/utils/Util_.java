package com.project.rico.utils;

import android.content.Context;

/**
 * Subclass of Util that holds the creating Context; Util itself needs no injection.
 */
public final class Util_
    extends Util
{

    /**
     * Kept only for rebind. Util has no context field, so init_ does nothing.
     */
    private Context context_;

    private Util_(Context context) {
        context_ = context;
        init_();
    }

    public static Util_ getInstance_(Context context) {
        return new Util_(context);
    }

    private void init_() {
    }

    /**
     * Replaces the stored context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
