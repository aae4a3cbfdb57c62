/*
 * Finds binding classes by listing the source files under three source directories, loads each
 * class by name and calls its static inflate method with a throwaway FrameLayout as parent.
 * Inflation errors are collected rather than stopping the run at the first one, so a single run
 * reports every broken layout. The test fails if any failure was recorded.
 */
package app.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class inflates its own layout through its own inflate method, so each layout holds
 * every view its binding looks up, under the right id and type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A themed context, so layout attributes that refer to the app theme can resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"app.binding", "colorpicker", "binding"}) {
            // The path is relative, so the test needs the module directory as its working
            // directory; for a missing directory listFiles returns null.
            File[] sources = new File("src/main/java/" + pkg.replace('.', '/')).listFiles();
            for (File source : sources) {
                // The class name comes from the file name, so colorpicker/Foo.java becomes
                // colorpicker.Foo.
                String name = pkg + "." + source.getName().replace(".java", "");
                try {
                    inflate(Class.forName(name), inflater, new FrameLayout(context));
                    count++;
                } catch (InvocationTargetException e) {
                    // Unwraps to the innermost cause, the error raised during inflation itself.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(name + ": " + cause);
                } catch (ClassNotFoundException | LinkageError e) {
                    failures.add(name + ": not compiled");
                }
            }
        }
        assertTrue(count + " inflated; failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Object inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        // The three-argument forms are tried first; passing false for attach leaves the parent
        // empty.
        for (String name : new String[] {"inflate", "inflateAndAttach"}) {
            try {
                Method m = type.getMethod(name, LayoutInflater.class, ViewGroup.class, boolean.class);
                return m.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException ignored) {
                // try the next form
            }
        }
        // A binding with neither three-argument form must have inflate(LayoutInflater); otherwise
        // NoSuchMethodException is not caught above and fails the test at once.
        return type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    }
}
