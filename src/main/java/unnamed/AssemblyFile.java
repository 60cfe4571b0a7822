package unnamed;

/**
 * Exports an assembly as PNG frames, optional film files and a text config, all in the target
 * folder.
 */
public final class AssemblyFile extends SystemInfoBase {
	public Assembly assembly = null;
	public RefCountedTileLayer source;
	public boolean finished = false;
	/** Set when the assembly was built or imported and not yet written to its file. */
	public boolean modified;

	public AssemblyFile(final ActionHandler callback) {
		super(callback);
	}

	/** An assembly carries no name, so, like the drawing editor's start document, it has no title. */
	@Override
	public final String getTitle() {
		return null;
	}

	@Override
	public final void onDispatch(final FileNode dir, final String path, final ExportCallback callback2) {
		// Every part's slot must resolve in the assembly's type, or the name lookup fails.
		final Assembly assembly = this.assembly;
		final AsyncLoader2 joiner = AsyncLoader2.create();
		final FileNode folder = dir.getDirectory();
		final CsvWriter out = new CsvWriter(1000);
		out.append("# Assembly");
		out.appendChar('\n');
		out.append("type = ");
		final var type = assembly.type;
		out.append(type != null ? (String) type.id.value : null);
		out.appendChar('\n');
		out.append("type_style = ");
		final var typeStyle = assembly.style;
		out.append(typeStyle != null ? (String) typeStyle.id.value : null);
		out.appendChar('\n');
		for (int i = 0; i < assembly.layers.size; i++) {
			final AssemblyPart part = (AssemblyPart) assembly.layers.get(i);
			final String slotName = assembly.type.partForLevel(part.category).name;
			// The prefix is path, then "_", the part's level id padded to 4 digits, then "_", for
			// example "walk_0003_".
			final String prefix = StringHelper.startWith(path, "_").append(NumberText.pad(4, part.category.value)).append("_").toString();
			TextJoiner.appendAll(out, "part_", slotName, " = ", prefix);
			out.append("*");
			for (int j = 0; j < part.images.length; j++) {
				final ImageResource frame = part.images[j];
				// Frame files add the frame index padded to 4 digits and "_.", so frame 2 becomes
				// "walk_0003_0002_.png".
				final String name = new StringBuilder(prefix).append(NumberText.pad(4, j)).append("_.").toString();
				// Each write takes its own joiner task, so finish waits on every image and film.
				DateNavigator.DEFAULT.submitArchive(joiner.newTask(), frame.getPixmap(), folder.child(name.concat("png")), false);
				if (frame.hasFilm()) {
					final var film = frame.getFilm();
					final var task = joiner.newTask();
					final FileNode filmFile = folder.child(name.concat("film"));
					final ExportJob job = new ExportJob(film, filmFile, task, (byte) 3);
					GameContext.getInstance().execute(job, WorkerPool.STD);
				}
			}
			if (part.hasTags()) {
				for (int j = 0; j < part.colors.length; j++) {
					final var tag = part.colors[j];
					out.append(", ");
					out.append(tag.getName());
				}
			}
			out.appendChar('\n');
		}
		// The config write is the last task registered before finish.
		final var task = joiner.newTask();
		final String text = out.toString();
		AppUtils.writeTextFile(task, folder.child(path + ".config"), null, text);
		// callback2 runs once every task registered above has finished.
		joiner.finish(callback2);
	}

	@Override
	public final boolean hasUnsavedChanges() {
		return modified;
	}

	/** The assembly was written to its file, so nothing is unsaved any more. */
	@Override
	public final void reload() {
		modified = false;
	}

	@Override
	public final boolean isVisible() {
		return false;
	}

	@Override
	public final byte[] getPayloadBytes() {
		try {
			return Assembly.SERIALIZER.serialize(assembly);
		} catch (final Exception e) {
			// Any serializer failure is rethrown unchecked, with the cause attached.
			throw new BitmapRuntimeException("Unexpected error serializing the content.", e);
		}
	}

	@Override
	public final boolean isEditable() {
		return false;
	}

	@Override
	public final boolean isTrackingEnabled() {
		// Tracking depends only on whether a source layer exists.
		return source != null;
	}

	@Override
	public final boolean isReadOnly() {
		return false;
	}

	@Override
	public final boolean isMuted() {
		return false;
	}

	@Override
	public final CanvasDocument createDocument() {
		final var img = CanvasDocument.create();
		img.setImageFrom(source.createLayer());
		return img;
	}

	/** The assembly exports and shows as the document that createDocument builds. */
	@Override
	public final CanvasDocument getSession() {
		return createDocument();
	}

	@Override
	public final boolean isLocked() {
		return true;
	}

	@Override
	public final long getStartTime() {
		return 0;
	}

	@Override
	public final SignaturePattern getCurrentState() {
		return Assembly.KIND_NAMES;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean isOnline() {
		return false;
	}

	@Override
	public final boolean isEmpty() {
		return true;
	}

	@Override
	public final boolean canCancel() {
		return false;
	}

	@Override
	public final boolean canRetry() {
		return finished;
	}

	@Override
	public final void onCreate() {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onResume() {
		// Requires source to be set.
		// Copy (Ctrl+C, as ChatPanel2 calls it; MapHost.onResume copies its canvas): the assembly's
		// image goes onto the clipboard as a picture.
		GameContext.getInstance().getClipboard().postImage(source.createLayer().getPixmap());
	}

	@Override
	public final void onStop() {
		// Stopping turns retry off again.
		finished = false;
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onDetach() {
	}

	@Override
	public final boolean isHidden() {
		return false;
	}
}
