/*
 * Holds forty-four Overlay references in separately named public fields and has no methods, so the
 * code that fills or releases them reaches each slot by its field name. Each field starts as null
 * and stays null until it is assigned.
 */
package unnamed;

/**
 * The set of loaded overlays that AppRegistry keeps; the platform releases each one on dispose.
 */
public final class OverlaySet {
   /**
    * The slots are independent: nothing here links one field to another or orders them, so a
    * release over the set can meet null slots.
    */
   public Overlay overlay01;
   public Overlay overlay02;
   public Overlay overlay03;
   public Overlay overlay04;
   public Overlay overlay05;
   public Overlay overlay06;
   public Overlay overlay07;
   public Overlay overlay08;
   public Overlay overlay09;
   public Overlay overlay10;
   public Overlay overlay11;
   public Overlay overlay12;
   public Overlay overlay13;
   public Overlay overlay14;
   public Overlay overlay15;
   public Overlay overlay16;
   public Overlay overlay17;
   public Overlay overlay18;
   public Overlay overlay19;
   public Overlay overlay20;
   public Overlay overlay21;
   public Overlay overlay22;
   public Overlay overlay23;
   public Overlay overlay24;
   public Overlay overlay25;
   public Overlay overlay26;
   public Overlay overlay27;
   public Overlay overlay28;
   public Overlay overlay29;
   public Overlay overlay30;
   public Overlay overlay31;
   public Overlay overlay32;
   public Overlay overlay33;
   public Overlay overlay34;
   public Overlay overlay35;
   public Overlay overlay36;
   public Overlay overlay37;
   public Overlay overlay38;
   public Overlay overlay39;
   public Overlay overlay40;
   public Overlay overlay41;
   public Overlay overlay42;
   public Overlay overlay43;
   /**
    * The last slot; since the slots are plain fields rather than an array, adding one means
    * declaring another field.
    */
   public Overlay overlay44;
}
