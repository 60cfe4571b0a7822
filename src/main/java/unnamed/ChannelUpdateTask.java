/*
 * Applies a typed percentage from one slider to one 8-bit channel of the editor's frame flags,
 * through an undoable FlagsUpdateCommand. Edits less than a second apart extend the same command,
 * if it still matches the current sprites; otherwise a new command is installed as the overlay.
 */
package unnamed;

public final class ChannelUpdateTask extends AppContext {

   public final InterpolationPanel frame;
   public final TextBuffer[] sliders;
   public final int channelIndex;
   public long lastUpdateTime;

   public ChannelUpdateTask(InterpolationPanel frame, TextBuffer[] sliders, int channelIndex) {
      this.frame = frame;
      this.sliders = sliders;
      this.channelIndex = channelIndex;
      // Long.MIN_VALUE marks "no edit yet", so the first submit always starts a new command.
      this.lastUpdateTime = Long.MIN_VALUE;
   }

   @Override
   public final void onSubmit() {
      InterpolationPanel frameX = this.frame;
      int channelIdx = this.channelIndex;

      try {
         // The text is clamped to 0–100 and then scaled to 0–255. For example, 50 gives 50 * 255 /
         // 100 = 127.
         int valueInput = MathUtil.clamp(Integer.parseInt(this.sliders[channelIdx].getText().toString()), 0, 100);
         int valueRaw = valueInput * 255 / 100;
         // Channel 0 uses the top byte (shift 24) and channel 3 the lowest (shift 0).
         int shift = 24 - (channelIdx << 3);
         int bitMask = 255 << shift;
         long currentTime = GameContext.current().getTimeMillis();
         long timediff = currentTime - this.lastUpdateTime;
         MapHost board = frameX.editor;
         FlagsUpdateCommand fuw1;
         TintedSprite[] oldState;
         // More than 1000 since the last edit, or no edit yet, starts a fresh command with empty
         // masks.
         if (this.lastUpdateTime == Long.MIN_VALUE || timediff > 1000L) {
            oldState = board.getSprites();
            fuw1 = new FlagsUpdateCommand("Frame[i18n]: Frame", board.getDocument().movieSource, oldState);
            fuw1.setMask = 0;
            fuw1.clearMask = 0;
            board.setOverlay(fuw1);
         } else {
            oldState = board.getSprites();
            // reuse the pending command while edits follow each other quickly
            if (!(board.getOverlay() instanceof FlagsUpdateCommand)
               || !(fuw1 = (FlagsUpdateCommand)board.getOverlay()).matches(board, oldState)) {
               fuw1 = new FlagsUpdateCommand("Frame[i18n]: Frame", board.getDocument().movieSource, oldState);
               fuw1.setMask = 0;
               fuw1.clearMask = 0;
               board.setOverlay(fuw1);
            }
         }

         CanvasDocument podoc = frameX.editor.getDocument();
         int valueableShifted = valueRaw << shift;
         // The channel's old bits in setMask are replaced by the new value, while clearMask keeps
         // every channel touched so far.
         fuw1.setMask = fuw1.setMask & ~bitMask | valueableShifted;
         fuw1.clearMask = fuw1.clearMask | bitMask;
         fuw1.applyFlags(podoc, valueableShifted, bitMask);
         this.lastUpdateTime = currentTime;
      } catch (Exception e) {
         // Text that is not a number lands here and is only logged; the command and time are left
         // unchanged.
         AppHelpers.logFailure("Error parsing value.", e);
      }
   }
}
