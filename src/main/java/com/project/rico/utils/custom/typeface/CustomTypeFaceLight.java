/*
 * Span that shows text in the light face returned by ReadFont, applied through the base span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceLight extends BaseCustomTypeFace {

    public CustomTypeFaceLight(Context context) {
        super(context);
        typeface = readFont.light();
    }
}
