/*
 * Turns a set of ValueHolder3 slots into a UiSkin, and passes progress, errors and the finished
 * skin to a ProgressCallback. The constructor only stores the callback and 113 holders. The
 * holders' public value fields are read only in finish, so they must be filled by the time it
 * runs. finish casts each value to the type UiSkin expects at that position, builds the skin and
 * hands it to onResult, while update and fail pass straight through to the callback. A value of
 * the wrong type in a slot shows up as a ClassCastException in finish, not at construction.
 */
package unnamed;

public final class ConfigPresenter extends LoadScreen {
    /**
     * Fields are declared in alphabetical order, not constructor order. The first holder argument
     * goes to bindingD, and bindingA0, bindingB0 and bindingC0 receive only the 76th, 77th and
     * 78th holder arguments, so check the constructor before reordering arguments at a call site.
     */
    public final ValueHolder3 bindingA0;
    public final ValueHolder3 bindingAa;
    public final ValueHolder3 bindingAa0;
    public final ValueHolder3 bindingAa1;
    public final ValueHolder3 bindingB0;
    public final ValueHolder3 bindingBa;
    public final ValueHolder3 bindingBa0;
    public final ValueHolder3 bindingBa1;
    public final ValueHolder3 bindingC0;
    public final ValueHolder3 bindingCa;
    public final ValueHolder3 bindingCa0;
    public final ValueHolder3 bindingCa1;
    /**
     * Its value sets the first UiSkin argument, which is true when the value is non-null. When
     * present, that value also replaces bindingE's value in finish.
     */
    public final ValueHolder3 bindingD;
    public final ValueHolder3 bindingD0;
    /**
     * finish casts bindingDa, bindingEa and bindingFa to SoundPlayer.
     */
    public final ValueHolder3 bindingDa;
    public final ValueHolder3 bindingDa0;
    public final ValueHolder3 bindingDa1;
    /**
     * finish casts this holder's final value both to TextLayout, to refresh its style, and to
     * TextMeasurer for UiSkin. It must be non-null whenever bindingD is empty.
     */
    public final ValueHolder3 bindingE;
    public final ValueHolder3 bindingE0;
    public final ValueHolder3 bindingEa;
    public final ValueHolder3 bindingEa0;
    public final ValueHolder3 bindingEa1;
    /**
     * In constructor order, bindingF starts twelve adjacent pairs running through bindingCa.
     * finish casts the first field of each pair to BitmapBase and the second to ConfigStore.
     */
    public final ValueHolder3 bindingF;
    public final ValueHolder3 bindingF0;
    public final ValueHolder3 bindingFa;
    public final ValueHolder3 bindingFa0;
    public final ValueHolder3 bindingFa1;
    public final ValueHolder3 bindingG;
    public final ValueHolder3 bindingG0;
    public final ValueHolder3 bindingGa;
    public final ValueHolder3 bindingGa0;
    public final ValueHolder3 bindingGa1;
    public final ValueHolder3 bindingH;
    public final ValueHolder3 bindingH0;
    public final ValueHolder3 bindingHa;
    public final ValueHolder3 bindingHa0;
    public final ValueHolder3 bindingHa1;
    public final ValueHolder3 bindingI;
    public final ValueHolder3 bindingI0;
    /**
     * Cast to ConfigStore in finish, unlike the Texture slots bindingGa, bindingHa and bindingJa
     * beside it in constructor order.
     */
    public final ValueHolder3 bindingIa;
    public final ValueHolder3 bindingIa0;
    public final ValueHolder3 bindingIa1;
    public final ValueHolder3 bindingJ;
    public final ValueHolder3 bindingJ0;
    public final ValueHolder3 bindingJa;
    public final ValueHolder3 bindingJa0;
    public final ValueHolder3 bindingJa1;
    public final ValueHolder3 bindingK;
    public final ValueHolder3 bindingK0;
    public final ValueHolder3 bindingKa;
    public final ValueHolder3 bindingKa0;
    public final ValueHolder3 bindingKa1;
    public final ValueHolder3 bindingL;
    public final ValueHolder3 bindingL0;
    public final ValueHolder3 bindingLa;
    public final ValueHolder3 bindingLa0;
    public final ValueHolder3 bindingLa1;
    public final ValueHolder3 bindingM;
    public final ValueHolder3 bindingM0;
    public final ValueHolder3 bindingMa;
    public final ValueHolder3 bindingMa0;
    public final ValueHolder3 bindingN;
    public final ValueHolder3 bindingN0;
    public final ValueHolder3 bindingNa;
    /**
     * The only holder finish casts to Drawable; its neighbours in constructor order are Texture
     * slots.
     */
    public final ValueHolder3 bindingNa0;
    public final ValueHolder3 bindingO;
    public final ValueHolder3 bindingO0;
    public final ValueHolder3 bindingOa;
    public final ValueHolder3 bindingOa0;
    public final ValueHolder3 bindingP;
    public final ValueHolder3 bindingP0;
    public final ValueHolder3 bindingPa;
    public final ValueHolder3 bindingPa0;
    public final ValueHolder3 bindingQ;
    public final ValueHolder3 bindingQ0;
    public final ValueHolder3 bindingQa;
    public final ValueHolder3 bindingQa0;
    public final ValueHolder3 bindingR;
    public final ValueHolder3 bindingR0;
    public final ValueHolder3 bindingRa;
    public final ValueHolder3 bindingRa0;
    public final ValueHolder3 bindingS;
    public final ValueHolder3 bindingS0;
    public final ValueHolder3 bindingSa;
    public final ValueHolder3 bindingSa0;
    public final ValueHolder3 bindingT;
    public final ValueHolder3 bindingT0;
    public final ValueHolder3 bindingTa;
    public final ValueHolder3 bindingTa0;
    public final ValueHolder3 bindingU;
    public final ValueHolder3 bindingU0;
    public final ValueHolder3 bindingUa;
    public final ValueHolder3 bindingUa0;
    public final ValueHolder3 bindingV;
    public final ValueHolder3 bindingV0;
    public final ValueHolder3 bindingVa;
    public final ValueHolder3 bindingVa0;
    public final ValueHolder3 bindingW;
    public final ValueHolder3 bindingW0;
    public final ValueHolder3 bindingWa;
    public final ValueHolder3 bindingWa0;
    public final ValueHolder3 bindingX;
    public final ValueHolder3 bindingX0;
    public final ValueHolder3 bindingXa;
    /**
     * First of the trailing ConfigStore slots in constructor order. They run on through
     * bindingZa0, every A0 to Z0 field, and bindingAa1 to bindingLa1.
     */
    public final ValueHolder3 bindingXa0;
    public final ValueHolder3 bindingY;
    public final ValueHolder3 bindingY0;
    public final ValueHolder3 bindingYa;
    public final ValueHolder3 bindingYa0;
    public final ValueHolder3 bindingZ;
    public final ValueHolder3 bindingZ0;
    public final ValueHolder3 bindingZa;
    public final ValueHolder3 bindingZa0;
    /**
     * Receives every outward call: progress from update, errors from fail and the built UiSkin
     * from finish.
     */
    public final ProgressCallback view;

