/*
 * Span that shows text in the light-italic face returned by ReadFont, applied through the base
 * span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceLightItalic extends BaseCustomTypeFace {

    public CustomTypeFaceLightItalic(Context context) {
        super(context);
        typeface = readFont.lightItalic();
    }
}
