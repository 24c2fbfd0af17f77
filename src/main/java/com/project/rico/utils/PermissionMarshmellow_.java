package com.project.rico.utils;

import android.content.Context;

/**
 * Subclass of PermissionMarshmellow that holds the creating Context and copies it into the root context
 * field on creation or rebind.
 */
public final class PermissionMarshmellow_
    extends PermissionMarshmellow
{

    /**
     * Set at creation or rebind; init_ copies it into the context field that checkCamera uses.
     */
    private Context context_;

    private PermissionMarshmellow_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call makes a new bean, so each screen checks with its own context.
     */
    public static PermissionMarshmellow_ getInstance_(Context context) {
        return new PermissionMarshmellow_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the stored context, so later calls use the new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
