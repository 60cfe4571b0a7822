/*
 * Declares one no-argument dispose method that implementing types provide.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
