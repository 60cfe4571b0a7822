package unnamed;

public final class TextKey2 implements Keyed
{
  public UnsignedByte key;

  public String nameKey;

  /** The name key under the name the map file codec (PayloadCodec, TypedRecordSerializer) and the text export read it by; each reader sets both. */
  public String text;

  /**
   * The key is the identity: equality and hash both use only key, so nameKey does not affect
   * either.
   */
  public final UnsignedByte getKey()
  {
    return key;
  }
  @Override
  public final Object value()
  {
    return key;
  }
  @Override
  public final boolean equals(Object o)
  {
    if(o == null
       || !(o instanceof TextKey2))
    {
      return false;
    }

    // key must not be null on this instance, or equals throws.
    return key.equals(((TextKey2) o).key);
  }
  @Override
  public final int hashCode()
  {
    return key.value;
  }
  @Override
  public final String toString()
  {
    // The text is re-localized on every call using the current language pair, so the result
    // follows language changes.
    AppLocale pair = AppLocale.current();
    String nameKey = this.nameKey;
    return Localizer.instance.format(pair, nameKey);
  }

}
