/*
 * A wrapper whose behaviour depends on a mode fixed by the constructor used. Mode 0 forwards
 * enabled state to a channel panel's root, mode 1 reloads its panel after input, and mode 4 paints
 * a shadow and updates a status widget before painting. Modes 2 and 3 rebuild a list of row views
 * from a ScheduleState after each input. They update the state, then add, rebind or remove a row
 * per item, sort the rows, show at most maxVisible of them, and swap in an empty view when none
 * shows. They finish by recording the newest category or revision seen, and the next pass only
 * touches items newer than that record.
 */
package unnamed;

public final class ModeDelegatingPanel extends Wrapper {
	public final byte mode;
	public final BaseAction target;

	@Override
	public final void setEnabledState(Enabled c) {
		// Mode 0 stores the state on this wrapper itself and forwards it to the channel panel's
		// root instead of calling the superclass version.
		switch(this.mode) {
			case 0:
				this.enabledState = c;
				((ChannelPanel)this.target).root.setEnabledState(c);
				break;
			default:
				super.setEnabledState(c);
			break;
		}
	}

	@Override
	public final void paint(DrawSurface surface) {
		switch(this.mode) {
			case 4:
				// Mode 4 draws the shadow first, so it lies beneath everything painted after it.
				// It then asks the status widget to update before the normal paint.
				RectRenderer.drawShadow(surface, 0.0F, 1.0F, this.originY, this.width - 4, 3.0F, 402653184);
				((RoundStatusWidget)this.target).updateStatus();
				super.paint(surface);
				break;
			default:
				super.paint(surface);
			break;
		}
	}

	public ModeDelegatingPanel(ChannelPanel panel, Button button) {
		super(button);
		this.mode = 0;
		this.target = panel;
	}

	/**
	 * The only constructor that accepts an arbitrary mode, and so the only way to reach modes 2
	 * and 3. All four of its numeric arguments are zero.
	 */
	public ModeDelegatingPanel(BaseAction action, ComponentSource context, byte mode) {
		super(context, null, 0, 0, 0, 0);
		this.mode = mode;
		this.target = action;
	}

	public ModeDelegatingPanel(ReloadPanel panel, ComponentSource context) {
		super(context, null, 3, 3, 3, 3);
		this.mode = 1;
		this.target = panel;
	}

	public ModeDelegatingPanel(RoundStatusWidget panel, ComponentSource context) {
		super(context, null, 4, 0, 0, 3);
		this.mode = 4;
		this.target = panel;
	}

