/*
 * A provider under type code 13 whose create builds an AchievementPopup. Kind 0 binds the popup to
 * the given context, and any other kind binds it to MarkupText.dictionary.
 */
package unnamed;

public final class FactoryByType extends TypeProvider {
    public final byte kind;

    public FactoryByType(byte kind) {
        super((byte) 13);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 wrapper) {
        switch (this.kind) {
            case 0:
                return new AchievementPopup(wrapper, null);
            default:
                return new AchievementPopup(MarkupText.dictionary, null);
        }
    }
}
