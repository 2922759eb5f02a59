/*
 * A compound view that shows the title paired with the current stored value of one setting. A
 * click on the view or on its arrow opens a single-choice dialog. The chosen value is written with
 * Settings.set. That write notifies this view through its SharedPreferences listener, which
 * refreshes the text, the same path a change made on the settings screen takes. titles and values
 * are parallel arrays: index i of one matches index i of the other.
 */
package org.tornerex.android.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.tornerex.android.R;
import org.tornerex.android.Settings;

/**
 * Shows the title of a setting's current value; a click opens a dialog of radio choices. The
 * setting's key, titles and values are the layout's android:key, android:entries and
 * android:entryValues. A choice is stored with Settings, then the item-changed listener gets this
 * view. The text follows the stored value, wherever it is changed.
 */
public class WSRadioButtonDropdown extends LinearLayout implements View.OnClickListener,
    DialogInterface.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

  // Sorted by attribute id, as obtainStyledAttributes needs
  private static final int[] ATTRIBUTES = {android.R.attr.entries, android.R.attr.key, android.R.attr.entryValues};

  /**
   * The SharedPreferences key that is both written and watched.
   */
  private final String key;
  private final CharSequence[] titles;
  private final CharSequence[] values;
  private final TextView currentValue;
  /**
   * Optional; stays null until setItemChangedListener is called.
   */
  private View.OnClickListener itemChangedListener;

  public WSRadioButtonDropdown(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.obtainStyledAttributes(attrs, ATTRIBUTES);
    // Indices 0 to 2 follow the order of ATTRIBUTES, so changing that array means changing these
    // reads.
    titles = attributes.getTextArray(0);
    key = attributes.getString(1);
    values = attributes.getTextArray(2);
    // The TypedArray is recycled only after every value has been copied out.
    attributes.recycle();

    // Attaching to this makes the inflated layout the view's own children, so findViewById below
    // searches inside it.
    LayoutInflater.from(context).inflate(R.layout.wsradiobuttondropdown, this, true);
    currentValue = (TextView) findViewById(R.id.wsradiobuttondropdown_tf_currentvalue);
    findViewById(R.id.wsradiobuttondropdown_button_arrow).setOnClickListener(this);
    // Both the arrow and the whole view open the same dialog.
    setOnClickListener(this);

    // This registers with the same default SharedPreferences that Settings writes, so changes from
    // any screen reach onSharedPreferenceChanged.
    PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
    showCurrentValue();
  }

  public void setItemChangedListener(View.OnClickListener listener) {
    itemChangedListener = listener;
  }

  @Override
  public void onClick(View view) {
    // When the stored value matches no entry, currentIndex is -1 and the dialog opens with no item
    // checked.
    new AlertDialog.Builder(getContext()).setTitle(R.string.dropdown_title)
        .setSingleChoiceItems(titles, currentIndex(), this).show();
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog closes before the write, so the listener's refresh and the item-changed callback
    // run with it already gone.
    dialog.dismiss();
    // which indexes titles in the dialog and is used on values here, relying on the two arrays
    // being parallel.
    Settings.set(key, values[which].toString());
    if (itemChangedListener != null) {
      itemChangedListener.onClick(this);
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
    // Other keys are ignored; a null changedKey simply fails equals.
    if (key.equals(changedKey)) {
      showCurrentValue();
    }
  }

  private int currentIndex() {
    // Comparison is on text: for example, a stored "uk" that is at values[1] gives 1, and an unset
    // key read as "" gives -1.
    return Arrays.asList(values).indexOf(Settings.get(key));
  }

  private void showCurrentValue() {
    int index = currentIndex();
    // -1 shows empty text rather than indexing titles.
    currentValue.setText(index < 0 ? "" : titles[index]);
  }
}
