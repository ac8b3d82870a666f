/*
 * Compile-time build flags: debugging off, a release build type, and a resource package name.
 */
package app.buildconfig;

public final class BuildConstants {
    public static final boolean DEBUG_ENABLED = false;
    public static final String RESOURCE_PACKAGE = "com.base.resources";
    public static final String BUILD_TYPE = "release";
}
