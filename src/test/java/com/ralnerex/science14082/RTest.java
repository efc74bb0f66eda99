/*
 * Reflects over R's nested classes to check that every id has top byte 0x7f, that each nested
 * class keeps one type byte no other class uses, and that no id repeats.
 */
package com.ralnerex.science14082;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueInTheAppPackageAndItsClassType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type, so 0x7f0b001c yields 0x0b.
                int idType = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idType;
                    // A non-null result means another nested class already claimed this type byte.
                    assertNull(name, typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name, ids.add(id));
            }
        }
        // Pins one exact id value.
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
