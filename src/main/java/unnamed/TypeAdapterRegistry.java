/*
 * Builds, once when the class loads, a map from seven classes to their encoder singletons, and
 * stores copies of it and of a second map in the TaggedHolder adapters. The second map only
 * receives remove calls, so it is empty when copied.
 */
package unnamed;

import java.util.HashMap;

/***
 * Maps each supported class to its adapter.
 */
public abstract class TypeAdapterRegistry
{

	public static final TaggedHolder	adapters;

	static {
		final HashMap wm = new HashMap<>();
		final HashMap wm2 = new HashMap<>();

		wm.put( TypeAdapterRegistry.class, ThrowingEncoder.INSTANCE );
		wm2.remove( TypeAdapterRegistry.class );
		wm.put( MatchGroup.class, MetricsEncoder.INSTANCE );
		wm2.remove( MatchGroup.class );
		wm.put( TimeRange.class, TimeRangeWriter.INSTANCE );
		wm2.remove( TimeRange.class );
		wm.put( LabeledGroup.class, LogEventEncoder.INSTANCE );
		wm2.remove( LabeledGroup.class );
		wm.put( BoardSnapshot.class, EventDropSerializer.INSTANCE );
		wm2.remove( BoardSnapshot.class );
		wm.put( ResourceHolder4.class, StorageMetricsEncoder.INSTANCE );
		wm2.remove( ResourceHolder4.class );

		wm.put( ValueWrapper.class, ValueWrapperEncoder.INSTANCE );
		wm2.remove( ValueWrapper.class );
		adapters = new TaggedHolder( new HashMap( wm ), new HashMap( wm2 ), (byte)13 );
	}

}
