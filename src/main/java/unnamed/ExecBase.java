/*
 * Base for a platform worker. It keeps the platform and store info it is given, along with a
 * cache, a queue, a table and a lock object, all created empty here. toString gives the store's
 * display name, translated for the current locale.
 */
package unnamed;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

public abstract class ExecBase {

	public final ExecAndroidLibGDX platform;
	public final ProbingObjectMap cache; 
	/** The pending work that the setup screen reads under each worker's lock. */
	public final ObjectList queue;
	
	/**
	 * Each instance has its own monitor object.
	 */
	public final Object lock;
	
	public final StorePlatform info;
	public final KeyedSortedCollection table;
	
	
	public ExecBase(final ExecAndroidLibGDX platform, final StorePlatform info) {
		this.cache = new ProbingObjectMap(16);
		this.queue = new ObjectList(16, 0);
		this.lock = new Object();
		
		this.table = new KeyedSortedCollection(4, (byte) 1);
		
		this.platform = platform;
		this.info = info;
	}


	@Override
	public final String toString() {
		return LogSettings.logger.translate(AppLocale.getCurrent(), info.displayName);
	}

	
}
