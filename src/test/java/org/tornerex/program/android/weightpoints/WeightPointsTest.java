/*
 * Robolectric tests that drive the calculator activity the way a user would. They type into
 * fields, click buttons, radios and dropdown dialogs, and open menus and the settings screen. They
 * then check the result text, which rows are visible, the dialogs shown and the stored
 * preferences. Helpers share the controller and calculator fields, which openSettings and the
 * radio test stop or replace. Settings reads the same default preferences the screens write, so
 * tests check storage through it.
 */
package org.tornerex.program.android.weightpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.tornerex.android.Settings;
import org.tornerex.android.WSAboutScreen;

@RunWith(RobolectricTestRunner.class)
public class WeightPointsTest {

  /**
   * Kept so tests can pause, stop, restart and resume the same calculator around a visit to the
   * settings screen.
   */
  private ActivityController<WeightPointsCalculator> controller;
  private WeightPointsCalculator calculator;

  @Before
  public void startAsTheLauncherDoes() throws Exception {
    // Robolectric keeps static fields between tests, but gives each test a new application.
    Field application = Settings.class.getDeclaredField("application");
    application.setAccessible(true);
    // With the field cleared, Settings holds no application until the code under test sets one, so
    // no read goes through an earlier test's context.
    application.set(null, null);
    // setup runs the full create, start and resume sequence, as a launch would.
    controller = Robolectric.buildActivity(WeightPointsCalculator.class).setup();
    calculator = controller.get();
  }

  @Test
  public void firstStartStoresDefaultsAndShowsPointsPlusFoodRows() {
    assertEquals("points_plus", Settings.getString("pointsType"));
    assertEquals("usa", Settings.getString("pointsCountry"));
    // contains is needed because getBoolean cannot tell a stored false from an unset key: both
    // give false.
    assertTrue(calculator.getSharedPreferences(calculator.getPackageName() + "_preferences", 0).contains("pointsPlusAlcohol"));
    assertFalse(Settings.getBoolean("pointsPlusAlcohol"));
    assertEquals("PointsPlus", dropdownText(R.id.dropdown_points_type));
    assertTrue(radio(R.id.radio_points_plus_food).isChecked());
    assertVisible(true, R.id.row_points_type, R.id.row_points_plus_alcohol, R.id.row_protein, R.id.row_carbohydrates, R.id.row_fat, R.id.row_fiber);
    assertVisible(false, R.id.row_points_classic_country, R.id.row_calories, R.id.row_alcohol, R.id.row_sugar_alcohol);
  }

  @Test
  public void pointsPlusFood() {
    // Each pair is a field id and its text; the result is read back as shown, here in the default
    // whole-number display.
    assertEquals("7", calculate(R.id.tf_protein, "20", R.id.tf_carbohydrates, "30", R.id.tf_fat, "10", R.id.tf_fiber, "5"));
  }

  @Test
  public void pointsPlusAlcoholShowsItsRowsAndUsesSixValues() {
    // Checking the alcohol radio switches the formula, so the two extra rows show and all six
    // fields take part.
    click(R.id.radio_points_plus_alcohol);
    assertVisible(true, R.id.row_alcohol, R.id.row_sugar_alcohol);
    assertEquals("11", calculate(R.id.tf_protein, "20", R.id.tf_carbohydrates, "30", R.id.tf_fat, "10", R.id.tf_fiber, "5",
        R.id.tf_alcohol, "14", R.id.tf_sugar_alcohol, "10"));
  }

  @Test
  public void proPointsChosenInTheDropdown() {
    // Index 1 is one of the three choices; choosing it hides the alcohol row and changes the
    // result for the same inputs.
    choose(R.id.dropdown_points_type, 1);
    assertVisible(false, R.id.row_points_plus_alcohol);
    assertEquals("8", calculate(R.id.tf_protein, "20", R.id.tf_carbohydrates, "30", R.id.tf_fat, "10", R.id.tf_fiber, "5"));
  }

  // Fiber counts up to 4 only; 0.3 + 2 - 0.8 is 1.5 even where the double sum falls short
  @Test
  public void classicPointsUsa() {
    // Index 0 stores "points", as pointsTypeDropdownStoresTheChoiceAndChangesTheRows checks.
    choose(R.id.dropdown_points_type, 0);
    assertVisible(true, R.id.row_points_classic_country, R.id.row_calories, R.id.row_fat, R.id.row_fiber);
    assertEquals("4", calculate(R.id.tf_calories, "200", R.id.tf_fat, "12", R.id.tf_fiber, "10"));
    assertEquals("2", calculate(R.id.tf_calories, "15", R.id.tf_fat, "24", R.id.tf_fiber, "4"));
  }

  @Test
  public void classicPointsUk() {
    choose(R.id.dropdown_points_type, 0);
    // Index 1 of the country dropdown stores "uk".
    choose(R.id.dropdown_points_classic_country, 1);
    assertEquals("10", calculate(R.id.tf_calories, "350", R.id.tf_saturated_fat, "20"));
  }

