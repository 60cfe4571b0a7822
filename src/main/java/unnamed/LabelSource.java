/*
 * Supplies one text from the settings screen's profile binding, chosen by id: the name, the
 * resource key, the key as text, a link built from the key's URI around the resource key, or the
 * URI itself. Each getValue call reads the binding afresh.
 */
package unnamed;

public final class LabelSource implements ValueHolder6 {
    public final byte id;
    public final ProfileSettingsScreen source;

    public LabelSource(ProfileSettingsScreen p_source, byte p_id) {
        this.id = p_id;
        this.source = p_source;
    }

    @Override
    public final Object getValue() {
        byte id = this.id;

        switch (id) {
            case 0: {
                return source.profileBinding.name;
            }
            case 1: {
                return source.profileBinding.resourceKey;
            }
            case 2: {
                return source.profileBinding.key.toString();
            }
            case 3: {
                IconLinkResolver dict = MarkupText.dictionary;

                // The user's link around the display name; any id above 3 yields the raw link
                // alone.
                return AppContext.createLink(source.profileBinding.key.toUriString(), source.profileBinding.resourceKey);
            }
            default: {
                return source.profileBinding.key.toUriString();
            }
        }
    }
}
