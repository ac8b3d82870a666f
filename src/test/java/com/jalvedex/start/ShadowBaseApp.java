package com.jalvedex.start;

import com.hoho.base.BaseApp;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the JNI library "clinetsignature", which a JVM can't load: shadowing BaseApp has
 * Robolectric instrument it, which turns its System.loadLibrary call into a no-op and its native
 * method into one that returns null.
 */
@Implements(BaseApp.class)
public class ShadowBaseApp extends org.robolectric.shadows.ShadowApplication {
}
