package unnamed;

public final class MapSizeInfo implements MapObject
{
	public static final TypedRecordCodec TYPE = new TypedRecordCodec( ( byte )28 );
	
	
	public MapTexture texture;
	
	public ImageResource region;
	
	public String name;
	public String label;
	
	public int size;
	/** The map's tag sheet, which the map details view shows one tag per line. */
	public Sheet tags;
	/** The map's rules, whose access account decides whether its images and colours are shown; null when none. */
	public Rules rules;
	
	
	@Override
	public final ImageResource getShape() { return region; }
	public final Object getData() { return null; }
	
	@Override
	public final void setListener( final PictureProxy l ) { region = l; }
					
	@Override
	public final MapTexture getQueue() { return texture; }
	
	@Override
	public final String getName() { return name; }	
	@Override
	public final String getSubtitle() { return label; }
	
	@Override
	public final String getDescription() 
	{  
		final StringBuilder builder = new StringBuilder();
		TextUtil.appendTranslated( I18n.instance, "MapSize[i18n]: Map Size", builder, ": " );
		// Appends the plain number after the translated "Map Size: " prefix.
		return builder.append( size ).toString(); 
	}
	
	/**
	 * Returns a fixed id rather than reading it from TYPE.
	 */
	public final int getTypeId() { return -65535; }

	/** The map's name serves as its title. */
	@Override
	public final String getTitle() { return name; }

	/** The map's tag sheet. */
	public final Sheet tags() { return tags; }

	/** The map's rules, or null when it has none. */
	public final Rules rules() { return rules; }

	/** The number of regions the map has. */
	@Override
	public final int getCount() { return size; }
}
