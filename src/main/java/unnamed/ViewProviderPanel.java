/*
 * Wrapper whose mode, fixed by the constructor used, chooses update and draw behaviour for four
 * owners: 0 a profile holder, 1 a split layout, 2 a frame, and 3 an achievement popup. In mode 3,
 * update runs an award cycle. It polls the statistics queue for an award badge, shows it for five
 * seconds, then hides it and waits one second before polling again. draw fills or patches a
 * background for each mode, then lets the wrapper draw the content. onUpdate goes through update,
 * and onInput reaches the superclass onUpdate.
 */
package unnamed;

public final class ViewProviderPanel extends Wrapper {
  public final byte mode;
  public final Object owner;

  public ViewProviderPanel(final Frame frame, final ToolbarPanel menu) {
    super(menu, 10, 2, 5, 1);
    this.mode = 2;
    this.owner = frame;
  }

  public ViewProviderPanel(final AchievementPopup toolOutline, final AlignedLayout controlPanel) {
    super(controlPanel, 2, 8, 2, 2);
    this.mode = 3;
    this.owner = toolOutline;
  }

  public ViewProviderPanel(final Content mc, final SplitLayout viewCache) {
    super(Margins.DEFAULT, mc);
    this.mode = 1;
    this.owner = viewCache;
  }

  public ViewProviderPanel(final ProfileHolder itemActionProvider, final Content menuContent) {
    super(menuContent, 2, 2, 2, 2);
    this.mode = 0;
    this.owner = itemActionProvider;
  }

  @Override
  public final void update(final Canvas dc) {
    {
      Badge currentStamp = null;
      // Modes other than 3 only run the wrapper's own update.
      switch (this.mode) {
        default: {
          super.update(dc);
          return;
        }
        case 3: {
          super.update(dc);
          final AchievementPopup tool = (AchievementPopup)this.owner;
          final NetworkComponentsProvider client = tool.session;
          // With no award showing, it only polls when award popups are on, no dialog is open
          // and the next check time has passed.
          if (tool.currentAward == null) {
            if (((GameSettings)client.screenFactory).renderAwardPopup) {
              // An open dialog skips polling this frame and leaves the timer as it is.
              if (Platform.get().activeDialog != null) {
                Platform.get().activeDialog.getClass();
              } else if (tool.nextCheckTime < dc.getTime()) {
                // Resetting the timer to its minimum makes the next frame poll again, unless an
                // award is found below.
                tool.nextCheckTime = Long.MIN_VALUE;
                final StatisticsBase store = (StatisticsBase)client.statistics;
                final ObjectList pending = store.pending;
                final int count = pending.size;
                if (count > 0) {
                  if (count > 0) {
                    // The first queued setting is taken off the queue: each is looked at once.
                    final ComparableValue firstSelected = (ComparableValue)pending.removeIndex(0);
                    currentStamp = store.counters.findAward(firstSelected);
                  }
                  final Badge unlockedBadge = currentStamp;
                  if (unlockedBadge != null && unlockedBadge.type == PrizeType.AWARD) {
                    tool.currentAward = unlockedBadge;
                    // Example: an award shown at time 10000 stays up until the time passes 15000.
                    tool.nextCheckTime = dc.getTime() + 5000L;
                    tool.iconView.setIcon(tool.currentAward.icon);
                    tool.titleLabel.setText(Localizer.logger.translate(tool.currentAward.title));
                    ((SettingsScreen)client.getScreen().content).indicator.show();
                  }
                }
              }
            }
            return;
          }
          // Once the award's five seconds are up, it is cleared, the indicator is hidden and
          // polling waits one more second.
          if (tool.nextCheckTime < dc.getTime()) {
            tool.currentAward = null;
            tool.nextCheckTime = dc.getTime() + 1000L;
            ((SettingsScreen)client.getScreen().content).indicator.hide();
            return;
          }
          return;
        }
      }
    }
  }

  /*
   * The frame's update comes to the box as onUpdate: it runs the hook above (update), which
   * passes it on (onInput) to the content as the box does.
   */
  @Override
  public final void onUpdate(final Canvas event) {
    update(event);
  }

  @Override
  public final void onInput(final Canvas event) {
    super.onUpdate(event);
  }

  @Override
  public final void draw(DrawSurface canvas) {
    {
      switch (this.mode) {
        default: {
          final int width = this.width;
          final int height = this.height;
          final AchievementPopup tool = (AchievementPopup)this.owner;
          tool.background.drawPatch(canvas, 0, 0, width, height);
          tool.textRenderer.drawLabel(canvas, tool.titleText, 419430399, 73, 13, 198, 30, Justification.CENTRED, Justification.POPULAR);
          super.draw(canvas);
          return;
        }
        case 2: {
          final int width = this.width;
          final int height = this.height;
          final int left = this.getScrollOffset(0, 0);
          final int contentHeight = this.getContentBounds().height;
          // Shade the areas scrolled out above and below the view.
          if (left > 0) {
            // A scroll offset of 40 shades a band 40 high just above the top edge.
            canvas.fillRect(0.0f, (float)-left, (float)width, (float)left, 1610612736);
          }
          if (contentHeight > height) {
            // Content 500 high in a 300-high view with offset 40 shades 500 - 300 - 40 = 160 below
            // the bottom edge.
            canvas.fillRect(0.0f, (float)height, (float)width, (float)(contentHeight - height - left), 1610612736);
          }
          ((Frame)this.owner).background.drawPatch(canvas, 0, 0, width, height);
          super.draw(canvas);
          return;
        }
        case 1: {
          final int width = this.width;
          final int height = this.height;
          ((SplitLayout)this.owner).drawPatch(canvas, -1, -1, width + 3, height + 1);
          super.draw(canvas);
          return;
        }
        case 0: {
          final FrameHolder holder = ((ProfileHolder)this.owner).frameHolder;
          // The fill depends on whether the holder's board selection is active. A missing holder
          // counts as inactive.
          final int isSelected = (holder != null && holder.boardNode.getState().selection.isActive()) ? 1 : 0;
          final int width = this.width;
          final int height = this.height;
          canvas.fillRect(0.0f, 0.0f, (float)width, (float)height, isSelected != 0 ? -1 : -1146333);
          super.draw(canvas);
          return;
        }
      }
    }
  }
}
