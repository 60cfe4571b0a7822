/*
 * A PressableButton subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyOverlay extends PressableButton {
}
