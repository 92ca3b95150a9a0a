/*
 * Checks by reflection that every class in the databinding source folder inflates its layout into
 * a given parent. The file names there give the class names. Each class's static inflate(inflater,
 * parent, true) is called with a new FrameLayout, and the root from getRoot must have that
 * FrameLayout as its parent. A Robolectric AppCompatActivity supplies the LayoutInflater.
 */
package com.lorlaro.fiction;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Job "view bindings bind their layouts": every binding class inflates and binds its layout. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The relative path is resolved against the working directory, so the test must run from
        // the module folder; listFiles gives null otherwise, which the assertNotNull catches.
        File[] sources = new File("src/main/java/com/lorlaro/fiction/databinding").listFiles();
        assertNotNull(sources);
        int bound = 0;
        for (File source : sources) {
            // Every entry in the folder is taken as a class name, so a file that does not name a
            // class makes forName throw.
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("com.lorlaro.fiction.databinding." + name);
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            FrameLayout parent = new FrameLayout(activity);
            Object bindingObject = inflate.invoke(null, inflater, parent, true);
            View root = (View) binding.getMethod("getRoot").invoke(bindingObject);
            assertSame(name, parent, root.getParent());
            bound++;
        }
        // The expected count is tied to the folder, so adding or removing a binding source means
        // changing this number.
        org.junit.Assert.assertEquals(45, bound);
    }
}
