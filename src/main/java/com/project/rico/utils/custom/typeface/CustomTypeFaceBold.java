/*
 * Span that shows text in the bold face returned by ReadFont, applied through the base span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceBold extends BaseCustomTypeFace {

    public CustomTypeFaceBold(Context context) {
        super(context);
        typeface = readFont.bold();
    }
}
