/*
 * Type provider under the given id whose create builds an AchievementPopup for the context,
 * passing null as its second argument.
 */
package unnamed;

public final class ViewFactory6 extends TypeProvider {

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new AchievementPopup(context, null);
    }

    public ViewFactory6(byte id) {
        super(id);
    }
}
