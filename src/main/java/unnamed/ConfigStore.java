/*
 * Wraps a PropertyMap of string keys and values with typed getters and setters, and moves it to
 * and from files. Numbers and booleans are stored as their text and parsed again on each read. The
 * synchronous load reads the whole file, closes the reader even on failure and then parses the
 * text. The asynchronous loads submit a LoadTask to the platform, return a ValueHolder3 at once
 * and fill it only if the read succeeds.
 */
package unnamed;

/***
 * Stores key-value pairs as config store
 */
public final class ConfigStore
{

	public static final TypedCodec3	defaultFormat	= new TypedCodec3( (byte)19 );

	public final PropertyMap		store;


	public ConfigStore()
	{
		store = new PropertyMap();
	}


	public ConfigStore( final int pSize )
	{
		store = new PropertyMap( pSize );
	}


	public ConfigStore( final PropertyMap propertyMap )
	{
		store = propertyMap;
	}


	public boolean getBoolean( final String pKey, final boolean pDefault )
	{
		String s = store.getProperty( pKey );
		// A missing key or a value that is empty after trimming gives pDefault; other text goes to
		// the parser, so "yes" gives false because Boolean.parseBoolean accepts only true, case
		// ignored.
		if( s != null ) {
			s = s.trim();
		}
		if( (s != null) && (s.length() > 0) ) {
			return Boolean.parseBoolean( s );
		}
		else {
			return pDefault;
		}
	}


	public float getFloat( final String pKey, final float pDefault )
	{
		String s = store.getProperty( pKey );
		if( s != null ) {
			s = s.trim();
		}
		if( (s != null) && (s.length() > 0) ) {
			// Non-numeric text makes Float.parseFloat throw NumberFormatException; the default is
			// not used in that case.
			return Float.parseFloat( s );
		}
		else {
			return pDefault;
		}
	}


	/**
	 * Takes the default first and the key second, unlike the other getters; a stored " 7 " returns
	 * 7.
	 */
	public int getInt( final int pDefault, final String pKey )
	{
		String s = store.getProperty( pKey );
		if( s != null ) {
			s = s.trim();
		}
		if( (s != null) && (s.length() > 0) ) {
			return Integer.parseInt( s );
		}
		else {
			return pDefault;
		}
	}


	public long getLong( final String pKey, final long pDefault )
	{
		String s = store.getProperty( pKey );
		if( s != null ) {
			s = s.trim();
		}
		if( (s != null) && (s.length() > 0) ) {
			return Long.parseLong( s );
		}
		else {
			return pDefault;
		}
	}


	public String getString( final String pKey, final String pDefault )
	{
		// Reads the entry map directly, so the value is not trimmed and an empty string is
		// returned as it is rather than replaced by pDefault.
		return (String)store.entries.getOrDefault( pKey, pDefault );
	}


	public void putBoolean( final String pKey, final boolean pValue )
	{
		store.setProperty( pKey, Boolean.toString( pValue ) );
	}


	public void putInt( final int pValue, final String pKey )
	{
		store.setProperty( pKey, Integer.toString( pValue ) );
	}


	public void putLong( final String pKey, final long pValue )
	{
		store.setProperty( pKey, Long.toString( pValue ) );
	}


	public void putString( final String pKey, final String pValue )
	{
		store.setProperty( pKey, pValue );
	}


	public void saveTo( final FileNode pFile ) throws WrappedIoException
	{
		final PasswordCipher defaultCharset = PasswordCipher.DEFAULT;
		final CharsetWriter writer = new CharsetWriter( new XorFilterStream( pFile.openOutput(), (byte)1 ), defaultCharset );
		// format is true only when the default charset is ALTERNATE; toString always passes true.
		final boolean format = (defaultCharset == PasswordCipher.ALTERNATE) ? true : false;
		writer.writeString( PropertyMap.format( store, format ) );
		writer.close();
	}


	public void save( final FileNode pFile ) throws WrappedIoException
	{
		saveTo( pFile );
	}


