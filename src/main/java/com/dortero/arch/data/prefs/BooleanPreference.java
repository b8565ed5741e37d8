package com.dortero.arch.data.prefs;

import android.content.SharedPreferences;

/**
 * One boolean value in SharedPreferences under one key; get() returns the default until set.
 */
public class BooleanPreference {
  private final SharedPreferences mPreferences;
  private final String mKey;
  private final boolean mDefaultValue;

  public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
    mPreferences = preferences;
    mKey = key;
    mDefaultValue = defaultValue;
  }

  public boolean get() {
    return mPreferences.getBoolean(mKey, mDefaultValue);
  }

  public void set(boolean value) {
    mPreferences.edit().putBoolean(mKey, value).apply();
  }
}
