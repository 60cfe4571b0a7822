package unnamed;

/**
 * The assembly export's film write (AssemblyFile): kind 3 writes the film's bytes to the file and
 * then completes the export's task, or fails it. The image worker does exactly this for its own
 * kind 3, so the job hands the work to one (payload film, callback file, source task).
 */
public final class ExportJob implements TimeGate {
	public final ImageWorkerTask worker;

	public ExportJob(Object film, FileNode file, Callback4 task, byte kind) {
		this.worker = new ImageWorkerTask(film, file, task, kind);
	}

	@Override
	public final long tryConsume(long time) {
		return this.worker.tryConsume(time);
	}
}
