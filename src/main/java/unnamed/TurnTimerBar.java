/*
 * Draws a status strip for a TimerScreen. onLayout refreshes the screen from its own phase, start
 * and end before laying out children. draw paints a gradient band, a turn-number badge and a
 * status badge near the right edge, then draws the children on top. The gradient and text colours
 * chosen depend on the screen's highlighted flag and on its entry's visible flag. When the entry
 * is null, nothing extra is drawn.
 */
package unnamed;

public final class TurnTimerBar extends GameDisplayOptionsPanel {
  public final TimerScreen screen;
  public final DataHolder icon;
  /**
   * Caches the last drawn turn, so String.valueOf runs only when the turn changes. MIN_VALUE never
   * matches, since only positive turns are drawn.
   */
  public long lastTurn = Long.MIN_VALUE;
  public String lastText = null;
  public final SegmentSelector styleNormal;
  public final SegmentSelector styleWarning;
  public final SegmentSelector styleCritical;

  public TurnTimerBar(TimerScreen timer, DataHolder ico) {
    super(2, (byte)2);
    screen = timer;
    icon = ico;
    PositionMode mode = PositionMode.ABSOLUTE;
    styleNormal = SegmentSelector.create(0.0F, 0.0F, 0, 250.0F, 0.0F, 1626903581, mode);
    styleWarning = SegmentSelector.create(0.0F, 0.0F, 0, 250.0F, 0.0F, 285212671, mode);
    styleCritical = SegmentSelector.create(0.0F, 0.0F, 0, 250.0F, 0.0F, Integer.MIN_VALUE, mode);
  }

  @Override
  public final void onLayout(Canvas canvas) {
    TimerScreen timer = screen;
    timer.refresh(timer.phase, timer.start, timer.end);
    super.onLayout(canvas);
  }

  @Override
  public final void draw(DrawSurface surface) {
    int tx = this.width;
    int ty = this.height;
    TimerScreen timer = this.screen;
    ToggleButton2 trackMode = timer.modeToggle;
    TextBlock subtitle = timer.subtitleLabel;
    TextBlock title = timer.titleLabel;
    SortableEntry e = timer.entry;
    if (e != null) {
      // highlighted takes precedence over visible. Otherwise, a visible entry uses styleCritical
      // and any other entry uses styleWarning.
      if (timer.highlighted) {
        // The band is 250 wide, starts 275 from the right edge and is 3 pixels shorter than the
        // bar. A width of 800 puts it at x 525.
        surface.translate(tx - 275, 0.0F);
        surface.setGradient(this.styleNormal);
        ty -= 3;
        surface.fillRect(0.0F, 0.0F, 250.0F, ty);
        surface.clearGradient();
        surface.resetTransform();
        title.color = -2039584;
        subtitle.color = -4144960;
      } else if (e.visible) {
        surface.translate(tx - 275, 0.0F);
        surface.setGradient(this.styleCritical);
        ty -= 3;
        surface.fillRect(0.0F, 0.0F, 250.0F, ty);
        surface.clearGradient();
        surface.resetTransform();
        title.color = -9934744;
        subtitle.color = -10461088;
      } else {
        surface.translate(tx - 275, 0.0F);
        surface.setGradient(this.styleWarning);
        ty -= 3;
        surface.fillRect(0.0F, 0.0F, 250.0F, ty);
        surface.clearGradient();
        surface.resetTransform();
        title.color = -4144960;
        subtitle.color = -6250336;
      }

      long t = timer.entry.timestamp;
      DataHolder holder = this.icon;
      // A turn of 0 or less draws no turn badge.
      if (t > 0L) {
        if (this.lastTurn != t) {
          this.lastTurn = t;
          this.lastText = String.valueOf(t);
        }

        surface.setColor(-9826278);
        ((NinePatchPainter)holder.secondary).drawPatch(surface, tx - 100, 1, 79, 24, surface.currentColor());
        surface.resetColor();
        ExpandTransition turnTransition = ThemeFactory.linearTransition;
        AppContext.theme.textRenderer().drawText(surface, this.lastText, -891614, tx - 94, 1, 200, 24, FitMode.POPULAR, FitMode.CENTRED);
      }

      String text;
      int fill;
      int textColor;
      if (timer.entry.visible) {
        text = TimerScreen.ACTIVE_LABEL;
        // The fill shade also depends on whether the mode toggle is in the ROLL state.
        fill = trackMode.state == ScrollMode3.ROLL ? -13619152 : -14671840;
        textColor = 1090519039;
      } else {
        text = TimerScreen.INACTIVE_LABEL;
        fill = trackMode.state == ScrollMode3.ROLL ? -16749384 : -16754796;
        textColor = -16733206;
      }
      surface.setColor(fill);
      ((NinePatchPainter)holder.secondary).drawPatch(surface, tx - 100, 25, 79, 24, surface.currentColor());
      surface.resetColor();
      ExpandTransition labelTransition = ThemeFactory.linearTransition;
      AppContext.theme.textRenderer().drawText(surface, text, textColor, tx - 95, 25, 200, 24, FitMode.POPULAR, FitMode.CENTRED);
    }

    // Children are drawn after the badges, so they appear above them.
    super.draw(surface);
  }
}
