/*
 * Lists fixed screen sizes, each with a short label, a description, a logical width and height and
 * a scaled width and height, and formats them for display. The screenshot entries marked AT2X have
 * scaled sizes about twice their logical ones, so 1104x621 goes with 2208x1242.
 */
package unnamed;

public enum ScreenSize
{
	SIZE_520x820("X-WVGA", "Mini Portrait+, *Phone", 520, 820, 520, 820),
	SIZE_800X480("WVGA", "Mini Landscape, *Phone", 800, 480, 800, 480),
	SIZE_1280X720("HD 720", "YouTube 720p, Desktop, Desktop/Steam, Android Table", 1280, 720, 1280, 720),
	SIZE_1104X621AT2X("X-iPhone5.5[50%]", "Screenshot iPhone 5.5\" @ 50%", 1104, 621, 2208, 1242),
	SIZE_1344x621AT2X("X-iPhone6.5[50%]", "Screenshot iPhone 6.5\" @ 50%", 1344, 621, 2688, 1242),
	SIZE_1366x1024AT2X("X-iPad12.9[50%]", "Screenshot iPad 12.9\" @ 50%", 1366, 1024, 2732, 2048),
	SIZE_699x1017AT2X("X-iPhoneDuoOuter[50%]", "Screenshot iPhone Duo (outer)\" @ 50%", 699, 1017, 1398, 2034),
	SIZE_1427x1004AT2X("X-iPhoneDuoInner[50%]", "Screenshot iPhone Duo (inner)\" @ 50%", 1427, 1004, 2853, 2007),
	SIZE_1024x1024AT2X("Unfolded 1:1[50%]", "Screenshot Unfolded 1:1\" @ 50%", 1024, 1024, 2048, 2048),
	SIZE_1280x960AT2X("Unfolded 4:3[50%]", "Screenshot Unfolded 4:3\" @ 50%", 1280, 960, 2560, 1920),
	SIZE_640x1024AT2X("Unfolded 10:16[50%]", "Screenshot Unfolded 10:16\" @ 50%", 640, 1024, 1280, 2048);
	
	
	/**
	 * values() builds a new array on each call, so the array is built once here for repeated
	 * lookups.
	 */
	public static final ScreenSize[] VALUES = values();
	
	
	public final String label;
	public final String description;
	
	/**
	 * Sizes are stored as short, so each dimension must stay below 32768, and the constructor
	 * casts without checking.
	 */
	public final short width;
	public final short height;		
	public final short scaledWidth;
	public final short scaledHeight;
	
	
	private ScreenSize( final String label, final String description,
									final int width, final int height, final int scaledWidth, final int scaledHeight )
	{		
		this.label = label;
		this.description = description;
		
		this.width = ( short )width;
		this.height = ( short )height;
		this.scaledWidth = ( short )scaledWidth;
		this.scaledHeight = ( short )scaledHeight;
	}
	
	
	/**
	 * Gives the label followed by the logical width and height, such as "WVGA @ 800x480", and
	 * leaves out the scaled size.
	 */
	public final String getSizeLabel()
	{
		return new StringBuilder( label )
			.append( " @ " )
			.append( width ).append( "x" )
			.append( height )
			.toString();
	}
	
	
	@Override
	public final String toString()
	{		
		// Hands TextUtil.finish the description, a closing parenthesis and a builder that already
		// holds the size label followed by " (".
		return TextUtil.finish( description, ")", new StringBuilder( getSizeLabel() ).append( " (" ) );
	}
}
