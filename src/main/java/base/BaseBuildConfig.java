/*
 * Compile-time constants for a release, non-debug build, copied into the classes that read them,
 * so edits need those classes recompiled.
 */
package base;

public final class BaseBuildConfig {

    /**
     * 应用包名
     */
    public static final String applicationId = "com.example.base";

    /**
     * 构建类型
     */
    public static final String buildType = "release";

    /**
     * 是否为调试构建
     */
    public static final boolean debug = false;
}
