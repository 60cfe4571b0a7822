/*
 * Keeps this panel's child rows in step with outside state, rebuilding them only when the watched
 * object or its change counter differs from the cached lastNode and lastIndex. The kind byte
 * selects the mode. Kind 0 mirrors the host document's comic scene group, kind 1 mirrors its movie
 * layer list, and any other kind (the SetupPanel constructor sets 2) watches the setup editor's
 * mode and choice index. In kinds 0 and 1, surplus rows are removed or missing rows appended until
 * the count matches, and then every row is rebound to its item.
 */
package unnamed;

public final class ChildSyncer extends GameDisplayOptionsPanel {
	public final byte kind;
	public final Object source;
	/**
	 * Initial values match the "no host" state of kinds 0 and 1 (null host, index -1), so a first
	 * call with no host rebuilds nothing.
	 */
	public Object lastNode = null;
	public int lastIndex = -1;

	/**
	 * Only kinds 0 and 1 suit this constructor, because those branches of onInput cast source to
	 * TimeControlPanel.
	 */
	public ChildSyncer(TimeControlPanel source, byte kind) {
		super(16, (byte) 2);
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Kind 2 lands in the default branch, which casts source back to SetupPanel.
	 */
	public ChildSyncer(SetupPanel setupPanel, Content[] children) {
		super("......", children, (byte) 2);
		this.kind = 2;
		this.source = setupPanel;
	}

	@Override
	public final void onInput(Canvas event) {
		// In the default branch super.onInput runs before the check. In kinds 0 and 1 it runs
		// after the rebuild, so the base handling sees the updated rows.
		switch (this.kind) {
			default:
				super.onInput(event);
				SetupPanel setupPanel = (SetupPanel) this.source;
				if (setupPanel.getEditor() != null) {
					ScenarioType selectedKind = setupPanel.getEditor().mode;
					int selectedIndex = setupPanel.getEditor().choiceIndex;

					// Modes are compared by reference. A change of mode or index reselects the
					// edit icon and refreshes the province list once, not on every input.
					if (selectedKind != (ScenarioType) this.lastNode || selectedIndex != this.lastIndex) {
						this.lastNode = selectedKind;
						this.lastIndex = selectedIndex;
						setupPanel.provinceList.setSelected(setupPanel.editIcon);
						setupPanel.refreshProvinceList();
					}
				}
				break;
			case 1: {
				TimeControlPanel panel = (TimeControlPanel) this.source;
				Context4 context = (Context4) panel.context;
				MapHost host = panel.host;
				// The host history's revision serves as the change counter, and -1 marks the
				// absence of a host.
				int selectionIndex = host != null ? host.history.revision : -1;

				// Rebuild only on a host or document change. A null host clears the rows.
				if (selectionIndex != this.lastIndex || (MapHost) this.lastNode != host) {
					this.lastNode = host;
					this.lastIndex = selectionIndex;
					// A missing movie source or missing metadata is treated like a null host and
					// clears every row.
					MovieFrame holder = host != null ? host.getDocument().movieSource : null;
					if (holder != null) {
						LayerManager layerSet = holder.metadata;
						if (layerSet != null) {
							while (this.children.size > layerSet.layers.size) {
								/* 删除溢出项目． */
								this.removeChildAt(this.children.size - 1);
							}
							while (this.children.size < layerSet.layers.size) {
								/* 添加缺失项目． */
								LayerToolbar toolbar = (LayerToolbar) context.getCachedFont(LayerToolbar.KEY);
								final MapHost currentHost = panel.host;
								ViewWrapper toolbarView = new ViewWrapper(toolbar);
								toolbar.layerRef = currentHost;
								// Each new row wraps a cached LayerToolbar in a DragPanel driven
								// by secondDriver. Its layer reference is set here and rebound
								// again in the loop below.
								this.addItem(new DragPanel(AppContext.instance.createRowStyle(), panel.secondDriver, toolbarView), false);
							}
							int count = layerSet.layers.size;
							// Rows are bound in reverse: layer row goes to child count-row-1. With
							// 3 layers, layer 2 fills child 0 and layer 0 fills child 2.
							for (int row = count - 1; row >= 0; row--) {
								// The cast assumes each row's first child is the ViewWrapper
								// created in the append loop.
								DelegatingView2 view = (ViewWrapper) this.getChildAt(count - row - 1).getChildAt(0);
								((LayerToolbar) view.owner).layerRef = panel.host;
								InnerRecord viewport = layerSet.getLayer(row);
								((LayerToolbar) view.owner).layerListener = viewport;
							}
						} else {
							/* 清空． */
							this.removeAllChildren();
						}
					} else {
						/* 清空． */
						this.removeAllChildren();
					}
				}
				super.onInput(event);
				break;
			}
			case 0: {
				TimeControlPanel panel = (TimeControlPanel) this.source;
				Context4 context = (Context4) panel.context;
				MapHost host = panel.host;
				int selectionIndex = host != null ? host.history.revision : -1;

				if (selectionIndex != this.lastIndex || (MapHost) this.lastNode != host) {
					this.lastNode = host;
					this.lastIndex = selectionIndex;
					// Same change test as kind 1, but rows here use BalloonSettingsPanel and
					// firstDriver.
					SceneGroup group = host != null ? host.getDocument().comicSource : null;
					if (group != null) {
						while (this.children.size > group.children.size) {
							/* 删除溢出项目． */
							this.removeChildAt(this.children.size - 1);
						}
						while (this.children.size < group.children.size) {
							/* 添加缺失项目． */
							BalloonSettingsPanel settings = (BalloonSettingsPanel) context.getCachedFont(BalloonSettingsPanel.TYPE);
							final MapHost currentHost = panel.host;
							Placeholder settingsView = new Placeholder(settings);
							settings.enabledToggle = currentHost;
							this.addItem(new DragPanel(AppContext.instance.createRowStyle(), panel.firstDriver, settingsView), false);
						}
						int count = group.children.size;
						// Same reverse mapping: scene child row is bound to panel row count-row-1.
						for (int row = count - 1; row >= 0; row--) {
							DelegatingView2 view = (Placeholder) this.getChildAt(count - row - 1).getChildAt(0);
							((BalloonSettingsPanel) view.owner).enabledToggle = panel.host;
							BalloonPopup popup = group.getChild(row);
							((BalloonSettingsPanel) view.owner).styleChooser = popup;
						}
					} else {
						/* 清空． */
						this.removeAllChildren();
					}
				}
				super.onInput(event);
			}
		}
	}
}
