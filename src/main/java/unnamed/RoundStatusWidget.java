/*
 * Keeps three text labels in step with a match session: a countdown or static clock text, an
 * optional round number, and a tinted status line. updateStatus can be called repeatedly.
 * lastSeconds, lastRoundCount and lastState remember what each label last showed, so text is set
 * only when the shown value changes. Long.MIN_VALUE marks a cache as stale, so the next countdown
 * pass rewrites it.
 */
package unnamed;

public final class RoundStatusWidget extends BaseAction {
   public static final ComponentFactory2 CODEC = new ComponentFactory2((byte)20);
   public IdentifiedEntry roundInfo;
   public StreamSession tracker;
   public MatchState roundState;
   public TextWidget2 statusLabel;
   public MatchState lastState;
   public DateTime timer;
   public TextWidget2 timeLabel;
   public long lastSeconds;
   public TextWidget2 roundLabel;
   /**
    * The turn count last shown: -1 when there is no TurnMarker, or Long.MIN_VALUE after the label
    * was cleared.
    */
   public long lastRoundCount;
   public MultiListener2 viewLink;
   public boolean hasTimer;
   public boolean showRoundNumber;
   public ProgressTracker2 session;
   /** The stored backup of the match that the restore action (ActionHandler kind 21) restores. */
   public BackupEntry backup;
   public final NetworkComponentsProvider owner;
   public final TileLayout config;
   public final ModeDelegatingPanel infoPanel;

   public RoundStatusWidget(Context4 resolver, NetworkComponentsProvider owner, TileLayout config) {
      super(resolver, (byte)9);
      this.owner = owner;
      this.config = config;
      this.infoPanel = new ModeDelegatingPanel(this, AppContext.instance.newCard());
   }

   @Override
   public final Content getContent() {
      return this.infoPanel;
   }

   public final void updateStatus() {
      // Does nothing until a session is set.
      ProgressTracker2 session = this.session;
      if (session != null) {
         boolean enabled = session.enabled;
         String tint = null;
         MatchState state;
         // An enabled session gets a null state, which later selects the fixed Flagged for
         // Deletion status.
         if (enabled) {
            state = null;
         } else {
            state = this.roundState;
         }

         if (this.timeLabel != null) {
            if (this.timer != null && !enabled && !session.clock.settings.type.isEmpty()) {
               // && binds tighter than ||, so a non-null tracker alone is enough to show the
               // countdown.
               if (this.hasTimer && this.session.config.getMode().hasCountdown() || this.tracker != null) {
                  // Remaining time clamps at 0. Both 61999 ms and 61001 ms give 61 seconds, so the
                  // label is set once for that second.
                  long remaining = this.timer.millis - Clock.currentMillis();
                  if (remaining < 0L) {
                     remaining = 0L;
                  }

                  long seconds = remaining / 1000L;
                  if (this.lastSeconds != seconds) {
                     this.lastSeconds = seconds;
                     this.timeLabel.setText(AppContext.formatDuration(remaining, true));
                  }

                  if (this.roundInfo != null) {
                     // roundLabel is used without a null check, so it must exist whenever
                     // timeLabel does. A READY state outside a rounds mode shows no round.
                     if (state == MatchState.READY && !this.session.config.getMode().hasRounds()) {
                        this.roundLabel.setText((CharSequence)null);
                        this.lastRoundCount = Long.MIN_VALUE;
                     } else {
                        TurnMarker progress = this.roundInfo.state;
                        long count;
                        if (progress != null) {
                           count = progress.turn;
                        } else {
                           // -1 and 0 show no round text, while a turn of 3 shows " [3]".
                           count = -1L;
                        }

                        if (this.lastRoundCount != count) {
                           this.lastRoundCount = count;
                           TextWidget2 roundLabel = this.roundLabel;
                           if (count >= 1L) {
                              roundLabel.setText(" [" + count + "]");
                           } else {
                              roundLabel.setText((CharSequence)null);
                           }
                        }
                     }
                  } else {
                     this.roundLabel.setText((CharSequence)null);
                     this.lastRoundCount = Long.MIN_VALUE;
                  }
               } else {
                  // With no countdown running, the clock settings supply static text, and both
                  // caches reset so a later countdown rewrites its labels.
                  this.timeLabel.setText(this.session.clock.settings.format(this.showRoundNumber));
                  this.lastSeconds = Long.MIN_VALUE;
                  this.roundLabel.setText((CharSequence)null);
                  this.lastRoundCount = Long.MIN_VALUE;
               }
            } else {
               this.timeLabel.setText(this.session.clock.settings.format(this.showRoundNumber));
               this.lastSeconds = Long.MIN_VALUE;
               this.roundLabel.setText((CharSequence)null);
               this.lastRoundCount = Long.MIN_VALUE;
            }
         }

         TextWidget2 statusLabel = this.statusLabel;
         // Rewrites on a state change, or when the label has no text yet.
         if (statusLabel != null && (state != this.lastState || statusLabel.text == null)) {
            this.lastState = state;
            if (state != null) {
               int color = state.color;
               String text;
               boolean resolved;
               if (state == MatchState.READY) {
                  if (this.session.config.getMode().hasRounds()) {
                     // In a rounds mode the READY text stays untinted, since tint is still null.
                     text = GdxUtils.formatText("RoundX[i18n]: Round {0}", this.session.formatProgress());
                     resolved = true;
                  } else if (this.roundInfo == null || this.roundInfo.state == null) {
                     resolved = false;
                     text = null;
                  } else {
                     // Outside a rounds mode, a known turn marker is formatted with the session's
                     // clock settings and tinted with the state's color.
                     tint = GameUtils.toHexString(color, true, true);
                     // roundInfo.state is not null in this branch.
                     text = this.roundInfo.state.format(this.session.clock.settings);
                     resolved = true;
                  }
               } else {
                  resolved = false;
                  text = null;
               }

               // Fall back to the tinted, translated state label.
               if (!resolved) {
                  tint = GameUtils.toHexString(color, true, true);
                  String label = state.label;
                  text = LogSettings.logger.translate(label);
               }

               // For tint T and text X this builds "{TINT:T}X{/TINT}", and the return skips the
               // deletion label below.
               this.statusLabel.setText(MarkupText.toCharSequence(tint != null ? "{TINT:" + tint + "}" + text + "{/TINT}" : text));
               return;
            }

            // Reached only with a null state, which comes from an enabled session or a null
            // roundState.
            statusLabel.setText(MarkupText.toCharSequence("{TINT:0xffff6000}" + LogSettings.logger.translate("FlaggedForDeletion[i18n]: Flagged for Deletion") + "{/TINT}"));
         }
      }
   }
}
