/*
 * A keyed record that takes its display text from a resolver: toLabel and toDescription ignore the
 * world and ask resolver for text in the given locale, the label call also passing the record
 * itself. resolver is assigned from outside and must be set before either is called.
 */
package unnamed;

public final class NamedValueNode extends KeyedRecord
{
    public NoticeKey resolver;
    
    public NamedValueNode(final UnsignedByte unsignedByte, final long value, final StateSnapshot owner) {
        super(unsignedByte, value, owner);
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final String toDescription(final GameWorld world, final AppLocale actionState) {
        return this.resolver.resolveDescription(actionState);
    }
    
    @Override
    public final String toLabel(final GameWorld world, final AppLocale actionState) {
        return this.resolver.resolveLabel(actionState, this);
    }
    
    /** The label and description under the names the prompt card shows them by. */
    public final String title(final GameWorld world, final AppLocale locale) {
        return toLabel(world, locale);
    }

    public final String description(final GameWorld world, final AppLocale locale) {
        return toDescription(world, locale);
    }

    public static final RecordCodec CODEC = new RecordCodec((byte)6);
}
