package com.project.rico.connection.post;

import android.content.Context;

/**
 * Subclass of ConnectionPost that holds the creating Context and copies it into the root context
 * field on creation or rebind.
 */
public final class ConnectionPost_
    extends ConnectionPost
{

    /**
     * Set at creation or rebind; init_ copies it into the context field that the requests use.
     */
    private Context context_;

    private ConnectionPost_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call makes a new bean, so no instance is shared between screens.
     */
    public static ConnectionPost_ getInstance_(Context context) {
        return new ConnectionPost_(context);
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
