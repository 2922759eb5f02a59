/*
 * Shows a message-only alert with a single OK button, with no handler, which just dismisses it.
 */
package org.tornerex.android.component;

import android.app.Activity;
import android.app.AlertDialog;

import org.tornerex.android.R;

/**
 * Alert popups of the screens.
 */
public class WSAndroidPopup {

  /**
   * message is a string resource id, not text.
   */
  public static void showError(Activity activity, int message) {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
  }
}
