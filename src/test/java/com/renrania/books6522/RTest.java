/*
 * Checks by reflection that each id in R's nested classes has top byte 0x7f, one type byte per
 * class unused by other classes, and no repeats.
 */
package com.renrania.books6522;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueInItsTypesRange() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Map<Integer, String> idOwner = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // Bits 16 to 23 form the type byte; 0x7f0b001c gives 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    // put returns the earlier owner, so non-null means another class already uses
                    // this type byte.
                    assertNull(name, typeOwner.put(typeByte, name));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertNull(name, idOwner.put(id, name));
            }
        }
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
