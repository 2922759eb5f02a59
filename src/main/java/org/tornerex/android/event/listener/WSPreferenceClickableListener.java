/*
 * Adapts a WSPreferenceClickableInterface to the framework's preference click listener. The screen
 * is fixed at construction, and every click is forwarded to it with its result.
 */
package org.tornerex.android.event.listener;

import android.preference.Preference;

import org.tornerex.android.event.WSPreferenceClickableInterface;

/**
 * Hands each clicked preference to the screen that it wraps, and returns its answer.
 */
public class WSPreferenceClickableListener implements Preference.OnPreferenceClickListener {

  private final WSPreferenceClickableInterface clickable;

  public WSPreferenceClickableListener(WSPreferenceClickableInterface clickable) {
    this.clickable = clickable;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Returning the screen's answer tells the framework whether the click was consumed.
    return clickable.onClick(preference);
  }
}
