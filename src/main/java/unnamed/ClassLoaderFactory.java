/*
 * Creates Android DelegateLastClassLoader instances, which look up classes in their own path
 * before the parent's.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {

    public static void ensureInit() {
    }

    public static DelegateLastClassLoader createLoader(String name, ClassLoader classLoader) {
        return new DelegateLastClassLoader(name, classLoader);
    }
}
