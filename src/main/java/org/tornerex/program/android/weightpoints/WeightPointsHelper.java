package org.tornerex.program.android.weightpoints;

/**
 * Pure static formulas. Each one truncates toward zero to one decimal, e.g. 2.37 becomes 23.7,
 * then 23, then 2.3, before rounding. The 1e-9 added to the tenths keeps a sum such as 0.3 + 2 -
 * 0.8, which a double holds as 1.4999..., at 1.5.
 */
public class WeightPointsHelper {

  public static double calculateAlcoholPointsPlus(double protein, double carbohydrates, double fat, double fiber, double alcohol, double sugarAlcohol, boolean useHalfPoints) {
    // points = Protein/10.9375 + Carbohydrates/9.2105 + Fat/3.8889 - Fiber/12.5+
    // Alcohol/3.0147 - SugarAlcohol/23.0263
    double points = (int) (((protein / 10.9375) + (carbohydrates / 9.2105) + (fat / 3.8889) - (fiber / 12.5) + (alcohol / 3.0147) - (sugarAlcohol / 23.0263)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double calculateAustraliaPoints(double kilojoules, double saturatedFat, boolean useHalfPoints) {
    // points = kilojoules/290 + saturatedFat/4.05
    double points = (int) (((kilojoules / 290) + (saturatedFat / 4.05)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double calculatePointsPlus(double protein, double carbohydrates, double fat, double fiber, boolean useHalfPoints) {
    // points = Protein/10.9375 + Carbohydrates/9.2105 + Fat/3.8889 - Fiber/12.5
    double points = (int) (((protein / 10.9375) + (carbohydrates / 9.2105) + (fat / 3.8889) - (fiber / 12.5)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double calculateProPoints(double protein, double carbohydrates, double fat, double fiber, boolean useHalfPoints) {
    // points = Protein/10.9375 + Carbohydrates/9.2105 + Fat/3.8889 + Fiber/35
    double points = (int) (((protein / 10.9375) + (carbohydrates / 9.2105) + (fat / 3.8889) + (fiber / 35)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double calculateUKPoints(double calories, double saturatedFat, boolean useHalfPoints) {
    // points = calories/70 + saturatedFat/4.05
    double points = (int) (((calories / 70) + (saturatedFat / 4.05)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double calculateUSAPoints(double calories, double fat, double fiber, boolean useHalfPoints) {
    // points = calories/50 + fat/12 - Min(fiber, 4)/5
    double points = (int) (((calories / 50) + (fat / 12.0) - (Math.min(fiber, 4) / 5.0)) * 10 + 1e-9) / 10.0;

    return roundResult(points, useHalfPoints);
  }

  public static double roundResult(double points, boolean useHalfPoints) {
    // Integer division gives the whole part, truncated toward zero. For 2.5 this is 2.
    int wholeNumberPart = ((int) (points * 10)) / 10;
    // This is the first decimal digit, 0 to 9 for a non-negative input. For 2.5 it is 5. Taken
    // from points * 10 like the whole part, as points - wholeNumberPart reads 2.3 as 2.29999...
    int fractionPart = ((int) (points * 10)) % 10;
    // when false, a zero result is raised to the smallest non-zero value
    boolean allowZeroPoints = true;

    // Half points: a digit below 3 drops, 3 to 7 becomes .5, and 8 or 9 carries to the next whole
    // number. For example, 1.2 becomes 1.0, 2.5 stays 2.5, and 2.9 becomes 3.0.
    if (useHalfPoints) {
      // Sort into the Half Points the fractionPart goes in between, and the correct final
      // result. Or if no going into one of the Half Points, fractionPart ends as 0 and the
      // extra points are added to the whole number part of the result

      if (fractionPart < 3) {
        // rounds down to the whole number
        fractionPart = 0;
      } else if (fractionPart < 8) {
        // part of the 0.5 points group
        fractionPart = 5;
      } else if (fractionPart < 10) {
        // should be added to the whole number instead (give fractionPart a value of 0)
        fractionPart = 0;
        wholeNumberPart++;
      }

      if (wholeNumberPart == 0) {
        if (!allowZeroPoints) {
          // then force +.5 points
          fractionPart = 5;
        }
      }

      // After the branches above, fractionPart is 0 or 5, so the string is e.g. "2.5" or "3.0".
      return Double.parseDouble(wholeNumberPart + "." + fractionPart);

    } else {

      // Without half points, the first decimal rounds half up, so 2.5 becomes 3 and 1.2 becomes 1.
      if (fractionPart >= 5) {
        wholeNumberPart++;
      }

      if (wholeNumberPart == 0) {
        if (!allowZeroPoints) {
          // then force 1 point
          wholeNumberPart = 1;
        }
      }

      return wholeNumberPart;

    }

  }

}
