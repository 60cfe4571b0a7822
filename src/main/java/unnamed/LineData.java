package unnamed;

/** The name some callers use for UpdateMark, its only implementation; it declares that class's public methods. */
public interface LineData {
    boolean isOlderThan(UpdateMark other);
    boolean ranksBelow(UpdateMark other);
    boolean isPreferredOver(UpdateMark other);
    boolean matches(UpdateMark line);
    boolean differsFrom(UpdateMark other);

    Codec SERIALIZER = UpdateMark.SERIALIZER;
}
