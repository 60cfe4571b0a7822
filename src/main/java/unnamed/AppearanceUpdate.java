package unnamed;

/**
 * An update of an appearance: the slot and the loaded images (films or textures) that go into it
 * (TaskRunner2 kind 2 sends one, wrapped in an UpdateCommand of kind 13).
 */
public final class AppearanceUpdate {
    public final Appearance appearance;
    public final AvatarSlot slot;
    public final Lifecycle2[] parts;

    private AppearanceUpdate(Appearance appearance, AvatarSlot slot, Lifecycle2[] parts) {
        this.appearance = appearance;
        this.slot = slot;
        this.parts = parts;
    }

    public static AppearanceUpdate of(Appearance appearance, AvatarSlot slot, Lifecycle2 first, Lifecycle2 second, Lifecycle2 third) {
        return new AppearanceUpdate(appearance, slot, new Lifecycle2[]{first, second, third});
    }

    /** Puts the images into the appearance under the slot. plainest. */
    public final void apply() {
        this.appearance.put(this.slot, this.parts);
    }
}
