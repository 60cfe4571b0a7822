/*
 * Handles the result of one load step that covers a page of up to 100 items, starting at offset,
 * and then asks GameUtil for the next page at offset + 100. The mode picks the stage. Mode 0 fills
 * context.relations, mode 1 fills context.nodes and mode 2 fills context.sides. Any other mode
 * keeps the items flagged true in context.queue. The stages report progress in bands of 0.30–0.55,
 * 0.55–0.70, 0.70–0.85 and 0.85–1.0. Errors go to callback.logError in every mode.
 */
package unnamed;

public final class LoadCallback extends ErrorCallback {
	public final byte mode;
	public final PurchaseContext callback;
	public final long offset;
	public final MapTexture[] items;
	public final GroupMerger context;
	public final NetworkComponentsProvider sink;

	public LoadCallback(final PurchaseContext callback, final long offset, final MapTexture[] items, final GroupMerger context, final NetworkComponentsProvider sink, final byte mode) {
		this.mode = mode;
		this.callback = callback;
		this.offset = offset;
		this.items = items;
		this.context = context;
		this.sink = sink;
	}

	@Override
	public final void logError(final Exception e) {
		switch (this.mode) {
			case 0: {
				this.callback.logError(e);
				return;
			}
			case 1: {
				this.callback.logError(e);
				return;
			}
			case 2: {
				this.callback.logError(e);
				return;
			}
			default: {
				this.callback.logError(e);
				return;
			}
		}
	}

	@Override
	public final void onResult(final Object o) {
		int index = 0;
		final MapTexture[] items = this.items;
		final long offset = this.offset;
		switch (this.mode) {
			case 0: {
				final IdentifiedObjectList list = (IdentifiedObjectList) o;
				// Progress moves across this stage's band as offset grows. For example, offset 200
				// of 400 items gives 200/400 × 0.25 + 0.3 = 0.425.
				final float progress = (float) offset / items.length * 0.25f + 0.3f;
				final PurchaseContext purchaseContext = this.callback;
				purchaseContext.onProgress(progress);
				while (index < list.items.size) {
					final IdentifiedHolder2 identifiedHolder = (IdentifiedHolder2) list.get(index);
					// Null entries are skipped, so they add nothing to relations.
					if (identifiedHolder != null) {
						this.context.relations.put(identifiedHolder.key, identifiedHolder);
					}
					index++;
				}
				// Hands control to the next page. The GameUtil step receives offset + 100 and the
				// same items.
				GameUtil.collectRelations(purchaseContext, this.sink, this.context, offset + 100L, items);
				return;
			}
			case 1: {
				final IdentifiedObjectList list = (IdentifiedObjectList) o;
				final float progress = (float) offset / items.length * 0.15f + 0.55f;
				final PurchaseContext purchaseContext = this.callback;
				purchaseContext.onProgress(progress);
				while (index < list.items.size) {
					final SessionState2 sessionState = (SessionState2) list.get(index);
					this.context.nodes.put(sessionState.key, sessionState);
					index++;
				}
				GameUtil.dispatchPending(purchaseContext, this.sink, this.context, offset + 100L, this.items);
				return;
			}
			case 2: {
				final IdentifiedObjectList list = (IdentifiedObjectList) o;
				final float progress = (float) offset / items.length * 0.15f + 0.70000005f;
				final PurchaseContext purchaseContext = this.callback;
				purchaseContext.onProgress(progress);
				while (index < list.items.size) {
					final TeamRoster record = (TeamRoster) list.get(index);
					if (record != null) {
						// Rosters are keyed by their second team, and null rosters are skipped.
						this.context.sides.put(record.getSecondTeam(), record);
					}
					index++;
				}
				GameUtil.dispatchChunks(purchaseContext, this.sink, this.context, offset + 100L, this.items);
				return;
			}
			default: {
				final Boolean[] selected = (Boolean[]) o;
				final float progress = (float) offset / items.length * 0.15f + 0.85f;
				final PurchaseContext purchaseContext = this.callback;
				purchaseContext.onProgress(progress);
				// limit = min(offset + 100, items.length), so the last page stops at the array's
				// end. For example, with 250 items and offset 200, end is 300 and limit is 250.
				// Positions 200–249 then read selected[0..49], because selected is indexed
				// relative to offset.
				final long end = offset + 100L;
				long limit = items.length;
				if (end <= limit) {
					limit = end;
				}
				long position = offset;
				while (position < limit) {
					if (selected[(int) (position - offset)]) {
						this.context.queue.add(items[(int) position]);
					}
					position += 1L;
				}
				// end is passed on even when it is past items.length.
				GameUtil.sendChunk(purchaseContext, this.sink, this.context, end, this.items);
				return;
			}
		}
	}
}
