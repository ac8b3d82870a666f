/*
 * Shadows ARouter.init so that it runs once per JVM and still follows each test's new Application.
 * The first call reaches ARouter's own init through RouterReflector. Every later call, once
 * hasInit is true, skips it. Instead it writes the current application and a new main-Looper
 * Handler into the static fields of the internal _ARouter class by reflection.
 */
package com.jalvedex.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * ARouter initialises once and keeps that Application in statics; Robolectric makes a new
 * Application for each test, so a later init points ARouter's navigation at the current one.
 */
@Implements(ARouter.class)
public class ShadowARouter {
    @Implementation
    protected static void init(Application application) {
        if (!reflector(RouterReflector.class).getHasInit()) {
            reflector(RouterReflector.class).init(application);
            return;
        }
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            set(inner, "mContext", application);
            set(inner, "mHandler", new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            // A missing field or class fails the test at once, instead of leaving ARouter pointing
            // at an old application.
            throw new IllegalStateException(e);
        }
    }

    @ForType(ARouter.class)
    interface RouterReflector {
        @Static @Accessor("hasInit") boolean getHasInit();

        @Static @Direct void init(Application application);
    }

    /**
     * Passes null as the receiver, so only static fields can be set.
     */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
