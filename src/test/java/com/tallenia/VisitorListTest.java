/*
 * Pins down what each row of the visitor list reads by launching NaviActivityNew with chosen
 * visitors and count, and by flipping the preference flags that UnlockManager reads. A row reads
 * its 1-based position, then either the visitor's label in upper case or a prompt: BUY TO UNLOCK,
 * RATE 5 STAR or SHARE APPLICATION. The choice depends on visibleUserCount, the visitor's rating
 * and unlocked field, and the flags. The tests rely on Robolectric starting each one with no flags
 * set.
 */
package com.tallenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VisitorListTest {

    private static VisitorItem visitor(String label, int rating, boolean unlocked) {
        VisitorItem item = new VisitorItem();
        item.setLabel(label);
        item.setRating(rating);
        item.unlocked = unlocked;
        item.setImageUrl("file:///none.png");
        return item;
    }

    /**
     * A null count puts no extra, so the activity's default of 10 applies. The returned ListView
     * is the content frame's one child.
     */
    private static ListView start(Integer count, VisitorItem... visitors) {
        Intent intent = new Intent().putExtra("visitors", new ArrayList<VisitorItem>(Arrays.asList(visitors)));
        if (count != null) {
            intent.putExtra("visibleUserCount", count.intValue());
        }
        ViewGroup content = Robolectric.buildActivity(NaviActivityNew.class, intent).setup().get()
                .findViewById(android.R.id.content);
        return (ListView) content.getChildAt(0);
    }

    /** Binds every row afresh, so that the flags set since the start are read. */
    private static String[] texts(ListView list) {
        String[] texts = new String[list.getCount()];
        for (int i = 0; i < texts.length; i++) {
            // A null convertView builds a new row each time instead of reusing the children bound
            // at start.
            View row = list.getAdapter().getView(i, null, list);
            texts[i] = ((TextView) row.findViewById(R.id.user_txtname)).getText().toString();
        }
        return texts;
    }

    private static void flag(String name, boolean value) {
        // commit writes at once, so the next texts call already sees the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(name, value).commit();
    }

    @Test
    public void listsAtMostTheVisibleCount() {
        VisitorItem[] twelve = new VisitorItem[12];
        for (int i = 0; i < twelve.length; i++) {
            twelve[i] = visitor("visitor " + i, 0, i == 0);
        }
        ListView list = start(null, twelve);
        // Twelve visitors under the default count give 10 rows, while a count of 20 at the end
        // gives all 12: the count caps the list but does not pad it.
        assertEquals(10, list.getCount());
        // Only the unlocked first visitor shows its label, upper-cased and numbered from 1; the
        // locked second one asks to buy.
        assertEquals("1 VISITOR 0", texts(list)[0]);
        assertEquals("2 BUY TO UNLOCK", texts(list)[1]);
        assertEquals(12, start(20, twelve).getCount());
    }

    @Test
    public void countTenFollowsTheLockFlagsAlone() {
        // Under count 10 the rating plays no part: b, with rating 50, stays locked until
        // firstGroupUnlocked is set or lockEnabled is cleared.
        ListView list = start(10, visitor("a", 0, true), visitor("b", 50, false));
        assertArrayEquals(new String[] {"1 A", "2 BUY TO UNLOCK"}, texts(list));
        flag("firstGroupUnlocked", true);
        assertArrayEquals(new String[] {"1 A", "2 B"}, texts(list));
        // Clears the first flag again, so the next check proves that lockEnabled false on its own
        // shows b.
        flag("firstGroupUnlocked", false);
        flag("lockEnabled", false);
        assertArrayEquals(new String[] {"1 A", "2 B"}, texts(list));
    }

    @Test
    public void countTwentyAsksToRateShareThenBuy() {
        ListView list = start(20, visitor("a", 12, false), visitor("b", 17, false), visitor("c", 20, false),
                visitor("d", 5, false));
        // With no flags set, rating 12 asks to rate, 17 asks to share, 20 is shown as is and 5
        // asks to buy.
        assertArrayEquals(new String[] {"1 RATE 5 STAR", "2 SHARE APPLICATION", "3 C", "4 BUY TO UNLOCK"},
                texts(list));
        flag("rated", true);
        flag("shared", true);
        // Once rated and shared are set, ratings 12 and 17 ask to buy instead; purchased then
        // shows them, while rating 5 stays locked.
        assertArrayEquals(new String[] {"1 BUY TO UNLOCK", "2 BUY TO UNLOCK", "3 C", "4 BUY TO UNLOCK"},
                texts(list));
        flag("purchased", true);
        assertArrayEquals(new String[] {"1 A", "2 B", "3 C", "4 BUY TO UNLOCK"}, texts(list));
    }

    @Test
    public void countThirtyUnlocksEachRangeByItsOwnFlag() {
        ListView list = start(30, visitor("a", 22, false), visitor("b", 30, false), visitor("c", 60, false),
                visitor("d", 150, false));
        // Under count 30 each rating waits on its own flag: 22 on purchased, 30 on
        // range25To49Unlocked, 60 on range50To99Unlocked and 150 on allUnlocked.
        assertArrayEquals(new String[] {"1 BUY TO UNLOCK", "2 BUY TO UNLOCK", "3 BUY TO UNLOCK",
                "4 BUY TO UNLOCK"}, texts(list));
        flag("purchased", true);
        assertArrayEquals(new String[] {"1 A", "2 BUY TO UNLOCK", "3 BUY TO UNLOCK", "4 BUY TO UNLOCK"},
                texts(list));
        flag("range25To49Unlocked", true);
        flag("range50To99Unlocked", true);
        assertArrayEquals(new String[] {"1 A", "2 B", "3 C", "4 BUY TO UNLOCK"}, texts(list));
        flag("allUnlocked", true);
        assertArrayEquals(new String[] {"1 A", "2 B", "3 C", "4 D"}, texts(list));
    }

    @Test
    public void allUnlockedShowsEveryRowButTheRateAndShareTiers() {
        VisitorItem[] four = {visitor("a", 5, false), visitor("b", 12, false), visitor("c", 17, false),
                visitor("d", 150, false)};
        // Set before the start, so allUnlocked already holds when rows first bind; even under
        // count 10, the locked a with rating 5 is shown.
        flag("allUnlocked", true);
        assertArrayEquals(new String[] {"1 A", "2 RATE 5 STAR", "3 SHARE APPLICATION", "4 D"}, texts(start(10, four)));
        ListView list = start(30, four);
        assertArrayEquals(new String[] {"1 A", "2 RATE 5 STAR", "3 SHARE APPLICATION", "4 D"}, texts(list));
        // The rate and share prompts for ratings 12 and 17 outlast allUnlocked and give way only
        // once both of these flags are set.
        flag("rated", true);
        flag("shared", true);
        assertArrayEquals(new String[] {"1 A", "2 B", "3 C", "4 D"}, texts(list));
    }

    @Test
    public void aShownRowLoadsItsPictureAndALockedRowKeepsTheLock() throws Exception {
        File png = File.createTempFile("visitor", ".png");
        png.deleteOnExit();
        // A 30 by 20 PNG, so a loaded picture can be told apart by its size.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        VisitorItem shown = visitor("a", 0, true);
        VisitorItem locked = visitor("b", 0, false);
        shown.setImageUrl(png.toURI().toString());
        locked.setImageUrl(png.toURI().toString());
        ListView list = start(10, shown, locked);
        ImageView picture = list.getChildAt(0).findViewById(R.id.imageview_player);
        // Idles for up to 50 rounds, stopping as soon as the first row's drawable is no longer the
        // lock icon.
        for (int i = 0; i < 50 && shadowOf(picture.getDrawable()).getCreatedFromResId() == R.drawable.lock_icon; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals("30x20", bitmap.getWidth() + "x" + bitmap.getHeight());
        ImageView lock = list.getChildAt(1).findViewById(R.id.imageview_player);
        // The locked row has the same URL as the shown one but keeps the lock icon.
        assertEquals(R.drawable.lock_icon, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }
}
