/*
 * Shows at most one child, the selected panel, inside its stage, and forwards painting, input,
 * sizing and enabled state to that stage. Hiding or showing the widget calls the current menu
 * model's onStop or onStart, but only when the hidden flag changes. The active flag keeps the last
 * hidden value and decides whether setContent notifies the models.
 */
package unnamed;

/**
 * Widget showing a single selected child in its stage and forwarding its state
 * to the stage and the current lifecycle.
 *
 **/
public class SceneView extends BaseWidget {



	public final FilterTreeView stage;

	public final DelegatingHitTarget inputRouter;

	/**
	 * Holds the last value passed to setChildrenHidden; it starts as false.
	 */
	public boolean active = false;

	public MenuModel content;

	public LayoutPanel selected;

	public boolean focused;






	public SceneView () {
		super(new LayoutBounds(AppContext.theme));

		this.stage = new FilterTreeView(new RenderableTarget((LayoutBounds) tree), this);
		this.inputRouter = new DelegatingHitTarget(this);
	}







	/**
	 * The previous selection is detached before the new one is attached, so the stage holds at
	 * most one selected child; a child that is not a LayoutPanel fails the cast, and null just
	 * clears the selection.
	 */
	public final void setSelected (Content child) {

		final LayoutPanel previous = this.selected;
		final BoxLayoutPanel container = stage;

		if (previous!=null) {
			container.detachChild(previous);
		}

		this.selected = (LayoutPanel) child;

		if (child!=null) {
			container.addChild(child, true);
		}
	}




	public final void setContent (MenuModel content) {

		if (this.content!=null && active)
			this.content.onStart();

		this.content = content;

		if (active)
			content.onStop();
	}




	/**
	 * Counts 1 while a child is selected and 0 otherwise.
	 */
	@Override
	public final int childCount () {
		return (selected!=null) ? 1 : 0;
	}





	@Override
	public final void applyTheme (ThemeFactory theme) {

		stage.applyTheme(theme);

		final CompositeWidget router = inputRouter;

		router.getClass();

		router.replaceOwner(theme, new StyledTextRenderer(AppContext.theme));
	}






	@Override
	public final boolean onMouseButton (boolean leftButton, boolean down, int x, int y, GestureTracker tracker) {
		stage.getClass();
		return false;
	}

	@Override
	public final boolean onMouseWheel (int mouseX, boolean leftButton, float deltaX, int y, int x, GestureTracker tracker) {
		stage.getClass();
		return false;
	}


	@Override
	public final void onRemove () {
		stage.getClass();
	}




	@Override
	public final int indexOf (Content child) {
		return stage.indexOf(child);
	}




	@Override
	public final boolean containsChild (Content element) {
		throw null;
	}






	/**
	 * Ignores the index and returns the selection, which is null when nothing is selected.
	 */
	@Override
	public final Content getChild (int n) {
		return selected;
	}

	@Override
	public final int getChildCount () {
		return childCount();
	}

	@Override
	public final Content findChildAt (int x, int y) {
		return stage.findChildAt(x, y);
	}

	/**
	 * Clears the selection whenever the stage holds the given widget.
	 */
	@Override
	public final boolean removeChild (Content widget) {
		if (stage.containsChild(widget)) {
			setSelected(null);
			return true;
		}
		return false;
	}

	/**
	 * Dropping the selected item again is accepted with no change; a new item is taken only while
	 * nothing is selected, and otherwise the drop is refused.
	 */
	@Override
	public final boolean handleEvent (DragPanel item, int x, int y, DragInfo info, ActionRecorder recorder) {
		final LayoutPanel current = selected;
		if (current==item)
			return true;
		if (current==null) {
			ActionRecorder.record(recorder, 0, current);
			setSelected(item);
			return true;
		}
		return false;
	}

	@Override
	public boolean dispatchEvent (ActionRecorder recorder, KeyCode key, boolean down) {

		return stage.dispatchEvent(recorder, key, down);
	}


	@Override
	public final void paint (Canvas canvas) {

		stage.paint(canvas);
	}

	@Override
	public final void drawOverlay (DrawSurface surface) {
		stage.drawOverlay(surface);
	}

	@Override
	public final void paintForeground (Canvas surface) {
		stage.paintForeground(surface);
	}

	@Override
	public final boolean dispatchKeyChar (ActionRecorder recorder, char character) {
		return stage.dispatchKeyChar(recorder, character);
	}



	/**
	 * Takes the larger of the bounds' row count and the stage's minimum width; with 40 and 60 the
	 * result is 60.
	 */
	@Override
	public final int getMinWidth () {
		final int ta = ((LayoutBounds) tree).rowCount();
		final int tb = stage.getMinWidth();
		return (ta>=tb) ? ta : tb;
	}

	@Override
	public final int getHeightForWidth (int width) {
		final int ta = ((LayoutBounds) tree).columnCount();
		final int tb = stage.getPreferredHeight(width);
		return (ta>=tb) ? ta : tb;
	}

	/**
	 * Stores the new size and gives the stage the whole area at the current origin.
	 */
	@Override
	public final void setSize (int width, int height) {

		this.width = width;
		this.height = height;

		final int originX = this.originX;
		final int originY = this.originY;
		stage.setBounds(originX, originY, width, height);
	}

	@Override
	public final boolean onScroll (float y) {
		boolean flag = stage.onScroll(y);
		return flag;
	}

	@Override
	public final int getWidthForHeight (int height) {
		final int ta = ((LayoutBounds) tree).rowCount();
		final int tb = stage.getPreferredWidth(height);
		return (ta>=tb) ? ta : tb;
	}

	@Override
	public final int getMinHeight () {
		final int ta = ((LayoutBounds) tree).columnCount();
		final int tb = stage.getMinHeight();
		return (ta>=tb) ? ta : tb;
	}

	@Override
	public final void setEnabledState (Enabled c) {

		this.enabledState = c;

		stage.setEnabledStateRecursive(c);
	}

	@Override
	public final void setChildrenHidden (boolean hidden) {
		super.setChildrenHidden(hidden);

		// Acts only on a change, so repeated calls never start or stop the model twice; for
		// example, hiding a shown widget sets active to true and stops the model.
		if (hidden!=active) {
			active = hidden;
			MenuModel i = this.content;

			// Propagate to the current sub-"page".
			if (i!=null) {
				if (hidden)
					i.onStop();
				else
					i.onStart();
			}
		}

		// The stage is updated on every call, whether or not the flag changed.
		stage.setChildrenHidden(hidden);
	}


}
