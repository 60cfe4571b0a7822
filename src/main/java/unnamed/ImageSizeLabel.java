/*
 * Shows the open document's source image size as "WxH" text after a colon, tinted by how the image
 * area compares with the view area. Each input pass reads the current editor from the menu bar,
 * compares four cached sizes and rebuilds the text only when one of them changed. With no map
 * editor, or no source, it clears the cache and the text.
 */
package unnamed;

public final class ImageSizeLabel extends Label {
	public final EditorMenuBar menuBar;
	/**
	 * Holds the view width from the last build, despite its name; -1 marks an empty cache, as do
	 * the next three fields for view height and image width and height.
	 */
	public int oldScrollX = -1;
	public int oldScrollY = -1;
	public int oldImageWidth = -1;
	public int oldImageHeight = -1;

	public ImageSizeLabel(EditorMenuBar menuBar, StyleSheet style) {
		super(style);
		this.menuBar = menuBar;
	}

	@Override
	public final void onInput(Canvas event) {
		SystemInfoBase target = (SystemInfoBase) this.menuBar.fileChooser.fourth;
		if ((target instanceof MapHost)) {
			FilmData view = ((MapHost) target).getDocument().movieSource;
			if (view != null) {
				int viewWidth = view.width;
				int viewHeight = view.height;
				int imageWidth = ((BitmapBase) view.source).getWidth();
				int imageHeight = ((BitmapBase) view.source).getHeight();
				if ((viewWidth == this.oldScrollX) && (imageWidth == this.oldImageWidth) && (viewHeight == this.oldScrollY)
						&& (imageHeight == this.oldImageHeight)) {
					return;
				}
				this.oldScrollX = viewWidth;
				this.oldScrollY = viewHeight;
				this.oldImageWidth = imageWidth;
				this.oldImageHeight = imageHeight;
				String size = imageWidth + "x" + imageHeight;
				int viewArea = viewWidth * viewHeight;
				int imageArea = imageWidth * imageHeight;
				String text;
				// Tints by how much larger the image area is than the view: 3 times or more, then
				// 2 times or more, then at least as large, then neither.
				if (imageArea >= viewArea * 300 / 100) {
					text = ActionHandler.tintStrong(-37888, size);
				} else if (imageArea >= viewArea * 200 / 100) {
					text = ActionHandler.tintWeak(-37888, size);
				} else if (imageArea >= viewArea * 100 / 100) {
					text = ActionHandler.tintWeak(-3584, size);
				} else {
					text = ActionHandler.tintWeak(-3092272, size);
				}
				setText(ClientContext.toCharSequence(": ".concat(text)));
				return;
			}
			// Resetting to -1 forces the next document with a source to rebuild the text rather
			// than match stale sizes.
			this.oldScrollX = -1;
			this.oldScrollY = -1;
			this.oldImageWidth = -1;
			this.oldImageHeight = -1;
			setText(null);
			return;
		}
		this.oldScrollX = -1;
		this.oldScrollY = -1;
		this.oldImageWidth = -1;
		this.oldImageHeight = -1;
		setText(null);
	}
}
