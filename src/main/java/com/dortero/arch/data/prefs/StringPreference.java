package com.dortero.arch.data.prefs;

import android.content.SharedPreferences;

/**
 * One String value in SharedPreferences under one key; get() returns the default until set.
 */
public class StringPreference {
  private final SharedPreferences mPreferences;
  private final String mKey;
  private final String mDefaultValue;

  public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
    mPreferences = preferences;
    mKey = key;
    mDefaultValue = defaultValue;
  }

  public String get() {
    return mPreferences.getString(mKey, mDefaultValue);
  }

  public void set(String value) {
    mPreferences.edit().putString(mKey, value).apply();
  }
}
