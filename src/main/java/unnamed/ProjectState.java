package unnamed;

/**
 * The map-wide properties of the map editor's project: title, description, style, settings,
 * alarm key, atlas and regions. The values stay untyped; the workspace casts them when it applies
 * them.
 */
public final class ProjectState {
    public final Object title;
    public final Object description;
    public final Object style;
    public final Object settings;
    public final Object alarmKey;
    public final Object atlas;
    public final Object regions;

    public ProjectState(Object title, Object description, Object style, Object settings, Object alarmKey, Object atlas,
        Object regions) {
        this.title = title;
        this.description = description;
        this.style = style;
        this.settings = settings;
        this.alarmKey = alarmKey;
        this.atlas = atlas;
        this.regions = regions;
    }
}
