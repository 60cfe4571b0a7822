package unnamed;

public final class HandlerFactory extends BaseFactory{

    public final byte type;

    public HandlerFactory(byte type) {
        super((byte) 2);
        this.type = type;
    }

    @Override
    public final Presenter createHandler(IconLinkResolver session) {
        switch (type) {
            case 0: {
                return new ChartPresenter(session);
            }
            default: {
                return new ChartPresenter(session);
            }
        }
    }
}
