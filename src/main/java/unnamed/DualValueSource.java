/*
 * A ValueSource that also exposes a primary and a secondary effect.
 */
package unnamed;

public interface DualValueSource extends ValueSource {

    AbstractEffect getPrimary();

    AbstractEffect getSecondary();
}
