package unnamed;

public final class SessionFactory extends ByteCodedType {
    @Override
    public final Presenter create(Context4 context) {
        return new TutorialSelectionPanel(context, null);
    }

    public SessionFactory(byte estimatedSuccessRate) {
        super(estimatedSuccessRate);
    }
}
