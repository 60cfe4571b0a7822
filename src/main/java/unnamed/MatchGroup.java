/*
 * Holds one of two sets of immutable fields: a value with its index range, or a context, item
 * list, options and label; each constructor sets the other set's fields to null. Equality, hash
 * and text form read only value and range, so two groups built by the second constructor are
 * compared on those two fields alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class MatchGroup
{
	public final String value;
	public final IndexRange range;
	
	public MatchGroup(String value,IndexRange range)
	{
		this.value=value;
		this.range=range;
		this.context=null;
		this.items=null;
		this.options=null;
		this.label=null;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if(this==o)
		{
			return true;
		}
		else if(!(o instanceof MatchGroup))
		{
			return false;
		}
		else
		{
			MatchGroup g0=(MatchGroup)o;
			return this.value.equals(g0.value)&&this.range.equals(g0.range);
		}
	}
	
	@Override
	public final int hashCode()
	{
		int i0;
		// The hash is value hash times 31 plus range hash, built from the same two fields equals
		// compares, so equal groups hash alike.
		int i1=this.value.hashCode()*31;
		i0=i1+this.range.hashCode();
		return i0;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb=new StringBuilder("MatchGroup(value=");
		sb.append(this.value);
		sb.append(", range=");
		sb.append(this.range);
		sb.append(')');
		return sb.toString();
	}

    public final  TimeRange              context;
    public final  java.util.List                           items;
    public final  ResourceHolder4 options;
    public final  String label;

    /**
     * Builds the second set of fields; value and range stay null here.
     */
    public MatchGroup
    (
        TimeRange                       context,
        java.util.List                          items,
        ResourceHolder4 options,
        String                            label
    ) {
        this.context             = context;
        this.items               = items;
        this.options             = options;
        this.label               = label;
        this.value=null;
        this.range=null;
    }

    public static final int    DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT =
                0;
        Collections
                .unmodifiableList
                                 (
                                         new ArrayList()
                                 );
    }
}
