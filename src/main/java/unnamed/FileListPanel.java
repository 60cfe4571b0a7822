/*
 * Shows a directory as a path line above a scrolling table of entries, each entry with an icon
 * from the icon set. setDirectory drives everything: it unselects the old listing's selected files
 * through dirWatcher, then lists, filters and sorts the new children and fills the table. files
 * holds the entries in table order, and parentDir, when set, puts a ".." row first, so row r maps
 * to files[r - 1]; both are reset before each new listing.
 */
package unnamed;

import java.util.Arrays;

public final class FileListPanel extends CoinsScreenBase {

	public static final WidgetFactory3 DEFAULT_SIZE = new WidgetFactory3((byte) 25);
	public static final WidgetFactory3 TYPE = DEFAULT_SIZE;

	public final BoxLayoutPanel panel;

	public final TextWidget2 pathLabel;
	public final FileTable fileTable;
	public final ScrollBar scrollPane;
	public final ColumnLayout iconSet;
	/**
	 * Non-null only while the listing shows a ".." row; it is taken from the listed directory's
	 * parent unless hideFiles is on.
	 */
	public FileNode parentDir;

	public FileNode currentDir;
	/**
	 * Entries of the current listing, in the order of their rows after the optional ".." row; null
	 * before the first listing.
	 */
	public FileNode[] files;
	/**
	 * When set, directories are left out, the path label is hidden and no ".." row is added.
	 */
	public boolean hideFiles;
	public boolean showAll;
	/**
	 * When set, files whose name ends in "v" and whose length is zero or less are left out.
	 */
	public boolean dropEmpty;
	public TaskDispatcher dirWatcher;

	public FileListPanel(IconLinkResolver themes, ColumnLayout iconSet) {
		super(themes, (byte) 9);
		ThemeFactory theme = AppContext.INSTANCE;
		this.iconSet = iconSet;

		// Vertical box with spacing 8 that getContent returns; the path box and then the table's
		// scroll pane are its children.
		this.panel = AppHelpers.createVerticalBoxSpaced(8);

		
		final TextAlignWidget darkLabelStyle = new TextAlignWidget(Insets2.of(0, 0, 0, 0), AppContext.INSTANCE.createMeasurer(), -13619152,
				Justification.POPULAR, Justification.POPULAR, false);
		
		final SelectionPanel darkBackground = new SelectionPanel(darkLabelStyle);
		this.pathLabel = new TextWidget2(darkBackground);
		
		ComponentHandle padded = AppHelpers.createPaddedBox(pathLabel, 8, 8, 8, 8);
		
		this.panel.addChild(new SliderPanel(-5197648, padded), false);

		
		fileTable = new FileTable(new TileMap((OptionListStyle) theme.lookupProvider(TileMap.DEFAULT_KEY)), 256);
		fileTable.listener = new TaskDispatcher(this, (byte)28);

		this.scrollPane = new ScrollBar(GameUtils2.createScrollStyle(theme, theme), fileTable);
		this.panel.addChild(new SliderPanel(-13619152, scrollPane), true);
	}

	@Override
	public final Content getContent() {
		return panel;
	}

	/** Lists the given directory again, as after its entry was resolved anew. */
	public final void showDirectory(FileNode dir) {
		setDirectory(dir);
	}

