package unnamed;

public final class ComparableKey2 extends ComparableHolder2 {
  public static final TypeCodec DEFAULT_STYLE = new TypeCodec((byte) 20);
  public static final TypeCodec INSTANCE = DEFAULT_STYLE;
  public static final TypeCodec CODEC = DEFAULT_STYLE;

  public final MemberRole getRank() {
    // Assumes value is a TimeUuid and its variant code is a valid MemberRole index.
    return MemberRole.VALUES[((TimeUuid) this.value).extractVariant().value];
  }

  /** The same role, as the topic subscriber sorts entry types by it. */
  public final MemberRole role() {
    return this.getRank();
  }

  /** The same role, as the comm panel checks an entry's role. */
  public final MemberRole getRole() {
    return this.getRank();
  }

  public ComparableKey2(Comparable comparable) {
    super(comparable);
  }
}
