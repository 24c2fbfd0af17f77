package com.project.rico.utils;

import android.content.Context;

/**
 * Subclass of IntentManager that holds the creating Context; IntentManager itself needs no injection.
 */
public final class IntentManager_
    extends IntentManager
{

    /**
     * Kept only for rebind. IntentManager has no field to copy it into, so init_ is empty.
     */
    private Context context_;

    private IntentManager_(Context context) {
        context_ = context;
        init_();
    }

    public static IntentManager_ getInstance_(Context context) {
        return new IntentManager_(context);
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
