package com.jalvedex.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command: runs the app's start under Robolectric, printing each screen and saving its picture. */
public final class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