  @Test
  public void classicPointsAustralia() {
    choose(R.id.dropdown_points_type, 0);
    // Index 0 swaps calories and fat for kilojoules and saturated fat.
    choose(R.id.dropdown_points_classic_country, 0);
    assertVisible(true, R.id.row_kilojoules, R.id.row_saturated_fat);
    assertVisible(false, R.id.row_calories, R.id.row_fat);
    assertEquals("5", calculate(R.id.tf_kilojoules, "870", R.id.tf_saturated_fat, "8"));
  }

  // The first bad field alone shows its popup; a negative value shows none; empty counts as 0
  @Test
  public void badInputShowsThatFieldsErrorAndLeavesTheResultEmpty() {
    assertEquals("", calculate(R.id.tf_protein, "abc", R.id.tf_carbohydrates, "x"));
    // getShownDialogs counts every dialog shown in this test, so it staying 1 at the next check
    // proves the second call showed none.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(calculator.getString(R.string.error_protein_not_numerical), shadowOf(popup).getMessage().toString());
    assertEquals(calculator.getString(R.string.ok), popup.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

    // The result is still empty even though no popup appears.
    assertEquals("", calculate(R.id.tf_protein, "-5", R.id.tf_carbohydrates, ""));
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    // Fields not named keep their text from earlier calls, so carbohydrates stays "" and fiber was
    // never typed; protein is cleared here.
    assertEquals("3", calculate(R.id.tf_protein, "", R.id.tf_fat, "10"));
  }

  @Test
  public void clearEmptiesEveryField() {
    // Text is set even in rows hidden in this mode, so clear is checked on them too.
    calculate(R.id.tf_protein, "20", R.id.tf_calories, "5", R.id.tf_sugar_alcohol, "3");
    click(R.id.button_clear);
    for (int id : new int[] {R.id.tf_protein, R.id.tf_calories, R.id.tf_sugar_alcohol, R.id.tf_result}) {
      assertEquals("", text(id));
    }
  }

  @Test
  public void pointsTypeDropdownStoresTheChoiceAndChangesTheRows() {
    // findViewById returns the first match in tree order; both dropdowns inflate the same layout,
    // and the stored key below shows that this is the points type arrow.
    click(R.id.wsradiobuttondropdown_button_arrow);
    ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
    assertEquals(ListView.CHOICE_MODE_SINGLE, choices.getChoiceMode());
    assertEquals(3, choices.getCount());
    // clickOnItem calls the dropdown's dialog listener with index 0, which stores the value and
    // dismisses the dialog.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    assertEquals("points", Settings.getString("pointsType"));
    assertEquals("Points", dropdownText(R.id.dropdown_points_type));
    assertVisible(true, R.id.row_points_classic_country);
    assertVisible(false, R.id.row_protein);
  }

  @Test
  public void countryDropdownStoresTheChoiceAndChangesTheRows() {
    choose(R.id.dropdown_points_type, 0);
    choose(R.id.dropdown_points_classic_country, 1);
    assertEquals("uk", Settings.getString("pointsCountry"));
    assertEquals("UK", dropdownText(R.id.dropdown_points_classic_country));
    assertVisible(true, R.id.row_calories, R.id.row_saturated_fat);
    assertVisible(false, R.id.row_fat, R.id.row_fiber);
  }

  @Test
  public void foodAndAlcoholRadiosAreExclusiveAndKept() {
    click(R.id.radio_points_plus_alcohol);
    assertFalse(radio(R.id.radio_points_plus_food).isChecked());
    assertTrue(Settings.getBoolean("pointsPlusAlcohol"));
    // The old activity is stopped before a new one is built, so the radio state must come back
    // from storage.
    controller.pause().stop();
    // Only calculator is replaced; controller still points to the stopped activity, which this
    // test does not use again.
    calculator = Robolectric.buildActivity(WeightPointsCalculator.class).setup().get();
    assertTrue(radio(R.id.radio_points_plus_alcohol).isChecked());
    assertFalse(radio(R.id.radio_points_plus_food).isChecked());
    click(R.id.radio_points_plus_food);
    assertFalse(radio(R.id.radio_points_plus_alcohol).isChecked());
    assertFalse(Settings.getBoolean("pointsPlusAlcohol"));
  }

  @Test
  public void menuOpensSettingsAndAbout() {
    // Each menu item is checked by the class of the activity its intent starts.
    assertEquals(WeightPointsSettings.class.getName(), menu(R.id.menu_settings).getComponent().getClassName());
    assertEquals(WSAboutScreen.class.getName(), menu(R.id.menu_about).getComponent().getClassName());
  }

  // The dropdown's text follows the settings screen too
  @Test
  public void calculationFormulaSettingChangesTheCalculatorOnReturn() {
    ((ListPreference) openSettings().findPreference("pointsType")).setValue("pro_points");
    // Coming back from settings, the calculator must re-read the stored formula.
    controller.restart().resume();
    assertEquals("ProPoints", dropdownText(R.id.dropdown_points_type));
    assertVisible(false, R.id.row_points_plus_alcohol);
    assertEquals("8", calculate(R.id.tf_protein, "20", R.id.tf_carbohydrates, "30", R.id.tf_fat, "10", R.id.tf_fiber, "5"));
  }

  // Half points round by roundResult's rule at .2/.3 and .7/.8; whole points at .4/.5
  @Test
  public void halfPointsRoundToHalves() {
    WeightPointsSettings settings = openSettings();
    ((CheckBoxPreference) settings.findPreference("HalfPoints")).setChecked(true);
    ((ListPreference) settings.findPreference("DecimalPoints")).setValue("true");
    controller.restart().resume();
    choose(R.id.dropdown_points_type, 0);
    // Each pair is the calories typed and the text expected.
    String[][] expected = {{"110", "2.0"}, {"115", "2.5"}, {"135", "2.5"}, {"140", "3.0"}};
    for (String[] calories : expected) {
      // The calories text is the assertion message, so a failure names the row.
      assertEquals(calories[0], calories[1], calculate(R.id.tf_calories, calories[0]));
    }
    // Stored as a real boolean, which getBoolean reads like the checkbox's value; DecimalPoints is
    // still "true", so results keep one decimal.
    Settings.set("HalfPoints", false);
    assertEquals("2.0", calculate(R.id.tf_calories, "120"));
    assertEquals("3.0", calculate(R.id.tf_calories, "125"));
  }

  @Test
  public void displayModeShowsDecimalsOrWholeNumbers() {
    ((ListPreference) openSettings().findPreference("DecimalPoints")).setValue("true");
    controller.restart().resume();
    assertEquals("7.0", calculate(R.id.tf_protein, "20", R.id.tf_carbohydrates, "30", R.id.tf_fat, "10", R.id.tf_fiber, "5"));
    // Stored as text, the same form the list preference uses.
    Settings.set("DecimalPoints", "false");
    // Only protein is retyped; the other fields keep their text, so the inputs match the call
    // above.
    assertEquals("7", calculate(R.id.tf_protein, "20"));
  }

  @Test
  public void donateAndWebsiteLinksOpenTheirUrls() {
    WeightPointsSettings settings = openSettings();
    assertLinkOpens(settings, "DonateUrl", R.string.donate_url);
    assertLinkOpens(settings, "WebsiteUrl", R.string.website_url);
  }

  @Test
  public void aboutShowsNameAndMessage() {
    Activity about = Robolectric.buildActivity(WSAboutScreen.class, menu(R.id.menu_about)).setup().get();
    // The content frame's first child is the inflated layout root, whose first two children are
    // the name and message views.
    ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(about.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    assertEquals(about.getString(R.string.about_message), ((TextView) content.getChildAt(1)).getText().toString());
  }

  private void assertLinkOpens(WeightPointsSettings settings, String key, int url) {
    // performClick sends the click to the preference's handler, which is expected to start a view
    // intent for the URL.
    settings.findPreference(key).performClick(settings.getPreferenceScreen());
    Intent intent = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse(settings.getString(url)), intent.getData());
  }

  private WeightPointsSettings openSettings() {
    Intent intent = menu(R.id.menu_settings);
    // The calculator is stopped as it would be when another activity covers it; tests later bring
    // it back with restart and resume.
    controller.pause().stop();
    return Robolectric.buildActivity(WeightPointsSettings.class, intent).setup().get();
  }

  private Intent menu(int id) {
    // The menu click only records the started intent; the target activity is not launched.
    shadowOf(calculator).clickMenuItem(id);
    return shadowOf(calculator).getNextStartedActivity();
  }

  private void choose(int dropdown, int index) {
    click(dropdown);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
  }

  /** Types each (field, text) pair, presses Calculate and returns the result field. */
  private String calculate(Object... fieldsAndTexts) {
    // Arguments alternate id and text; an odd count fails at i + 1.
    for (int i = 0; i < fieldsAndTexts.length; i += 2) {
      ((EditText) calculator.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
    }
    click(R.id.button_calculate);
    return text(R.id.tf_result);
  }

  private void click(int id) {
    // performClick returns true only when a click listener ran, so a view with no handler fails
    // here.
    assertTrue(calculator.findViewById(id).performClick());
  }

  private String text(int id) {
    return ((TextView) calculator.findViewById(id)).getText().toString();
  }

  private String dropdownText(int dropdown) {
    // The search runs inside the given dropdown, because both dropdowns have a text view with the
    // same id.
    return ((TextView) calculator.findViewById(dropdown).findViewById(R.id.wsradiobuttondropdown_tf_currentvalue)).getText().toString();
  }

  private RadioButton radio(int id) {
    return (RadioButton) calculator.findViewById(id);
  }

  private void assertVisible(boolean visible, int... rows) {
    for (int row : rows) {
      // Hidden rows must be GONE; INVISIBLE would fail.
      assertEquals(visible ? View.VISIBLE : View.GONE, calculator.findViewById(row).getVisibility());
    }
  }
}
