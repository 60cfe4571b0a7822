package unnamed;

/**
 * Builds the avatar assembly that an avatar definition file describes, once all part images that
 * the definition loader queued have loaded: one layer per part_ line, in file order, then hands
 * the assembly to the loader's result dispatcher (TaskCallback kind 0).
 */
public final class AvatarBuildTask extends Callback4 {
    public final TaskCallback loader;
    public final AvatarType type;
    public final Breed style;
    public final boolean addon;
    public final ObjectList parts;
    public final ObjectList optionalFlags;
    public final ObjectList images;
    public final ObjectList baseColors;
    public final ObjectList altColors;
    public final ObjectList palettes;

    /** The six lists are filled in step: one index is one part_ line of the definition. */
    public AvatarBuildTask(TaskCallback loader, AvatarType type, Breed style, boolean addon, ObjectList parts, ObjectList optionalFlags,
            ObjectList images, ObjectList baseColors, ObjectList altColors, ObjectList palettes) {
        this.loader = loader;
        this.type = type;
        this.style = style;
        this.addon = addon;
        this.parts = parts;
        this.optionalFlags = optionalFlags;
        this.images = images;
        this.baseColors = baseColors;
        this.altColors = altColors;
        this.palettes = palettes;
    }

    @Override
    public final void onSuccess() {
        Assembly assembly = new Assembly();
        try {
            assembly.type = type;
            assembly.style = style;
            // The stored flag of an assembly is the definition's addon flag (see TaggedValueCodec kind 14).
            assembly.changed = addon;
            assembly.layers = new ObjectList(parts.size, 0);
            for (int i = 0; i < parts.size; i++) {
                AvatarPart part = (AvatarPart) parts.get(i);
                AssemblyPart layer = new AssemblyPart();
                layer.category = part.id;
                layer.name = part.name;
                // An optional part may be left blank (Assembly.hasDefault).
                layer.visible = (Boolean) optionalFlags.get(i);
                ObjectList loaded = (ObjectList) images.get(i);
                layer.images = new ImageResource[loaded.size];
                for (int j = 0; j < loaded.size; j++) {
                    layer.images[j] = (ImageResource) ((ValueHolder3) loaded.get(j)).value;
                }
                layer.colorA = (Integer) baseColors.get(i);
                layer.colorB = (Integer) altColors.get(i);
                ObjectList palette = (ObjectList) palettes.get(i);
                if (palette != null) {
                    layer.colors = new ColorFilter[palette.size];
                    palette.copyTo(layer.colors);
                } else {
                    layer.colors = null;
                }
                layer.hasDetails = false;
                assembly.addLayer(layer);
            }
        } catch (Exception e) {
            onError(e);
            return;
        }
        ((ResultDispatcher) loader.context).onResult(assembly);
    }

    @Override
    public final void onError(Exception error) {
        ((ResultDispatcher) loader.context).onError(error);
    }
}
