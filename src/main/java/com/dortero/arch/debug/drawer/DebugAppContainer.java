/*
 * Turns an activity's screen into a debug frame with a navigation drawer. get sets the frame
 * layout and nests a chain of injected layouts inside the drawer layout. It then fills in the
 * application title and icon and appends each DrawerSection view to the drawer content. It returns
 * the innermost nested layout, where the caller places its screen. The class is a singleton, so
 * each get call overwrites the stored activity and view references with those of the latest
 * activity.
 */
package com.dortero.arch.debug.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortero.arch.core.ApplicationIconResourceId;
import com.dortero.arch.core.ApplicationNameResourceId;
import com.dortero.arch.core.ArchApplication;
import com.dortero.arch.core.appcontainer.AppContainer;
import com.dortero.arch.debug.R;
import com.dortero.arch.debug.drawer.sections.DrawerContentResIdArray;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An app container that will display an activity in a navigation drawer and add
 * the debug sections to the drawer.
 */
@Singleton
public class DebugAppContainer implements AppContainer {
  @Nonnull
  Activity mActivity;
  @Nonnull
  ArchApplication mApp;

  private final int[] drawerContentResIds;
  private final int applicationNameResId;
  private final int applicationIconResId;
  @Nonnull
  private final List<DrawerSection> sections;

  private DrawerLayout drawerLayout;
  private ViewGroup drawerContent;
  private TextView title;
  private ImageView icon;

  @Inject public DebugAppContainer(@DrawerContentResIdArray int[] drawerContentResIds,
      @ApplicationNameResourceId int applicationNameResId,
      @ApplicationIconResourceId int applicationIconResId, @DrawerSectionsList List<DrawerSection> sections) {
    this.drawerContentResIds = drawerContentResIds;
    this.applicationNameResId = applicationNameResId;
    this.applicationIconResId = applicationIconResId;
    this.sections = sections;
  }

  @Nonnull
  @Override
  public ViewGroup get(@Nonnull Activity activity, @Nonnull ArchApplication app) {
    mActivity = activity;
    mApp = app;
    mActivity.setContentView(R.layout.debug_activity_frame);
    drawerLayout = ButterKnife.findById(activity, R.id.drawer_layout);
    drawerContent = ButterKnife.findById(activity, R.id.drawer_content);

    LayoutInflater inflater = LayoutInflater.from(activity);
    ViewGroup lastView = null;
    // Layouts are nested in array order. For ids {A, B}, A goes in at index 0 of the drawer layout
    // and B is added inside A, so B is returned. Every root must be a ViewGroup for the cast. An
    // empty array inflates nothing and leaves null to return.
    for (int i = 0; i < drawerContentResIds.length; i++) {
      int drawerContentResId = drawerContentResIds[i];
      ViewGroup view = (ViewGroup) inflater.inflate(drawerContentResId, null);
      if (i == 0) {
        assert view != null;
        // Index 0 puts this view ahead of any children the frame layout already has.
        drawerLayout.addView(view, 0);
      } else {
        assert lastView != null;
        lastView.addView(view);
      }
      lastView = view;
    }

    // Both steps find views through mActivity and use drawerContent, so they must follow
    // setContentView and the lookups above.
    setupApplicationInfo();
    setupSections();
    return lastView;
  }

  private void setupApplicationInfo() {
    title = ButterKnife.findById(mActivity, R.id.application_title);
    icon = ButterKnife.findById(mActivity, R.id.application_icon);
    // Unlike BuildSection's version code, this int is a resource id, so setText(int) resolves it
    // to a string.
    title.setText(applicationNameResId);
    icon.setImageResource(applicationIconResId);
  }

  private void setupSections() {
    for (DrawerSection section : sections) {
      drawerContent.addView(section.getSectionView(mActivity));
    }
  }
}
