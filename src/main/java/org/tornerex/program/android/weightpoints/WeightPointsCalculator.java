/*
 * Activity screen for a diet points calculator. The user picks a points type, and for the classic
 * type a country, both kept in Settings. The user then enters nutrient values and presses
 * calculate. hideScreenFields shows only the rows the chosen formula reads. calculatePoints picks
 * one calculate method, which reads its fields through getFieldValue, stops at the first bad one
 * and hands the numbers to WeightPointsHelper. The HalfPoints and DecimalPoints settings steer
 * rounding, the shown format and the input keyboards. onResume re-applies layout and input types,
 * so changes made on the settings screen take effect on return.
 */
package org.tornerex.program.android.weightpoints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TableRow;

import org.tornerex.android.Settings;
import org.tornerex.android.WSAboutScreen;
import org.tornerex.android.component.ButtonGroup;
import org.tornerex.android.component.WSAndroidPopup;
import org.tornerex.android.component.WSRadioButtonDropdown;
import org.tornerex.android.event.WSViewClickableInterface;
import org.tornerex.android.event.listener.WSViewClickableListener;

/**
 * Clicks arrive through WSViewClickableInterface; onClick returns true for the ids it handles and
 * false for the rest.
 */
public class WeightPointsCalculator extends Activity implements WSViewClickableInterface {

  /**
   * Alcohol variant of Points Plus: reads the four food fields plus alcohol and sugar alcohol in
   * order. Any negative value ends the call with -1, so only the first bad field's popup is shown
   * and calculatePoints leaves the result empty.
   */
  public double calculateAlcoholPointsPlus() {
    double protein = getProtein();
    if (protein < 0) {
      return -1;
    }
    double carbohydrates = getCarbohydrates();
    if (carbohydrates < 0) {
      return -1;
    }
    double fat = getFat();
    if (fat < 0) {
      return -1;
    }
    double fiber = getFiber();
    if (fiber < 0) {
      return -1;
    }
    double alcohol = getAlcohol();
    if (alcohol < 0) {
      return -1;
    }
    double sugarAlcohol = getSugarAlcohol();
    if (sugarAlcohol < 0) {
      return -1;
    }
    // HalfPoints is read on every calculation, so a change made on the settings screen applies to
    // the next press without restarting.
    boolean useHalfPoints = Settings.getBoolean("HalfPoints");
    return WeightPointsHelper.calculateAlcoholPointsPlus(protein, carbohydrates, fat, fiber, alcohol, sugarAlcohol, useHalfPoints);
  }

  /**
   * Classic points for Australia read kilojoules and saturated fat only; calories are not used.
   */
  public double calculateAustraliaPoints() {
    double kilojoules = getKilojoules();
    if (kilojoules < 0) {
      return -1;
    }
    double saturatedFat = getSaturatedFat();
    if (saturatedFat < 0) {
      return -1;
    }
    boolean useHalfPoints = Settings.getBoolean("HalfPoints");
    return WeightPointsHelper.calculateAustraliaPoints(kilojoules, saturatedFat, useHalfPoints);
  }

  public void calculatePoints() {
    // Take the input values of the fields, and pass them on to the Helper to do
    // the calculation

    EditText resultField = (EditText) findViewById(R.id.tf_result);
    resultField.setText("");
    // Stays 0 when no branch matches, such as an unknown pointsType or country, so 0 is shown in
    // that case.
    double result = 0;

    // Get the points type (and country) to determine which formula to use
    String pointsType = Settings.getString("pointsType");
    if (pointsType.equals("points")) {
      String pointsCountry = Settings.getString("pointsCountry");
      if (pointsCountry.equals("australia")) {
        result = calculateAustraliaPoints();
      } else if (pointsCountry.equals("uk")) {
        result = calculateUKPoints();
      } else if (pointsCountry.equals("usa")) {
        result = calculateUSAPoints();
      }

    } else if (pointsType.equals("pro_points")) {
      result = calculateProPoints();

    } else if (pointsType.equals("points_plus")) {
      // The radio buttons, not the pointsPlusAlcohol setting, decide food versus alcohol here;
      // hideScreenFields keeps the two in step.
      boolean isFood = ((RadioButton) findViewById(R.id.radio_points_plus_food)).isChecked();
      if (isFood) {
        result = calculatePointsPlus();
      } else if (((RadioButton) findViewById(R.id.radio_points_plus_alcohol)).isChecked()) {
        result = calculateAlcoholPointsPlus();
      }
    }

    // Any negative result leaves the cleared field empty. That is either the -1 from a bad field,
    // whose popup is already shown, or a formula that comes out below zero, e.g. roundResult turns
    // -1.5 into -1.
    if (result < 0) {
      // nothing - just an error catch
    } else {
      boolean isDecimal = Settings.getBoolean("DecimalPoints");
      if (isDecimal) {
        // Double concatenation prints 2.5 as "2.5" and a whole 3 as "3.0".
        resultField.setText("" + result);
      } else if (!isDecimal) {
        // The cast truncates toward zero, so a half-points result of 2.5 shows as "2" when
        // DecimalPoints is off.
        resultField.setText("" + (int) result);
      }
    }

  }

