/*
 * Runs the app's start screen inside Robolectric as a viewer rather than a check. It reads
 * visitors from the file named by the visitors property and passes them, with an optional
 * visibleUserCount, in the launching Intent. It then waits for pictures and prints the adapter's
 * row count and, for each laid-out row, its text and either lock_icon or the loaded bitmap's size.
 * Nothing is asserted.
 */
package com.tallenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The app's start, with Robolectric as its host: mvn -B -q test -Dtest=ShowVisitors -Dvisitors=FILE
 * [-DvisibleUserCount=N]. FILE holds one visitor a line: label,rating,image URL,unlocked. Prints
 * each row of the list as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ShowVisitors {

    @Test
    public void show() throws Exception {
        ArrayList<VisitorItem> visitors = new ArrayList<VisitorItem>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("visitors")))) {
            // A plain split with no quoting, so a label cannot hold a comma. Trailing empty fields
            // are dropped, so "a,1,url," yields three fields and is skipped like a blank line;
            // fields past the fourth are ignored.
            String[] fields = line.split(",");
            if (fields.length < 4) {
                continue;
            }
            VisitorItem visitor = new VisitorItem();
            visitor.setLabel(fields[0].trim());
            visitor.setRating(Integer.parseInt(fields[1].trim()));
            visitor.setImageUrl(fields[2].trim());
            // Only "true", in any case, gives true; any other text leaves the visitor locked.
            visitor.unlocked = Boolean.parseBoolean(fields[3].trim());
            visitors.add(visitor);
        }
        Intent intent = new Intent().putExtra("visitors", visitors);
        String count = System.getProperty("visibleUserCount");
        // With the property absent or empty, no extra is put, so the activity keeps its default of
        // 10.
        if (count != null && !count.isEmpty()) {
            intent.putExtra("visibleUserCount", Integer.parseInt(count));
        }
        ViewGroup content = Robolectric.buildActivity(NaviActivityNew.class, intent).setup().get()
                .findViewById(android.R.id.content);
        ListView list = (ListView) content.getChildAt(0);
        // Pictures load on Picasso's threads; let them land on the main thread.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // getCount counts every row the adapter offers, while the loop below covers only rows laid
        // out as children, which the tall h4000dp screen lets many rows become.
        System.out.println(list.getCount() + " rows");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Drawable picture = ((ImageView) row.findViewById(R.id.imageview_player)).getDrawable();
            // A row still showing the lock resource prints lock_icon. Any other drawable is taken
            // as a loaded bitmap and printed as its size, for example 30x20.
            String shown = shadowOf(picture).getCreatedFromResId() == R.drawable.lock_icon ? "lock_icon"
                    : ((BitmapDrawable) picture).getBitmap().getWidth() + "x"
                    + ((BitmapDrawable) picture).getBitmap().getHeight();
            System.out.println(((TextView) row.findViewById(R.id.user_txtname)).getText() + " | " + shown);
        }
    }
}
