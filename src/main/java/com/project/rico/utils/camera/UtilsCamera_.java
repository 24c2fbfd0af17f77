/*
 * Wraps UtilsCamera so that each instance holds a Context: getInstance_ builds a new object per
 * call, and rebind swaps the context and copies it into the inherited context field.
 */
package com.project.rico.utils.camera;

import android.content.Context;

public final class UtilsCamera_
    extends UtilsCamera
{

    private Context creationContext;

    private UtilsCamera_(Context context) {
        super();
        creationContext = context;
        init_();
    }

    public static UtilsCamera_ getInstance_(Context context) {
        return new UtilsCamera_(context);
    }

    private void init_() {
        context = creationContext;
    }

    public void rebind(Context context) {
        creationContext = context;
        init_();
    }

}
