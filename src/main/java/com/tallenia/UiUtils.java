/*
 * Static helpers for activities: applying a bundled bold font to a TextView, showing a one-button
 * message dialog, checking for a connected mobile or Wi-Fi network, tinting a drawable with one
 * color, and URL-encoding text. It also holds public static fields and fixed arrays of titles,
 * store links and icon resources that callers can read. The helper methods do not call each other,
 * so they can be used in any order.
 */
package com.tallenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UiUtils {

    public static void setAppFont(TextView textView, Activity act) {
        // A new Typeface is built from the asset on every call, so the bold font file must be in
        // the app's assets or createFromAsset throws.
        textView.setTypeface(Typeface.createFromAsset(act.getAssets(), "Roboto-Bold.ttf"));

       
    }


    /**
     * Holds the latest dialog from showMessage; each call replaces the reference without closing
     * an earlier dialog.
     */
    public static AlertDialog dialog;


    public static void showMessage(Activity act, String message) {
        dialog = new AlertDialog.Builder(act).create();
        dialog.setMessage(message);
        dialog.setButton("OK",
                new DialogInterface.OnClickListener() {
                    // Left empty because pressing an AlertDialog button already dismisses the
                    // dialog.
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        dialog.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Mobile data is checked first and wins if connected; otherwise the Wi-Fi state
            // decides, and a missing service, missing info or any exception ends in false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) 
            {
                NetworkInfo mobileNetworksInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobileNetworksInfo != null && mobileNetworksInfo.isConnected()) {
                    return true;
                }
                if (wifiNetworkInfo != null) {
                    return wifiNetworkInfo.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Drawable getTintedDrawable(Activity act, int drawable, int color) {
        // mutate() gives this drawable its own state so the filter does not tint other users of
        // the same resource; SRC_ATOP colors only the existing pixels and keeps transparent areas.
        Drawable d = android.support.v4.content.ContextCompat.getDrawable(act, drawable).mutate();
        d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        return d;
    }

    public static int currentIndex = -1;
    public static boolean enabled = true;


    public static float startX = 0;
    public static float startY = 0;

    

    public static final String[] titles = {
            "Arrange your photo in Amazing Frame ?",
            "Amazing Live Wallpaper for your display",
            "Amazing Wallpaper for your display" };


    public static final String[] developerUrls = {
        "https://play.google.com/store/apps/developer?id=Example+Studio",
            "https://play.google.com/store/apps/developer?id=Sample+Developer",
            "https://play.google.com/store/apps/developer?id=Demo+Apps" };



    public static final int[] appIcons = {
            R.drawable.app_photo, R.drawable.app_edu,
            R.drawable.app_live, R.drawable.app_wall };



    public static String encodeUrl(String url) {
        String encodedURL = "";
        try {
            // Form encoding turns a space into + and / into %2F, so "a b/c" becomes "a+b%2Fc"; if
            // the charset is refused the empty initial value is returned.
            encodedURL = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedURL;
    }


}
