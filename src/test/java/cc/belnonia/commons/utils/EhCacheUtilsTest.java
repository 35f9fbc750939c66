/*
 * Exercises EhCacheUtils through a default cache and through named caches: put, get, single and
 * bulk remove, and clearing. A named cache is created by its first put, while a get or remove on
 * an absent cache throws.
 */
package cc.belnonia.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The missing-cache test runs first, so that it sees the cache manager before any put creates it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EhCacheUtilsTest {

	@Test
	public void missingCacheIsRefused() {
		try {
			EhCacheUtils.get("never_created", "k");
			fail("get on a missing cache");
		} catch (IllegalArgumentException expected) {
		}
		try {
			EhCacheUtils.remove("never_created", Collections.singleton("k"));
			fail("remove on a missing cache");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void putGetAndRemove() throws Exception {
		EhCacheUtils.put("a", 1);
		EhCacheUtils.put("b", 2);
		assertEquals(1, EhCacheUtils.get("a"));
		// A key that was never put reads as null instead of throwing, unlike a get on a missing
		// cache.
		assertNull(EhCacheUtils.get("never_put"));
		EhCacheUtils.remove("a");
		assertNull(EhCacheUtils.get("a"));
		// A null key collection clears the whole cache, so b is gone too.
		EhCacheUtils.removeAll(null);
		assertNull(EhCacheUtils.get("b"));

		EhCacheUtils.put("users", "1", "ann");
		EhCacheUtils.put("users", "2", "bob");
		EhCacheUtils.put("users", "3", "eve");
		assertEquals("ann", EhCacheUtils.get("users", "1"));
		EhCacheUtils.remove("users", "1");
		assertNull(EhCacheUtils.get("users", "1"));
		EhCacheUtils.remove("users", Arrays.asList("2"));
		assertNull(EhCacheUtils.get("users", "2"));
		assertEquals("eve", EhCacheUtils.get("users", "3"));
		EhCacheUtils.removeAll("users", null);
		assertNull(EhCacheUtils.get("users", "3"));
	}
}
