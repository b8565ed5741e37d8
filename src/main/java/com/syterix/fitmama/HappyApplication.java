/*
 * Application that builds the root Dagger object graph and the Mortar root scope when the app is
 * created, and serves that scope's services through getSystemService. Debuggable builds add the
 * debug drawer, build info and debug modules next to the app module. It also holds the current
 * activity, which callers set and clear through setActivity.
 */
package com.syterix.fitmama;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.dortero.arch.core.ArchApplication;
import com.dortero.arch.debug.buildinfo.BuildModule;
import com.dortero.arch.debug.drawer.DebugDrawerModule;

import dagger.ObjectGraph;

import javax.annotation.Nullable;

import mortar.Mortar;
import mortar.MortarScope;

/**
 * Creates the root object graph and its scope, and knows the activity that is alive.
 */
public class HappyApplication extends ArchApplication {

    /**
     * Root of the Mortar scope tree; null until onCreate has run.
     */
    private MortarScope mRootScope;

    @Nullable
    private Activity mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read from the installed app's manifest flags; for example, a build marked debuggable
        // gets true and the four modules.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Object[] modules = debuggable
                ? new Object[] {new HappyModule(this), new DebugDrawerModule(), new BuildModule(), new DebugModule()}
                : new Object[] {new HappyModule(this)};
        // The graph is built eagerly, with the application itself passed into HappyModule.
        mRootScope = Mortar.createRootScope(ObjectGraph.create(modules));
    }

    @Override
    public Object getSystemService(String name) {
        // The null check covers calls made before the root scope exists, such as during
        // super.onCreate(); those fall through to the platform services.
        if (mRootScope != null && mRootScope.hasService(name)) {
            return mRootScope.getService(name);
        }
        return super.getSystemService(name);
    }

    public MortarScope getRootScope() {
        return mRootScope;
    }

    @Nullable
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Accepts null so a caller can clear the reference once its activity is going away.
     */
    public void setActivity(@Nullable Activity activity) {
        mActivity = activity;
    }
}
