package unnamed;

/** The target of a pillage order (SwitchTask code 6); its id goes into the order. */
public final class Picture2 {
    public UnsignedByte id;
}
