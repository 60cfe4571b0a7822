/*
 * Shifts a set of frames, named by the inherited stateKeys, by an offset inside a movie's layers,
 * and serves as an undoable editor action. create builds the action with a zero offset and
 * registers it with the editor. apply moves each frame through its containing layer and, when
 * given an edit collector, passes every moved frame to it.
 */
package unnamed;

/**
 * An action that moves a group of items by an offset.
 */
public final class DragWidget extends KeyedStateMatcher
{
	/**
	 * create sets both offsets to 0; drawItems adds them to each frame's left and top.
	 */
	public int originX;
	public int originY;
	
	public static DragWidget create(MapHost editor, TintedSprite... detachedItems)
	{
		final DragWidget widget;
		
		widget = new DragWidget("Drag[i18n]: Drag", editor.getDocument().movieSource, detachedItems);
		widget.originX = 0;
		widget.originY = 0;
		
		editor.addAction(widget);
		return widget;
	}
	
	public final void drawItems(CanvasDocument editor, int x, int y)
	{
		final MovieFrame movie;
		final LayerManager layers;
		
		movie  = editor.movieSource;
		layers = movie.metadata;
		
		for (int i = 0; i < stateKeys.length; ++i)
		{
			final TintedSprite item;
			
			item = movie.getFrame(stateKeys[i]);
			// Only the position changes. For example, a frame at left 10, top 5 with x 3 and y -2
			// ends at 13, 3, keeping its width and height.
			layers.findLayerContaining(item).setFrameBounds(item, item.left + x, item.top + y, item.width, item.height);
		}
	}
	
	@Override
	public final void apply(CanvasDocument editor, Consumer2 edit)
	{
		drawItems(editor, originX, originY);
		
		// With a null edit the frames still move, but nothing is reported.
		if (edit != null)
		{
			final MovieFrame movie;
			
			movie = editor.movieSource;
			
			for (int i = 0; i < stateKeys.length; ++i)
			{
				edit.addItem(movie.getFrame(stateKeys[i]));
			}
		}
	}
	
	/**
	 * Constructor.
	 * @param selection action title
	 * @param available movie holding the items
	 * @param layers items to move
	 */
	public DragWidget(String selection, MovieFrame available, TintedSprite[] layers)
	{
		super(selection, available, layers);
	}
}