    /**
     * Stores the callback in view and each holder in a field, with no null checks and without
     * reading any held value. Parameters map in five runs: D to Z, Aa to Za, Aa0 to Za0, A0 to Z0,
     * then Aa1 to La1.
     */
    public ConfigPresenter(ProgressCallback progressCallback, ValueHolder3 valueHolder3, ValueHolder3 valueHolder32, ValueHolder3 valueHolder33, ValueHolder3 valueHolder34, ValueHolder3 valueHolder35, ValueHolder3 valueHolder36, ValueHolder3 valueHolder37, ValueHolder3 valueHolder38, ValueHolder3 valueHolder39, ValueHolder3 valueHolder310, ValueHolder3 valueHolder311, ValueHolder3 valueHolder312, ValueHolder3 valueHolder313, ValueHolder3 valueHolder314, ValueHolder3 valueHolder315, ValueHolder3 valueHolder316, ValueHolder3 valueHolder317, ValueHolder3 valueHolder318, ValueHolder3 valueHolder319, ValueHolder3 valueHolder320, ValueHolder3 valueHolder321, ValueHolder3 valueHolder322, ValueHolder3 valueHolder323, ValueHolder3 valueHolder324, ValueHolder3 valueHolder325, ValueHolder3 valueHolder326, ValueHolder3 valueHolder327, ValueHolder3 valueHolder328, ValueHolder3 valueHolder329, ValueHolder3 valueHolder330, ValueHolder3 valueHolder331, ValueHolder3 valueHolder332, ValueHolder3 valueHolder333, ValueHolder3 valueHolder334, ValueHolder3 valueHolder335, ValueHolder3 valueHolder336, ValueHolder3 valueHolder337, ValueHolder3 valueHolder338, ValueHolder3 valueHolder339, ValueHolder3 valueHolder340, ValueHolder3 valueHolder341, ValueHolder3 valueHolder342, ValueHolder3 valueHolder343, ValueHolder3 valueHolder344, ValueHolder3 valueHolder345, ValueHolder3 valueHolder346, ValueHolder3 valueHolder347, ValueHolder3 valueHolder348, ValueHolder3 valueHolder349, ValueHolder3 valueHolder350, ValueHolder3 valueHolder351, ValueHolder3 valueHolder352, ValueHolder3 valueHolder353, ValueHolder3 valueHolder354, ValueHolder3 valueHolder355, ValueHolder3 valueHolder356, ValueHolder3 valueHolder357, ValueHolder3 valueHolder358, ValueHolder3 valueHolder359, ValueHolder3 valueHolder360, ValueHolder3 valueHolder361, ValueHolder3 valueHolder362, ValueHolder3 valueHolder363, ValueHolder3 valueHolder364, ValueHolder3 valueHolder365, ValueHolder3 valueHolder366, ValueHolder3 valueHolder367, ValueHolder3 valueHolder368, ValueHolder3 valueHolder369, ValueHolder3 valueHolder370, ValueHolder3 valueHolder371, ValueHolder3 valueHolder372, ValueHolder3 valueHolder373, ValueHolder3 valueHolder374, ValueHolder3 valueHolder375, ValueHolder3 valueHolder376, ValueHolder3 valueHolder377, ValueHolder3 valueHolder378, ValueHolder3 valueHolder379, ValueHolder3 valueHolder380, ValueHolder3 valueHolder381, ValueHolder3 valueHolder382, ValueHolder3 valueHolder383, ValueHolder3 valueHolder384, ValueHolder3 valueHolder385, ValueHolder3 valueHolder386, ValueHolder3 valueHolder387, ValueHolder3 valueHolder388, ValueHolder3 valueHolder389, ValueHolder3 valueHolder390, ValueHolder3 valueHolder391, ValueHolder3 valueHolder392, ValueHolder3 valueHolder393, ValueHolder3 valueHolder394, ValueHolder3 valueHolder395, ValueHolder3 valueHolder396, ValueHolder3 valueHolder397, ValueHolder3 valueHolder398, ValueHolder3 valueHolder399, ValueHolder3 valueHolder3100, ValueHolder3 valueHolder3101, ValueHolder3 valueHolder3102, ValueHolder3 valueHolder3103, ValueHolder3 valueHolder3104, ValueHolder3 valueHolder3105, ValueHolder3 valueHolder3106, ValueHolder3 valueHolder3107, ValueHolder3 valueHolder3108, ValueHolder3 valueHolder3109, ValueHolder3 valueHolder3110, ValueHolder3 valueHolder3111, ValueHolder3 valueHolder3112, ValueHolder3 valueHolder3113) {
        this.view = progressCallback;
        // First run: valueHolder3 goes to bindingD and valueHolder323 to bindingZ. There are no
        // unsuffixed bindingA, bindingB or bindingC fields.
        this.bindingD = valueHolder3;
        this.bindingE = valueHolder32;
        this.bindingF = valueHolder33;
        this.bindingG = valueHolder34;
        this.bindingH = valueHolder35;
        this.bindingI = valueHolder36;
        this.bindingJ = valueHolder37;
        this.bindingK = valueHolder38;
        this.bindingL = valueHolder39;
        this.bindingM = valueHolder310;
        this.bindingN = valueHolder311;
        this.bindingO = valueHolder312;
        this.bindingP = valueHolder313;
        this.bindingQ = valueHolder314;
        this.bindingR = valueHolder315;
        this.bindingS = valueHolder316;
        this.bindingT = valueHolder317;
        this.bindingU = valueHolder318;
        this.bindingV = valueHolder319;
        this.bindingW = valueHolder320;
        this.bindingX = valueHolder321;
        this.bindingY = valueHolder322;
        this.bindingZ = valueHolder323;
        // Second run: valueHolder324 to bindingAa, through valueHolder349 to bindingZa.
        this.bindingAa = valueHolder324;
        this.bindingBa = valueHolder325;
        this.bindingCa = valueHolder326;
        this.bindingDa = valueHolder327;
        this.bindingEa = valueHolder328;
        this.bindingFa = valueHolder329;
        this.bindingGa = valueHolder330;
        this.bindingHa = valueHolder331;
        this.bindingIa = valueHolder332;
        this.bindingJa = valueHolder333;
        this.bindingKa = valueHolder334;
        this.bindingLa = valueHolder335;
        this.bindingMa = valueHolder336;
        this.bindingNa = valueHolder337;
        this.bindingOa = valueHolder338;
        this.bindingPa = valueHolder339;
        this.bindingQa = valueHolder340;
        this.bindingRa = valueHolder341;
        this.bindingSa = valueHolder342;
        this.bindingTa = valueHolder343;
        this.bindingUa = valueHolder344;
        this.bindingVa = valueHolder345;
        this.bindingWa = valueHolder346;
        this.bindingXa = valueHolder347;
        this.bindingYa = valueHolder348;
        this.bindingZa = valueHolder349;
        // Third run: valueHolder350 to bindingAa0, through valueHolder375 to bindingZa0.
        this.bindingAa0 = valueHolder350;
        this.bindingBa0 = valueHolder351;
        this.bindingCa0 = valueHolder352;
        this.bindingDa0 = valueHolder353;
        this.bindingEa0 = valueHolder354;
        this.bindingFa0 = valueHolder355;
        this.bindingGa0 = valueHolder356;
        this.bindingHa0 = valueHolder357;
        this.bindingIa0 = valueHolder358;
        this.bindingJa0 = valueHolder359;
        this.bindingKa0 = valueHolder360;
        this.bindingLa0 = valueHolder361;
        this.bindingMa0 = valueHolder362;
        this.bindingNa0 = valueHolder363;
        this.bindingOa0 = valueHolder364;
        this.bindingPa0 = valueHolder365;
        this.bindingQa0 = valueHolder366;
        this.bindingRa0 = valueHolder367;
        this.bindingSa0 = valueHolder368;
        this.bindingTa0 = valueHolder369;
        this.bindingUa0 = valueHolder370;
        this.bindingVa0 = valueHolder371;
        this.bindingWa0 = valueHolder372;
        this.bindingXa0 = valueHolder373;
        this.bindingYa0 = valueHolder374;
        this.bindingZa0 = valueHolder375;
        // Fourth run: valueHolder376 to bindingA0, through valueHolder3101 to bindingZ0.
        this.bindingA0 = valueHolder376;
        this.bindingB0 = valueHolder377;
        this.bindingC0 = valueHolder378;
        this.bindingD0 = valueHolder379;
        this.bindingE0 = valueHolder380;
        this.bindingF0 = valueHolder381;
        this.bindingG0 = valueHolder382;
        this.bindingH0 = valueHolder383;
        this.bindingI0 = valueHolder384;
        this.bindingJ0 = valueHolder385;
        this.bindingK0 = valueHolder386;
        this.bindingL0 = valueHolder387;
        this.bindingM0 = valueHolder388;
        this.bindingN0 = valueHolder389;
        this.bindingO0 = valueHolder390;
        this.bindingP0 = valueHolder391;
        this.bindingQ0 = valueHolder392;
        this.bindingR0 = valueHolder393;
        this.bindingS0 = valueHolder394;
        this.bindingT0 = valueHolder395;
        this.bindingU0 = valueHolder396;
        this.bindingV0 = valueHolder397;
        this.bindingW0 = valueHolder398;
        this.bindingX0 = valueHolder399;
        this.bindingY0 = valueHolder3100;
        this.bindingZ0 = valueHolder3101;
        // Last run: valueHolder3102 to bindingAa1, through valueHolder3113 to bindingLa1. No
        // fields exist past La1 in this suffix.
        this.bindingAa1 = valueHolder3102;
        this.bindingBa1 = valueHolder3103;
        this.bindingCa1 = valueHolder3104;
        this.bindingDa1 = valueHolder3105;
        this.bindingEa1 = valueHolder3106;
        this.bindingFa1 = valueHolder3107;
        this.bindingGa1 = valueHolder3108;
        this.bindingHa1 = valueHolder3109;
        this.bindingIa1 = valueHolder3110;
        this.bindingJa1 = valueHolder3111;
        this.bindingKa1 = valueHolder3112;
        this.bindingLa1 = valueHolder3113;
    }

