/*
 * WSViewClickableListener calls this and discards the returned boolean.
 */
package org.tornerex.android.event;

import android.view.View;

/**
 * A screen that handles the clicks of its views; true when it handled the view.
 */
public interface WSViewClickableInterface {

  boolean onClick(View view);
}
