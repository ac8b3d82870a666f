package com.jalvedex.start;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class in the anchor app: the same classes and resources under the manifest package com.jalvedex.anchor.
 * anchor_config.properties names the resource apk that build/prepare.sh makes for it, in place of test_config.properties.
 */
public class AnchorAppRunner extends RobolectricTestRunner {
    public AnchorAppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = AnchorAppRunner.class.getResourceAsStream("anchor_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
