/*
 * Adapts a WSViewClickableInterface to View.OnClickListener, forwarding every click to the one
 * screen given at construction.
 */
package org.tornerex.android.event.listener;

import android.view.View;

import org.tornerex.android.event.WSViewClickableInterface;

/**
 * Hands each clicked view to the screen that it wraps.
 */
public class WSViewClickableListener implements View.OnClickListener {

  private final WSViewClickableInterface clickable;

  public WSViewClickableListener(WSViewClickableInterface clickable) {
    this.clickable = clickable;
  }

  @Override
  public void onClick(View view) {
    // View.OnClickListener returns void, so the boolean from the screen goes nowhere.
    clickable.onClick(view);
  }
}
