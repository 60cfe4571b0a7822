/*
 * A factory tagged with type byte 13 that builds an AchievementPopup for a context, passing on the
 * shape given at construction.
 */
package unnamed;

public final class HalfFactory extends TypeProvider {


    public final GridLayoutBuilder shape;

    @Override
    public DelegatingWrapper create(Context4 context) {
        return new AchievementPopup(context, this.shape);
    }

    public HalfFactory(GridLayoutBuilder shape) {
        super((byte) 13);
        this.shape = shape;
    }
}
