/*
 * One listener type serves every combo box of an EffectSettingsPanel; the kind byte picks which
 * field of owner.transform to write and which combo to read. onClose handles the combo-driven
 * kinds, and onValue handles the integer callbacks for kind 14 and the colour-fade target. Every
 * branch calls refreshSelection after writing its field, so the panel shows the new setting. Kind
 * 14 has no case in onClose and falls through to the colour-fade curve branch there.
 */
package unnamed;

public final class SettingsBinder implements CloseListener, IntCallback {
  public final byte kind;
  public final EffectSettingsPanel owner;

  public SettingsBinder(EffectSettingsPanel owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClose() {
    byte kind = this.kind;
    EffectSettingsPanel owner = this.owner;

    switch (kind) {
      case 0:
        // Curve kinds use the selected index directly as a position in Easing.CURVES; an index
        // past the table's end throws ArrayIndexOutOfBoundsException.
        owner.transform.rotateCurve = Easing.CURVES[owner.expansionCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 1:
        // Both rotateSpan and rotateAngle receive the same selected index.
        owner.transform.rotateSpan = owner.transform.rotateAngle = owner.scaleCombo.selectedIndex;
        owner.refreshSelection();
        break;
      case 2:
        owner.transform.pivotCurve = Easing.CURVES[owner.flyInOutCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 3:
        AnimationConfig config = owner.transform;
        // Maps the index to a compass direction and stores its degrees narrowed to short; the
        // getClass() call throws NullPointerException before the write if transform is null.
        CompassDirection dir = CompassDirection.ALL[owner.directionCombo.selectedIndex];
        config.getClass();
        config.pivotOffset = (short)dir.degrees;
        owner.refreshSelection();
        break;
      case 4:
        owner.transform.flipCurve = Easing.CURVES[owner.rotationCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 5:
        // The combo lists values starting at -360: index 0 stores -360 and index 360 stores 0.
        // Case 8 uses the same shift.
        owner.transform.flipAngle = owner.angleCombo.selectedIndex - 360;
        owner.refreshSelection();
        break;
      case 6:
        owner.transform.duration = owner.timeCombo.selectedIndex;
        owner.refreshSelection();
        break;
      case 7:
        owner.transform.slideCurve = Easing.CURVES[owner.flippingCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 8:
        owner.transform.slideDistance = owner.flippingAngleCombo.selectedIndex - 360;
        owner.refreshSelection();
        break;
      case 9:
        owner.transform.clipCurve = Easing.CURVES[owner.weightCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 10:
        // Offsets are shifted by 100: index 100 stores 0 and index 250 stores 150. The y offset in
        // case 11 works the same way.
        owner.transform.clipFrom.x = owner.xOffsetCombo.selectedIndex - 100;
        owner.refreshSelection();
        break;
      case 11:
        owner.transform.clipFrom.y = owner.yOffsetCombo.selectedIndex - 100;
        owner.refreshSelection();
        break;
      case 12:
        owner.transform.scaleCurve = Easing.CURVES[owner.blinkingCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 13:
        owner.transform.endDelay = owner.panningCombo.selectedIndex;
        owner.refreshSelection();
        break;
      case 15:
        owner.transform.fadeOutCurve = Easing.CURVES[owner.saturationCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 16:
        owner.transform.fadeOutAlpha = owner.saturationAlphaCombo.selectedIndex;
        owner.refreshSelection();
        break;
      case 17:
        owner.transform.blurCurve = Easing.CURVES[owner.chromaticCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 18:
        owner.transform.blurRadius = owner.distanceCombo.selectedIndex;
        owner.refreshSelection();
        break;
      case 19:
        owner.transform.fadeInCurve = Easing.CURVES[owner.alphaFadeCombo.selectedIndex];
        owner.refreshSelection();
        break;
      case 20:
        owner.transform.fadeInAlpha = owner.transparencyCombo.selectedIndex;
        owner.refreshSelection();
        break;
      // Reached by kind 21 and above, by kind 14, and by any other value that has no case of its
      // own.
      default:
        owner.transform.colorFadeCurve = Easing.CURVES[owner.colorFadeCombo.selectedIndex];
        owner.refreshSelection();
    }

  }

  /**
   * Kind 14 stores the value as scaleStart; every other kind stores it as colorFadeTarget.
   */
  @Override
  public final void onValue(int index) {
    byte kind = this.kind;
    EffectSettingsPanel owner = this.owner;

    switch (kind) {
      case 14:
        owner.transform.scaleStart = index;
        owner.refreshSelection();
        break;
      default:
        owner.transform.colorFadeTarget = index;
        owner.refreshSelection();
    }

  }
}
