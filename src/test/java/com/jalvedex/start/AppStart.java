package com.jalvedex.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start commands: runs the app's start (argument "anchor": the anchor app's) under Robolectric, printing each
 * screen and saving its picture. */
public final class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(args.length > 0 && args[0].equals("anchor") ? AnchorStartRun.class : StartRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
