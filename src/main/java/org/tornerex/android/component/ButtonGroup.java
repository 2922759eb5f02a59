/*
 * Keeps a set of radio buttons mutually exclusive by listening to each of them. Only a change to
 * checked acts.
 */
package org.tornerex.android.component;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Makes radio buttons that share no RadioGroup exclusive: checking one unchecks the others.
 */
public class ButtonGroup implements CompoundButton.OnCheckedChangeListener {

  private final RadioButton[] buttons;

  public ButtonGroup(RadioButton... buttons) {
    this.buttons = buttons;
    for (RadioButton button : buttons) {
      button.setOnCheckedChangeListener(this);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton checkedButton, boolean isChecked) {
    // An uncheck that this listener causes calls back with false and stops here, so there is no
    // loop. The button just checked is never touched.
    if (isChecked) {
      for (RadioButton button : buttons) {
        if (button != checkedButton) {
          button.setChecked(false);
        }
      }
    }
  }
}
