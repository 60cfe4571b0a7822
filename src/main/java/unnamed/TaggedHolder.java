/*
 * Bundles two untyped slots, first and second, with a byte tag set once at construction, and
 * implements a set of callback, receiver, reader and drawing interfaces on top of them. Methods
 * cast first or second to the type they need, so a holder only works for the methods that match
 * what its constructor stored; a mismatch surfaces as a ClassCastException. The tag picks the
 * branch in the one-argument constructor, get, onError2, receive and onResult3. onError2 and
 * onResult3 share one tag table, so the same callback receives both decoded results and errors.
 * setPosition and drawImage read a MapEditor from first and a MapStateEditor from second and
 * change editor state directly, while several other methods are empty, return constants, or
 * delegate to hasSession, hasSelection, getSession and getRoot.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * One concrete class serves every interface listed here; which interface calls are meaningful for
 * a given instance depends on the tag and on the objects placed in first and second.
 */
public final class TaggedHolder implements Closeable2, ResultCallback4, Receiver, Callback5, Readable, Drawable2, DrawSink {
   /**
    * Untyped slot whose meaning depends on the caller: for example the value map read by putValue,
    * the SyncTime read by hasSession and getSession, the MapEditor used by the editor methods, or
    * the callback that onError2 and onResult3 notify.
    */
   public Object first;
   /**
    * Untyped companion slot: for example the option map for putValue, the cached SafeCharSequence
    * for adapt, the MapStateEditor, or the registry that attaches listeners to decoded items.
    */
   public Object second;
   /**
    * Final, so the branch chosen in get, onError2, receive and onResult3 cannot change after
    * construction.
    */
   public final byte tag;

   /**
    * Tag 28 leaves both slots null, so hasSession and hasSelection report false until something
    * fills them. Any other tag prepares the two ProbingObjectMaps that putValue writes into:
    * capacity 8 for values and 4 for option arrays.
    */
   public TaggedHolder(byte tag) {
      this.tag = tag;
      switch (tag) {
         case 28:
            return;
         default:
            // Loads the shared defaults before the maps are created.
            MapDefaults defaults = MapDefaults.instance;
            this.first = new ProbingObjectMap(8);
            this.second = new ProbingObjectMap(4);
            return;
      }
   }

   /**
    * Stores both slots exactly as given, without checks; nulls are accepted and only fail later
    * when a method casts and uses them.
    */
   public TaggedHolder(Object first, Object second, byte tag) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes the tag to 1 and stores the measurer that adapt attaches to every wrapper; second stays
    * null, so adapt creates its SafeCharSequence lazily on the first call that needs one.
    */
   public TaggedHolder(TextMeasurer charFilterA2) {
      this.tag = 1;
      this.first = charFilterA2;
   }

