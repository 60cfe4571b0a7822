/*
 * Size-limited element that pushes selection state into a map overlay model. Each target setter
 * reads the MapLayer inside the model's ModelState. It writes the new value and marks the state
 * dirty only when the value changes, then re-binds the model to the view's world. The named
 * setters at the end are one-to-one aliases for these. view and model must be assigned before any
 * setter runs, or the setters fail on null.
 */
package unnamed;

public final class PropertyController extends SizeLimitedWrapper {
	public ViewHost view;
	public MapOverlay model;
	
	public PropertyController(NoOpRenderer size, Content color, int width, int height) {
		super(size, color, width, height);
	}
	
	public final void attachTo(PaddedLayout drawer) {
		// The old parent's child slot is cleared before joining the new layout, so the previous
		// layout stops referencing this element.
		if (parent != null) {
			((PaddedLayout)parent).setChild((Element2) null);
		}
		
		drawer.setChild(this);
	}
	
	public final void setPrimaryTarget(PlayerState unit) {
		ModelState layerView = (ModelState) model.content;
		MapLayer layer = (MapLayer) layerView.content;
		// This is an identity test: a distinct but equal object still counts as a change and sets
		// dirty. Repeating the same unit leaves the flag as it was.
		if (unit != layer.highlight && unit != layer.highlight) {
			layer.highlight = unit;
			layerView.dirty = true;
		}
		
		// This runs even when nothing changed, so every call re-binds the model to the view's
		// current world.
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setLayout(Layout2 layer) {
		ModelState layerView = (ModelState) model.content;
		// The painter is changed through setPainter rather than by a direct field write, and it is
		// not marked dirty here.
		if (layer != ((MapLayer) layerView.content).painter) {
			layerView.setPainter(layer);
		}
		
		// Unlike the other setters, this one also refreshes the model's drawer from the view
		// before re-binding the world.
		model.setDrawer(view.getDrawer());
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setTertiaryTarget(PlayerState unit) {
		ModelState layerView = (ModelState) model.content;
		MapLayer layer = (MapLayer) layerView.content;
		if (unit != layer.selected && unit != layer.selected) {
			layer.selected = unit;
			layerView.dirty = true;
		}
		
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setSecondaryTarget(PlayerState unit) {
		ModelState layerView = (ModelState) model.content;
		MapLayer layer = (MapLayer) layerView.content;
		if (unit != layer.hover && unit != layer.hover) {
			layer.hover = unit;
			layerView.dirty = true;
		}
		
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setColor(Province color) {
		ModelState layerView = (ModelState) model.content;
		MapLayer layer = (MapLayer) layerView.content;
		if (color != layer.cursor && color != layer.cursor) {
			layer.cursor = color;
			layerView.dirty = true;
		}
		
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setBrush(StateKey brush) {
		ModelState layerView = (ModelState) model.content;
		MapLayer layer = (MapLayer) layerView.content;
		if (brush != layer.renderer && brush != layer.renderer) {
			layer.renderer = brush;
			layerView.dirty = true;
		}
		
		model.setUnit((GameWorld)view.getWorld());
	}
	
	public final void setTimedColor(Province color) {
		// There is no change check here: each call stores the province and stamps the current
		// game-context time, so a repeat call resets startTime.
		model.hoverStack = color;
		model.startTime = GameContext.getInstance().getTime();
		model.setUnit((GameWorld)view.getWorld());
	}
	
	/** The chart filter names the stat screens use, in the order BallotPanel2 sets them. */
	public final void setChart(PaddedLayout chart) {
		// Equivalent to attachTo: the chart layout becomes this element's parent.
		attachTo(chart);
	}
	
	public final void setOwner(PlayerState owner) {
		// Aliases follow this mapping: owner goes to highlight, rival to hover, region to
		// selected, unit to cursor, resource to renderer, range to the timed color, and mode to
		// the layout painter.
		setPrimaryTarget(owner);
	}
	
	public final void setRival(PlayerState rival) {
		setSecondaryTarget(rival);
	}
	
	public final void setRegion(PlayerState region) {
		setTertiaryTarget(region);
	}
	
	public final void setUnit(Province unit) {
		setColor(unit);
	}
	
	public final void setResource(StateKey resource) {
		setBrush(resource);
	}
	
	public final void setRange(Province range) {
		setTimedColor(range);
	}
	
	public final void setMode(Layout2 mode) {
		setLayout(mode);
	}
}
