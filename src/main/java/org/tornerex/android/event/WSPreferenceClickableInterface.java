/*
 * WSPreferenceClickableListener calls this, and its result becomes onPreferenceClick's result.
 */
package org.tornerex.android.event;

import android.preference.Preference;

/**
 * A screen that handles the clicks of its preferences; true when it handled the preference.
 */
public interface WSPreferenceClickableInterface {

  boolean onClick(Preference preference);
}
