/*
 * Reads string resources through Settings.application, so setApplication must have run first.
 */
package org.tornerex.android;

/**
 * The texts of the app's string resources, read through the application that Settings was given.
 */
public class Language {

  public static String get(int id) {
    return Settings.application.getString(id);
  }
}
