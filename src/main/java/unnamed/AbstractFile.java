package unnamed;

public abstract class AbstractFile implements NamedFile
{
	public AbstractFile()
	{
	}

	/**
	 * @return the extension of the name, or null if it has none
	 */
	@Override
	public final String getDisplayName()
	{
		// Example: "a.tar.gz" gives "gz". A name that ends in a dot gives "".
		final String name = getName();
		int suffix = name.lastIndexOf('.');
		if(suffix >= 0)
			return name.substring(suffix + 1);
		return null;
	}
	/**
	 * The extension under the name that NamedFile gives it: the same as getDisplayName.
	 */
	@Override
	public final String getExtension()
	{
		return getDisplayName();
	}
	@Override
	public boolean isDirectory2()
	{
		final String path = this.getPath();
		return path.length() == 0 
				|| Formatter.charFromEnd(1, path) == '/';
	}
	/**
	 * Directories sort before files, and items of the same kind sort by toString(). A null
	 * argument gives -1.
	 */
	@Override
	public final int compareTo(Object f2)
	{
		NamedFile file2 = (NamedFile)f2;

		if(file2 != null)
		{
			boolean
				res1 = this.isDirectory2()
			 , 	res2 = file2.isDirectory2();
			
			if(res1 == res2)
				return this.toString().compareTo(file2.toString());
			else
				if(!res1)
					return 1;
		}
		
		return -1;
	}
}
