package unnamed;

/**
 * Each call to create wraps the resolver in a new themed wrapper for the stored theme, under type
 * tag 0.
 */
public final class TargetFactory extends WrapperProvider
{
    public final Texture sourceTarget;
    
    public TargetFactory(final Texture sourceTarget) {
        super((byte)0);
        this.sourceTarget = sourceTarget;
    }
    
    @Override
    public final DelegatingWrapper create(final Context4 iconLinkResolver) {
        return new ThemedWrapper(iconLinkResolver, this.sourceTarget);
    }
}
