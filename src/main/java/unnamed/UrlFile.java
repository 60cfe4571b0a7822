/*
 * Treats a URL string as a file: a name and folder status are read from the path, and a child or
 * parent URL can be derived from it. The open and read methods each return a new HttpRequestStream
 * that holds this file and the recursive flag. Metadata, mimeType, query and timeout are mutable
 * fields set from outside.
 */
package unnamed;

public final class UrlFile extends AbstractFile implements ScoreTracker, ConnectionSource
{
	public UrlFile(String szPath, boolean parseZip)
	{
		path = szPath;
		recursive = parseZip;
	}

	public final void putMetadata(String k, String v)
	{
		KeyedSortedCollection tab = metadata;
		// The table is created on first use.
		if(tab == null)
		{
			tab = new KeyedSortedCollection(8, (byte) 1);
			metadata = tab;
		}
		tab.putValue(k, v);
	}

	@Override
	public final String getName()
	{
		// An empty path has an empty name.
		if(path.length() == 0)
			return "";

		// a folder URL ends with a slash
		if(Formatter.charFromEnd(1, path) == '/') 
		{
			// Example: "a/b/" searches from index 2, finds the slash at 1 and gives "b"; "b/" has
			// no earlier slash and gives "b".
			int subFolder = path.lastIndexOf('/', path.length() - 2);
			if(subFolder >= 0)
			{
				return path.substring(subFolder + 1, path.length() - 1);
			}
			else
			{
				return path.substring(0, path.length() - 1);
			}
		}
		
		int lastSlash = path.indexOf('/');
		
		if(lastSlash >= 0)
		{
			int lastKey = path.lastIndexOf('/');
			return path.substring(lastKey + 1);
		}
		
		return path;
	}

	@Override
	public final String getPath()
	{
		return path;
	}

	@Override
	public final void setName(String newName)
	{
		// Only mimeType changes; the path and name stay the same.
		mimeType = newName;
	}

	@Override
	public final String toString()
	{
		return path;
	}

	@Override
	public final boolean isDirectory2()
	{
		// Bare scheme strings count as folders as well as paths ending in a slash.
		return "http://".equalsIgnoreCase(path) 
			|| "https://".equalsIgnoreCase(path)
				|| Formatter.charFromEnd(1, path) == '/';
	}

	@Override
	public final ReleaseSource withPath(String path)
	{
		// The child joins the given path onto this one and keeps the recursive flag.
		return new UrlFile(Formatter.joinPath(this.path, path, new StringBuilder()), recursive);
	}

	@Override
	public final Reloadable open()
	{
		return openBuffered(8192); // 8 KiB
	}
	@Override
	public final void setTime(long val)
	{
		// The cast wraps values outside int range.
		timeoutMs = (int)val;
	}

	@Override
	public final ReleaseSource copy()
	{
		// A folder is returned as it is.
		if("http://".equalsIgnoreCase(path) || "https://".equalsIgnoreCase(path)
				|| Formatter.charFromEnd(1, path) == '/')
			return this;

		return new UrlFile(path.substring(0, path.lastIndexOf('/') + 1), recursive);
	}
	@Override
	public final Reloadable newRecord(int pSize, long id, long lastUpdate)
	{
		// Uses the same flag as readRange, with id and lastUpdate in its two long slots.
		return new HttpRequestStream(this, pSize, true, id, lastUpdate, recursive);
	}
	
	@Override
	public final Reloadable readRange(long pOffset, long pLength)
	{
		return new HttpRequestStream(this, 8192/*8 KiB*/, true, pOffset, pLength, recursive);
	}
	
	@Override
	public final Reloadable getConnection(int pBufferSize)
	{
		return openBuffered(pBufferSize);
	}

	/** The stream with the given buffer size, as getConnection gives it. */
	@Override
	public final Reloadable getAt(int bufferSize)
	{
		return openBuffered(bufferSize);
	}

	public final Reloadable openBuffered(int bufferSize)
	{
		// The false flag and the zero offset and length set this apart from readRange.
		return new HttpRequestStream(this, bufferSize, false, 0L, 0L, recursive);
	}

	/**
	 * Passed on to every stream and to every UrlFile derived from this one.
	 */
	public final boolean recursive;
	public String path;
	public String mimeType = null;
	public KeyedSortedCollection metadata;

	@Override
	public final void setEnabled(boolean p) {
		// Rewrites the path's scheme through convertScheme with the given flag.
		path = GameUtils.convertScheme(path, p);
	}

	public String query = null;

	public int timeoutMs = 30000;
}
