/*
 * Builds the settings screen in code, one general category holding five preferences. Each goes
 * through add, which gives it a key, a title and a summary and then attaches it. The keys are the
 * ones the calculator and its tests read through Settings, so renaming one breaks them.
 */
package org.tornerex.android;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

/**
 * The settings screen. Its preferences are made here, as the resources hold no xml type, and they
 * write the default SharedPreferences that Settings reads.
 */
public class WSSettingsChanger extends PreferenceActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
    PreferenceCategory general = new PreferenceCategory(this);
    general.setTitle(R.string.general_settings);
    // The category joins the screen first, so it already has the screen's preference manager when
    // its own preferences are attached to it.
    screen.addPreference(general);

    ListPreference pointsType = new ListPreference(this);
    // Entries are the titles shown; entryValues are what gets stored, pairwise by index, so both
    // arrays must have the same length and order.
    pointsType.setEntries(R.array.settings_points_type_titles);
    pointsType.setEntryValues(R.array.settings_points_type_values);
    add(general, pointsType, "pointsType", R.string.setting_calculation_formula_title, R.string.setting_calculation_formula_description);
    // A CheckBoxPreference stores a real boolean, which Settings.get reads back as "true" or
    // "false".
    add(general, new CheckBoxPreference(this), "HalfPoints", R.string.setting_half_points_title, R.string.setting_half_points_description);
    ListPreference displayMode = new ListPreference(this);
    displayMode.setEntries(R.array.settings_display_mode_titles);
    displayMode.setEntryValues(R.array.settings_display_mode_values);
    add(general, displayMode, "DecimalPoints", R.string.setting_display_mode_title, R.string.setting_display_mode_description);
    // A plain Preference stores no value; it gives only a key, a title and a click that a subclass
    // or listener can handle.
    add(general, new Preference(this), "DonateUrl", R.string.setting_donate_url_title, R.string.setting_donate_url_description);
    add(general, new Preference(this), "WebsiteUrl", R.string.setting_website_url_title, R.string.setting_website_url_description);

    setPreferenceScreen(screen);
  }

  private void add(PreferenceCategory category, Preference preference, String key, int title, int description) {
    // The key is set before the preference is attached, because attaching loads its stored value
    // by that key.
    preference.setKey(key);
    preference.setTitle(title);
    preference.setSummary(description);
    category.addPreference(preference);
  }
}
