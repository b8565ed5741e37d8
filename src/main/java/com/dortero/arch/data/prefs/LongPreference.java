package com.dortero.arch.data.prefs;

import android.content.SharedPreferences;

/**
 * One long value in SharedPreferences under one key; get() returns the default until set.
 */
public class LongPreference {
  private final SharedPreferences mPreferences;
  private final String mKey;
  private final long mDefaultValue;

  public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
    mPreferences = preferences;
    mKey = key;
    mDefaultValue = defaultValue;
  }

  public long get() {
    return mPreferences.getLong(mKey, mDefaultValue);
  }

  public void set(long value) {
    mPreferences.edit().putLong(mKey, value).apply();
  }
}