  // Points Plus
  // Points = Protein/10.9375 + Carbohydrates/9.2105 + Fat/3.8889 - Fiber/12.5
  public double calculatePointsPlus() {
    // Same four fields and early -1 exits as calculateProPoints; only the helper formula differs,
    // which subtracts fiber here instead of adding it.
    double protein = getProtein();
    if (protein < 0) {
      return -1;
    }
    double carbohydrates = getCarbohydrates();
    if (carbohydrates < 0) {
      return -1;
    }
    double fat = getFat();
    if (fat < 0) {
      return -1;
    }
    double fiber = getFiber();
    if (fiber < 0) {
      return -1;
    }
    boolean useHalfPoints = Settings.getBoolean("HalfPoints");
    return WeightPointsHelper.calculatePointsPlus(protein, carbohydrates, fat, fiber, useHalfPoints);
  }

  /**
   * Used for the pro_points type; it reads the same fields that hideScreenFields shows for that
   * type.
   */
  public double calculateProPoints() {
    double protein = getProtein();
    if (protein < 0) {
      return -1;
    }
    double carbohydrates = getCarbohydrates();
    if (carbohydrates < 0) {
      return -1;
    }
    double fat = getFat();
    if (fat < 0) {
      return -1;
    }
    double fiber = getFiber();
    if (fiber < 0) {
      return -1;
    }
    boolean useHalfPoints = Settings.getBoolean("HalfPoints");
    return WeightPointsHelper.calculateProPoints(protein, carbohydrates, fat, fiber, useHalfPoints);
  }

  /**
   * UK classic points use calories and saturated fat, matching the rows hideScreenFields shows for
   * uk.
   */
  public double calculateUKPoints() {
    double calories = getCalories();
    if (calories < 0) {
      return -1;
    }
    double saturatedFat = getSaturatedFat();
    if (saturatedFat < 0) {
      return -1;
    }

    boolean useHalfPoints = Settings.getBoolean("HalfPoints");

    return WeightPointsHelper.calculateUKPoints(calories, saturatedFat, useHalfPoints);
  }

  /**
   * USA classic points use calories, fat and fiber; the helper caps fiber at 4 before dividing.
   */
  public double calculateUSAPoints() {
    double calories = getCalories();
    if (calories < 0) {
      return -1;
    }
    double fat = getFat();
    if (fat < 0) {
      return -1;
    }
    double fiber = getFiber();
    if (fiber < 0) {
      return -1;
    }

    boolean useHalfPoints = Settings.getBoolean("HalfPoints");

    return WeightPointsHelper.calculateUSAPoints(calories, fat, fiber, useHalfPoints);
  }

  /**
   * Each getter below only binds one field id and its error strings to getFieldValue.
   */
  public double getAlcohol() {
    return getFieldValue(R.id.tf_alcohol, R.string.error_alcohol_missing, R.string.error_alcohol_not_numerical);
  }

  public double getCalories() {
    return getFieldValue(R.id.tf_calories, R.string.error_calories_missing, R.string.error_calories_not_numerical);
  }

  public double getCarbohydrates() {
    return getFieldValue(R.id.tf_carbohydrates, R.string.error_carbohydrates_missing, R.string.error_carbohydrates_not_numerical);
  }

  public double getFat() {
    return getFieldValue(R.id.tf_fat, R.string.error_fat_missing, R.string.error_fat_not_numerical);
  }

  public double getFiber() {
    return getFieldValue(R.id.tf_fiber, R.string.error_fiber_missing, R.string.error_fiber_not_numerical);
  }

