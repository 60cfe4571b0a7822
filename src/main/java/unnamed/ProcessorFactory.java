/*
 * Creates an AvatarMakerDialog for the given context whatever the code holds; the type code passed
 * to the base constructor is always 16.
 */
package unnamed;

/**
 * Factory that creates AvatarMakerDialog instances.
 */
public final class ProcessorFactory extends ByteCodedType {

    public final byte code;

    public ProcessorFactory(byte code) {
        super((byte) 16);
        this.code = code;
    }

    @Override
    public final DelegatingWrapper create(Context4 phy) {
        switch (code) {
            case 0:
                return new AvatarMakerDialog(phy);

            default:
                return new AvatarMakerDialog(phy);

        }
    }
}
