package unnamed;

/**
 * Builds an AchievementPopup using the stored settings, under type code 13.
 */
public final class HalfFactory extends Factory {


    public final AppSettings shape;

    @Override
    public Presenter create(Context4 context) {
        return new AchievementPopup(context, this.shape);
    }

    public HalfFactory(AppSettings shape) {
        super((byte) 13);
        this.shape = shape;
    }
}
