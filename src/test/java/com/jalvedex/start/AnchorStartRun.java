package com.jalvedex.start;

import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The anchor app's start, run by AppStart: its launcher activity, then on through the app's own navigation. */
@RunWith(AnchorAppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AnchorStartRun extends StartRun {
}
