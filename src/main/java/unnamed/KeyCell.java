/*
 * Immutable key description: an action kind, a repeat flag, an optional character and key code,
 * and placement values. The constructor validates the character and key-code pairing before
 * copying fields, then fills the grid fields from other fields.
 */
package unnamed;

/** Describes a knob: its type and, for INPUT knobs, the character and key it produces. */
public final class KeyCell {
  public final DiscoveryCashierAdapter source;
  public final KeyAction kind;
  public final boolean repeatable;
  public final char character;
  public final KeyCode keyCode;
  public final int modifiers;
  public final byte count;

  public final byte level;
  public final int duration;

  /** Placement on the keyboard's 20 x 8 grid (ChildLayout): column, row, width and height in cells. */
  public final int gridX;
  public final int gridY;
  public final int gridWidth;
  public final int gridHeight;

  public KeyCell(
    DiscoveryCashierAdapter source,
    KeyAction kind,
    boolean repeatable,
    char character,
    KeyCode keyCode,
    int modifiers,
    int count,
    int duration) {
    // A character needs a key code, and only INPUT keys may carry either; if Errors.throwMessage
    // returns, throw null still ends construction with a NullPointerException.
    if (character != (char) 0 && keyCode == null) {
      Errors.throwMessage(
        "If there is a char, a key needs to be assigned. Use Key.UNKNOWN for special characters.");
      throw null;
    }

    if (kind != KeyAction.INPUT && (character != (char) 0 || keyCode != null)) {
      Errors.throwMessage("Non-INPUT type knobs cannot have a code or codeKey.");
      throw null;
    }

    this.source = source;
    this.kind = kind;
    this.repeatable = repeatable;
    this.character = character;
    this.keyCode = keyCode;
    this.modifiers = modifiers;
    // Narrowing to byte wraps values above 127, so a count of 200 is stored as -56.
    this.count = (byte) count;
    this.duration = duration;
    this.level = 2;
    // The grid fields mirror modifiers, the narrowed count and duration, while gridHeight is
    // always the fixed level 2.
    this.gridX = this.modifiers;
    this.gridY = this.count;
    this.gridWidth = this.duration;
    this.gridHeight = this.level;
  }

  public KeyCell(
    DiscoveryCashierAdapter source, char character, KeyCode keyCode, int modifiers, int count) {
    // Gives an INPUT, non-repeatable key with duration 2, so its grid width and height are both 2.
    this(source, KeyAction.INPUT, false, character, keyCode, modifiers, count, 2);
  }
}
