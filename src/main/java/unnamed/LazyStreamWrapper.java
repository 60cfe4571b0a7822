/*
 * Defers opening the buffered input's stream until the first skip call; after that, each call
 * reads one chunk for the packet listener and returns its result.
 */
package unnamed;

public final class LazyStreamWrapper implements Skippable {
	public final BufferedInput task;
	public final PacketListener callback;
	public boolean started;
	
	public LazyStreamWrapper(final BufferedInput task,final PacketListener callback) {
		super();
		this.task=task;
		this.callback=callback;
		this.started=false;
	}
	
	@Override
	public final long skip(final long l) {
		final PacketListener b;
		b=this.callback;
		try {
			if(!this.started) {
				this.started=true;
				final BufferedInput c=this.task;
				c.stream=c.openStream();
			}
			return this.task.readChunk(b);
		} catch(final Exception ex) {
			final Exception e=ex;
			b.onMessage(WrappedIoException.wrap(e));
			return(long) -1;
		}
	}
}
