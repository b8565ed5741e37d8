package com.dortero.arch.data.prefs;

import android.content.SharedPreferences;

/**
 * One int value in SharedPreferences under one key; get() returns the default until set.
 */
public class IntPreference {
  private final SharedPreferences mPreferences;
  private final String mKey;
  private final int mDefaultValue;

  public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
    mPreferences = preferences;
    mKey = key;
    mDefaultValue = defaultValue;
  }

  public int get() {
    return mPreferences.getInt(mKey, mDefaultValue);
  }

  public void set(int value) {
    mPreferences.edit().putInt(mKey, value).apply();
  }
}