	@Override
	public String toString()
	{
		return PropertyMap.format( store, true );
	}


	public static ConfigStore load( final FileNode pFile ) throws WrappedIoException
	{
		final PasswordCipher defaultCharset = PasswordCipher.DEFAULT;

		final CharReader reader = new CharReader( new BufferedByteStream( pFile.open() ), defaultCharset );
		final String str;
		try {
			str = reader.readAll().toString();
		}
		finally {
			// Closing in finally releases the file even when reading fails; parsing runs only
			// after the reader is closed.
			reader.close();
		}
		return new ConfigStore( PropertyMap.parse( str ) );
	}


	/**
	 * Reads the file's text in the given charset on a worker thread; the returned holder gets the
	 * text, which is then handed to pHandler, or pHandler gets the error.
	 */
	public static ValueHolder3 load( final ErrorCallback pHandler, final FileNode pFile, final PasswordCipher pCharset )
	{
		final ValueHolder3 result = new ValueHolder3();
		// Returns before the read happens; result.value stays unset until the task succeeds and is
		// never set if it fails.
		GameContext.getPlatform().submit( new LoadTask( pHandler, pFile, pCharset, result, false ), SizeLevel.STD );
		return result;
	}


	/**
	 * Reads the file on a worker thread; the returned holder gets the ConfigStore, which is then
	 * handed to pHandler, or pHandler gets the error.
	 */
	public static ValueHolder3 load( final ErrorCallback pHandler, final FileNode pFile )
	{
		final ValueHolder3 result = new ValueHolder3();
		// Same as the charset overload but with the default charset and parsing on, so the holder
		// receives a ConfigStore instead of text.
		GameContext.getPlatform().submit( new LoadTask( pHandler, pFile, PasswordCipher.DEFAULT, result, true ), SizeLevel.STD );
		return result;
	}


	public static ValueHolder3 loadConfig( final ErrorCallback pHandler, final FileNode pFile )
	{
		return load( pHandler, pFile );
	}


	/**
	 * Task submitted by the load overloads; onExpired does the read and reports through the
	 * handler.
	 */
	private static final class LoadTask extends DeadlineChecker
	{
		private final ErrorCallback handler;
		private final FileNode file;
		private final PasswordCipher charset;
		private final ValueHolder3 result;
		// true: the text is parsed into a ConfigStore; false: the text itself is the result.
		private final boolean parse;

		LoadTask( final ErrorCallback handler, final FileNode file, final PasswordCipher charset, final ValueHolder3 result, final boolean parse )
		{
			this.handler = handler;
			this.file = file;
			this.charset = charset;
			this.result = result;
			this.parse = parse;
		}

		@Override
		public void onExpired()
		{
			final Object store;
			try {
				final CharReader reader = new CharReader( new BufferedByteStream( this.file.open() ), this.charset );
				try {
					final String text = reader.readAll().toString();
					store = this.parse ? new ConfigStore( PropertyMap.parse( text ) ) : text;
				}
				finally {
					reader.close();
				}
			}
			catch( final Exception e ) {
				// Any exception from opening, reading, closing or parsing is logged and ends the
				// task with the holder left empty and onResult not called.
				this.handler.logError( e );
				return;
			}
			// The holder is filled before the handler is told, so code reached from onResult
			// already sees result.value.
			this.result.value = store;
			this.handler.onResult( store );
		}
	}


	public static ValueHolder3 loadAsync( final ErrorCallback pHandler, final ReleaseSource pSource )
	{
		final PasswordCipher defaultCharset = PasswordCipher.DEFAULT;
		final ValueHolder3 futureString = new ValueHolder3();
		// readAll gets a DataHolder holding the returned holder, the handler and the source, so
		// the text arrives through that callback later instead of being returned here.
		new CharReader( new StreamDecoder( new BufferedByteStream( pSource.open() ) ), defaultCharset ).readAll( new DataHolder( futureString, pHandler,
			pSource, (byte)18 ) );
		return futureString;
	}

}
