package unnamed;

/**
 * Builds an AchievementPopup using the stored settings, under type code 13.
 */
public final class HalfFactory extends TypeProvider {


    public final AppSettings shape;

    @Override
    public DelegatingWrapper create(Context4 context) {
        return new AchievementPopup(context, this.shape);
    }

    public HalfFactory(AppSettings shape) {
        super((byte) 13);
        this.shape = shape;
    }
}
