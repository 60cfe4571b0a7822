/*
 * Counter label that, on each update, asks its owning CommPanel to recompute one value chosen by
 * the mode code and then shows it, or clears the text when there is nothing to show. Mode 0 shows
 * the root total, 2 the peer total, 3 the clan total and any other code the cast total, each only
 * when it is not zero. Mode 1 shows 1 while a conference state is present.
 */
package unnamed;

public final class CounterTickAction extends TextLayoutElement {
  public final byte mode;
  public final CommPanel owner;

  public CounterTickAction(CommPanel hp, TextPlacer spec, Content tooltip, byte b) {
    super(spec, tooltip);
    this.mode = b;
    this.owner = hp;
  }

  @Override
  public final void onUpdate(Canvas fj) {
    CommPanel hp = this.owner;
    switch (this.mode) {
    case 0:
      // In every branch the base update runs first, then the refresh, then the text change.
      super.onUpdate(fj);
      hp.refreshRootTotal();
      if (hp.rootTotal != 0L) {
        this.setLongText(hp.rootTotal);
      } else {
        this.clearText();
      }
      return;
    case 1:
      super.onUpdate(fj);
      hp.refreshConfState();
      if (hp.hasConfState) {
        this.setLongText(1L);
      } else {
        this.clearText();
      }
      return;
    case 3:
      super.onUpdate(fj);
      hp.refreshClanTotal();
      if (hp.clanTotal != 0L) {
        this.setLongText(hp.clanTotal);
      } else {
        this.clearText();
      }
      return;
    case 2:
      super.onUpdate(fj);
      hp.refreshPeerTotal();
      if (hp.peerTotal != 0L) {
        this.setLongText(hp.peerTotal);
      } else {
        this.clearText();
      }
      return;
    default:
      super.onUpdate(fj);
      hp.refreshCastTotal();
      if (hp.castTotal != 0L) {
        this.setLongText(hp.castTotal);
      } else {
        this.clearText();
      }
    }
  }
}
