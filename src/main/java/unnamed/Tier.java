/*
 * Four ordered tiers; their declaration order fixes ordinals 0 to 3.
 */
package unnamed;

public enum Tier {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private Tier() {
    }
}
