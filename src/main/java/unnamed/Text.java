/*
 * Marker interface for text that extends LinkSource.
 */
package unnamed;

public interface Text extends LinkSource {
}
