/*
 * Value key made of page, index and version; equals and hashCode both use all three ints, so keys
 * built from the same numbers match in hash-based collections.
 */
package app.image2;

/**
 * 缓存 key
 *
 */
public class CacheKey {
	
	public int page;
	public int index;
	public int version;
	
	public CacheKey( int page, int index, int version ) {
		this.page = page;
		this.index = index;
		this.version = version;
	}
	
	@Override
	public boolean equals( Object o ) {
		
		if (this == o) {
			return true;
		}
		
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain CacheKey.
		if (o == null ||  CacheKey.class != o.getClass()) {
			return false;
		}
		
		CacheKey cacheKey = (CacheKey) o;
		
		if (page != cacheKey.page) {
			return false;
		}
		
		if (index != cacheKey.index) {
			return false;
		}
		return version == cacheKey.version;
	}
	
	@Override
	public int hashCode() {
		// Example: page 1, index 2, version 3 gives (1*31+2)*31+3 = 1026; large values simply wrap
		// on int overflow.
		int result = page;
		result = 31 * result + index;
		result = 31 * result + version;
		return result;
	}
	
	
}
