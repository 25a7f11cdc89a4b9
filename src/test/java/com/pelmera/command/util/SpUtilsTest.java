/*
 * Checks that SpUtils.put and get store and read values by their runtime type in the "userInfo"
 * shared preferences. A missing key must give back the default itself, and a double must not be
 * stored.
 */
package com.pelmera.command.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void storesAndReadsByValueType() {
        Context ctx = RuntimeEnvironment.getApplication();
        SpUtils.put(ctx, "int", 3);
        SpUtils.put(ctx, "bool", true);
        SpUtils.put(ctx, "str", "13800000000");
        SpUtils.put(ctx, "float", 1.5f);
        SpUtils.put(ctx, "long", 9L);
        // A Double is not stored at all. The asserts below show that the preferences file does not
        // contain the key and that get returns null for a Double default.
        SpUtils.put(ctx, "double", 2.5);

        assertEquals(3, SpUtils.get(ctx, "int", 0));
        assertEquals(true, SpUtils.get(ctx, "bool", false));
        assertEquals("13800000000", SpUtils.get(ctx, "str", ""));
        assertEquals(1.5f, SpUtils.get(ctx, "float", 0f));
        assertEquals(9L, SpUtils.get(ctx, "long", 0L));
        // For a key that is not stored, get returns the default that was passed in.
        assertEquals("none", SpUtils.get(ctx, "missing", "none"));
        HashSet<String> tags = new HashSet<>();
        // For a missing key with a set default, the very same set instance is returned.
        assertSame(tags, SpUtils.get(ctx, "tags", tags));

        // The raw file is opened by name to prove the key is absent, rather than relying on
        // SpUtils.get.
        assertFalse(ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE).contains("double"));
        assertNull(SpUtils.get(ctx, "double", 0.0));
    }
}
