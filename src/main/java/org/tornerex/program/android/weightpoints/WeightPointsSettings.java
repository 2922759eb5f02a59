/*
 * Settings screen built on WSSettingsChanger that adds click handling for two link entries.
 * onCreate attaches one shared listener to the DonateUrl and WebsiteUrl preferences. onClick opens
 * the matching string-resource address through an ACTION_VIEW intent.
 */
package org.tornerex.program.android.weightpoints;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;

import org.tornerex.android.Language;
import org.tornerex.android.WSSettingsChanger;
import org.tornerex.android.event.WSPreferenceClickableInterface;
import org.tornerex.android.event.listener.WSPreferenceClickableListener;

public class WeightPointsSettings extends WSSettingsChanger implements WSPreferenceClickableInterface {

  @Override
  public boolean onClick(Preference preference) {
    String preferenceKey = preference.getKey();

    if (preferenceKey.equals("DonateUrl")) {
      // The address comes from a string resource via Language; returning true marks the click
      // handled.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Language.get(R.string.donate_url)));
      startActivity(intent);
      return true;
    }
    if (preferenceKey.equals("WebsiteUrl")) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Language.get(R.string.website_url)));
      startActivity(intent);
      return true;
    }

    // Any other key returns false, leaving it to default preference handling.
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Add the new listeners to the items that have custom listeners
    WSPreferenceClickableListener preferenceListener = new WSPreferenceClickableListener(this);

    Preference donateUrl = findPreference("DonateUrl");
    donateUrl.setOnPreferenceClickListener(preferenceListener);

    Preference websiteUrl = findPreference("WebsiteUrl");
    websiteUrl.setOnPreferenceClickListener(preferenceListener);

  }

}
