package unnamed;

public final class ViewFactory6 extends TypeProvider {

    @Override
    public final DelegatingWrapper create(IconLinkResolver context) {
        return new AchievementPopup(context, null);
    }

    public ViewFactory6(byte id) {
        super(id);
    }
}
