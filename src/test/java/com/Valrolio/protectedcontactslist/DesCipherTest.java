/*
 * Checks DesCipher round trips: ciphertext differs from the plain text, the same key restores it,
 * another key does not, and a null key or null ciphertext gives null rather than an exception.
 */
package com.Valrolio.protectedcontactslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesCipherTest {
    @Test
    public void encryptsForItsKeyOnly() {
        DesCipher cipher = new DesCipher();
        String secret = cipher.encrypt("437bfa8339a894af", "Alice Doe");
        assertNotEquals("Alice Doe", secret);
        assertEquals("Alice Doe", cipher.decrypt("437bfa8339a894af", secret));
        assertNotEquals("Alice Doe", cipher.decrypt("9e7228420ba7b21f", secret));
        assertNull(cipher.encrypt(null, "Alice Doe"));
        assertNull(cipher.decrypt("437bfa8339a894af", null));
    }
}
