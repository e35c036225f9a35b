/*
 * Walks the nested classes of R by reflection and reads each public int field as a resource id.
 * Each id the app's resources know must have the field's name as its entry name and the class's
 * simple name as its type name; unknown ids are skipped and the matches are counted and printed.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R and the compiled resources agree: every R id that exists names the same resource. */
@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyResourceInRHasItsName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds int arrays and attribute indexes rather than resource ids, and
            // getInt on an array field throws.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                String name;
                try {
                    name = res.getResourceEntryName(id);
                } catch (Resources.NotFoundException e) {
                    // An id the resources do not know is passed over rather than failing the test.
                    continue;
                }
                // The message names the field, e.g. "string.app_name", so a mismatch points
                // straight at it.
                assertEquals(type.getSimpleName() + "." + f.getName(), f.getName(), name);
                assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                found++;
            }
        }
        System.out.println("R fields with a resource: " + found);
    }
}
