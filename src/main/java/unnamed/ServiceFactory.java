package unnamed;

public final class ServiceFactory extends ByteCodedType {

    @Override
    public final DelegatingWrapper create(Context4 owner) {
        return new MenuPanel(Engine.INSTANCE,null);
    }

    public ServiceFactory(final byte kind) {
        super(kind);
    }
}
