/*
 * A column row whose onInput behaves in one of three ways, chosen by the constructor through kind.
 * Kind 0 watches a map editor: when the selected map changes, it reloads the scenery list and
 * clears the per-selection state. Kind 1 refreshes a product panel's license label, icons and
 * buttons when the license stamp changes. Kind 2 hides a given row while the session works on an
 * image. source and cached hold each kind's panel and extra object, and onInput casts them back
 * according to kind.
 */
package unnamed;

public final class UnlockStatusRow extends ColumnLayout {
	public final byte kind;
	public final Object source;
	/**
	 * For kind 0 this is the last map seen, starting null; for kind 1 the icon handler; for kind 2
	 * the row to show or hide.
	 */
	public Object cached;

	public UnlockStatusRow(MapEditorPanel provider, Element2[] children) {
		// kind 0 treats source as a MapEditorPanel and cached as the last selection seen.
		super("............", children, (byte) 2);
		kind = 0;
		this.source = provider;
		cached = null;
	}

	@Override
	public final void onInput(Canvas event) {
		byte currentKind = kind;
		Object target = source;
		switch (currentKind) {
			case 0:
			{
				super.onInput(event);
				MapEditorPanel provider = (MapEditorPanel) target;
				if (provider.getSelection() != null) {
					ScenarioMap selection = provider.getSelection().map;
					// Comparing by reference means the list is rebuilt only when a different map
					// is selected, not on every input pass.
					if (selection != cached) {
						cached = selection;
						provider.toolbar.setIcon(provider.editIcon);
						TileGrid grid = provider.getSelection().map.mapInfo.grid;
						provider.sceneryList.clearItems();
						for (int i = 0; i < grid.getBlockCount(); i++) {
							DataEntry entry = grid.getBlock(i);
							SelectBox list = provider.sceneryList;
							String label = entry.label;
							String text = LogSettings.logger.translateDefault(label);
							// Each entry's icon is the first tile the grid returns for it, bounded
							// to 20 by 20.
							CellLayout icon = GameUtils.centerWrap(grid.getTilesFor(entry, false)[0]);
							SizeBoundsWrapper wrapper = new SizeBoundsWrapper(20, 20, icon);
							list.addItemWithActions(text, wrapper, wrapper);
						}
						provider.sceneryList.selectFirst();
						// These four selection fields are reset whenever the selected map changes.
						provider.getSelection().markerPoint = null;
						provider.getSelection().hoveredTile = null;
						provider.getSelection().selectedNode = null;
						provider.getSelection().pendingStamp = null;
					}
				}
				return;
			}
			case 1:
			{
				ActionHandler icons = (ActionHandler) cached;
				// The icons are ActionHandler kind 2, the button sheet cut in four: fourth and second (the
				// first two quarters) are the open pair, third and first the locked pair.
				super.onInput(event);
				ProductPanel panel = (ProductPanel) target;
				SizeBoundsWrapper rightIcon = panel.rightIcon;
				SizeBoundsWrapper leftIcon = panel.leftIcon;
				DelegatingView2 extraButton = panel.extraButton;
				BaseWidget buttonWrap = panel.buttonWrap;
				TextWidget2 extraLabel = panel.extraLabel;
				NetworkComponentsProvider session = panel.session;
				if (session != null) {
					if (panel.product != null) {
						BalanceEntry license = ((ServiceRegistry) session.iconProvider).cashier.findEntry(panel.product.productId);
						long stamp;
						// The stamp is the expiry time when the license has one, else its amount,
						// else a fixed sentinel; any change to the stamp redraws the panel.
						if (license != null) {
							DateTime expiry = license.expiry;
							if (expiry != null) {
								stamp = expiry.millis;
							} else {
								stamp = license.amount;
							}
						} else {
							stamp = -9223372036854775807L;
						}
						if (panel.timestamp != stamp) {
							panel.timestamp = stamp;
							// Ordinal 0 shows an amount, 1 locked or unlocked, 2 an expiry date or
							// expired, and any other value unknown.
							int ordinal = panel.product.productId.getType().ordinal();
							if (ordinal != 0) {
								if (ordinal != 1) {
									// Unknown types change only the label; icons and button
									// visibility stay as they were.
									if (ordinal != 2) {
										extraLabel.setText(ClientContext.toCharSequence("{TINT:" + GameUtils.toHexString(-40960, true, true) + "}"
												+ LogSettings.logger.translateDefault("unknown[i18n]: unknown") + "{/TINT}"));
									} else {
										if (license != null && license.isUsable()) {
											// Builds tint markup with a LINE-wrapped "until"
											// label, followed by the expiry date as
											// year-month-day.
											StringBuilder builder = new StringBuilder("{TINT:");
											builder.append(GameUtils.toHexString(-16711936, true, true));
											builder.append("}{LINE}");
											Formatter.appendLocalized(LogSettings.logger, "until[i18n]: until", builder, "{/LINE}: ");
											extraLabel.setText(ClientContext.toCharSequence(builder.append(license.expiry.format("{yyyy}-{MM}-{dd}"))
													.append("{/TINT}").toString()));
										} else {
											extraLabel.setText(ClientContext.toCharSequence("{TINT:" + GameUtils.toHexString(-40960, true, true) + "}"
													+ LogSettings.logger.translateDefault("expired[i18n]: expired") + "{/TINT}"));
										}
										leftIcon.setIcon((Drawable) icons.fourth);
										rightIcon.setIcon((Drawable) icons.second);
										buttonWrap.setVisibility(Visibility.VISIBLE);
										extraButton.setVisibility(Visibility.INVISIBLE_GONE);
									}
								} else if (license != null && license.isUsable()) {
									extraLabel.setText(ClientContext.toCharSequence("{TINT:" + GameUtils.toHexString(-16711936, true, true) + "}"
											+ LogSettings.logger.translateDefault("unlocked[i18n]: unlocked") + "{/TINT}"));
									// An unlocked product hides both the button wrap and the extra
									// button.
									Visibility hidden = Visibility.INVISIBLE_GONE;
									buttonWrap.setVisibility(hidden);
									extraButton.setVisibility(hidden);
								} else {
									extraLabel.setText(ClientContext.toCharSequence("{TINT:" + GameUtils.toHexString(-40960, true, true) + "}"
											+ LogSettings.logger.translateDefault("locked[i18n]: locked") + "{/TINT}"));
									leftIcon.setIcon((Drawable) icons.third);
									rightIcon.setIcon((Drawable) icons.first);
									buttonWrap.setVisibility(Visibility.VISIBLE);
									extraButton.setVisibility(Visibility.INVISIBLE_GONE);
								}
							} else {
								StringBuilder builder = new StringBuilder("{TINT:");
								builder.append(GameUtils.toHexString(-16711936, true, true));
								builder.append("}{LINE}");
								Formatter.appendLocalized(LogSettings.logger, "amount[i18n]: amount", builder, "{/LINE}: ");
								// With no license the amount reads 0.
								extraLabel.setText(ClientContext.toCharSequence(builder.append(license != null ? license.amount : 0L)
										.append("{/TINT}").toString()));
								leftIcon.setIcon((Drawable) icons.fourth);
								rightIcon.setIcon((Drawable) icons.second);
								buttonWrap.setVisibility(Visibility.VISIBLE);
								extraButton.setVisibility(Visibility.INVISIBLE_GONE);
							}
						}
					}
				}
				return;
			}
			default:
			{
				// The cached row is hidden only while the session works on an image. Its
				// visibility is set before the superclass handles the input.
				WorkStatus status = ((RhythmEditorPanel) target).model.getSession().kind;
				WorkStatus image = WorkStatus.IMAGE;
				BaseWidget row = (ColumnLayout) cached;
				if (status != image) {
					row.setVisibility(Visibility.VISIBLE);
				} else {
					row.setVisibility(Visibility.INVISIBLE_GONE);
				}
				super.onInput(event);
				return;
			}
		}
	}

	public UnlockStatusRow(ProductPanel panel, ActionHandler icons) {
		// Kind 1 uses the integer-argument super constructor instead of a layout pattern and
		// children.
		super(8, (byte) 2);
		kind = 1;
		source = panel;
		cached = icons;
	}

	public UnlockStatusRow(RhythmEditorPanel panel, Element2[] children, ColumnLayout row) {
		super("...", children, (byte) 2);
		kind = 2;
		source = panel;
		cached = row;
	}
}
