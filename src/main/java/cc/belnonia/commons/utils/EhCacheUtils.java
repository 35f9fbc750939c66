package cc.belnonia.commons.utils;

import java.util.Collection;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EhCache 操作
 */
public class EhCacheUtils {

	private static final int MAX_ELEMENTS_IN_MEMORY = 1024;// 内存存储数量
	private static final boolean OVERFLOW_TO_DISK = true;// 超出内存后是否写入硬盘
	private static final boolean ETERNAL = false;// 是否是永久状态
	private static final int TIME_TO_IDLE_SECONDS = 30 * 60;// 秒为单位，空闲超过该时间即过期
	private static final int TIME_TO_LIVE_SECONDS = 60 * 60;// 秒为单位，最长存活时间
	private static final String DEFAULT_MEMORY_CACHE_NAME = "default_service_data_memory_cache";
	
	private static Logger logger = LoggerFactory.getLogger(EhCacheUtils.class);
	private static CacheManager cacheManager;

	private EhCacheUtils() {
		
	}
	
	/**
	 * The manager is built from the default ehcache configuration, and CacheManager.getInstance
	 * returns a shared singleton.
	 */
	private static void initCacheManager() {
		logger.info("init CacheManager, using default ehcache config.");
		cacheManager = CacheManager.getInstance();
	}
	
	/**
	 * 初始化内存缓存
	 * @param cacheName
	 * @return
	 */
	public static Cache initCache(String cacheName) {
		checkCacheManager();
		logger.info("init Cache[" + cacheName + "] with default config.");
		Cache cache = new Cache(cacheName,//cacheName
				MAX_ELEMENTS_IN_MEMORY, // 内存缓存可以缓存元素数量 
				OVERFLOW_TO_DISK,		// 超缓存大小是否写磁盘
				ETERNAL, 				// 是否永久缓存
				TIME_TO_LIVE_SECONDS, 	// timeToLiveSeconds
				TIME_TO_IDLE_SECONDS);  // timeToIdleSeconds
		// addCache throws if a cache with this name already exists, so call this only for a new
		// name.
		cacheManager.addCache(cache);
		return cache;
	}

	private static void checkCacheManager() {
		// 如果 CacheManager 尚未初始化，则创建
		if(null == cacheManager) {
			logger.info("check CacheManager is null, then init CacheManager.");
			initCacheManager();
		}
	}
	
	private static synchronized Cache checkCache(String cacheName) {
		checkCacheManager();
		// A missing cache is created on demand with the defaults here: 1024 elements, overflow to
		// disk, 1 h TTL, 30 min idle.
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null) {
			logger.info("check Cache[" + cacheName + "] is null, then init Cache[" + cacheName + "]");
			cache = initCache(cacheName);
		}
		return cache;
	}

	/**
	 * Put data to cache.
	 * 
	 * @param cacheName
	 * @param key
	 * @param value
	 */
	public static void put(String cacheName, String key, Object value) throws Exception {
		Cache cache = checkCache(cacheName);
		cache.put(new Element(key, value));
	}

	/**
	 * Put data to cache, default cache name:
	 * <code>default_service_data_memory_cache</code>
	 * 
	 * @param key
	 * @param value
	 * @throws Exception
	 */
	public static void put(String key, Object value) throws Exception {
		put(DEFAULT_MEMORY_CACHE_NAME, key, value);
	}

	/**
	 * Get instance of key cache data by <code>key</code>
	 * 
	 * @param cacheName
	 * @param key
	 * @return Cache object, or null if the key is not cached
	 */
	public static Object get(String cacheName, String key) {
		// get and the named remove methods create the manager if needed, but not a missing cache.
		checkCacheManager();
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null) {
			throw new IllegalArgumentException("cache[" + cacheName + "] is not exists.");
		}
		Element element = cache.get(key);
		return element == null ? null : element.getObjectValue();
	}

	/**
	 * Get instance of key cache data by <code>key</code>, default cache name:
	 * <code>default_service_data_memory_cache</code>
	 * 
	 * @param key
	 * @return Cache object
	 */
	public static Object get(String key) {
		// If nothing has been put yet, the default cache does not exist and this throws
		// IllegalArgumentException.
		return get(DEFAULT_MEMORY_CACHE_NAME, key);
	}

	/**
	 * remove cache
	 * 
	 * @param cacheName
	 * @param key
	 */
	public static void remove(String cacheName, String key) {
		checkCacheManager();
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null) {
			throw new IllegalArgumentException("cache[" + cacheName + "] is not exists.");
		}
		cache.remove(key);
	}

	/**
	 * remove cache, default cache name:
	 * <code>default_service_data_memory_cache</code>
	 * 
	 * @param key
	 */
	public static void remove(String key) {
		// The default-cache remove variants create the cache if it is missing, unlike the named
		// variants.
		Cache cache = checkCache(DEFAULT_MEMORY_CACHE_NAME);
		cache.remove(key);
	}

	/**
	 * batch remove cache
	 * 
	 * @param cacheName
	 * @param keys
	 */
	public static void remove(String cacheName, Collection<String> keys) {
		checkCacheManager();
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null) {
			throw new IllegalArgumentException("cache[" + cacheName + "] is not exists.");
		}
		if (keys != null) {
			for (String key : keys) {
				cache.remove(key);
			}
		}
	}

	/**
	 * batch remove cache, default cache name:
	 * <code>default_service_data_memory_cache</code>
	 * 
	 * @param keys
	 */
	public static void remove(Collection<String> keys) {
		Cache cache = checkCache(DEFAULT_MEMORY_CACHE_NAME);
		if (keys != null) {
			for (String key : keys) {
				cache.remove(key);
			}
		}
	}

	/**
	 * all remove cache
	 * 
	 * @param cacheName
	 * @param key
	 */
	public static void removeAll(String cacheName, String key) {
		// The key argument is not used; the whole named cache is cleared.
		checkCacheManager();
		Cache cache = cacheManager.getCache(cacheName);
		if (cache == null) {
			throw new IllegalArgumentException("cache[" + cacheName + "] is not exists.");
		}
		cache.removeAll();
	}

	/**
	 * all remove cache, default cache name:
	 * <code>default_service_data_memory_cache</code>
	 * 
	 * @param key
	 */
	public static void removeAll(String key) {
		// The key argument is not used; the whole default cache is cleared.
		Cache cache = checkCache(DEFAULT_MEMORY_CACHE_NAME);
		cache.removeAll();
	}

}
