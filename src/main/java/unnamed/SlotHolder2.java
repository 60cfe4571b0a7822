/*
 * Plain holder for the textures, text measurers and text layouts one screen's assets need, one
 * field per asset. It has no constructor or methods, so every slot is null until other code
 * assigns it, and nothing here loads, checks or releases what it holds.
 */
package unnamed;

public final class SlotHolder2 {

  public Texture tileAtlas;

  public Texture backdrop;

  public Texture mapData;

  public Texture overlay;

  public Texture heroSprite;

  public Texture coinSprite;

  public Texture keySprite;

  public Texture doorSprite;

  public Texture spikeSprite;

  public Texture leverSprite;

  public Texture platformSprite;

  public Texture ladderSprite;

  public Texture waterSprite;

  public Texture crateSprite;

  public Texture barrelSprite;

  public Texture bridgeSprite;

  public Texture turretSprite;

  public Texture bulletSprite;

  public TextMeasurer leftSide;

  public TextMeasurer rightSide;

  public TextLayout context;

  public TextLayout player;

  public Texture explosionSprite;

  public Texture smokeSprite;

  public Texture sparkSprite;

  public Texture shieldSprite;

  public Texture bossSprite;

  public Texture minionSprite;

  public Texture healthBarSprite;

  public Texture livesIcon;

  public Texture scoreIcon;

  public Texture timerIcon;

  public Texture menuButton;

  public Texture pauseButton;

  public Texture soundButton;

  public Texture musicButton;

  public Texture helpButton;

  public Texture exitButton;

  public Texture retryButton;

  public Texture nextButton;

  public Texture titleLabel;

  public Texture subtitleLabel;

  public Texture infoLabel;

  public Texture hintLabel;

  public Texture scoreLabel;

  public Texture levelLabel;

  /**
   * The speech-bubble font; null while no theme provides one, and then the balloons take the
   * default font (BalloonPopup.createTextPaint).
   */
  public TextMeasurer font;
}
