/*
 * Checks UiUtils helpers under Robolectric: the app font, a message dialog closed by its OK
 * button, the network check over mobile and Wi-Fi, drawable tinting and URL encoding. Each test
 * uses a NaviActivityNew launched with no extras as its Context.
 */
package com.tallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final NaviActivityNew activity = Robolectric.setupActivity(NaviActivityNew.class);

    @Test
    public void setAppFontLoadsRobotoBoldFromTheAssets() {
        TextView text = new TextView(activity);
        UiUtils.setAppFont(text, activity);
        // Passes only when the view's typeface equals one built from the asset Roboto-Bold.ttf.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "Roboto-Bold.ttf"), text.getTypeface());
    }

    @Test
    public void showMessageShowsItAndOkClosesIt() {
        UiUtils.showMessage(activity, "hello");
        // The static field holds the dialog that showMessage opened, which is how the test reaches
        // it.
        AlertDialog dialog = UiUtils.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("hello", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper, so the dismissal has happened before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Arguments are state, type, subtype 0, available and connected, with the state kept in
        // step with the connected flag.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    @Test
    public void isNetworkAvailableOnMobileOrWifi() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Traced cases: mobile up with Wi-Fi down gives true, both down gives false, and Wi-Fi up
        // with mobile down gives true, so either connected network is enough.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertTrue(UiUtils.isNetworkAvailable(activity));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        assertFalse(UiUtils.isNetworkAvailable(activity));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(UiUtils.isNetworkAvailable(activity));
    }

    @Test
    public void getTintedDrawablePaintsTheColorOverTheShapeAndLeavesOtherUsesAlone() {
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                UiUtils.getTintedDrawable(activity, R.drawable.lock_icon, Color.RED).getColorFilter());
        // A fresh drawable from the same resource has no filter, showing the tint did not reach
        // what other callers get.
        assertNull(activity.getDrawable(R.drawable.lock_icon).getColorFilter());
    }

    @Test
    public void encodeUrlFormEncodesTheWholeString() {
        // Space becomes + and slash becomes %2F, as in form encoding.
        assertEquals("a+b%2Fc", UiUtils.encodeUrl("a b/c"));
    }
}
