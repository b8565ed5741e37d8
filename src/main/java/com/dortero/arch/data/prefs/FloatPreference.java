package com.dortero.arch.data.prefs;

import android.content.SharedPreferences;

/**
 * One float value in SharedPreferences under one key; get() returns the default until set.
 */
public class FloatPreference {
  private final SharedPreferences mPreferences;
  private final String mKey;
  private final float mDefaultValue;

  public FloatPreference(SharedPreferences preferences, String key, float defaultValue) {
    mPreferences = preferences;
    mKey = key;
    mDefaultValue = defaultValue;
  }

  public float get() {
    return mPreferences.getFloat(mKey, mDefaultValue);
  }

  public void set(float value) {
    mPreferences.edit().putFloat(mKey, value).apply();
  }
}
