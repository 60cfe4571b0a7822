package unnamed;

public final class SlotHolder2 {

  public Texture slotA2;

  public Texture slotB2;

  public Texture slotC2;

  public Texture slotD2;

  public Texture slotE2;

  public Texture slotF2;

  public Texture slotG2;

  public Texture slotH2;

  public Texture slotI2;

  public Texture slotJ2;

  public Texture slotK2;

  public Texture slotL2;

  public Texture slotM2;

  public Texture slotN2;

  public Texture slotO2;

  public Texture slotP2;

  public Texture slotQ2;

  public Texture slotR2;

  /**
   * Text measurers for the two sides, stored beside the textures.
   */
  public TextMeasurer leftSide;

  public TextMeasurer rightSide;

  public Texture slotC;

  public Texture slotD;

  public Texture slotE;

  public Texture slotF;

  public Texture slotG;

  public Texture slotH;

  public Texture slotI;

  public Texture slotJ;

  public Texture slotK;

  public Texture slotL;

  public Texture slotM;

  public Texture slotN;

  public Texture slotO;

  public Texture slotP;

  public Texture slotQ;

  public Texture slotR;

  public Texture slotS;

  public Texture slotT;

  public Texture slotU;

  public Texture slotV;

  public Texture slotW;

  public Texture slotX;

  public Texture slotY;

  public Texture slotZ;
}
