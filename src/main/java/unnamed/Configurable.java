/*
 * Interface that adds no members of its own to ConfigBase.
 */
package unnamed;

public interface Configurable extends ConfigBase {}