	/**
	 * With a null dir the previous listing is cleared and nothing new is shown.
	 */
	public final void setDirectory(FileNode dir) {
		int i;
		FileNode file;
		Logger2 dy;
		String path;
		FileNode[] listed;
		ObjectArrayList filtered;

		this.currentDir = dir;

		FileTable table = this.fileTable;

		this.pathLabel.setVisibility(this.hideFiles ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);

		if (this.files != null) {

			TextWidget2 label = this.pathLabel;
			label.setText(null);

			// Starts past the ".." row and subtracts the same offset to reach the file behind each
			// row; this runs before parentDir is reset below, because the offset belongs to the
			// old listing.
			i = this.parentDir != null ? 1 : 0;
			for (; i < table.size(); i++) {
				if (table.rowAt(i).selected) {
					file = this.files[i - (this.parentDir != null ? 1 : 0)];
					if (!file.isDirectory()) {
						this.dirWatcher.setSelected(file, false);
					}
				}
			}
			
			table.clear();
			this.files = null;
			this.parentDir = null;
		}

		if (dir != null) {

			path = dir.getPath();
			if (path != null) {
				
				int slashes = 0;

				// Backslashes become forward slashes so the counting and cutting below work with
				// either separator, e.g. "C:\a\b" becomes "C:/a/b".
				if (path.indexOf('\\') >= 0) {
					CharBuilder builder = new CharBuilder(path.length());
					builder.append(path);
					for (i = 0; i < builder.length; i++) {
						char c = builder.chars[i];
						if (c == '\\') {
							c = '/';
						}
						builder.checkIndex(i);
						builder.chars[i] = c;
					}
					path = builder.toString();
				}

				for (i = 0; i < path.length(); i++) {
					if (path.charAt(i) == '/') {
						slashes++;
					}
				}

				// abbreviate deep paths, keeping the start and the last segments
				if (slashes > 5) {
					// Example: "/a/b/c/d/e/f/g" has 7 slashes, giving i2 = 2 and i5 = 8, so join
					// receives "/a", "/.../" and "e/f/g".
					int i1 = path.indexOf('/');
					int i2 = path.indexOf('/', i1 + 1);
					int i3 = path.lastIndexOf('/');
					int i4 = path.lastIndexOf('/', i3 - 1);
					int i5 = path.lastIndexOf('/', i4 - 1);

					path = Formatter.join(path.substring(0, i2), "/.../", path.substring(i5 + 1));
				}
			} else {
				path = null;
			}
			
			this.pathLabel.setText(AppContext.toText(path));

			try {
				// A missing directory whose length is above 1 gets an empty list instead of a
				// listing attempt; a failure while listing is logged and also yields an empty
				// list, so the filtering and sorting below still have an array.
				if (!dir.exists() && dir.length() > 1) {
					listed = new FileNode[0];
					this.files = listed;
				} else {
					listed = dir.listChildren();
					this.files = listed;
				}
			} catch (Exception ex) {
				AppHelpers.logFailure("Error obtaining files list.", ex);
				listed = new FileNode[0];
				this.files = listed;
			}

			if (this.hideFiles) {
				filtered = new ObjectList(listed.length, 0);
				for (i = 0; i < this.files.length; i++) {
					filtered.add(this.files[i]);
				}
				// Removal shifts the next entry into slot i, so i advances only when the entry is
				// kept.
				i = 0;
				while (i < filtered.size) {
					if (((FileNode) filtered.get(i)).isDirectory()) {
						filtered.removeAt(i);
						continue;
					}
					i++;
				}
				
				this.files = (FileNode[]) filtered.toArray(FileNode.class);
				this.parentDir = null;
			} else {
				this.parentDir = dir.getParentFile();
			}

			if (this.dropEmpty && this.files != null) {
				filtered = new ObjectList(this.files.length, 0);

				for (i = 0; i < this.files.length; i++) {
					FileNode f = this.files[i];

					if (f.isDirectory()) {
						filtered.add(f);
					} else {
						try {
							 // Directories are kept in this loop. If reading a file's name or
							 // length throws, the file is kept and a warning is logged.
							 if (f.getName().endsWith("v") && f.length() <= 0) {
								AppHelpers.logDebug(f, "Dropped file \"{0}\": most likely from getdown.");
							} else {
								filtered.add(f);
							}
						} catch (Exception e) {
							dy = AppHelpers.currentLogger();
							dy.write(LogLevel.WARNING, e, "Cannot parse file \"{0}\". We'll add anyway.", f, null);
							filtered.add(f);
						}
					}
				}

				FileNode[] kept = new FileNode[filtered.size];
				filtered.copyTo(kept);
				this.files = kept;
			}

			// Arrays.sort uses the entries' natural order, so FileNode must be Comparable; rows
			// are added in this sorted order, which the row-to-file mapping relies on.
			Arrays.sort(this.files);

			// The ".." row uses the column0 icon and has no entry in files.
			if (this.parentDir != null) {
				
				ImageDrawable icon = this.iconSet.column0;
				OffsetWrapper ellipsisStyle = new OffsetWrapper((ImageDrawable) icon, -16777216);

				table.addRow("..", (ImageDrawable) icon, ellipsisStyle);
			}
			
			ColumnLayout icons = this.iconSet;

			for (i = 0; i < this.files.length; i++) {
				FileNode file1 = this.files[i];
				String name;
				ImageDrawable icon;

				// Directories take column1. Other entries are matched by display name,
				// case-insensitively, against the sets and names in this order, and the first
				// match picks the icon; column2 is used when none match. For example, a name of
				// "ogg" found in no earlier set gets column5.
				if (file1.isDirectory()) {
					icon = icons.column1;
				} else {
					name = file1.getDisplayName();

					if (CanvasDocument.CATEGORY_SET.containsIgnoreCase(name)) {
						icon = icons.column6;
					} else if (ComicBookMimeTypes.mimeType.containsIgnoreCase(name)) {
						icon = icons.column6;
					} else if (Assembly.KIND_MAP.containsIgnoreCase(name)) {
						icon = icons.column7;
					} else if (ImageResource.SUPPORTED_FORMATS.containsIgnoreCase(name)
							|| Movie.movieTypeKey.containsIgnoreCase(name)
							|| VideoClip.FORMATS.containsIgnoreCase(name)
							|| ToonFile.HEADER_CODEC.containsIgnoreCase(name)) {
						icon = icons.column4;
					} else if ("psd".equalsIgnoreCase(name)) {
						icon = icons.column4;
					} else if (SoundResource.FORMATS.containsIgnoreCase(name)) {
						icon = icons.column5;
					} else if ("ogg".equalsIgnoreCase(name)) {
						icon = icons.column5;
					} else if (ActionDispatcher3.IMAGE_TYPES.containsIgnoreCase(name)) {
						icon = icons.column8;
					} else if (ChessSaveManager.PATTERNS.containsIgnoreCase(name)) {
						icon = icons.column9;
					} else if (PlatformDefaults.defaults.containsIgnoreCase(name)) {
						icon = icons.column9;
					} else if ("config".equalsIgnoreCase(name)) {
						icon = icons.column10;
					} else if ("txt".equalsIgnoreCase(name) ||
							"text".equalsIgnoreCase(name) ||
							"log".equalsIgnoreCase(name) ||
							"cnf".equalsIgnoreCase(name) ||
							"conf".equalsIgnoreCase(name) ||
							"prop".equalsIgnoreCase(name) ||
							"properties".equalsIgnoreCase(name) ||
							"json".equalsIgnoreCase(name) ||
							"hjson".equalsIgnoreCase(name) ||
							"htm".equalsIgnoreCase(name) ||
							"html".equalsIgnoreCase(name) ||
							"xhtml".equalsIgnoreCase(name) ||
							"xml".equalsIgnoreCase(name) ||
							"rtf".equalsIgnoreCase(name) ||
							"pdf".equalsIgnoreCase(name) ||
							"doc".equalsIgnoreCase(name) ||
							"docx".equalsIgnoreCase(name)) {
						icon = icons.column3;
					} else {
						icon = icons.column2;
					}
				}

				// The row label is the entry's name, not the display name used to pick the icon.
				name = file1.getName();
				
				OffsetWrapper colorFilter = new OffsetWrapper(icon, -16777216);

				table.addRow(name, icon, colorFilter);
				
			}
		}
	}

}
