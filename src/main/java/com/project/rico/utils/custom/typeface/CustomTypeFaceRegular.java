/*
 * Span that shows text in the regular face returned by ReadFont, applied through the base span.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;

public class CustomTypeFaceRegular extends BaseCustomTypeFace {

    public CustomTypeFaceRegular(Context context) {
        super(context);
        typeface = readFont.regular();
    }

}
