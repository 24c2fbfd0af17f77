package com.project.rico.utils;

import android.content.Context;

/**
 * Subclass of UtilsLayout that holds the creating Context; UtilsLayout itself needs no injection.
 */
public final class UtilsLayout_
    extends UtilsLayout
{

    /**
     * Kept only for rebind. UtilsLayout has no context field, so init_ does nothing.
     */
    private Context context_;

    private UtilsLayout_(Context context) {
        context_ = context;
        init_();
    }

    public static UtilsLayout_ getInstance_(Context context) {
        return new UtilsLayout_(context);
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
