package unnamed;

/**
 * An update of an appearance: the slot and the parts that go into it (TaskRunner2 kind 2 sends
 * one, wrapped in an UpdateCommand of kind 13).
 */
public final class AppearanceUpdate {
    public final Appearance appearance;
    public final AvatarSlot slot;
    public final AvatarPart[] parts;

    private AppearanceUpdate(Appearance appearance, AvatarSlot slot, AvatarPart[] parts) {
        this.appearance = appearance;
        this.slot = slot;
        this.parts = parts;
    }

    public static AppearanceUpdate of(Appearance appearance, AvatarSlot slot, AvatarPart first, AvatarPart second, AvatarPart third) {
        return new AppearanceUpdate(appearance, slot, new AvatarPart[]{first, second, third});
    }
}
