package unnamed;

/**
 * One part of an avatar type: its level id, the name that "part_" keys use and the label key that
 * is shown translated.
 */
public final class AvatarPart {
    public final SmallInt id;
    public final String name;
    public final String labelKey;

    public AvatarPart(SmallInt id, String name, String labelKey) {
        this.id = id;
        this.name = name;
        this.labelKey = labelKey;
    }

    @Override
    public String toString() {
        return Localizer.logger.translate(AppLocale.getCurrent(), labelKey);
    }
}
