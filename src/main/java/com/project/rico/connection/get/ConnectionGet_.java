package com.project.rico.connection.get;

import android.content.Context;

/**
 * Subclass of ConnectionGet that holds the creating Context and copies it into the root context
 * field on creation or rebind.
 */
public final class ConnectionGet_
    extends ConnectionGet
{

    /**
     * Set at creation or rebind; init_ copies it into the context field that the requests use.
     */
    private Context context_;

    private ConnectionGet_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call makes a new bean, so no instance is shared between screens.
     */
    public static ConnectionGet_ getInstance_(Context context) {
        return new ConnectionGet_(context);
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
