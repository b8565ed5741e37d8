/*
 * A Dagger module that makes BuildSection injectable; it is marked incomplete, so BuildSection's
 * version values can come from elsewhere in the graph.
 */
package com.dortero.arch.debug.buildinfo;

import dagger.Module;

@Module(
        library = true,
        complete = false,
        injects = BuildSection.class
)
public class BuildModule {
}
