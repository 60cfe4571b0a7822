package unnamed;

/** The target of a pillage order or an offer (SwitchTask codes 6 and 7); its id goes into the order. */
public final class Picture2 {
    public UnsignedByte id;
}
