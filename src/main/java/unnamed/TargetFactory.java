package unnamed;

/**
 * Each call to create builds a new VoteScreen with the stored star theme, under type tag 0
 * (VoteScreen.CENTER_ALIGN).
 */
public final class TargetFactory extends TypeProvider4
{
    public final Theme sourceTarget;
    
    public TargetFactory(final Theme sourceTarget) {
        super((byte)0);
        this.sourceTarget = sourceTarget;
    }
    
    @Override
    public final DelegatingWrapper create(final Context4 iconLinkResolver) {
        return new VoteScreen(iconLinkResolver, this.sourceTarget);
    }
}
