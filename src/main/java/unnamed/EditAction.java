/*
 * Records one document edit as a kind code plus a payload, chosen by which constructor is used,
 * and replays it on a CanvasDocument in apply. Kinds 0, 3 and 4 set the audio, document kind or
 * image filter; kind 1 deletes frames; kind 2 adds a generated overlay layer; kind 5 replaces the
 * document state with a copy of a stored document. Deletion stores frame indices rather than
 * sprites, so apply resolves them against the document's movie at the time it runs. Frames created
 * by kind 2 are reported to the optional Consumer2.
 */
package unnamed;

public final class EditAction extends FormattedMessage {

    /**
     * 0 audio, 1 delete, 2 overlay effect, 3 document kind, 4 image filter, 5 stored document;
     * kind 5 is handled by the default branch of apply.
     */
    public final byte kind;
    public final Object payload;

    public EditAction(final SoundResource value) {
        super("Audio[i18n]: Audio");
        kind = 0;
        payload = value;
    }

    public EditAction(final CanvasDocument value) {
        super("Optimize[i18n]: Optimize");
        kind = 5;
        payload = value;
    }

    public EditAction(final OverlayStyle value) {
        super("Effect[i18n]: Effect");
        kind = 2;
        payload = value;
    }

    public EditAction(final WorkStatus value) {
        super("Type[i18n]: Type");
        kind = 3;
        payload = value;
    }

    public EditAction(final FilterMode value) {
        super("Type[i18n]: Type");
        kind = 4;
        payload = value;
    }

    public EditAction(final MovieFrame editor, final TintedSprite[] items) {
        super("Delete[i18n]: Delete");
        kind = 1;
        // Indices are taken from the editor's frame list at construction, so the action keeps no
        // sprite references.
        payload = new int[items.length];
        for (int i = 0; i < items.length; ++i) {
            ((int[]) payload)[i] = editor.frames.indexOf(items[i], false);
        }
    }

