/*
 * Scans the compiled class files under the classpath directory that holds the androidx packages
 * and picks out every concrete ViewBinding implementation. It calls each one's static inflate by
 * reflection, with a themed inflater and a new FrameLayout as parent. Anything thrown inside
 * inflate or bind is recorded with its deepest cause, and the loop goes on, so one run lists every
 * broken binding. The test passes only when nothing failed and more than 700 bindings were
 * inflated, so an empty or partial scan fails too.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Inflates the layout of every compiled view binding through the binding's own static inflate (which binds it). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The application theme is applied so that layouts which use theme attributes can resolve
        // them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ClassLoader loader = getClass().getClassLoader();
        // marker is the resource path of ViewBinding's own class file,
        // androidx/viewbinding/ViewBinding.class.
        String marker = ViewBinding.class.getName().replace('.', '/') + ".class";
        // The three getParent calls climb from that file past viewbinding and androidx to the
        // directory that holds androidx, which becomes the root of the walk; the URI must name a
        // file in a directory for Path.of to accept it.
        Path classes = Path.of(loader.getResource(marker).toURI()).getParent().getParent().getParent();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // A quick text filter: ISO-8859-1 maps each byte to one char, so the internal name
                // androidx/viewbinding/ViewBinding in the constant pool shows up as a substring.
                // Classes that only mention the interface pass this step and are dropped below.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("androidx/viewbinding/ViewBinding")) continue;
                // Turns a relative path such as app/binding3/StoreMountPreviewBinding.class into
                // the binary name app.binding3.StoreMountPreviewBinding.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Passing false for initialize loads the class without running its static
                // initializers.
                Class<?> type = Class.forName(name, false, loader);
                // Only concrete implementations remain, because an interface or abstract class has
                // no inflate to call.
                if (!ViewBinding.class.isAssignableFrom(type) || type.isInterface() || Modifier.isAbstract(type.getModifiers())) continue;
                try {
                    inflate(type, inflater, new FrameLayout(context));
                    inflated++;
                } catch (InvocationTargetException e) {
                    // Reflection wraps whatever inflate or bind threw, such as bind's
                    // NullPointerException for a missing view ID.
                    failures.add(name + ": " + rootCause(e));
                } catch (NoSuchMethodException e) {
                    // Only the fallback getMethod in inflate below throws this, when no
                    // single-argument inflate exists.
                    failures.add(name + ": no static inflate");
                }
            }
        }
        // The message counts failures out of all bindings tried, for example 3 of 750, followed by
        // one line per failure.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(inflated > 700);
    }

    /**
     * Walks the cause chain from the wrapped exception to its last link, stopping at a cause that
     * points to itself, and appends the top stack frame so the report shows where the exception
     * was thrown.
     */
    private static String rootCause(Throwable e) {
        Throwable t = e.getCause();
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        StackTraceElement[] at = t.getStackTrace();
        return t + (at.length > 0 ? " at " + at[0] : "");
    }

    /**
     * Returns from the first public static method, in getMethods order, whose name starts with
     * inflate, whose first parameter is LayoutInflater and whose second is ViewGroup. A
     * three-argument method is called with attach false, so the FrameLayout only supplies layout
     * params; a two-argument one is called with the parent.
     */
    private static Object inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        for (Method m : type.getMethods()) {
            if (!m.getName().startsWith("inflate") || m.getParameterCount() == 0 || m.getParameterTypes()[0] != LayoutInflater.class || !Modifier.isStatic(m.getModifiers())) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 3 && p[1] == ViewGroup.class) return m.invoke(null, inflater, parent, false);
            if (p.length == 2 && p[1] == ViewGroup.class) return m.invoke(null, inflater, parent);
        }
        // Reached only when no such method exists; getMethod throws NoSuchMethodException if
        // inflate(LayoutInflater) is missing too.
        return type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    }
}
