package unnamed;

/**
 * Item that equals and hashes on its key alone; description, label and sortOrder are ignored.
 */
public final class KeyedItem implements UpdateCallback {
  public String description;
  public UnsignedByte key;
  public String label;
  public int sortOrder;
  /**
   * The league's name (label), people name (description) and colour (sortOrder, the editor's tint
   * picker) under the names the league editor and the text export read them by; every reader and
   * the editor set them with the originals.
   */
  public String name;
  public String peopleName;
  public int color;

  public final UnsignedByte getKey() {
    return key;
  }

  @Override
  public final Object getKeyObject() {
    return key;
  }

  @Override
  public final boolean equals(Object other) {
    if (other != null && other instanceof KeyedItem) {
      return this.key.equals(((KeyedItem)other).key);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hash is the raw key value; key must not be null.
    return this.key.value;
  }

  @Override
  public final String toString() {
    // Shows the label translated into the current locale.
    AppLocale locale = AppLocale.getCurrent();
    String label = this.label;
    return LogSettings.logger.translate(locale, label);
  }
}
