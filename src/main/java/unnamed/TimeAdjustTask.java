/*
 * Applies the number typed into a field to an editor, and actionType chooses the edit. 0 sets the
 * movie length, 1 its start time and 2 its start offset. 3 to 6 set the x, y, x-scale and y-scale
 * of the selected sprites through a ScaleEffect. Any other value sets a 0 to 255 level on a
 * CellSelection. A change within a second of the last successful one updates the editor's latest
 * matching effect instead of adding another. Failures are logged and leave lastAdjustTime
 * unchanged.
 */
package unnamed;

public final class TimeAdjustTask extends AppContext {
    /**
     * Selects the branch in onSubmit and so also fixes which concrete types target and argument
     * are cast to there.
     */
    public final byte actionType;
    /**
     * A RhythmEditorPanel for actionType 0 to 2 and an InterpolationPanel for any other value;
     * that cast is outside the try, so a mismatch throws ClassCastException out of onSubmit.
     */
    public final BaseAction target;
    /**
     * Cast to GridControl for actionType 0 to 2 and to ValueLabel otherwise, inside the try,
     * before its raw text is read.
     */
    public final TextField2 argument;
    /**
     * Time of the last change. A change made within a second of it updates the last action
     * instead of adding a new one.
     */
    public long lastAdjustTime;

    public TimeAdjustTask(BaseAction behavior, TextBuffer value, byte value2) {
        super();
        this.actionType = value2;
        this.target = behavior;
        this.argument = value;
        // Starting far below any real time makes the first change always count as more than a
        // second ago.
        this.lastAdjustTime = Long.MIN_VALUE / 2;
    }