    @Override
    public final void fail(Exception error) {
        // Errors are neither rethrown nor stored here; the callback's logError is the only effect.
        this.view.logError(error);
    }

    /**
     * Builds the result in three steps: resolve which object serves as the measurer, refresh its
     * style, then construct the skin and deliver it.
     */
    @Override
    public final void finish() {
        // When bindingD holds a value, it overwrites whatever bindingE holds, so every later read
        // of target.value sees bindingD's object. When bindingD is empty, bindingE keeps its own
        // value.
        Object value = this.bindingD.value;
        ValueHolder3 target = this.bindingE;
        if (value != null) {
            target.value = value;
        }
        ((TextLayout) target.value).style.refresh();
        // The flag re-reads bindingD, so it is true exactly when the override above took place.
        // The other values pass as they are, so an empty holder becomes a null argument. A value
        // of another type throws ClassCastException before any skin exists. The argument order
        // follows the constructor's field order from bindingF onward, so adding or moving a slot
        // means changing both the constructor and this call.
        UiSkin skin = new UiSkin(this.bindingD.value != null, (TextMeasurer) target.value,
                (BitmapBase) this.bindingF.value, (ConfigStore) this.bindingG.value, (BitmapBase) this.bindingH.value, (ConfigStore) this.bindingI.value,
                (BitmapBase) this.bindingJ.value, (ConfigStore) this.bindingK.value, (BitmapBase) this.bindingL.value, (ConfigStore) this.bindingM.value,
                (BitmapBase) this.bindingN.value, (ConfigStore) this.bindingO.value, (BitmapBase) this.bindingP.value, (ConfigStore) this.bindingQ.value,
                (BitmapBase) this.bindingR.value, (ConfigStore) this.bindingS.value, (BitmapBase) this.bindingT.value, (ConfigStore) this.bindingU.value,
                (BitmapBase) this.bindingV.value, (ConfigStore) this.bindingW.value, (BitmapBase) this.bindingX.value, (ConfigStore) this.bindingY.value,
                (BitmapBase) this.bindingZ.value, (ConfigStore) this.bindingAa.value, (BitmapBase) this.bindingBa.value, (ConfigStore) this.bindingCa.value,
                (SoundPlayer) this.bindingDa.value, (SoundPlayer) this.bindingEa.value, (SoundPlayer) this.bindingFa.value, (Texture) this.bindingGa.value,
                (Texture) this.bindingHa.value, (ConfigStore) this.bindingIa.value, (Texture) this.bindingJa.value, (Texture) this.bindingKa.value,
                (Texture) this.bindingLa.value, (Texture) this.bindingMa.value, (Texture) this.bindingNa.value, (Texture) this.bindingOa.value,
                (Texture) this.bindingPa.value, (Texture) this.bindingQa.value, (Texture) this.bindingRa.value, (Texture) this.bindingSa.value,
                (Texture) this.bindingTa.value, (Texture) this.bindingUa.value, (Texture) this.bindingVa.value, (Texture) this.bindingWa.value,
                (Texture) this.bindingXa.value, (Texture) this.bindingYa.value, (Texture) this.bindingZa.value, (Texture) this.bindingAa0.value,
                (Texture) this.bindingBa0.value, (Texture) this.bindingCa0.value, (Texture) this.bindingDa0.value, (Texture) this.bindingEa0.value,
                (Texture) this.bindingFa0.value, (Texture) this.bindingGa0.value, (Texture) this.bindingHa0.value, (Texture) this.bindingIa0.value,
                (Texture) this.bindingJa0.value, (Texture) this.bindingKa0.value, (Texture) this.bindingLa0.value, (Texture) this.bindingMa0.value,
                (Drawable) this.bindingNa0.value, (Texture) this.bindingOa0.value, (Texture) this.bindingPa0.value, (Texture) this.bindingQa0.value,
                (Texture) this.bindingRa0.value, (Texture) this.bindingSa0.value, (Texture) this.bindingTa0.value, (Texture) this.bindingUa0.value,
                (Texture) this.bindingVa0.value, (Texture) this.bindingWa0.value, (ConfigStore) this.bindingXa0.value, (ConfigStore) this.bindingYa0.value,
                (ConfigStore) this.bindingZa0.value, (ConfigStore) this.bindingA0.value, (ConfigStore) this.bindingB0.value, (ConfigStore) this.bindingC0.value,
                (ConfigStore) this.bindingD0.value, (ConfigStore) this.bindingE0.value, (ConfigStore) this.bindingF0.value, (ConfigStore) this.bindingG0.value,
                (ConfigStore) this.bindingH0.value, (ConfigStore) this.bindingI0.value, (ConfigStore) this.bindingJ0.value, (ConfigStore) this.bindingK0.value,
                (ConfigStore) this.bindingL0.value, (ConfigStore) this.bindingM0.value, (ConfigStore) this.bindingN0.value, (ConfigStore) this.bindingO0.value,
                (ConfigStore) this.bindingP0.value, (ConfigStore) this.bindingQ0.value, (ConfigStore) this.bindingR0.value, (ConfigStore) this.bindingS0.value,
                (ConfigStore) this.bindingT0.value, (ConfigStore) this.bindingU0.value, (ConfigStore) this.bindingV0.value, (ConfigStore) this.bindingW0.value,
                (ConfigStore) this.bindingX0.value, (ConfigStore) this.bindingY0.value, (ConfigStore) this.bindingZ0.value, (ConfigStore) this.bindingAa1.value,
                (ConfigStore) this.bindingBa1.value, (ConfigStore) this.bindingCa1.value, (ConfigStore) this.bindingDa1.value, (ConfigStore) this.bindingEa1.value,
                (ConfigStore) this.bindingFa1.value, (ConfigStore) this.bindingGa1.value, (ConfigStore) this.bindingHa1.value, (ConfigStore) this.bindingIa1.value,
                (ConfigStore) this.bindingJa1.value, (ConfigStore) this.bindingKa1.value, (ConfigStore) this.bindingLa1.value);
        // Reached only if every cast and the UiSkin constructor complete. An exception thrown
        // above leaves finish, and finish itself does not call fail.
        this.view.onResult(skin);
    }

    @Override
    public final void update(float percentage) {
        // Progress is forwarded unchanged; this class does no range check on percentage.
        this.view.onProgress(percentage);
    }
}
