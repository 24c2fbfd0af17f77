/*
 * Span that sets one typeface on the paint used both to measure and to draw text. It leaves
 * typeface unset itself; each subclass assigns it in its constructor after super() has created
 * readFont.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.project.rico.utils.ReadFont;

public class BaseCustomTypeFace extends MetricAffectingSpan {
    protected Typeface   typeface;
    protected ReadFont   readFont;

    public BaseCustomTypeFace(Context context) {
        // readFont is built here, so subclass constructors can use it right after super().
        readFont = new ReadFont(context);
    }

    @Override public void updateMeasureState(final TextPaint p) {
        p.setTypeface(typeface);
        // OR-ing in the subpixel flag keeps the paint's other flags. Both hooks apply the same
        // face and flag, so the measured width matches the drawn text.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
