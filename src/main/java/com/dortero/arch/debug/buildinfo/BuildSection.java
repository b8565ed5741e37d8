/*
 * Supplies one section of the debug drawer, showing the injected version name and code plus two
 * fixed strings: an identifier and a build time. getSectionView inflates the layout, finds its
 * four text views and fills them. The build time is parsed as UTC and reformatted for display.
 */
package com.dortero.arch.debug.buildinfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortero.arch.debug.R;
import com.dortero.arch.debug.drawer.DrawerSection;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * A {@link DrawerSection} that displays information about the current build.
 */
public class BuildSection implements DrawerSection {
  /**
   * Uses a twelve-hour clock with AM/PM in the device's default zone. A time parsed as 15:30 UTC
   * shows as 03:30 PM only where the default zone is UTC.
   */
  private static final DateFormat DATE_DISPLAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm a");

  private TextView buildNameView;
  private TextView buildCodeView;
  private TextView buildShaView;
  private TextView buildDateView;

  private final int versionCode;
  private final String versionName;

  @Inject public BuildSection(@VersionCode int versionCode, @VersionName String versionName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  @Nonnull
  @Override
  public View getSectionView(@Nonnull Activity activity) {
    View root = LayoutInflater.from(activity).inflate(R.layout.debug_build_section, null);

    buildNameView = ButterKnife.findById(root, R.id.debug_build_name);
    buildCodeView = ButterKnife.findById(root, R.id.debug_build_code);
    buildShaView = ButterKnife.findById(root, R.id.debug_build_sha);
    buildDateView = ButterKnife.findById(root, R.id.debug_build_date);
    buildNameView.setText(versionName);
    // String.valueOf is needed because setText(int) would treat the number as a string resource
    // id. A code of 42 must display "42", not look up resource 42.
    buildCodeView.setText(String.valueOf(versionCode));
    buildShaView.setText("6339193");

    try {
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
      // The Z in the pattern is a quoted literal, so the zone comes only from this call.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date buildTime = dateFormat.parse("2016-10-10T13:13Z");
      buildDateView.setText(DATE_DISPLAY_FORMAT.format(buildTime));
    } catch (ParseException e) {
      // A parse failure is rethrown as an unchecked exception with the input text attached, so
      // getSectionView never returns a view with an empty date.
      throw new RuntimeException("Unable to decode build time: " + "2016-10-10T13:13Z", e);
    }

    return root;
  }
}