  public double getFieldValue(int id, int missingError, int notNumericalError) {
    // An empty field counts as 0; a non-numerical value shows an error and returns -1
    EditText textField = (EditText) findViewById(id);
    String text = textField.getText().toString();
    if (text.equals("")) {
      return 0;
    } else {
      try {
        // parseDouble trims surrounding spaces and accepts forms such as "1e2". A typed negative
        // number comes back as is, and callers stop on it just as on -1, without a popup.
        return Double.parseDouble(text);

      } catch (NumberFormatException e) {
        // The popup is shown here, so callers only have to return -1.
        WSAndroidPopup.showError(this, notNumericalError);
        return -1;
      }
    }
  }

  public double getKilojoules() {
    return getFieldValue(R.id.tf_kilojoules, R.string.error_kilojoules_missing, R.string.error_kilojoules_not_numerical);
  }

  public double getProtein() {
    return getFieldValue(R.id.tf_protein, R.string.error_protein_missing, R.string.error_protein_not_numerical);
  }

  public double getSaturatedFat() {
    return getFieldValue(R.id.tf_saturated_fat, R.string.error_saturated_fat_missing, R.string.error_saturated_fat_not_numerical);
  }

  public double getSugarAlcohol() {
    return getFieldValue(R.id.tf_sugar_alcohol, R.string.error_sugar_alcohol_missing, R.string.error_sugar_alcohol_not_numerical);
  }

  public void hideScreenFields() {
    // Set visibility of the fields and sections based on what points type and country is chosen
    String pointsType = Settings.getString("pointsType");

    TableRow pointClassicCountryRow = (TableRow) findViewById(R.id.row_points_classic_country);
    TableRow pointPlusAlcoholRow = (TableRow) findViewById(R.id.row_points_plus_alcohol);

    TableRow proteinRow = (TableRow) findViewById(R.id.row_protein);
    TableRow carbohydratesRow = (TableRow) findViewById(R.id.row_carbohydrates);
    TableRow caloriesRow = (TableRow) findViewById(R.id.row_calories);
    TableRow fatRow = (TableRow) findViewById(R.id.row_fat);
    TableRow fiberRow = (TableRow) findViewById(R.id.row_fiber);
    TableRow kilojoulesRow = (TableRow) findViewById(R.id.row_kilojoules);
    TableRow saturatedFatRow = (TableRow) findViewById(R.id.row_saturated_fat);
    TableRow alcoholRow = (TableRow) findViewById(R.id.row_alcohol);
    TableRow sugarAlcoholRow = (TableRow) findViewById(R.id.row_sugar_alcohol);

    // Each branch sets every row it cares about explicitly, because rows keep whatever visibility
    // the previous call left.
    if (pointsType.equals("points")) {
      String pointsCountry = Settings.getString("pointsCountry");

      pointClassicCountryRow.setVisibility(View.VISIBLE);
      pointPlusAlcoholRow.setVisibility(View.GONE);

      proteinRow.setVisibility(View.GONE);
      carbohydratesRow.setVisibility(View.GONE);
      alcoholRow.setVisibility(View.GONE);
      sugarAlcoholRow.setVisibility(View.GONE);

      // An unmatched country leaves the calories, fat, fiber, kilojoules and saturated fat rows as
      // the previous call set them.
      if (pointsCountry.equals("australia")) {
        caloriesRow.setVisibility(View.GONE);
        fatRow.setVisibility(View.GONE);
        fiberRow.setVisibility(View.GONE);
        kilojoulesRow.setVisibility(View.VISIBLE);
        saturatedFatRow.setVisibility(View.VISIBLE);

      } else if (pointsCountry.equals("uk")) {
        caloriesRow.setVisibility(View.VISIBLE);
        fatRow.setVisibility(View.GONE);
        fiberRow.setVisibility(View.GONE);
        kilojoulesRow.setVisibility(View.GONE);
        saturatedFatRow.setVisibility(View.VISIBLE);

      } else if (pointsCountry.equals("usa")) {
        caloriesRow.setVisibility(View.VISIBLE);
        fatRow.setVisibility(View.VISIBLE);
        fiberRow.setVisibility(View.VISIBLE);
        kilojoulesRow.setVisibility(View.GONE);
        saturatedFatRow.setVisibility(View.GONE);
      }

    } else if (pointsType.equals("pro_points")) {
      pointClassicCountryRow.setVisibility(View.GONE);
      pointPlusAlcoholRow.setVisibility(View.GONE);

      proteinRow.setVisibility(View.VISIBLE);
      carbohydratesRow.setVisibility(View.VISIBLE);
      caloriesRow.setVisibility(View.GONE);
      fatRow.setVisibility(View.VISIBLE);
      fiberRow.setVisibility(View.VISIBLE);
      kilojoulesRow.setVisibility(View.GONE);
      saturatedFatRow.setVisibility(View.GONE);
      alcoholRow.setVisibility(View.GONE);
      sugarAlcoholRow.setVisibility(View.GONE);

    } else if (pointsType.equals("points_plus")) {
      pointClassicCountryRow.setVisibility(View.GONE);
      pointPlusAlcoholRow.setVisibility(View.VISIBLE);

      proteinRow.setVisibility(View.VISIBLE);
      carbohydratesRow.setVisibility(View.VISIBLE);
      caloriesRow.setVisibility(View.GONE);
      fatRow.setVisibility(View.VISIBLE);
      fiberRow.setVisibility(View.VISIBLE);
      kilojoulesRow.setVisibility(View.GONE);
      saturatedFatRow.setVisibility(View.GONE);

      // The stored setting picks the checked radio, so calculatePoints, which reads the radio,
      // agrees with the saved choice after a resume.
      boolean isAlcohol = Settings.getBoolean("pointsPlusAlcohol");
      if (isAlcohol) {
        ((RadioButton) findViewById(R.id.radio_points_plus_alcohol)).setChecked(true);

        alcoholRow.setVisibility(View.VISIBLE);
        sugarAlcoholRow.setVisibility(View.VISIBLE);

      } else {

        ((RadioButton) findViewById(R.id.radio_points_plus_food)).setChecked(true);

        alcoholRow.setVisibility(View.GONE);
        sugarAlcoholRow.setVisibility(View.GONE);
      }

    }

  }

