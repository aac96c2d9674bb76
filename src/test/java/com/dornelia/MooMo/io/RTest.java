/*
 * Robolectric tests that load every drawable and raw resource by the ids in the generated R
 * classes. Both tests first call ids, which reads each class's fields by reflection, checks that
 * each id resolves back to its own type and field name, and checks that nothing lies past the
 * highest id.
 */
package com.dornelia.MooMo.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /**
     * Comes from the Robolectric test application, so ids resolve against the app's packaged
     * resources.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void eachDrawableLoadsById() throws Exception {
        for (int id : ids(R.drawable.class, "drawable")) {
            assertNotNull(res.getDrawable(id, null));
        }
    }

    @Test
    public void eachRawFileOpensById() throws Exception {
        for (int id : ids(R.raw.class, "raw")) {
            try (InputStream in = res.openRawResource(id)) {
                // read returns -1 at end of stream, so each raw file must hold at least one byte.
                assertTrue(in.read() >= 0);
            }
        }
    }

    // Each id of R names its field's resource, and no resource of the type comes after the last.
    private List<Integer> ids(Class<?> type, String name) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Field field : type.getFields()) {
            // R fields are static, so the receiver is null.
            int id = field.getInt(null);
            assertEquals(name + "/" + field.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            ids.add(id);
        }
        try {
            // If the largest id is 105, id 106 must throw NotFoundException; an empty class makes
            // get throw instead.
            res.getResourceEntryName(ids.stream().max(Integer::compare).get() + 1);
            fail("extra " + name);
        } catch (Resources.NotFoundException expected) {
        }
        return ids;
    }
}
