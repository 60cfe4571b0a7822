/*
 * Shared empty value with tag 0 that prints as "<void>"; callers use INSTANCE instead of creating
 * new ones.
 */
package unnamed;

public final class VoidValue extends ChatLine
{
    public static final VoidValue INSTANCE = new VoidValue();
    
    @Override
    public final byte getTag()
    {
        return 0;
    }
    
    @Override
    public final String toString()
    {
        return "<void>";
    }
}