   /**
    * Takes second before first, the reverse of the three-argument constructor; the boolean only
    * gives this signature a distinct shape and its value is not stored.
    */
   public TaggedHolder(byte tag, Object second, Object first, boolean marker) {
      this.tag = tag;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void startCreating(FileNode[] peerArray) {
      if (peerArray != null && peerArray.length >= 1) {
         FileNode peer = peerArray[0];
         StringBuilder sb = new StringBuilder();
         TextLabel text = Formatter.format(Localizer.logger, "creating[i18n]: creating", sb, "...", false);
         Object payload = ((TaggedCallback4) ((TaggedCallback4) this.second).payload).payload;
         SwitchCallback callback = new SwitchCallback(this, text, (byte) 20);
         MapTexture mapfile = ((GameServices) ServiceLocator.holder.value).operations.getSession();
         CreationService creator = (CreationService) this.first;
         // The switch callback is wrapped again with tag 2 before it reaches the task, so the task
         // reports through the TaggedCallback2 rather than calling the SwitchCallback directly.
         TaggedCallback2 wrapped = new TaggedCallback2(callback, (byte) 2);
         // The task receives both a copy made from the peer and the peer itself.
         ReleaseSource resultelemsource = peer.copy();
         DispatchTask task = new DispatchTask(resultelemsource, creator, mapfile, wrapped, peer);
         GameContext.getCurrent().submit(task, SizeLevel.STD);
      }
   }

   @Override
   public final boolean hasSession() {
      boolean flag;
      if (((SyncTime)this.first) != null) {
         flag = true;
      } else {
         flag = false;
      }

      return flag;
   }

   @Override
   public final boolean hasSelection() {
      boolean flag;
      if (((StorePlatform)this.second) != null) {
         flag = true;
      } else {
         flag = false;
      }

      return flag;
   }

   /**
    * Returns null for null input and returns a SafeCharSequence input unchanged. Any other text is
    * wrapped in the single SafeCharSequence cached in second, which is re-pointed on every call.
    * After adapt(a) and then adapt(b), both returned references are the same object and now read
    * b, so a caller must finish with one result before adapting again.
    */
   public final SafeCharSequence adapt(Text charsequencesource) {
      if (charsequencesource == null) {
         return null;
      } else if (charsequencesource instanceof SafeCharSequence) {
         return (SafeCharSequence)charsequencesource;
      } else {
         SafeCharSequence cf = (SafeCharSequence)this.second;
         if (cf == null) {
            cf = new SafeCharSequence();
            this.second = cf;
         }

         // The filter is copied from first on each call, so replacing first changes the filter of
         // the very next wrapper handed out.
         TextMeasurer charfilter = (TextMeasurer)this.first;
         cf.delegate = charsequencesource;
         cf.charFilter = charfilter;
         return cf;
      }
   }

   /**
    * Both maps go to the ProtoWriter so that nested values can find their own encoders. Only the
    * encoder registered in first under MatchGroup.class is looked up here. Without it a
    * MissingEncoderException is thrown before anything is written to the stream, and any
    * IOException from the encoder passes straight to the caller.
    */
   public final void writeEncoded(MatchGroup tournaments, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
      ProtoWriter aw = new ProtoWriter(byteArrayOutputStream, (HashMap)this.first, (HashMap)this.second);
      IoBiConsumer consumer = (IoBiConsumer)((HashMap)this.first).get(MatchGroup.class);
      if (consumer != null) {
         consumer.accept(tournaments, aw);
         return;
      }

      throw new MissingEncoderException("No encoder for " + String.valueOf(MatchGroup.class));
   }

   /**
    * The value is stored under the key in the first map on every call, but options are stored only
    * when at least one is given. A later call with no options, or with a null array, therefore
    * leaves any option array saved earlier under the same key in the second map.
    */
   public final void putValue(StorePlatform sramstorage, Object object, ConfigInitializer... optionArray) {
      ((ProbingObjectMap)this.first).put(sramstorage, object);
      if (optionArray != null && optionArray.length > 0) {
         ((ProbingObjectMap)this.second).put(sramstorage, optionArray);
      }
   }

   @Override
   public final void update() {
      // Going back to the normal look changes nothing; only a confirmed release acts.
   }

   @Override
   public final void setState(boolean hidden, boolean confirmed) {
      if (!hidden) {
         if (confirmed) {
            ReleaseTask task = (ReleaseTask)this.first;
            switch (task.mode) {
               case 0:
                  NationStatusPanel panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.UNHAPPY_RESIDENTS));
                  break;
               case 1:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.GRAND_RULER));
                  break;
               case 2:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.GRAND_RULER_VOTING));
                  break;
               case 3:
                  // Modes 3 and 4 run the same steps and differ only in the mode passed to
                  // setMode, 0 or 1. The delay is cancelled and the phase updated before TAG_122
                  // is dispatched, and the HUD timer is reset only when the city info widget is
                  // not the current stage host.
                  StatePlay state = task.parent.uiWidget.state;
                  state.cancelDelay();
                  state.updatePhase();
                  AppContext.dispatch(Tags.TAG_122, null);
                  state.cityInfoWidget.setMode(0);
                  if (state.stage.getHost() != state.cityInfoWidget) {
                     state.hud.timer.reset();
                  }
                  break;
               case 4:
                  state = task.parent.uiWidget.state;
                  state.cancelDelay();
                  state.updatePhase();
                  AppContext.dispatch(Tags.TAG_122, null);
                  state.cityInfoWidget.setMode(1);
                  if (state.stage.getHost() != state.cityInfoWidget) {
                     state.hud.timer.reset();
                  }
                  break;
               case 5:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.TAX_SEASON));
                  break;
               case 6:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.TAX_INCOME));
                  break;
               case 7:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.NO_RESEARCH));
                  break;
               // The default also covers negative modes and any mode above 7, so an unexpected
               // mode still produces a notice rather than doing nothing.
               default:
                  panel = task.parent;
                  panel.uiWidget.add(panel.selectedCity.rules.show(NoticeKey.LOW_ON_FOOD));
            }
         } else {
            ((AutoTranslatorLabel)this.second).setShown(false);
         }
      }
   }

   @Override
   public final void setPosition(int x, int y) {
      MapEditor editor = (MapEditor)this.first;
      if (x < 0) {
         x = 0;
      } else {
         int width = editor.map.geometry.info.width;
         if (x >= width) {
            x = width - 1;
         }
      }

      if (y < 0) {
         y = 0;
      } else {
         int height = editor.map.geometry.info.height;
         if (y >= height) {
            y = height - 1;
         }
      }

      ((MapStateEditor)this.second).mapView.setDragPoint(x, y);
   }

   /**
    * Null when no SyncTime is held; otherwise the texture stored on it, which may itself be null.
    */
   public final MapTexture getSession() {
      SyncTime slot = (SyncTime)this.first;
      if (slot != null) {
         return slot.texture;
      }
      return null;
   }

   @Override
   public final Object get() {
      switch (this.tag) {
         case 0:
            Context context = (Context)((ActionRecorder)this.first).target;
            DataHolder factory = (DataHolder)((Supplier2)this.second).get();
            return new TransportBackendRegistry(context, factory);
         default:
            GameEventHandler primaryHandler = new GameEventHandler((byte)12);
            GameEventHandler secondaryHandler = new GameEventHandler((byte)5);
            // The supplier is called once per get, so each EventStore receives whatever the
            // supplier returns at that moment, cast to EventDatabase.
            Object supplied = ((Supplier2)this.first).get();
            Closeable2 closeable = (Closeable2)this.second;
            EventDatabase scheduler = (EventDatabase)supplied;
            EventStoreConfig timeSource = EventStoreConfig.DEFAULT;
            return new EventStore(primaryHandler, secondaryHandler, timeSource, scheduler, closeable);
      }
   }

   /**
    * Returns second as a StorePlatform without a null check; a holder built with tag 28 returns
    * null here until second is filled.
    */
   public final StorePlatform getRoot() {
      return (StorePlatform)this.second;
   }

   /**
    * Ignores all three offsets, so drawing through this sink is never moved.
    */
   @Override
   public final void translate(float f372, float f373, float f374) {
   }

   /**
    * Ignores the colour, so drawing through this sink is never tinted.
    */
   @Override
   public final void setColor(float f330, float f331, float f332, float f333) {
   }

   @Override
   public final void onError2(Exception exception) {
      switch (this.tag) {
         case 2:
            ((SyncCallback)this.first).onError(exception);
            return;
         case 3:
            ((TaskCallback8)this.first).onError(exception);
            return;
         case 5:
            ((ProgressCallback)this.first).logError(exception);
            return;
         case 6:
            ((ProgressCallback)this.first).logError(exception);
            return;
         case 7:
            ((ErrorCallback)this.first).logError(exception);
            return;
         case 9:
            ((ProgressCallback)this.first).logError(exception);
            return;
         case 10:
            ((DiscoveryCallbackAdapter)this.first).onError(exception);
            return;
         case 11:
            ((ProgressCallback)this.first).logError(exception);
            return;
         case 12:
            ((ProgressCallback)this.first).logError(exception);
            return;
         case 15:
            ((ResultDispatcher)this.first).onError(exception);
            return;
         case 16:
            ((ActionCallback)this.first).onError(exception);
            return;
         default:
            ((ErrorCallback)this.second).logError(exception);
            return;
      }
   }

   @Override
   public final void drawImage(int x, int y, Province tile, boolean pressed) {
      MapEditor editor = (MapEditor)this.first;
      MapStateEditor stateEditor = (MapStateEditor)this.second;
      // Clamp the cell to the map bounds.
      if (x < 0) {
         x = 0;
      } else {
         int width = editor.map.geometry.info.width;
         if (x >= width) {
            x = width - 1;
         }
      }

      if (y < 0) {
         y = 0;
      } else {
         int height = editor.map.geometry.info.height;
         if (y >= height) {
            y = height - 1;
         }
      }

      ScenarioType mode = editor.mode;
      if (mode == ScenarioType.TEMPLATE) {
         MapEditorPanel view = stateEditor.projectProvider;
         try {
            // The scenery tools are checked first and handled at the end of this try block. After
            // them come move, edit, and the minus tool, then settings, shapes, connections and
            // borders in that order. Only the first active toggle acts.
            if (!view.sceneryStart.active && !view.removeStamp.active) {
               // The move and edit tools need a tile under the cursor; with a null tile the call
               // falls through every branch and nothing changes.
               if (view.moveLabel.active) {
                  if (tile != null) {
                     view.getMapEditor().removeTile(tile);
                     return;
                  }
               } else if (view.editIcon.active) {
                  if (tile != null) {
                     Ui.app.show(new ConfigureDialog(view.getMapEditor(), tile));
                     return;
                  }
               } else {
                  // The minus tool works in two phases: with no hovered tile it searches for the
                  // nearest handle, and once a handle is held, the next call either commits or
                  // abandons the drag depending on pressed.
                  boolean moving = view.minusIcon.active;
                  // 0..4 pick a fixed point of a cluster, negative values a polygon vertex
                  int handle = -1;
                  if (moving) {
                     if (view.getMapEditor().hoveredTile != null) {
                        if (pressed) {
                           view.setDragPoint(x, y);
                           MapEditor current = view.getMapEditor();
                           current.hoveredTile = null;
                           // hoveredTile is cleared before it is copied, so selectedNode also ends
                           // up null. A pendingCount of -1 marks that no handle is held. Only this
                           // pressed path calls notifyChanged.
                           current.selectedNode = current.hoveredTile;
                           current.pendingCount = -1;
                           current.notifyChanged();
                           return;
                        }
                        // The release path puts the drag point back at the handle position saved
                        // during the search and clears the hover without notifying listeners.
                        view.setDragPoint(view.lastX, view.lastY);
                        MapEditor current = view.getMapEditor();
                        current.hoveredTile = null;
                        current.selectedNode = current.hoveredTile;
                        current.pendingCount = -1;
                        return;
                     }

                     SpriteStatsCache tiles = view.getMapEditor().getCurrentView().tiles;
                     // The search starts at Integer.MAX_VALUE so the first handle checked always
                     // replaces it; every tile in the current view is scanned.
                     long best = 2147483647L;
                     Point2i bestPoint = null;
                     Province bestTile = null;
                     for (int t = 0; t < tiles.size(); t++) {
                        Province candidate = tiles.get(t);
                        Polygon cluster = view.getMapEditor().map.geometry.polygonOf(candidate);
                        // The tile under the cursor gets a bias of -1 so it wins ties: two handles
                        // both 25 away give 24 for that tile against 25 for the other.
                        long bias;
                        if (candidate.equals(tile)) {
                           bias = -1L;
                        } else {
                           bias = 0L;
                        }
                        // Comparisons are strict, so between equal distances the point checked
                        // first wins. Points are checked in the order max, low, then (for land
                        // only) mid, min and high, then vertices, with handles 2, 3, 1, 0, 4 and
                        // -v - 1 for vertex v; for example vertex 3 gives -4.
                        long toPrimary = cluster.maxBounds.distanceSquared(x, y) + bias;
                        if (toPrimary < best) {
                           bestPoint = cluster.maxBounds;
                           handle = 2;
                           bestTile = candidate;
                           best = toPrimary;
                        }
                        long toHover = cluster.lowBounds.distanceSquared(x, y) + bias;
                        if (toHover < best) {
                           bestPoint = cluster.lowBounds;
                           bestTile = candidate;
                           best = toHover;
                           handle = 3;
                        }
                        // Only land tiles offer the mid, min and high points, so on water only the
                        // max, low and vertex handles can be picked.
                        if (candidate.type.isLand()) {
                           long toLand = cluster.midBounds.distanceSquared(x, y) + bias;
                           if (toLand < best) {
                              bestPoint = cluster.midBounds;
                              handle = 1;
                              bestTile = candidate;
                              best = toLand;
                           }
                           long toBase = cluster.minBounds.distanceSquared(x, y) + bias;
                           if (toBase < best) {
                              bestPoint = cluster.minBounds;
                              bestTile = candidate;
                              best = toBase;
                              handle = 0;
                           }
                           long toExtra = cluster.highBounds.distanceSquared(x, y) + bias;
                           if (toExtra < best) {
                              bestPoint = cluster.highBounds;
                              handle = 4;
                              bestTile = candidate;
                              best = toExtra;
                           }
                        }
                        // Vertex handles are encoded as negative numbers so they never collide
                        // with the fixed handles 0 to 4; vertex 0 maps to -1.
                        for (int v = 0; v < cluster.pointCount(); v++) {
                           Point2i vertex = cluster.points.vertex(v);
                           long toVertex = vertex.distanceSquared(x, y) + bias;
                           if (toVertex < best) {
                              handle = -v - 1;
                              bestPoint = vertex;
                              bestTile = candidate;
                              best = toVertex;
                           }
                        }
                     }
                     // 400 is a squared distance, so a handle must be closer than 20. An offset of
                     // 12 and 16 gives exactly 400 and is not picked, but the bias on the tile
                     // under the cursor makes it 399, which is picked.
                     if (best < 400L) {
                        // The handle position is kept in lastX and lastY so that a release without
                        // a press can snap the drag point back to it.
                        view.lastX = bestPoint.x;
                        view.lastY = bestPoint.y;
                        MapEditor current = view.getMapEditor();
                        current.hoveredTile = bestTile;
                        current.selectedNode = current.hoveredTile;
                        current.pendingCount = handle;
                        view.setDragPoint(x, y);
                        return;
                     }
                  } else if (view.editSettings.active) {
                     // In settings mode, a pending stamp is first moved to the cursor and then
                     // released, so one call picks a point up and the next one drops it.
                     if (view.getMapEditor().pendingStamp != null) {
                        Point2i stamp = view.getMapEditor().pendingStamp;
                        stamp.x = x;
                        stamp.y = y;
                        MapEditor current = view.getMapEditor();
                        current.pendingStamp = null;
                        current.notifyChanged();
                        return;
                     }

                     // Searches the secondary items on the links to every neighbour of every tile
                     // in view. Distances are truncated to int and must be below 20, so a squared
                     // distance of 440 (about 20.98) gives 20 and is skipped, while 399 gives 19
                     // and is kept.
                     int bestDistance = 20;
                     Point2i bestPoint = null;
                     ItemList bestItems = null;
                     for (int t = 0; t < view.getMapEditor().getCurrentView().tiles.size(); t++) {
                        Province candidate = view.getMapEditor().getCurrentView().tiles.get(t);
                        for (int k = 0; k < candidate.neighborCount(); k++) {
                           LinkedPair link = candidate.link(candidate.neighbor(k));
                           ItemList items = view.getMapEditor().map.geometry.getItemList(link);
                           for (int m = 0; m < items.secondaryItems.size; m++) {
                              Point2i point = items.getSecondaryItem(m);
                              int distance = (int)MathUtil.sqrt(point.distanceSquared(x, y));
                              if (distance < bestDistance) {
                                 bestItems = items;
                                 bestPoint = point;
                                 bestDistance = distance;
                              }
                           }
                        }
                     }
                     if (bestPoint != null) {
                        // With the app setting enabled, a hit toggles the item list's level
                        // instead of picking a point up: LEVEL_2 becomes LEVEL_4 and any other
                        // level becomes LEVEL_2.
                        if (AppContext.getSettings().app.isEnabled()) {
                           Level level = bestItems.listener;
                           Level second = Level.LEVEL_2;
                           bestItems.listener = level == second ? Level.LEVEL_4 : second;
                           MapEditor current = view.getMapEditor();
                           current.pendingStamp = null;
                           current.notifyChanged();
                           return;
                        }
                        // Otherwise the hit point becomes the pending stamp and is moved to the
                        // cursor at once; no notifyChanged is sent until the drop.
                        view.getMapEditor().pendingStamp = bestPoint;
                        Point2i stamp = view.getMapEditor().pendingStamp;
                        stamp.x = x;
                        stamp.y = y;
                        return;
                     }
                  } else {
                     // For shape drawing a release cancels the placement. The first press starts a
                     // water or earth polygon with a placed start point and the raw cursor point.
                     // Later presses add vertices until one lands within 3 of the first vertex,
                     // which closes the shape.
                     if (view.waterShape.active || view.earthShape.active) {
                        if (!pressed) {
                           MapEditor current = view.getMapEditor();
                           current.placementTile = null;
                           current.placement = null;
                           return;
                        }
                        if (view.getMapEditor().placementTile == null) {
                           view.getMapEditor().beginPlacement(view.waterShape.active ? Terrain.WATER : Terrain.EARTH_PLAIN);
                           Polygon cluster = view.getMapEditor().placement;
                           Point2i start = view.placeAt(x, y);
                           PointCluster polygon = cluster.points;
                           polygon.vertices.add(start);
                           // Every direct edit of the vertex list must clear the three cached
                           // values so that the center, bounds and centroid are recomputed; this
                           // block repeats that reset after each add or remove.
                           polygon.cachedCenter = null;
                           cluster.cachedBounds = null;
                           cluster.cachedCentroid = null;
                           Polygon sameCluster = view.getMapEditor().placement;
                           Point2i cursor = Point2i.of(x, y);
                           PointCluster samePolygon = sameCluster.points;
                           samePolygon.vertices.add(cursor);
                           samePolygon.cachedCenter = null;
                           sameCluster.cachedBounds = null;
                           sameCluster.cachedCentroid = null;
                           return;
                        }
                        // The truncated distance to the first vertex must exceed 3 for a new
                        // vertex to be added. A press exactly 3 away, with a squared distance of
                        // 9, closes the polygon instead.
                        if ((int)MathUtil.sqrt(view.getMapEditor().placement.points.vertex(0).distanceSquared(x, y)) > 3) {
                           Polygon cluster = view.getMapEditor().placement;
                           Point2i point = view.placeAt(x, y);
                           PointCluster polygon = cluster.points;
                           polygon.vertices.add(point);
                           polygon.cachedCenter = null;
                           cluster.cachedBounds = null;
                           cluster.cachedCentroid = null;
                           return;
                        }
                        Polygon cluster = view.getMapEditor().placement;
                        // Closing drops the most recently added vertex before the size check and
                        // the commit.
                        int last = view.getMapEditor().placement.pointCount() - 1;
                        PointCluster polygon = cluster.points;
                        polygon.vertices.removeAt(last);
                        polygon.cachedCenter = null;
                        cluster.cachedBounds = null;
                        cluster.cachedCentroid = null;
                        // Unless the app setting is enabled, a polygon with at least 3 points and
                        // an area under 4900 (a 70 by 70 square) is discarded with a toast. A
                        // polygon with fewer than 3 points skips this check and is committed.
                        if (!AppContext.getSettings().app.isEnabled()) {
                           MapEditor current = view.getMapEditor();
                           if (current.placement.pointCount() >= 3 && current.placement.area() < 4900L) {
                              MapEditor sameEditor = view.getMapEditor();
                              sameEditor.placementTile = null;
                              sameEditor.placement = null;
                              Ui.app.toast(Localizer.logger.localize("SurfaceAreaIsTooSmall[i18n]: Surface area is too small!"));
                              return;
                           }
                        }
                        view.getMapEditor().commitPlacement();
                        return;
                     }
                     // For connections a release clears the link and its drag fields. A press with
                     // a start already set links to the tile under the cursor, or cancels if there
                     // is none. A press without a start begins a link at the tile, with the end
                     // point at a copy of that tile's polygon center.
                     if (view.connectionStart.active) {
                        if (!pressed) {
                           MapEditor current = view.getMapEditor();
                           current.linkStart = null;
                           current.dragSource = current.linkStart;
                           current.linkEnd = null;
                           current.dragPoint = current.linkEnd;
                           return;
                        }
                        if (view.getMapEditor().linkStart != null) {
                           if (tile != null) {
                              view.getMapEditor().connectTiles(tile);
                              return;
                           }
                           MapEditor current = view.getMapEditor();
                           current.linkStart = null;
                           current.dragSource = current.linkStart;
                           current.linkEnd = null;
                           current.dragPoint = current.linkEnd;
                           return;
                        }
                        if (tile != null) {
                           MapEditor current = view.getMapEditor();
                           current.linkStart = tile;
                           current.dragSource = current.linkStart;
                           TypedCodec3 copier = Point2i.COPIER;
                           PointCluster polygon = current.map.geometry.polygonOf(tile).points;
                           Point2i center = polygon.cachedCenter;
                           // The polygon center is computed once and cached on the polygon; the
                           // copy keeps later moves of the link end from changing the cached
                           // center.
                           if (center == null) {
                              center = Point2i.of(polygon.centerX(), polygon.centerY());
                              polygon.cachedCenter = center;
                           }
                           current.linkEnd = (Point2i)copier.copy(center);
                           current.dragPoint = current.linkEnd;
                           return;
                        }
                     } else if (view.connectionEnd.active) {
                        // placeAt2 yields the tile pair nearest the cursor, and removing its link
                        // needs no press state; a null pair leaves the map unchanged.
                        Pair pair = view.placeAt2(x, y);
                        if (pair != null) {
                           view.getMapEditor().unlinkTiles((Province)pair.first, (Province)pair.second);
                           return;
                        }
                     } else if (view.borderStart.active) {
                        // For borders a release clears the selected edge. A press with an edge
                        // selected adds a border point at the cursor. Otherwise a press selects
                        // the link between two land tiles found near the cursor; pairs that
                        // include water are ignored.
                        if (!pressed) {
                           view.getMapEditor().selectedEdge = null;
                           view.getMapEditor().selectedLink = view.getMapEditor().selectedEdge;
                           return;
                        }
                        if (view.getMapEditor().selectedEdge != null) {
                           MapEditor current = view.getMapEditor();
                           Point2i point = Point2i.of(x, y);
                           current.map.geometry.getItemList(current.selectedEdge).primaryItems.add(point);
                           current.notifyChanged();
                           return;
                        }
                        Pair pair = view.placeAt2(x, y);
                        if (pair != null && ((Province)pair.first).type.isLand() && ((Province)pair.second).type.isLand()) {
                           view.getMapEditor().selectedEdge = ((Province)pair.first).link((Province)pair.second);
                           view.getMapEditor().selectedLink = view.getMapEditor().selectedEdge;
                           return;
                        }
                     } else if (view.borderEnd.active) {
                        if (!pressed) {
                           view.getMapEditor().selectedEdge = null;
                           view.getMapEditor().selectedLink = view.getMapEditor().selectedEdge;
                           return;
                        }
                        // With an edge selected, removes the single closest primary point whose
                        // squared distance is under 225, that is closer than 15. An offset of 9
                        // and 12 gives 225 and is kept, while 9 and 11 gives 202 and is removed.
                        // handle starts at -1, so with no hit nothing is removed, but listeners
                        // are still notified.
                        if (view.getMapEditor().selectedEdge != null) {
                           MapEditor current = view.getMapEditor();
                           ItemList items = current.map.geometry.getItemList(current.selectedEdge);
                           int bestDistance = 225;
                           int p = 0;
                           ObjectArrayList points;
                           while (true) {
                              points = items.primaryItems;
                              if (p >= points.size) {
                                 break;
                              }
                              Point2i point = items.getPrimaryItem(p);
                              int dx = x - point.x;
                              int dy = y - point.y;
                              int distance = dy * dy + dx * dx;
                              if (distance < bestDistance) {
                                 handle = p;
                                 bestDistance = distance;
                              }
                              p++;
                           }
                           if (handle >= 0) {
                              points.removeAt(handle);
                           }
                           current.notifyChanged();
                           return;
                        }
                        Pair pair = view.placeAt2(x, y);
                        if (pair != null && ((Province)pair.first).type.isLand() && ((Province)pair.second).type.isLand()) {
                           view.getMapEditor().selectedEdge = ((Province)pair.first).link((Province)pair.second);
                           view.getMapEditor().selectedLink = view.getMapEditor().selectedEdge;
                           return;
                        }
                     }
                  }
               }
            } else if (tile != null) {
               // The scenery tools need a tile: removeStamp deletes the stamp at the cursor, and
               // otherwise the scenery picked in the list is placed there.
               if (view.removeStamp.active) {
                  view.getMapEditor().removeStampAt(tile, x, y);
                  return;
               }
               view.getMapEditor().placeStamp(tile, x, y, view.getMapEditor().map.geometry.info.sceneryById(view.sceneryList.selectedIndex));
               return;
            }
         } catch (Exception e) {
            GdxUtils.showThrowablePopup(e, null);
            return;
         }
      } else if (mode == ScenarioType.SCENARIO) {
         // The tile is passed on even when it is null.
         stateEditor.toolbar.selectNode(tile);
      }
   }

   @Override
   public final void receive(Object object) {
      switch (this.tag) {
         case 18:
            ((Receiver)this.first).receive((BinaryReader2)this.second);
            return;
         case 19:
            if (((ByteStream)object).isClosed()) {
               ((Receiver)this.first).receive((StreamReader)this.second);
            }
            return;
         case 20:
            ByteStream stream = (ByteStream)object;
            Receiver receiver = (Receiver)this.first;
            LimitedInputStream state = (LimitedInputStream)this.second;

            try {
               // Each chunk starts with a 4-byte big-endian length; for example the bytes 00 00 01
               // 02 give 258. A new header is read only when remaining is 0 and no chunk is
               // pending, so the loop advances only when the receiver consumes bytes or changes
               // the state.
               while (!state.closed) {
                  // Reads the 4-byte big-endian length of the next chunk.
                  if (!state.paused && state.remaining == 0 && stream.size() >= 4) {
                     // Masking each byte with 0xFF stops sign extension. A header whose first byte
                     // has its top bit set gives a negative length, which the next check treats as
                     // complete but empty, so the receiver is not called for it.
                     state.remaining = (stream.read() & 0xFF) << 24 | (stream.read() & 0xFF) << 16 | (stream.read() & 0xFF) << 8 | stream.read() & 0xFF;
                     state.paused = true;
                     state.position++;
                  }

                  // A chunk is handed over only once all its bytes are buffered, and zero-length
                  // chunks are skipped. While the stream is open and data is short, the method
                  // returns and waits for the next call.
                  if (state.paused && state.remaining <= stream.size()) {
                     if (state.remaining > 0) {
                        receiver.receive(state);
                     }

                     state.paused = false;
                     continue;
                  }

                  if (!stream.isClosed()) {
                     return;
                  }

                  // After the stream closes and is drained, the receiver is still called while
                  // fewer headers have been read than mode, or while the close was not explicit;
                  // after that the loop ends.
                  if (!state.paused && stream.size() <= 0) {
                     if (state.position < state.mode) {
                        receiver.receive(state);
                        continue;
                     }
                     if (!state.closedExplicitly) {
                        receiver.receive(state);
                        continue;
                     }
                     return;
                  }

                  // A closed stream holding leftover bytes that do not form a full chunk is still
                  // passed to the receiver so it can handle the tail.
                  receiver.receive(state);
               }
               return;
            } catch (Exception e) {
               // Any failure ends framing for good: remaining is set to Integer.MAX_VALUE so no
               // header is read again, the state is closed with the wrapped cause, and the
               // receiver is called once to see it.
               state.remaining = Integer.MAX_VALUE;
               state.paused = false;
               state.closed = true;
               state.failure = WrappedIoException.wrap(e);
               receiver.receive(state);
            }
            return;
         default:
            ((Receiver)this.first).receive((CharReader)this.second);
            return;
      }
   }

   @Override
   public final void onResult3(TagAwareReader reader) {
      // index is shared by every case, but each call runs at most one loop, so it always starts
      // from 0.
      long index = 0L;
      switch (this.tag) {
         case 2: {
            ErrorCallback callback = (SyncCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  // The registry is cast again on every pass, before the bound check, so a second
                  // of the wrong type fails even when the count is 0. A count of 0 still delivers
                  // an empty list.
                  TypedMessageSender registry = (TypedMessageSender)this.second;
                  if (index >= count) {
                     break;
                  }
                  Identifiable item = (Identifiable)registry.getReader().read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult2(list);
               return;
            }
            callback.onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 3: {
            ResultSink callback = (TaskCallback8)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  TypedMessageSender registry = (TypedMessageSender)this.second;
                  if (index >= count) {
                     break;
                  }
                  // Tags 3, 5, 6 and 7 decode items with a fixed codec and use the registry only
                  // to attach listeners; tags 2, 15 and 16 take the codec from the registry's
                  // reader.
                  TrackedObject item = (TrackedObject)TrackedObject.TYPE.read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult2(list);
               return;
            }
            callback.onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 5: {
            ProgressCallback callback = (ProgressCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  TypedMessageSender registry = (TypedMessageSender)this.second;
                  if (index >= count) {
                     break;
                  }
                  Friend item = (Friend)Friend.ID_PROVIDER.read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult(list);
               return;
            }
            callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 6: {
            ProgressCallback callback = (ProgressCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  TypedMessageSender registry = (TypedMessageSender)this.second;
                  if (index >= count) {
                     break;
                  }
                  ConnectionState item = (ConnectionState)ConnectionState.READER.read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult(list);
               return;
            }
            callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 7: {
            ErrorCallback callback = (ErrorCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  TypedMessageSender registry = (TypedMessageSender)this.second;
                  if (index >= count) {
                     break;
                  }
                  ItemRecord item = (ItemRecord)ItemRecord.CODEC.read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult(list);
               return;
            }
            callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 9: {
            ProgressCallback callback = (ProgressCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  VariantHandlers handlers = (VariantHandlers)this.second;
                  if (index >= count) {
                     break;
                  }
                  // Tag 9 takes its codec from the primary handler of a VariantHandlers held in
                  // second, which also attaches the listeners.
                  ListEntry2 item = (ListEntry2)((ReadWriteCodec)handlers.primaryHandler).read(reader);
                  handlers.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult(list);
               return;
            }
            callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 10: {
            DiscoveryCallbackAdapter callback = (DiscoveryCallbackAdapter)this.first;
            if (reader.readBoolean()) {
               VariantHandlers handlers = (VariantHandlers)this.second;
               Identifiable record = (Identifiable)((VariantCodec)handlers.primaryHandler).read(reader);
               handlers.attachListener(record);
               callback.onResult2(record);
            } else {
               callback.onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            }
            return;
         }
         case 11: {
            ProgressCallback callback = (ProgressCallback)this.first;
            if (reader.readBoolean()) {
               TypedMessageSender registry = (TypedMessageSender)this.second;
               ItemRecord2 record = (ItemRecord2)ItemRecord2.CODE_TABLE.read(reader);
               registry.attachListener(record);
               callback.onResult(record);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            }
            return;
         }
         case 12: {
            ProgressCallback callback = (ProgressCallback)this.first;
            if (reader.readBoolean()) {
               TypedMessageSender registry = (TypedMessageSender)this.second;
               TrackedItem record = (TrackedItem)TrackedItem.DEFAULT_STYLE.read(reader);
               registry.attachListener(record);
               callback.onResult(record);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            }
            return;
         }
         case 15: {
            ResultSink callback = (ResultDispatcher)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  ConnectionManager registry = (ConnectionManager)this.second;
                  if (index >= count) {
                     break;
                  }
                  Identifiable item = (Identifiable)registry.getReader().read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult2(list);
               return;
            }
            callback.onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         case 16: {
            ResultSink callback = (ActionCallback)this.first;
            if (reader.readBoolean()) {
               long count = reader.readLong();
               IdentifiedObjectList list = new IdentifiedObjectList(count);
               while (true) {
                  ConnectionManager registry = (ConnectionManager)this.second;
                  if (index >= count) {
                     break;
                  }
                  Identifiable item = (Identifiable)registry.getReader().read(reader);
                  registry.attachListener(item);
                  list.add(item);
                  index += 1L;
               }
               callback.onResult2(list);
               return;
            }
            callback.onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            return;
         }
         default: {
            ErrorCallback callback = (ErrorCallback)this.second;
            ObjectArrayList items = ((LoBuffer)this.first).items;
            if (reader.readBoolean()) {
               // No count is read here: the array length comes from the local LoBuffer in first,
               // so a buffer of 3 items reads exactly 3 Norm values from the reply.
               Norm[] list = new Norm[(int)(long)items.size];

               for (int i = 0; (long)i < items.size; i++) {
                  list[i] = (Norm)Norm.CODEC.read(reader);
               }

               callback.onResult(list);
            } else {
               callback.logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
            }
            return;
         }
      }
   }

   /**
    * Progress reports are ignored; only the final result or error has an effect.
    */
   public final void onProgress() {
   }

   @Override
   public final void setLayer(int layer) {
   }

   @Override
   public final SyncTime getSessionHolder() {
      return (SyncTime)this.first;
   }

   // As the user holder (kind 28) it is the session source the user connections end in: first
   // holds the logon cookie and second the store the session came through.

   @Override
   public final boolean isLive() {
      return this.hasSession();
   }

   @Override
   public final boolean isReady() {
      return this.hasSelection();
   }

   /** The holder only keeps what a login or refresh reply left; it never connects by itself. */
   @Override
   public final boolean isConnecting() {
      return false;
   }

   @Override
   public final boolean isClosing() {
      return false;
   }

   @Override
   public final MapTexture getRecord() {
      return this.getSession();
   }

   @Override
   public final SocialContact getProfile() {
      return null;
   }

   @Override
   public final StorePlatform getDescriptor() {
      return this.getRoot();
   }

   @Override
   public final ServiceLocation getLocation() {
      return null;
   }

   /** The session key of the logon cookie, or null while nobody is logged in. */
   @Override
   public final SecretKey getKey() {
      SyncTime cookie = this.getSessionHolder();
      return cookie != null ? cookie.key : null;
   }

   @Override
   public final SecretKey getKeyInfo() {
      return this.getKey();
   }
}
