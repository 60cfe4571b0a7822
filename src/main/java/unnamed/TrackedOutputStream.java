/*
 * Wraps an OutputStream as a ByteOutput, logging when writing starts and when the stream closes or
 * fails to close. Every failure is wrapped in WrappedIoException and thrown unchecked through
 * SneakyThrows. Closing flushes, then closes, then drops the stream, so a later close does
 * nothing, while any write or flush after that hits the null stream and is wrapped too.
 */
package unnamed;

import java.io.OutputStream;
import lombok.SneakyThrows;

/** 
 * A logging output stream wrapper that reports when it is done writing.
 */
public final class TrackedOutputStream implements ByteOutput
{
	/**
	 * Despite its name, this flag asks for System.gc after a successful close; it does not control
	 * flushing.
	 */
	public final boolean flushOnClose;
	
	public final String 
		label,
		detail;
	
	/** The underlying output stream. */
	public OutputStream out;
	
	public TrackedOutputStream
	(
		boolean flushOnClose,
		OutputStream out,
		String label, 
		String detail
	)
	{
		this.flushOnClose = flushOnClose;
		
		this.label = label;
		this.detail = detail;
		AppHelpers.logInfoValue(this.label, "Writing ... {0} ({1})", this.detail);
		this.out = out;
	}
	
	@SneakyThrows
	@Override
	public final void close()
	{
		String s = this.detail;
		String label = this.label;
		
		if (this.out != null)
		{
			try
			{
				try
				{
					this.out.flush();
				}
				finally
				{
					this.out.close();
				}
				// Cleared only after flush and close both succeed; if either throws, out stays set
				// and another close tries again.
				this.out = null;
				
				if (this.flushOnClose)
				{
					System.gc();
				}
				
				AppHelpers.logInfoValue(label, "Writing/END {0} ({1})", s);
			}
			catch (Exception ex)
			{
				AppHelpers.logInfoValue(label, "Writing/ERR {0} ({1})", s);
				throw new WrappedIoException(ex, "Error closing output stream.", null);
			}
		}
	}
	
	@SneakyThrows
	@Override
	public final void flush()
	{
		try
		{
			this.out.flush();
		}
		catch (Exception e)
		{
			throw new WrappedIoException(e, "Error flushing output stream.", null);
		}
	}
	
	@SneakyThrows
	@Override public final void writeByte(byte v) 
	{ 
		// Masking turns the signed byte into 0 to 255, so -1 is written as 255.
		try 
		{ this.out.write(v & 0xff); } 
		catch (Exception e) 
		{ throw new WrappedIoException(e, "ERR", null); }
	}
	
	@Override public final String toString()
	{
		String label = this.label;
		// Returns the label itself, or null when there is none.
		return label != null ? label.toString() : null;
	}
	
	@SneakyThrows
	@Override public final void write(byte[] his) 
	{
		try 
		{ this.out.write(his); } 
		catch (Exception e) 
		{ throw new WrappedIoException(e, "ERR", null); }
	}
	
	@SneakyThrows
	@Override public final void write(byte[] his, int off, int len)
	{
		try
		{ this.out.write(his, off, len); }
		catch (Exception e)
		{ throw new WrappedIoException(e, "ERR", null); }
	}
}
