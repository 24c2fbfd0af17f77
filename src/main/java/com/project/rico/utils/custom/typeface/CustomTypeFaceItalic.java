/*
 * Span that shows text in the italic face returned by ReadFont, applied through the base span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceItalic extends BaseCustomTypeFace {

    public CustomTypeFaceItalic(Context context) {
        super(context);
        typeface = readFont.italic();
    }
}