  /**
   * Handles the buttons, radios and dropdowns registered in onCreate; true marks the click as
   * handled.
   */
  @Override
  public boolean onClick(View view) {

    int id = view.getId();

    if (id == R.id.button_calculate) {
      calculatePoints();
      return true;

    } else if (id == R.id.button_clear) {
      clearFieldValues();
      return true;

    } else if (id == R.id.dropdown_points_type) {
      // Dropdown changes only re-lay out the rows; nothing is stored here for them.
      hideScreenFields();
      return true;

    } else if (id == R.id.dropdown_points_classic_country) {
      hideScreenFields();
      return true;

    } else if (id == R.id.radio_points_plus_food) {
      // The setting is written before hideScreenFields, which reads it back to choose the rows and
      // the checked radio. In the reverse order, the old choice would be restored.
      Settings.set("pointsPlusAlcohol", false);
      hideScreenFields();
      return true;

    } else if (id == R.id.radio_points_plus_alcohol) {
      Settings.set("pointsPlusAlcohol", true);
      hideScreenFields();
      return true;

    }

    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only when Settings has no application yet does this activity register itself and fill
    // defaults. This must happen before any Settings read below or in onResume.
    if (!Settings.hasApplication()) {
      Settings.setApplication(this);
      setDefaultSettings();
    }

    // Set the screen components
    setContentView(R.layout.weight_points_calculator);

    // Set up the clickable views
    WSViewClickableListener listener = new WSViewClickableListener(this);

    // setContentView must come before these lookups, or findViewById finds nothing.
    Button calculateButton = (Button) findViewById(R.id.button_calculate);
    calculateButton.setOnClickListener(listener);

    Button clearButton = (Button) findViewById(R.id.button_clear);
    clearButton.setOnClickListener(listener);

    RadioButton pointPlusFood = (RadioButton) findViewById(R.id.radio_points_plus_food);
    pointPlusFood.setOnClickListener(listener);

    RadioButton pointPlusAlcohol = (RadioButton) findViewById(R.id.radio_points_plus_alcohol);
    pointPlusAlcohol.setOnClickListener(listener);

    ButtonGroup pointsPlusGroup = new ButtonGroup(pointPlusFood, pointPlusAlcohol);

    // Dropdowns that change which fields are shown
    WSRadioButtonDropdown pointClassicCountryDropdown = (WSRadioButtonDropdown) findViewById(R.id.dropdown_points_classic_country);
    // onClick handles this dropdown id, and the type dropdown's, by re-running hideScreenFields.
    pointClassicCountryDropdown.setItemChangedListener(listener);

    WSRadioButtonDropdown pointsTypeDropdown = (WSRadioButtonDropdown) findViewById(R.id.dropdown_points_type);
    pointsTypeDropdown.setItemChangedListener(listener);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.weight_points_calculator, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Other items fall through to return false, which leaves them to default menu handling.
    switch (item.getItemId()) {
      case R.id.menu_settings:
        showSettings();
        return true;

      case R.id.menu_about:
        showAbout();
        return true;
    }

    return false;

  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs after onCreate and on return from the settings screen, so rows and input types follow
    // any changed setting. setDecimalFields also empties every field, so entered values do not
    // survive a resume.
    hideScreenFields();
    setDecimalFields();
  }

