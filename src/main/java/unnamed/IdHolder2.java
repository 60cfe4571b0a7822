/*
 * Exposes its owner value as its identity through id(); active and currentTarget are plain fields
 * read and written by callers. CODEC and BUFFER_CODEC_TOP are one shared instance.
 */
package unnamed;

public final class IdHolder2 implements Identifiable
{
    public boolean active;
    public DateTime currentTarget;
    public final ComparableValue3 owner;
    public IdHolder2(ComparableValue3 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final ComparableValueBox id() {
        return this.owner;
    }
    
    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte)15);
    public static final TypedRecordCodec BUFFER_CODEC_TOP = CODEC;
}