    @Override
    public final void apply(final CanvasDocument state, final Consumer2 handle) {
        switch (kind) {
            
        case 0:
            state.setAudio((SoundResource) payload);
            state.hasClip = true;
            return;
            
        case 1:
            {
              MovieFrame editor = state.movieSource;
              final int[] indices = (int[]) payload;
              // All sprites are looked up in a first pass before any is removed, so every index is
              // read against the frame list as it stood before this action changed it.
              final TintedSprite[] elems = new TintedSprite[indices.length];
              for (int i = 0; i < elems.length; ++i) {
                  elems[i] = editor.spriteAt(indices[i]);
              }
              LayerManager layers = editor.metadata;
              for (int i = 0; i < elems.length; ++i) {
                  layers.findLayerContaining(elems[i]).removeFrame(elems[i]);
              }
            }
            return;
            
        case 2:
              {
                MovieFrame editor = state.movieSource;
                final int movieWidth = editor.width;
                final int movieHeight = editor.height;
                final OverlayStyle effect = (OverlayStyle) payload;
                final int wcolor;
                if (effect.ordinal() == 0 || effect.ordinal() == 1) {
                    // Only BG_FILL_BLACK gives opaque black; the other fill style gives opaque
                    // white.
                    wcolor = (effect == OverlayStyle.BG_FILL_BLACK ? 0xff000000 : 0xffffffff);
                    // white image, tinted by the frame color
                    final PixelBuffer back = BitmapBase.createFilled(1, 1, 0xffffffff);
                    // The one-pixel layer goes in at index 0, and its single frame is stretched
                    // over the whole movie and tinted with wcolor.
                    final InnerRecord result = (InnerRecord) editor.metadata.addImageLayer(0, back, true, true).first;
                    result.name = effect.code;
                    // The frame lasts at least one zoom step, e.g. zoom 100 with a movie length of
                    // 40 gives 100.
                    final int timelineDuration = Math.max(editor.metadata.zoom, editor.getLength());
                    final TintedSprite frame = result.addFrame(0, timelineDuration, 0, 0, movieWidth, movieHeight, wcolor);
                    if (handle != null) {
                        handle.addItem(frame);
                    }
                }
                else if (effect.ordinal() == 2 || effect.ordinal() == 3 || effect.ordinal() == 4) {
                    // Counted from FX_LINE_PIX_1 as 1, so the constant declared after it gives
                    // lineInterval 2 and period 6.
                    final int lineInterval = effect.ordinal() - OverlayStyle.FX_LINE_PIX_1.ordinal() + 1;
                    final int period = lineInterval * 3;
                    // fill image with lines
                    BitmapBase back = BitmapBase.create(1, movieHeight);
                    for (int i = 0; i < movieHeight; i += period) {
                        back.fillRect(i, 1, lineInterval, -1);
                    }
                    // This layer is appended after all existing layers, unlike the fill layer
                    // placed at index 0.
                    InnerRecord result = (InnerRecord) editor.metadata.addImageLayer(editor.metadata.layers.size, back, true, true).first;
                    result.name = effect.code;
                    // largest multiple of the layer duration below 100
                    int tileSize = editor.metadata.zoom;
                    // Example: zoom 30 steps multiple through 30, 60, 90, 120 and leaves tileSize
                    // 90; zoom 50 gives 50; zoom 100 stays 100, and any zoom above 100 is kept as
                    // is.
                    if (tileSize != 100) {
                        if (100 >= tileSize) {
                            int multiple;
                            for (multiple = tileSize; multiple < 100; multiple += tileSize) {}
                            tileSize = multiple - tileSize;
                        }
                    }
                    else {
                        tileSize = 100;
                    }
                    int contentDuration = editor.metadata.zoom;
                    int minDuration = editor.getLength();
                    if (contentDuration < minDuration) {
                        contentDuration = minDuration;
                    }
                    // The initial capacity gives one slot per tile; the block below grows it when
                    // more frames arrive.
                    Object[] buffer = new Object[contentDuration / tileSize];
                    int bufferCount = 0;
                    int time = 0;
                    // every frame starts one tile later and shifts the lines by one step
                    while (time < contentDuration) {
                        // Each pass adds three frames offset vertically by -lineInterval, 0 and
                        // lineInterval, each starting one tile after the previous; the while
                        // condition is checked only between passes.
                        for (int interval = 0; interval < period; interval += lineInterval) {
                            final TintedSprite frame = result.addFrame(time, tileSize, 0, interval - lineInterval, movieWidth, result.frameHeight, 0x40FFFFFF);
                            // grow the buffer when it is full
                            {
                                if (bufferCount == buffer.length) {
                                    final int min = 8;
                                    // Growth is by 1.75 with a floor of 8, e.g. 8 full slots
                                    // become 14.
                                    final int cap = (int)(bufferCount * 1.75f);
                                    final int newCapacity = Math.max(min, cap);
                                    final Object[] array = new Object[newCapacity];
                                    final int numberOfItemsToCopy = Math.min(bufferCount, newCapacity);
                                    System.arraycopy(buffer, 0, array, 0, numberOfItemsToCopy);
                                    buffer = array;
                                }
                                buffer[bufferCount++] = frame;
                            }
                            time += tileSize;
                        }
                    }
                    if (handle != null) {
                        // Only the filled part of the buffer is copied into a TintedSprite array
                        // before reporting.
                        handle.addItems((TintedSprite[]) GameUtils.copyRange(buffer, 0, bufferCount, TintedSprite.class));
                    }
                }
                else {
                    // Any other style ends in ThrowHelper with the effect in the message.
                    ThrowHelper.throwWithMessage(effect, "Effect not implemented: ");
                }
            }
            return;
        case 3:
                state.setKind((WorkStatus) payload);
            return;
            
        case 4:
              {
                FilterMode mode = (FilterMode) payload;
                if (mode != state.imageTransform) {
                  // While the document is locked, the movie's layer is released under the old
                  // filter before the switch and reacquired after it, with PIXELY used instead of
                  // the new mode when copyOnWrite is set.
                  if (state.lockCount > 0) {
                      final MovieFrame editor = state.movieSource;
                      if (editor != null) {
                          editor.release();
                      }
                  }
                  state.imageTransform = mode;
                  if (state.lockCount > 0) {
                      final MovieFrame editor = state.movieSource;
                      if (editor != null) {
                          editor.acquireLayer(state.copyOnWrite ? FilterMode.PIXELY : mode, null);
                      }
                  }
                }
            }
            return;

        default:
            // The stored document is copied through EMPTY_KIND before copyFrom takes its values.
            state.copyFrom((CanvasDocument) CanvasDocument.EMPTY_KIND.copy((CanvasDocument) payload));
            return;
        }
    }
}
