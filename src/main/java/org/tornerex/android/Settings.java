/*
 * Reads and writes the app's default SharedPreferences through one static application context,
 * shared by every caller. setApplication must run before any get or set, because preferences() and
 * Language both read the application field. Callers can check hasApplication to set it only once.
 */
package org.tornerex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences, the store that the settings screen
 * writes too. A key reads as text whatever type it was stored as, and an unset key as "".
 */
public class Settings {

  static Context application;

  public static boolean hasApplication() {
    return application != null;
  }

  public static void setApplication(Context context) {
    // Only the application context is kept, so the static field does not hold the activity or view
    // that was passed in.
    application = context.getApplicationContext();
  }

  public static String get(String key) {
    Object value = preferences().getAll().get(key);
    return value == null ? "" : value.toString();
  }

  public static String getString(String key) {
    return get(key);
  }

  /**
   * True for a stored true, or the text "true" that a list preference stores.
   */
  public static boolean getBoolean(String key) {
    // parseBoolean ignores case and returns false for anything else, so an unset key, read as "",
    // gives false, as does a stored false.
    return Boolean.parseBoolean(get(key));
  }

  public static void set(String key, String value) {
    // apply updates the in-memory map at once, so a following get sees the new text, and
    // registered change listeners such as WSRadioButtonDropdown are told of the key.
    preferences().edit().putString(key, value).apply();
  }

  public static void set(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  private static SharedPreferences preferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }
}
