/*
 * An activity that only inflates the about layout; the test reads the name and message from its
 * first two views.
 */
package org.tornerex.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and about message.
 */
public class WSAboutScreen extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
  }
}
