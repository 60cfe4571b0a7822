package unnamed;

public final class LocalizedLabel implements UpdateCallback {
  public UnsignedByte identifier;
  /** The id (identifier) under the name a build rule's owner label (ConditionRule.owner) is written back by (RecordCodec kind 16); set with identifier. */
  public UnsignedByte kind;
  public String rawText;
  public String hintText;
  public String tooltipText;
  public int sortOrder;
  public boolean visible;
  public byte flags;

  public final UnsignedByte getIdentifier() {
    return this.identifier;
  }

  @Override
  public final Object getKey() {
    return this.identifier;
  }

  /**
   * Equality and hash both depend only on identifier, and they throw if identifier is null.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj != null && obj instanceof LocalizedLabel) {
      LocalizedLabel label = (LocalizedLabel)obj;
      return this.identifier.equals(label.identifier);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.identifier.value;
  }

  /**
   * Displays the translated rawText, so the shown text follows the current language.
   */
  @Override
  public final String toString() {
    String str = this.rawText;
    return LogSettings.instance.translate(str);
  }
}