	@Override
	public final void onInput(Canvas event) {
		byte mode = this.mode;
		BaseAction target = this.target;
		switch(mode) {
			case 1:
				// Mode 1 lets the superclass handle the input first, then reloads the panel.
				super.onInput(event);
				((ReloadPanel)target).reload();
				return;
			case 2: {
				super.onInput(event);
				TargetPreviewView panel = (TargetPreviewView)target;
				BaseContainerView renderer = panel.renderer;
				Adapter emptyView = panel.adapter;
				ListContainer scratchBuffer = panel.scratchBuffer;
				ScheduleState state = panel.state;
				// Without a schedule state, nothing is rebuilt and the input is only passed on.
				if(state != null) {
					KeyedSortedCollection timerItems = state.timerItems;
					state.update();
					// One timestamp serves the whole pass, so every item is judged against the
					// same instant.
					long now = BaseClock.currentMillis();
					int i = 0;
					while(true) {
						long index = i;
						GdxUtils.checkRenderThread();
						if(index >= timerItems.order.size) {
							break;
						}

						GdxUtils.checkRenderThread();
						IdentifiedItem2 itemHolder = (IdentifiedItem2)timerItems.valueAt((int)index);
						Category selection = panel.selection;
						// Only items whose category is newer than the recorded selection are
						// processed. On the first pass the selection is null, so every item is.
						if(selection == null || itemHolder.category.isNewerThan(selection)) {
							Friend record = itemHolder.label;
							SortKey identifier = itemHolder.key;
							int viewIndex = 0;
							ExpiryLabelUpdater view;
							// Linear search for an existing row whose bound item has the same key.
							// view stays null when there is none.
							while(true) {
								if(viewIndex >= scratchBuffer.items.size) {
									view = null;
									break;
								}

								view = (ExpiryLabelUpdater)scratchBuffer.getItem(viewIndex);
								if(view.context.key.equals(identifier)) {
									break;
								}

								++viewIndex;
							}

							GdxUtils.checkRenderThread();
							KeyedSortedCollection stateItems = state.stateItems;
							int stateCount = stateItems.order.size;
							int stateIndex = 0;
							ItemIdentity stateItem;
							// Looks up the state entry whose identity value equals this item's
							// key. stateItem stays null when none matches.
							while(true) {
								if(stateIndex >= stateCount) {
									stateItem = null;
									break;
								}

								stateItem = (ItemIdentity)stateItems.valueAt(stateIndex);
								if(((SortKey)((ValueBox)stateItem.identity.value).getValue()).equals(identifier)) {
									break;
								}

								++stateIndex;
							}

							show: {
								// A row is kept or made only when the item has no state entry or
								// that entry's open time has passed. The record must also match
								// the channel filter (or no filter is set), be active, and have a
								// count below its limit. For example, count 3 with limit 3 fails,
								// and any existing row is dropped.
								if(stateItem == null || stateItem.info.openTime.millis < now) {
									SmallInt filter = panel.channelFilter;
									if((filter == null || filter.equals(record.filter)) && record.active && record.count < record.limit) {
										if(view == null) {
											// A missing row is created from the context's
											// ExpiryLabel factory and appended. It then gets the
											// panel's binding and the item, and is refreshed.
											view = new ExpiryLabelUpdater((ExpiryLabel)((Context4)panel.context).create(ExpiryLabel.FACTORY));
											scratchBuffer.addItem(view, false);
										}

										view.listener = panel.binding;
										view.context = itemHolder;
										view.refresh();
										break show;
									}
								}

								// Every failing case ends here and removes the item's row, if one
								// exists.
								if(view != null) {
									scratchBuffer.removeItem(view);
								}
							}
						}

						++i;
					}

					// This sweep covers every row, including ones the loop above skipped. It
					// refreshes a row when its cached expiry is null but the record's start time
					// is set, or when the two are not the same instant.
					for(int viewIndex = 0; viewIndex < scratchBuffer.items.size; ++viewIndex) {
						ExpiryLabelUpdater view = (ExpiryLabelUpdater)scratchBuffer.getItem(viewIndex);
						Calendar expiry = view.expiryTime;
						IdentifiedItem2 context = view.context;
						if(expiry == null ? context.label.startTime != null : !expiry.isSameInstant(context.label.startTime)) {
							view.refresh();
						}
					}

					// After sorting, the first maxVisible rows are shown and the rest are hidden.
					// For example, maxVisible 2 with 5 rows shows rows 0 and 1 and leaves
					// remaining at 0.
					scratchBuffer.sort(TargetPreviewView.COMPARATOR);
					int remaining = panel.maxVisible;

					for(int viewIndex = 0; viewIndex < scratchBuffer.items.size; ++viewIndex) {
						Adapter view = (ExpiryLabelUpdater)scratchBuffer.getItem(viewIndex);
						if(remaining > 0) {
							view.setVisibility(Visibility.VISIBLE);
							--remaining;
						} else {
							view.setVisibility(Visibility.INVISIBLE_GONE);
						}
					}

					// remaining below maxVisible means at least one row is visible, so the row
					// list replaces the empty view while the empty view is attached. Otherwise the
					// empty view goes back in. With maxVisible 0, the empty view always shows.
					if(remaining < panel.maxVisible) {
						if(emptyView.getParent() != null) {
							renderer.setContent(scratchBuffer);
						}
					} else if(emptyView.getParent() == null) {
						renderer.setContent(emptyView);
					}

					// remember the newest category among the timer items
					int selectionIndex = 0;
					// The selection is updated only after rendering, so this pass compared items
					// against the previous one.
					while(true) {
						long index = selectionIndex;
						GdxUtils.checkRenderThread();
						if(index >= timerItems.order.size) {
							return;
						}

						GdxUtils.checkRenderThread();
						IdentifiedItem2 itemHolder = (IdentifiedItem2)timerItems.valueAt((int)index);
						Category selection = panel.selection;
						if(selection == null || itemHolder.category.isNewerThan(selection)) {
							panel.selection = itemHolder.category;
						}

						++selectionIndex;
					}
				}
				return;
			}
			case 3: {
				super.onInput(event);
				ReactiveCursor cursor = (ReactiveCursor)target;
				BaseContainerView renderer = cursor.renderer;
				Adapter emptyView = cursor.btn_menu;
				ListContainer list = cursor.list;
				ScheduleState state = cursor.state;
				// Mode 3 follows the same pattern as mode 2. Here the item's revision gates
				// processing, and the cursor's open mode decides which items keep a row.
				if(state != null) {
					KeyedSortedCollection stateItems = state.stateItems;
					state.update();
					long now = BaseClock.currentMillis();
					int i = 0;
					while(true) {
						long index = i;
						GdxUtils.checkRenderThread();
						if(index >= stateItems.order.size) {
							break;
						}

						GdxUtils.checkRenderThread();
						ItemIdentity item = (ItemIdentity)stateItems.valueAt((int)index);
						UpdateMark selection = cursor.selection;
						if(selection == null || item.revision.isPreferredOver(selection)) {
							PlaylistRecord record = item.info;
							int viewIndex = 0;
							AppearanceResolver resolver;
							while(true) {
								if(viewIndex >= list.items.size) {
									resolver = null;
									break;
								}

								resolver = (AppearanceResolver)list.getItem(viewIndex);
								if(resolver.context.identity.equals(item.identity)) {
									break;
								}

								++viewIndex;
							}

							OpenState openState = cursor.mode;
							int excluded;
							// An item is excluded when its stage has already passed for the
							// cursor's mode. That means mode OPEN with the open time before now,
							// mode OPENED with an opened time before now, or mode OPENED_FINISHED
							// with a finished time before now. A null opened or finished time
							// never excludes.
							if(openState != OpenState.OPEN || record.openTime.millis >= now) {
								DateTime opened;
								if(openState != OpenState.OPENED || (opened = record.openedTime) == null || opened.millis >= now) {
									if(openState == OpenState.OPENED_FINISHED) {
										DateTime finished = record.finishedTime;
										if(finished != null && finished.millis < now) {
											excluded = 1;
										} else {
											excluded = 0;
										}
									} else {
										excluded = 0;
									}
								} else {
									excluded = 1;
								}
							} else {
								excluded = 1;
							}

							if(excluded == 0) {
								// A new row wraps an EnrollmentPanel from the context's factory.
								// Its action listener points at the row, its layout listener
								// points at this wrapper, and it is appended before being bound
								// below.
								if(resolver == null) {
									EnrollmentPanel created = (EnrollmentPanel)((Context4)cursor.context).create(EnrollmentPanel.FACTORY);
									resolver = new AppearanceResolver(created);
									created.actions = new MultiListener2(resolver, (byte)7);
									resolver.layout = new MultiListener2(this, (byte)9);
									list.addItem(resolver, false);
								}

								OpenState type = cursor.mode;
								resolver.type = type;
								resolver.context = item;
								EnrollmentPanel panel = (EnrollmentPanel)resolver.owner;
								ConfigPanel2 actionButton = panel.actionButton;
								ChessPanel resultView = panel.resultView;
								IconSet icons = panel.icons;
								Adapter openView = panel.openView;
								ChessPanel sessionView = panel.sessionView;
								IconView statusIcon = panel.statusIcon;
								TextWidget2 stateLabel = panel.stateLabel;
								panel.root = item;
								Attempt attempt = item.attempt;
								Grade grade;
								if(attempt != null) {
									grade = attempt.progress.grade;
								} else {
									grade = null;
								}

								// A grade shows a pass or fail icon. Without an attempt or grade,
								// the icon is cleared but still takes up space (INVISIBLE, not
								// gone).
								if(grade != null) {
									if(GradeLevel.of(grade.value).isPassed()) {
										statusIcon.setImage(icons.passIcon);
									} else {
										statusIcon.setImage(icons.failIcon);
									}

									statusIcon.setVisibility(Visibility.VISIBLE);
								} else {
									statusIcon.setImage(null);
									statusIcon.setVisibility(Visibility.INVISIBLE);
								}

								ExpandableText titleLabel = panel.titleLabel;
								String title = item.info.title;
								String translated = Localizer.current.translate(title);
								Context4 mainContext = Contexts.main;
								titleLabel.setText(ActionHandler.toRichText(translated));
								Visibility gone;
								// The result view is shown when a result exists, otherwise the
								// session view when an attempt exists, otherwise neither.
								if(item.result != null) {
									resultView.setVisibility(Visibility.VISIBLE);
									gone = Visibility.INVISIBLE_GONE;
									sessionView.setVisibility(gone);
								} else if(item.attempt != null) {
									gone = Visibility.INVISIBLE_GONE;
									resultView.setVisibility(gone);
									sessionView.setVisibility(Visibility.VISIBLE);
								} else {
									gone = Visibility.INVISIBLE_GONE;
									resultView.setVisibility(gone);
									sessionView.setVisibility(gone);
								}

								// Ordinal 0 shows the open view and hides the state label, 1
								// labels the row "running...", and 2 labels it "finished". Any
								// other ordinal is reported and the method returns, skipping the
								// remaining items and the sorting and visibility steps.
								int ordinal = type.ordinal();
								if(ordinal != 0) {
									if(ordinal != 1) {
										if(ordinal != 2) {
											ThrowHelper.reportUnsupported(type, "Type not implemented: ");
											return;
										}

										stateLabel.setVisibility(Visibility.VISIBLE);
										stateLabel.setText(Localizer.current.translate("finished[i18n]: finished"));
										openView.setVisibility(gone);
									} else {
										stateLabel.setVisibility(Visibility.VISIBLE);
										stateLabel.setText(Localizer.current.translate("running[i18n]: running") + "...");
										openView.setVisibility(gone);
									}
								} else {
									stateLabel.setVisibility(gone);
									openView.setVisibility(Visibility.VISIBLE);
								}

								Attempt currentAttempt = item.attempt;
								// The action button shows VIEW when the attempt's current status
								// is complete, and PLAY otherwise.
								if(currentAttempt != null && currentAttempt.status.current().isComplete()) {
									actionButton.setIcon(ButtonStyle.VIEW);
								} else {
									actionButton.setIcon(ButtonStyle.PLAY);
								}
							} else if(resolver != null) {
								list.removeItem(resolver);
							}
						}

						++i;
					}

					int viewIndex = 0;
					// Removes rows whose record now fails the same mode test, including rows
					// skipped above. The index only advances when a row stays, because removal
					// shifts later rows down.
					while(viewIndex < list.items.size) {
						AppearanceResolver resolver = (AppearanceResolver)list.getItem(viewIndex);
						PlaylistRecord record = resolver.context.info;
						OpenState openState = cursor.mode;
						DateTime opened;
						DateTime finished;
						if((openState != OpenState.OPEN || record.openTime.millis >= now)
								&& (openState != OpenState.OPENED || (opened = record.openedTime) == null || opened.millis >= now)
								&& (openState != OpenState.OPENED_FINISHED || (finished = record.finishedTime) == null || finished.millis >= now)) {
							++viewIndex;
							continue;
						}

						list.removeItem(resolver);
					}

					list.sort(ReactiveCursor.COMPARATOR);
					int remaining = cursor.maxVisible;

					// Row visibility depends on the row's own type. Ordinal 0 rows always compete
					// for a slot, ordinal 1 rows only once their open time has passed while no
					// opened time exists, and ordinal 2 rows only once opened and not yet
					// finished. These checks read the clock again instead of using the pass's
					// timestamp.
					for(int itemIndex = 0; itemIndex < list.items.size; ++itemIndex) {
						AppearanceResolver resolver = (AppearanceResolver)list.getItem(itemIndex);
						int ordinal = resolver.type.ordinal();
						hide: {
							if(ordinal != 0) {
								if(ordinal != 1) {
									if(ordinal != 2) {
										ThrowHelper.throwUnsupported(resolver.type, "Type not implemented: ");
										return;
									}

									PlaylistRecord record = resolver.context.info;
									if(record.openedTime == null) {
										break hide;
									}

									DateTime finished = record.finishedTime;
									if(finished != null && finished.millis < Clock.currentMillis()) {
										break hide;
									}
								} else if(resolver.context.info.openTime.millis >= Clock.currentMillis() || resolver.context.info.openedTime != null) {
									break hide;
								}
							}

							// Eligible rows take visible slots until remaining reaches 0. Every
							// other row falls through to be hidden.
							if(remaining > 0) {
								resolver.setVisibility(Visibility.VISIBLE);
								--remaining;
								continue;
							}
						}

						resolver.setVisibility(Visibility.INVISIBLE_GONE);
					}

					if(remaining < cursor.maxVisible) {
						if(emptyView.getParent() != null) {
							renderer.setContent(list);
						}
					} else if(emptyView.getParent() == null) {
						renderer.setContent(emptyView);
					}

					// remember the newest category among the state items
					int index = 0;
					// Records the most preferred revision among the state items, for the next pass
					// to compare against.
					while(true) {
						long position = index;
						GdxUtils.checkRenderThread();
						if(position >= stateItems.order.size) {
							return;
						}

						GdxUtils.checkRenderThread();
						ItemIdentity stateItem = (ItemIdentity)stateItems.valueAt((int)position);
						UpdateMark selection = cursor.selection;
						if(selection == null || stateItem.revision.isPreferredOver(selection)) {
							cursor.selection = stateItem.revision;
						}

						++index;
					}
				}
				return;
			}
			default:
				// Modes without a case here, including 0 and 4, only pass the input to the
				// superclass.
				super.onInput(event);
				return;
		}
	}
}
