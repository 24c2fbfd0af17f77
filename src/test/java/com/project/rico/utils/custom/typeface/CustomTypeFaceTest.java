/*
 * Checks each custom typeface span. drawn applies the span to one paint for drawing and another
 * for measuring. It requires both to end with the same typeface and the subpixel flag set, then
 * returns that typeface for the style checks.
 */
package com.project.rico.utils.custom.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomTypeFaceTest {

    private static Typeface drawn(BaseCustomTypeFace span) {
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        TextPaint measured = new TextPaint();
        span.updateMeasureState(measured);
        // Drawing and measuring must agree, or text would be measured in a different face than it
        // is drawn in.
        assertEquals(paint.getTypeface(), measured.getTypeface());
        assertTrue((paint.getFlags() & TextPaint.SUBPIXEL_TEXT_FLAG) != 0);
        return paint.getTypeface();
    }

    @Test
    public void eachSpanDrawsTheTextInItsFace() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Typeface.NORMAL, drawn(new CustomTypeFaceRegular(context)).getStyle());
        assertEquals(Typeface.BOLD, drawn(new CustomTypeFaceBold(context)).getStyle());
        assertEquals(Typeface.ITALIC, drawn(new CustomTypeFaceItalic(context)).getStyle());
        assertEquals(Typeface.BOLD_ITALIC, drawn(new CustomTypeFaceBoldItalic(context)).getStyle());
        Typeface light = drawn(new CustomTypeFaceLight(context));
        assertEquals(Typeface.NORMAL, light.getStyle());
        // Light and Regular both report NORMAL, so only comparing the Typeface objects tells them
        // apart.
        assertTrue(light != drawn(new CustomTypeFaceRegular(context)));
        assertEquals(Typeface.ITALIC, drawn(new CustomTypeFaceLightItalic(context)).getStyle());
    }
}