  /**
   * Empties all inputs and the result; row visibility and settings are left unchanged.
   */
  public void clearFieldValues() {
    ((EditText) findViewById(R.id.tf_protein)).setText("");
    ((EditText) findViewById(R.id.tf_carbohydrates)).setText("");
    ((EditText) findViewById(R.id.tf_calories)).setText("");
    ((EditText) findViewById(R.id.tf_fat)).setText("");
    ((EditText) findViewById(R.id.tf_fiber)).setText("");
    ((EditText) findViewById(R.id.tf_kilojoules)).setText("");
    ((EditText) findViewById(R.id.tf_saturated_fat)).setText("");
    ((EditText) findViewById(R.id.tf_alcohol)).setText("");
    ((EditText) findViewById(R.id.tf_sugar_alcohol)).setText("");
    ((EditText) findViewById(R.id.tf_result)).setText("");
  }

  public void setDecimalFields() {

    // Should values we entered be accepted as decimal values or not
    boolean isDecimal = Settings.getBoolean("DecimalPoints");

    EditText proteinField = (EditText) findViewById(R.id.tf_protein);
    EditText carbohydratesField = (EditText) findViewById(R.id.tf_carbohydrates);
    EditText caloriesField = (EditText) findViewById(R.id.tf_calories);
    EditText fatField = (EditText) findViewById(R.id.tf_fat);
    EditText fiberField = (EditText) findViewById(R.id.tf_fiber);
    EditText kilojoulesField = (EditText) findViewById(R.id.tf_kilojoules);
    EditText saturatedFatField = (EditText) findViewById(R.id.tf_saturated_fat);
    EditText alcoholField = (EditText) findViewById(R.id.tf_alcohol);
    EditText sugarAlcoholField = (EditText) findViewById(R.id.tf_sugar_alcohol);

    // TYPE_NULL is always replaced, since the two branches below cover both boolean values.
    int inputType = InputType.TYPE_NULL;

    if (isDecimal) {
      // decimal
      inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    } else if (!isDecimal) {
      // integer
      inputType = InputType.TYPE_CLASS_NUMBER;
    }

    // Each field is emptied along with its new input type, so a decimal typed while DecimalPoints
    // was on is not left in an integer field.
    proteinField.setInputType(inputType);
    proteinField.setText("");
    carbohydratesField.setInputType(inputType);
    carbohydratesField.setText("");
    caloriesField.setInputType(inputType);
    caloriesField.setText("");
    fatField.setInputType(inputType);
    fatField.setText("");
    fiberField.setInputType(inputType);
    fiberField.setText("");
    kilojoulesField.setInputType(inputType);
    kilojoulesField.setText("");
    saturatedFatField.setInputType(inputType);
    saturatedFatField.setText("");
    alcoholField.setInputType(inputType);
    alcoholField.setText("");
    sugarAlcoholField.setInputType(inputType);
    sugarAlcoholField.setText("");
    ((EditText) findViewById(R.id.tf_result)).setText("");

  }

  public void setDefaultSettings() {
    // Set defaults for any settings that haven't been set yet

    if (Settings.get("pointsType").equals("")) {
      // An empty string from Settings.get is taken as unset; the defaults are Points Plus and the
      // usa country.
      Settings.set("pointsType", "points_plus");
    }

    if (Settings.get("pointsCountry").equals("")) {
      Settings.set("pointsCountry", "usa");
    }

    // Reading and writing back stores pointsPlusAlcohol explicitly with the value getBoolean
    // returns for it.
    boolean isAlcohol = Settings.getBoolean("pointsPlusAlcohol");
    Settings.set("pointsPlusAlcohol", isAlcohol);

  }

  public void showAbout() {
    // Opens the about screen as a new activity on top of this one.
    Intent intent = new Intent(getBaseContext(), WSAboutScreen.class);
    startActivity(intent);
  }

  public void showSettings() {
    // Opens the settings screen on top; onResume applies its changes when the user comes back.
    Intent intent = new Intent(getBaseContext(), WeightPointsSettings.class);
    startActivity(intent);
  }
}
