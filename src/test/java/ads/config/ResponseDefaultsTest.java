/*
 * Expects ResponseDefaults.DEFAULT to have exactly one stage that carries a handler, and a new
 * instance to start with an empty cache and a null ref.
 */
package ads.config;

import static org.junit.Assert.*;

import org.junit.Test;

/** ResponseDefaults' shared pipeline and fresh state. */
public class ResponseDefaultsTest {
    @Test
    public void defaults() {
        assertEquals(1, ResponseDefaults.DEFAULT.stages().size());
        assertNotNull(ResponseDefaults.DEFAULT.stages().get(0).handler());
        var defaults = new ResponseDefaults();
        assertTrue(defaults.cache.isEmpty());
        assertNull(defaults.ref.get());
    }
}
