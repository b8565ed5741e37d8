/*
 * Dagger module, added only in debuggable builds by HappyApplication. It supplies the version code
 * and name read from the installed package info, the app's name and icon resource ids, the layout
 * ids for the debug drawer's content, and a section list holding only the build section. It is
 * marked incomplete because Application and BuildSection come from other modules in the graph.
 */
package com.syterix.fitmama;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dortero.arch.core.ApplicationIconResourceId;
import com.dortero.arch.core.ApplicationNameResourceId;
import com.dortero.arch.debug.buildinfo.BuildSection;
import com.dortero.arch.debug.buildinfo.VersionCode;
import com.dortero.arch.debug.buildinfo.VersionName;
import com.dortero.arch.debug.drawer.DrawerSection;
import com.dortero.arch.debug.drawer.DrawerSectionsList;
import com.dortero.arch.debug.drawer.sections.DrawerContentResIdArray;

import dagger.Provides;

import java.util.Collections;
import java.util.List;

/**
 * What the debug drawer needs from the app in a debuggable build: the build's version, the app's
 * name and icon, the layout the app is nested in and the drawer's sections.
 */
@dagger.Module(
        library = true,
        complete = false
)
public class DebugModule {

    @Provides
    @VersionCode
    Integer provideVersionCode(Application application) {
        // Reads the package info again on every call; nothing is cached.
        return packageInfo(application).versionCode;
    }

    @Provides
    @VersionName
    String provideVersionName(Application application) {
        return packageInfo(application).versionName;
    }

    @Provides
    @ApplicationNameResourceId
    Integer provideApplicationNameResourceId() {
        // Resource id of the app_name string, handed to whatever injects
        // ApplicationNameResourceId.
        return R.string.app_name;
    }

    @Provides
    @ApplicationIconResourceId
    Integer provideApplicationIconResourceId() {
        return R.drawable.ic_launcher;
    }

    @Provides
    @DrawerContentResIdArray
    int[] provideDrawerContentResIds() {
        // A single layout id in a new array on every call.
        return new int[] { R.layout.debug_content_frame };
    }

    @Provides
    @DrawerSectionsList
    List<DrawerSection> provideDrawerSections(BuildSection buildSection) {
        // Immutable one-item list; showing more sections means returning a longer list here.
        return Collections.<DrawerSection>singletonList(buildSection);
    }

    private static PackageInfo packageInfo(Application application) {
        try {
            // Looks up the running app's own package; flags 0 asks for only the basic fields,
            // which include versionCode and versionName.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked lookup failure as unchecked, so the injection that asked for
            // the version fails.
            throw new IllegalStateException(e);
        }
    }
}
