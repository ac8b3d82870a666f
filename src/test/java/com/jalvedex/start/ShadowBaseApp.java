package com.jalvedex.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.hoho.base.BaseApp;
import com.hoho.base.db.AppDatabase;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the JNI library "clinetsignature", which a JVM can't load: shadowing BaseApp has
 * Robolectric instrument it, which turns its System.loadLibrary call into a no-op and its native
 * method into one that returns null. Each test's app starts as a fresh install: the rows that an
 * earlier test's app left in the database (a JVM-wide singleton) are cleared before the app starts.
 */
@Implements(BaseApp.class)
public class ShadowBaseApp extends org.robolectric.shadows.ShadowApplication {
    @RealObject private BaseApp app;

    @Implementation
    protected void onCreate() {
        try {
            Field field = AppDatabase.class.getDeclaredField("instance");
            field.setAccessible(true);
            AppDatabase db = (AppDatabase) field.get(null);
            if (db != null) db.clearAllTables();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        reflector(AppReflector.class, app).onCreate();
    }

    @ForType(BaseApp.class)
    interface AppReflector {
        @Direct void onCreate();
    }
}
