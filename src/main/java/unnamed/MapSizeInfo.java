package unnamed;

public final class MapSizeInfo implements MapObject
{
	public static final TypedRecordCodec TYPE = new TypedRecordCodec( ( byte )28 );
	
	
	public MapTexture texture;
	
	public Region region;
	
	public String name;
	public String label;
	
	public int size;
	
	
	@Override
	public final Region getRegion() { return region; }
	@Override
	public final Object getData() { return null; }
	
	@Override
	public final void setLayer( final PictureProxy l ) { region = l; }
					
	@Override
	public final MapTexture getTexture() { return texture; }
	
	@Override
	public final String getName() { return name; }	
	@Override
	public final String getLabel() { return label; }
	
	@Override
	public final String describe() 
	{  
		final StringBuilder builder = new StringBuilder();
		TextUtil.appendTranslated( I18n.instance, "MapSize[i18n]: Map Size", builder, ": " );
		// Appends the plain number after the translated "Map Size: " prefix.
		return builder.append( size ).toString(); 
	}
	
	/**
	 * Returns a fixed id rather than reading it from TYPE.
	 */
	@Override
	public final int getTypeId() { return -65535; }
}
