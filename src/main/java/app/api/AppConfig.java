/*
 * Build constants, inlined at compile time into each class that reads them.
 */
package app.api;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.app";
    public static final String BUILD_TYPE = "release";
}
