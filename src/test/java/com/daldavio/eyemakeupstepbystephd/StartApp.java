/*
 * Prints the launched activity's class, its title and each laid-out tile's title. It then draws
 * the window's decor view into an ARGB bitmap and writes it as a PNG. It asserts nothing of its
 * own, so it fails only if launch's check or a step throws.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does: `mvn -q test -Dtest=StartApp`. Prints the activity that
 * started and its tiles' titles, and saves the screen it draws as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppJobsTest.launch();
        System.out.println("Started " + activity.getClass().getName() + ", titled \"" + activity.getTitle() + "\"");
        RecyclerView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  tile " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_species)).getText());
        }
        // The decor view includes the action bar, so the image shows the whole screen.
        View screen = activity.getWindow().getDecorView();
        // The view already has its laid-out size because launch runs setup. A width or height of 0
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen as target/screen.png");
    }
}
