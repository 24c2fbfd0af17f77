/*
 * Span that shows text in the bold-italic face returned by ReadFont, applied through the base
 * span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceBoldItalic extends BaseCustomTypeFace {

    public CustomTypeFaceBoldItalic(Context context) {
        super(context);
        typeface = readFont.boldItalic();
    }
}
