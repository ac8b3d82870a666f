/*
 * Compile-time constants marking a release, non-debug build; javac copies each value into the
 * classes that read it, so an edit takes effect there only after those classes are recompiled.
 */
package app.matisse;

public final class MatisseBuildConfig {

    /**
     * 构建类型
     */
    public static final String buildType = "release";

    /**
     * 是否为调试构建
     */
    public static final boolean debug = false;

    /**
     * 组件包
     */
    public static final String libraryPackage = "com.zhihu.matisse";

    /**
     * 版本名
     */
    public static final String versionName = "";

    /**
     * 版本号
     */
    public static final int versionCode = -1;

    /**
     * 弃用的组件包
     */
    @Deprecated
    public static final String legacyLibraryPackage = "com.zhihu.matisse";

    /**
     * 构建变体
     */
    public static final String flavor = "";
}
