package upload;

/**
 * Upload Library Configuration
 */
public final class UploadConfig {

    /**
     * library package name
     */
    public static final String LIBRARY_PACKAGE = "com.hoho.lib.upload";

    /**
     * debug mode
     */
    public static final boolean DEBUG = false;

    /**
     * build type
     */
    public static final String BUILD_TYPE = "release";

}
