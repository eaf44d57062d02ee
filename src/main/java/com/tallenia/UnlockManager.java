package com.tallenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The unlock state that VisitorListAdapter reads, kept in the app's default SharedPreferences. An
 * unset flag is locked: the lock is enabled, and nothing is rated, shared, bought or unlocked.
 */
public class UnlockManager {
    SharedPreferences prefs;

    public UnlockManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isLockEnabled() {
        return prefs.getBoolean("lockEnabled", true);
    }

    public boolean isFirstGroupUnlocked() {
        return prefs.getBoolean("firstGroupUnlocked", false);
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public boolean isShared() {
        return prefs.getBoolean("shared", false);
    }

    public boolean isPurchased() {
        return prefs.getBoolean("purchased", false);
    }

    public boolean isRange25To49Unlocked() {
        return prefs.getBoolean("range25To49Unlocked", false);
    }

    public boolean isRange50To99Unlocked() {
        return prefs.getBoolean("range50To99Unlocked", false);
    }

    public boolean isAllUnlocked() {
        return prefs.getBoolean("allUnlocked", false);
    }
}
