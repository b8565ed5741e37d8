// Stand-in for Mortar's Blueprint-era static API, which no registry serves. It keeps a Dagger ObjectGraph
// as a service of each scope of the served mortar 0.19 and injects through it.
package mortar;

import android.content.Context;

import dagger.ObjectGraph;

import mortar.bundler.BundleServiceRunner;

public final class Mortar {

    private static final String OBJECT_GRAPH = "mortar.ObjectGraph";

    private Mortar() {
    }

    public static MortarScope createRootScope(ObjectGraph graph) {
        return MortarScope.buildRootScope().withService(OBJECT_GRAPH, graph).build("Root");
    }

    /**
     * The activity's scope: a child of the root scope that also runs the bundle service.
     */
    public static MortarScope requireActivityScope(MortarScope rootScope, Blueprint blueprint) {
        MortarScope child = rootScope.findChild(blueprint.getMortarScopeName());
        if (child == null) {
            child = rootScope.buildChild()
                    .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                    .withService(OBJECT_GRAPH, plus(rootScope, blueprint))
                    .build(blueprint.getMortarScopeName());
        }
        return child;
    }

    public static MortarScope requireChild(MortarScope parent, Blueprint blueprint) {
        MortarScope child = parent.findChild(blueprint.getMortarScopeName());
        if (child == null) {
            child = parent.buildChild()
                    .withService(OBJECT_GRAPH, plus(parent, blueprint))
                    .build(blueprint.getMortarScopeName());
        }
        return child;
    }

    public static void inject(Context context, Object object) {
        MortarScope.getScope(context).<ObjectGraph>getService(OBJECT_GRAPH).inject(object);
    }

    private static ObjectGraph plus(MortarScope parent, Blueprint blueprint) {
        ObjectGraph graph = parent.getService(OBJECT_GRAPH);
        Object module = blueprint.getDaggerModule();
        return module == null ? graph : graph.plus(module);
    }
}
