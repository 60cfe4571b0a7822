package unnamed;

public final class SessionFactory7 extends ByteCodedType {
    @Override
    public final DelegatingWrapper create(Context4 yy) { return new RemoveContentPanel2(yy, null); }

    /**
     * The byte selects the type code passed to the base.
     */
    public SessionFactory7(byte b) { super(b); }
}
