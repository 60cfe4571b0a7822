/*
 * Avatar assembly built from generator layers (AssemblyPart) that are kept sorted by category
 * level, and turned into one drawable layer per avatar part. addAssembly and addLayer merge
 * layers: they check the type, the style and the first image's dimensions. countLayerSize and
 * hasPrimaryLayerFor feed buildRenderState. For each part it makes a blank frame, a weighted
 * random pick, or the first matching layer's first image and colour. The static fields hold a
 * codec kind, a set of kind names and colour palettes.
 */
package unnamed;

public final class ActionPanelFactory extends ByteCodedType {

    public final ActionRecorder provider;

    public ActionPanelFactory(ActionRecorder provider) {
        super((byte) 12);
        this.provider = provider;
    }

    @Override
    public DelegatingWrapper create(Context4 location) {
        Object skin =
            ProviderAbility.DEFAULT;
        ActionRecorder provider1 = provider;
        Context4 engine = MarkupText.dictionary;
        return new ProviderAbility(engine, provider1);
    }
}
