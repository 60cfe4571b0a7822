package unnamed;

/**
 * The assembly export's film write (AssemblyFile): kind 3 writes the film's bytes (the data of a
 * .film file) to the file and then completes the export's task, or fails it, as the image worker
 * writes a clip's bytes for its own kind 3.
 */
public final class ExportJob implements TimeGate {
	public final FilmImage film;
	public final FileNode file;
	public final Callback4 task;
	public final byte kind;

	public ExportJob(FilmImage film, FileNode file, Callback4 task, byte kind) {
		this.film = film;
		this.file = file;
		this.task = task;
		this.kind = kind;
	}

	@Override
	public final long tryConsume(long time) {
		try {
			ByteOutput output = this.file.openOutput();
			try {
				byte[] bytes = this.film.toByteArray();
				output.write(bytes, 0, bytes.length);
			} finally {
				output.close();
			}
			this.task.onSuccess();
		} catch (Exception e) {
			this.task.onFailure(e);
		}
		return -1L;
	}
}
