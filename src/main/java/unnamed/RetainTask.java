/*
 * On expiry, handles one family of the loader's loaded objects, picked by the type byte. Most
 * types pause each object, found through a per-family map keyed by the bundle item's key. When
 * cacheEnabled is set, they also call refresh or dispose on its parts or clear its cached fields.
 * An exception inside a family is logged and stored in errors[0], which replaces any earlier one,
 * and it ends that family's pass, so items after the failing one are left untouched. Types 7 and 8
 * only hand data to the progress reporter and have no such catch.
 */
package unnamed;

public final class RetainTask extends DeadlineChecker {

	/**
	 * Types 0 to 15 each have a case, and every other value, negative bytes included, falls to the
	 * ship handling in default.
	 */
	public final byte type;

	/**
	 * Supplies the bundle, the lookup maps, the cacheEnabled flag, the errors array and the
	 * progress reporter.
	 */
	public final ProgressiveLoader loader;

	public RetainTask(ProgressiveLoader loader, byte type) {
		super();
		this.type = type;
		this.loader = loader;
	}

	@Override
	public final void onExpired() {
		byte type = this.type;

		ProgressiveLoader renderer = this.loader;
		switch(type) {
		case 0:
			try {
				for(int i = 0; i < renderer.bundle.roads.size; ++i) {
					// A road without a usable entry in refMap throws, which ends the loop through
					// the catch below.
					ForwardingHandler adapter = (ForwardingHandler)renderer.refMap.get(renderer.bundle.getRoadAt(i).getKey());
					adapter.pause();
					// The listener is optional and is refreshed only when present.
					if(renderer.cacheEnabled && adapter.listener != null) {
						adapter.listener.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 1:
			try {
				for(int i = 0; i < renderer.bundle.bridges.size; ++i) {
					LayerGroup store = (LayerGroup)renderer.stateMap.get(renderer.bundle.getBridgeAt(i).getKey());
					store.pause();
					if(renderer.cacheEnabled) {
						// Both layer arrays are walked by the same index, so altLayers, when
						// present, must be at least as long as layers.
						for(int k = 0; k < store.layers.length; ++k) {
							store.layers[k].refresh();
							if(store.altLayers != null) {
								store.altLayers[k].refresh();
							}
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 2: {
			boolean clearCaches = renderer.cacheEnabled;
			try {
				// The first nation is handled on its own before the indexed loop, which runs from
				// 0 up to but not including getLastNationIndex().
				SlotPair pair = (SlotPair)renderer.textMap.get(renderer.bundle.getFirstNation().getKey());
				pair.pause();
				if(clearCaches) {
					pair.first.refresh();
					pair.second.refresh();
					if(pair.third != null) {
						pair.third.refresh();
					}
				}

				for(int i = 0; i < renderer.bundle.getLastNationIndex(); ++i) {
					SlotPair nationPair = (SlotPair)renderer.textMap.get(renderer.bundle.getNationAt(i).getKey());
					nationPair.pause();
					if(clearCaches) {
						nationPair.first.refresh();
						nationPair.second.refresh();
						if(nationPair.third != null) {
							nationPair.third.refresh();
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		}
		case 3: {
			boolean clearCaches = renderer.cacheEnabled;
			try {
				// Same pattern as the nations: first the first league, then leagues 0 to
				// getLeagueCount()-1, with both stages refreshed together.
				DualStage stage = (DualStage)renderer.lineMap.get(renderer.bundle.getFirstLeague().getKey());
				stage.pause();
				if(clearCaches) {
					stage.firstStage.refresh();
					stage.secondStage.refresh();
				}

				for(int i = 0; i < renderer.bundle.getLeagueCount(); ++i) {
					DualStage leagueStage = (DualStage)renderer.lineMap.get(renderer.bundle.getLeagueAt(i).getKey());
					leagueStage.pause();
					if(clearCaches) {
						leagueStage.firstStage.refresh();
						leagueStage.secondStage.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		}
		case 4:
			try {
				for(int i = 0; i < renderer.bundle.events.size; ++i) {
					EventLayer record = (EventLayer)renderer.typeMap.get(renderer.bundle.getEventAt(i).getKey());
					record.pause();
					if(renderer.cacheEnabled) {
						record.image.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 5:
			try {
				for(int i = 0; i < renderer.bundle.provinces.size; ++i) {
					((EmptyListener)renderer.arrayMap.get(renderer.bundle.getProvinceAt(i).source)).getClass();
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 6: {
			boolean clearCaches = renderer.cacheEnabled;
			// For each province, node is the object that gets paused and disposed. It is the
			// province's own entry, or, once one has been seen while cacheEnabled is set and mode
			// is not 2, the first one seen.
			TreeNode node = null;
			try {
				for(int i = 0; i < renderer.bundle.provinces.size; ++i) {
					TreeNode current = (TreeNode)renderer.constantMap.get(renderer.bundle.getProvinceAt(i).source);
					// A null entry is skipped rather than failing, unlike the other families.
					if(current != null) {
						// later provinces may be pointed at the first node found
						if(node != null && clearCaches && renderer.mode != 2) {
							// Example with cacheEnabled set and mode 0: provinces A and B have
							// nodes nA and nB. A sets node to nA; then B's map entry is replaced
							// by nA, nA is paused and disposed again, and nB is not touched. With
							// mode 2, each province's own node is handled.
							renderer.constantMap.put(renderer.bundle.getProvinceAt(i).source, node);
						} else {
							node = current;
						}

						node.pause();
						if(clearCaches) {
							// Each side and each child array may be null, and null children are
							// skipped.
							if(node.left != null) {
								node.left.dispose();
							}

							if(node.right != null) {
								node.right.dispose();
							}

							if(node.leftChildren != null) {
								for(int j = 0; j < node.leftChildren.length; ++j) {
									if(node.leftChildren[j] != null) {
										node.leftChildren[j].dispose();
									}
								}
							}

							if(node.rightChildren != null) {
								for(int j = 0; j < node.rightChildren.length; ++j) {
									if(node.rightChildren[j] != null) {
										node.rightChildren[j].dispose();
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		}
		case 7:
			renderer.progress.report(renderer.bundle);
			break;
		case 8:
			renderer.progress.report(renderer.pending);
			break;
		case 9:
			try {
				// Without a center tile this type does nothing.
				ImageResource region = renderer.bundle.host.centerTile;
				if(region != null) {
					region.updateWith(null);
					if(renderer.cacheEnabled) {
						region.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 10: {
			boolean clearCaches = renderer.cacheEnabled;
			try {
				// The four edge tiles are redrawn with null and the pressed tint, then refreshed
				// when cacheEnabled is set. If any of them is missing, the code throws and the
				// block tiles below are skipped.
				renderer.bundle.host.leftTile.drawWith(null, ModMusicAssets.pressedTint);
				if(clearCaches) {
					renderer.bundle.host.leftTile.refresh();
				}

				renderer.bundle.host.rightTile.drawWith(null, ModMusicAssets.pressedTint);
				if(clearCaches) {
					renderer.bundle.host.rightTile.refresh();
				}

				renderer.bundle.host.topTile.drawWith(null, ModMusicAssets.pressedTint);
				if(clearCaches) {
					renderer.bundle.host.topTile.refresh();
				}

				renderer.bundle.host.bottomTile.drawWith(null, ModMusicAssets.pressedTint);
				if(clearCaches) {
					renderer.bundle.host.bottomTile.refresh();
				}

				// For each block, the regular tiles are handled first and then the alternate ones.
				// Refresh happens whether or not a region was redrawn.
				for(int i = 0; i < renderer.bundle.host.getBlockCount(); ++i) {
					DataEntry entry = renderer.bundle.host.getBlock(i);
					ImageResource[] regions = renderer.bundle.host.getTilesFor(entry, false);

					for(int j = 0; j < regions.length; ++j) {
						// Regions are cleared of highlight when the entry is disabled, there is no
						// session, or render candy is on.
						if(!entry.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
							regions[j].drawWith(null, ModMusicAssets.pressedTint);
						}

						if(clearCaches) {
							regions[j].refresh();
						}
					}

					ImageResource[] altRegions = renderer.bundle.host.getTilesFor(entry, true);
					// The alternate set is skipped when it is absent or is the same array as the
					// regular set, so no region is handled twice.
					if(altRegions != regions && altRegions != null) {
						for(int j = 0; j < altRegions.length; ++j) {
							// Like the loop above, this checks for a session before using it.
							if(!entry.enabled || App.session == null || NavigationController.getSession().getRenderCandy().isOn()) {
								altRegions[j].drawWith(null, ModMusicAssets.pressedTint);
							}

							if(clearCaches) {
								altRegions[j].refresh();
							}
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		}
		case 11:
			try {
				for(int i = 0; i < renderer.bundle.views.size; ++i) {
					SoundPlayer2 player = (SoundPlayer2)renderer.valueMap.get(renderer.bundle.views.get(i).getKey());
					player.pause();
					if(renderer.cacheEnabled) {
						// Sound entries drop cached data by clearing the field instead of calling
						// refresh, and intro and loop are each optional.
						if(player.intro != null) {
							player.intro.cached = null;
						}

						if(player.loop != null) {
							player.loop.cached = null;
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 12:
			try {
				for(int i = 0; i < renderer.bundle.melodies.size; ++i) {
					MelodyWrapper wrapper = (MelodyWrapper)renderer.flagMap.get(renderer.bundle.melodies.get(i).getKey());
					wrapper.pause();
					if(renderer.cacheEnabled) {
						// Unlike intro and loop above, melody must be present whenever
						// cacheEnabled is set.
						wrapper.melody.cached = null;
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 13: {
			boolean clearCaches = renderer.cacheEnabled;
			try {
				// The default store comes first, then districts 0 to getLastDistrictIndex()-1,
				// mirroring the nation case.
				PairedPanel panel = (PairedPanel)renderer.storeMap.get(renderer.bundle.getDefaultStore().getKey());
				panel.pause();
				if(clearCaches) {
					panel.first.refresh();
					panel.second.refresh();
				}

				for(int i = 0; i < renderer.bundle.getLastDistrictIndex(); ++i) {
					PairedPanel districtPanel = (PairedPanel)renderer.storeMap.get(renderer.bundle.getDistrictAt(i).getKey());
					districtPanel.pause();
					if(clearCaches) {
						districtPanel.first.refresh();
						districtPanel.second.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		}
		case 14:
			try {
				for(int i = 0; i < renderer.bundle.segments.size; ++i) {
					WidgetTree grid = (WidgetTree)renderer.infoMap.get(renderer.bundle.getSlot(i).getKey());
					grid.pause();
					if(renderer.cacheEnabled) {
						grid.root.refresh();
						if(grid.cells != null) {
							for(int row = 0; row < grid.cells.length; ++row) {
								// Column counts come from the first row, so every row must be at
								// least that long.
								for(int column = 0; column < grid.cells[0].length; ++column) {
									grid.cells[row][column].refresh();
								}
							}
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		case 15:
			try {
				for(int i = 0; i < renderer.bundle.cities.size; ++i) {
					CityInfo record = (CityInfo)renderer.attrMap.get(renderer.bundle.getCityAt(i).getKey());
					record.pause();
					if(renderer.cacheEnabled && record.image != null) {
						record.image.refresh();
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
			break;
		default:
			try {
				for(int i = 0; i < renderer.bundle.ships.size; ++i) {
					ResettableHolder holder = (ResettableHolder)renderer.descMap.get(renderer.bundle.getShipAt(i).getKey());
					holder.pause();
					if(renderer.cacheEnabled) {
						holder.first.refresh();
						if(holder.secondary != null) {
							holder.secondary.refresh();
						}
					}
				}
			} catch (Exception e) {
				UiFactory.logFailure("Error retaining.", e);
				renderer.errors[0] = e;
			}
		}

	}
}