    @Override
    public final void onSubmit() {
        byte index = this.actionType;
        FormattedMessage l;
        final TextField2 ref = this.argument;
        final InterpolationPanel ip;
        l = null;
        switch (index) {
            case 0 -> {
                final RhythmEditorPanel rp = (RhythmEditorPanel) this.target;
                // Without a loaded movie the submission is dropped before any parsing or timestamp
                // change.
                if (rp.model.getDocument().movieSource == null) {
                    // ignore
                    return;
                }
                try {
                    int length = GameUtils.parseIntFromText(((GridControl) ref).getRawText());

                    long now = ClientSession.current().getTimeMillis();
                    // A gap of exactly 1000 ms still counts as within the window; only then is the
                    // latest effect considered for reuse.
                    if (now - lastAdjustTime <= 1000) {
                        l = rp.model.getEffect();
                    }

                    LengthAction action;
                    // The latest effect is reused only if it is a LengthAction; any other type, or
                    // null from outside the window, adds a new one.
                    if (l instanceof LengthAction) {
                        action = (LengthAction) l;
                    } else {
                        action = new LengthAction();
                        rp.model.add(action);
                    }

                    CanvasDocument sm = rp.model.getDocument();
                    action.length = length;
                    // A negative length is kept on the action but leaves the movie untouched; 0
                    // and positive values go to setLength.
                    if (length > 0) {
                        sm.movieSource.setLength(length);
                    } else if (length == 0) {
                        sm.movieSource.setLength(0);
                    }

                    // Only a successful edit moves the timestamp, since an exception skips this
                    // line.
                    lastAdjustTime = now;
                } catch (Exception e) {
                    // The exception goes to the failure log and onSubmit returns normally.
                    UiFactory.logFailure("Error altering time.", e);
                }
            }
            case 1 -> {
                final RhythmEditorPanel rp = (RhythmEditorPanel) this.target;
                if (rp.model.getDocument().movieSource == null) {
                    // ignore
                    return;
                }
                try {
                    int time = GameUtils.parseIntFromText(((GridControl) ref).getRawText());
                    // The time is clamped to 0 below and, above, to the length minus start offset
                    // and zoom: with length 1000, offset 100 and zoom 50, an entry of 900 becomes
                    // 850.
                    if (time < 0) {
                        time = 0;
                    } else {
                        int mt = rp.model.getDocument().movieSource.getLength() -
                                rp.model.getDocument().movieSource.startOffset -
                                rp.model.getDocument().movieSource.metadata.zoom;
                        // When that bound is negative, time ends negative and the movie's start
                        // time below is left unchanged.
                        if (mt < time) {
                            time = mt;
                        }
                    }

                    long now = ClientSession.current().getTimeMillis();
                    if (now - lastAdjustTime <= 1000) {
                        l = rp.model.getEffect();
                    }

                    // Reused only if the latest effect is a LineWidthAction; otherwise a new one
                    // titled Timing is built.
                    var action = (l instanceof LineWidthAction) ? (LineWidthAction) l : new LineWidthAction("Timing[i18n]: Timing", new Object[0]);

                    // Only a newly built action is added to the model, since a reused one is
                    // already what getEffect returned.
                    if (l != action) {
                        action.width = -1;
                        rp.model.add(action);
                    }

                    CanvasDocument sm = rp.model.getDocument();
                    action.width = time;
                    if (time >= 0) {
                        sm.movieSource.startTime = time;
                        // The backing frame, when present, gets the same start time as the movie.
                        if (sm.movieSource.backingFrame != null) {
                            sm.movieSource.backingFrame.startTime = time;
                        }
                    }

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error altering time.", e);
                }
            }
            case 2 -> {
                final RhythmEditorPanel rp = (RhythmEditorPanel) this.target;
                if (rp.model.getDocument().movieSource == null) {
                    // ignore
                    return;
                }
                try {
                    int time = GameUtils.parseIntFromText(((GridControl) ref).getRawText());
                    // Negative entries become 0 here and never reach the upper-bound check.
                    if (time < 0) {
                        time = 0;
                    } else {
                        // This bound subtracts the start time where case 1 subtracts the start
                        // offset. After either edit, start time plus offset plus zoom stays within
                        // the length whenever the bound is not negative. With length 1000, zoom 50
                        // and start time 300, the offset is at most 650.
                        int mt = rp.model.getDocument().movieSource.getLength() -
                                rp.model.getDocument().movieSource.startTime -
                                rp.model.getDocument().movieSource.metadata.zoom;
                        if (mt < time) {
                            time = mt;
                        }
                    }

                    long now = ClientSession.current().getTimeMillis();
                    if (now - lastAdjustTime <= 1000) {
                        l = rp.model.getEffect();
                    }

                    ValueAction action = (l instanceof ValueAction) ? (ValueAction) l : new ValueAction("Timing[i18n]: Timing", new Object[0]);

                    if (l != action) {
                        action.index = -1;
                        rp.model.add(action);
                    }

                    CanvasDocument sm = rp.model.getDocument();
                    action.index = time;
                    if (time >= 0) {
                        // The start offset is mirrored onto the backing frame when one exists.
                        sm.movieSource.startOffset = time;
                        if (sm.movieSource.backingFrame != null) {
                            sm.movieSource.backingFrame.startOffset = time;
                        }
                    }

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error altering time.", e);
                }
            }
            case 3 -> {
                ip = (InterpolationPanel) this.target;
                try {
                    // Unlike cases 0 to 2 this uses Integer.parseInt, so text such as "12a" throws
                    // NumberFormatException, which is caught and logged.
                    int xpos = Integer.parseInt(((ValueLabel) ref).getRawText());
                    long now = ClientSession.current().getTimeMillis();

                    long diff = now - lastAdjustTime;
                    ScaleEffect action;
                    // Beyond the one-second window a new ScaleEffect is created from the current
                    // selection.
                    if (diff > 1000) {
                        action = ScaleEffect.create(ip.editor, ip.editor.getSprites());
                    } else {
                        TintedSprite[] sprites = ip.editor.getSprites();
                        // Inside the window the latest effect is kept only if it is a ScaleEffect
                        // that matches the editor and the currently selected sprites; otherwise a
                        // new one is created.
                        if (ip.editor.getEffect() instanceof ScaleEffect) {
                            action = (ScaleEffect) ip.editor.getEffect();
                            if (!action.matches(ip.editor, sprites)) {
                                action = ScaleEffect.create(ip.editor, sprites);
                            }
                        } else {
                            action = ScaleEffect.create(ip.editor, sprites);
                        }
                    }

                    CanvasDocument doc = ip.editor.getDocument();
                    // Only the first value position carries the entered number; Integer.MIN_VALUE
                    // fills the y, x-scale and y-scale positions.
                    action.update(doc, xpos, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error parsing value.", e);
                }
            }
            case 4 -> {
                ip = (InterpolationPanel) this.target;
                try {
                    int ypos = Integer.parseInt(((ValueLabel) ref).getRawText());
                    long now = ClientSession.current().getTimeMillis();

                    long diff = now - lastAdjustTime;
                    ScaleEffect action;
                    if (diff > 1000) {
                        action = ScaleEffect.create(ip.editor, ip.editor.getSprites());
                    } else {
                        TintedSprite[] sprites = ip.editor.getSprites();
                        if (ip.editor.getEffect() instanceof ScaleEffect) {
                            action = (ScaleEffect) ip.editor.getEffect();
                            if (!action.matches(ip.editor, sprites)) {
                                action = ScaleEffect.create(ip.editor, sprites);
                            }
                        } else {
                            action = ScaleEffect.create(ip.editor, sprites);
                        }
                    }

                    CanvasDocument doc = ip.editor.getDocument();
                    // Same flow as the x case, with the entered value in the second position.
                    action.update(doc, Integer.MIN_VALUE, ypos, Integer.MIN_VALUE, Integer.MIN_VALUE);

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error parsing value.", e);
                }
            }
            case 5 -> {
                ip = (InterpolationPanel) this.target;
                try {
                    int xscale = Integer.parseInt(((ValueLabel) ref).getRawText());
                    long now = ClientSession.current().getTimeMillis();

                    long diff = now - lastAdjustTime;
                    ScaleEffect action;
                    if (diff > 1000) {
                        action = ScaleEffect.create(ip.editor, ip.editor.getSprites());
                    } else {
                        TintedSprite[] sprites = ip.editor.getSprites();
                        if (ip.editor.getEffect() instanceof ScaleEffect) {
                            action = (ScaleEffect) ip.editor.getEffect();
                            if (!action.matches(ip.editor, sprites)) {
                                action = ScaleEffect.create(ip.editor, sprites);
                            }
                        } else {
                            action = ScaleEffect.create(ip.editor, sprites);
                        }
                    }

                    CanvasDocument doc = ip.editor.getDocument();
                    // Same flow, with the entered value in the third position as the x scale.
                    action.update(doc, Integer.MIN_VALUE, Integer.MIN_VALUE, xscale, Integer.MIN_VALUE);

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error parsing value.", e);
                }
            }
            case 6 -> {
                ip = (InterpolationPanel) this.target;
                try {
                    int yscale = Integer.parseInt(((ValueLabel) ref).getRawText());
                    long now = ClientSession.current().getTimeMillis();

                    long diff = now - lastAdjustTime;
                    ScaleEffect action;
                    if (diff > 1000) {
                        action = ScaleEffect.create(ip.editor, ip.editor.getSprites());
                    } else {
                        TintedSprite[] sprites = ip.editor.getSprites();
                        if (ip.editor.getEffect() instanceof ScaleEffect) {
                            action = (ScaleEffect) ip.editor.getEffect();
                            if (!action.matches(ip.editor, sprites)) {
                                action = ScaleEffect.create(ip.editor, sprites);
                            }
                        } else {
                            action = ScaleEffect.create(ip.editor, sprites);
                        }
                    }

                    CanvasDocument doc = ip.editor.getDocument();
                    // Same flow, with the entered value in the fourth position as the y scale.
                    action.update(doc, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, yscale);

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error parsing value.", e);
                }
            }
            default -> {
                final InterpolationPanel i = (InterpolationPanel) this.target;
                try {
                    final int percentage = Integer.parseInt(((ValueLabel) ref).getRawText());
                    // The percentage is clamped to 0..100, then scaled to 0..255 with integer
                    // division: 50 gives 12750 / 100 = 127, 150 gives 255 and -20 gives 0.
                    int newAlpha = MathUtils.clamp(percentage, 0, 100);
                    newAlpha = newAlpha * 255 / 100;
                    final long now = ClientSession.current().getTimeMillis();
                    final long timeout = 1000L;
                    CellSelection effect;
                    // If the last modification was over a second ago, or the last effect
                    // does not match the selected sprites, start a new effect.
                    if (now - lastAdjustTime > timeout) {
                        final TintedSprite[] sprites = i.editor.getSprites();

                        effect =
                                new CellSelection("Frame[i18n]: Frame",
                                        i.editor.getDocument().movieSource,
                                        sprites);
                        effect.depth = -1;
                        i.editor.add(effect);
                    } else {
                        final TintedSprite[] sprites = i.editor.getSprites();
                        // A reused effect must be a CellSelection that matches the editor and the
                        // current sprites.
                        if (i.editor.getEffect() instanceof CellSelection && ((CellSelection) i.editor.getEffect()).matches(i.editor, sprites)) {
                            effect = (CellSelection) i.editor.getEffect();
                        } else {
                            effect =
                                    new CellSelection("Frame[i18n]: Frame",
                                            i.editor.getDocument().movieSource,
                                            sprites);
                            effect.depth = -1;
                            i.editor.add(effect);
                        }
                    }

                    CanvasDocument doc = i.editor.getDocument();
                    // The level is written on new and reused effects alike, then passed with the
                    // document to collectCells.
                    effect.depth = newAlpha;
                    effect.collectCells(doc, newAlpha);

                    lastAdjustTime = now;
                } catch (Exception e) {
                    UiFactory.logFailure("Error parsing value.", e);
                }
            }
        }
    }
}
