package com.project.rico;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.rico.activity.MainActivity_;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the launcher under Robolectric against the server's replacement, with
 * one survey sent so that the notification list has a row, prints the texts the screen shows and
 * saves target/start.png. Not part of the test run: mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + Server.start());
        // One survey with status 0 gives the notification list a row to show.
        Server.seed("{\"pin\":\"123456\",\"owner_name\":\"Budi\",\"status\":0}");
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // Rows come only after the server answers, so the test waits before printing or drawing.
        Server.await(() -> list.getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // NATIVE graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size, and a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(View view) {
        // Buttons are TextViews, so their labels are printed too. Hidden or empty texts are
        // skipped, and children are visited depth-first in order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
