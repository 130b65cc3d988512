/*
 * Checks by reflection that every integer field of each class nested in R splits into fixed top
 * byte 0x7f, a type byte unique to its class, and dense low 16-bit entries, and that
 * BuildConfig.DEBUG is true.
 */
package com.Dorraro.For.Whatsapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class GeneratedClassesTest {

    @Test
    public void everyResourceIdIsInThePackageItsTypeAndItsEntryRange() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<Integer, String>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " holds no id", fields.length > 0);
            // The type byte comes from the first field, so every later field must match it; for
            // 0x7f030005 it is 0x03 and the entry is 5.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            String owner = typeOwners.put(typeByte, type.getSimpleName());
            // A non-null previous owner means another nested class already claimed this type byte.
            assertEquals("type byte shared with " + owner, null, owner);
            BitSet entries = new BitSet();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                assertFalse(name + " repeats entry " + entry, entries.get(entry));
                entries.set(entry);
            }
            // With no repeats, the first clear bit equals the field count only if entries are
            // exactly 0 to n-1; entries {0,1,3} give 2, not 3.
            assertEquals(type.getSimpleName() + " entries run from 0 to n-1", fields.length, entries.nextClearBit(0));
        }
    }

    @Test
    public void thisBuildIsMarkedDebug() {
        assertTrue(BuildConfig.DEBUG);
    }
}
