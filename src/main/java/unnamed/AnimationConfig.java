/*
 * Holds the settings for ten optional animation effects plus their shared timing, and create fills
 * them with defaults. buildAnimation turns each enabled effect into an effect object and adds it
 * to one CompositeTimeline in fixed order: fade in, fade out, color fade, scale, rotate, flip,
 * slide, clip, pivot, blur. Start and end delays wrap that timeline in a TimeOffsetSource.
 * buildForDuration builds with sequencing on, repeats the result to fill a requested time and pads
 * what is left over.
 */
package unnamed;

public final class AnimationConfig {

   public static final TypeCodec2 DEFAULT_CODEC = new TypeCodec2((byte) 0);
   /** The same codec, under the name the balloon records write their three layouts with. */
   public static final TypeCodec2 CODEC = DEFAULT_CODEC;
   /** The codec again, as the settings panel copies a config with it (copy; map is its name there). */
   public static final TypeCodec2 DEFAULT_MAPPER = DEFAULT_CODEC;
   /**
    * Mirroring halves the slide's duration and, when sequenced, adds a second half with the
    * negated distance.
    */
   public boolean mirrorSlide;
   public boolean clipEnabled;
   public Easing clipCurve;
   public Point2i clipFrom;
   public Point2i clipTo;
   public boolean mirrorClip;
   public boolean pivotEnabled;
   public Easing pivotCurve;
   public short pivotOffset;
   public boolean blurEnabled;
   public Easing blurCurve;
   public int blurRadius;
   /**
    * The same length is given to every enabled effect; the mirrored flip, slide and clip each get
    * half of it.
    */
   public long duration;
   /**
    * Together with endDelay, a non-zero value makes buildAnimation return the timeline wrapped in
    * an offset source.
    */
   public long startDelay;
   public long endDelay;
   public boolean fadeIn;
   public Easing fadeInCurve;
   public int fadeInAlpha;
   public boolean fadeOut;
   public Easing fadeOutCurve;
   public int fadeOutAlpha;
   public boolean colorFade;
   public Easing colorFadeCurve;
   public int colorFadeTarget;
   public boolean scaleEnabled;
   public Easing scaleCurve;
   public int scaleStart;
   public boolean rotateEnabled;
   public Easing rotateCurve;
   public int rotateAngle;
   public int rotateSpan;
   public boolean flipEnabled;
   public Easing flipCurve;
   public int flipAngle;
   public boolean mirrorFlip;
   public boolean slideEnabled;
   public Easing slideCurve;
   public int slideDistance;

   /**
    * isBitmap switches between two default sets. Bitmap gets duration 1000, rotate 75/75, flip 90
    * and slide 45; otherwise duration 250, rotate 0/0, flip 360 and slide 90. Every enable flag
    * starts false, so hasEffects is false on a fresh config.
    */
   public static AnimationConfig create(boolean isBitmap) {
      AnimationConfig config = new AnimationConfig();
      int timeBase = isBitmap ? 1000 : 250;
      config.duration = timeBase;
      config.startDelay = 0L;
      config.endDelay = 0L;
      config.fadeIn = false;
      config.fadeInCurve = Easing.LINEAR;
      config.fadeInAlpha = 0;
      config.fadeOut = false;
      config.fadeOutCurve = Easing.LINEAR;
      config.fadeOutAlpha = 0;
      config.colorFade = false;
      config.colorFadeCurve = Easing.LINEAR;
      config.colorFadeTarget = 0xff000000;
      config.scaleEnabled = false;
      config.scaleCurve = Easing.LINEAR;
      config.scaleStart = 0;
      config.rotateEnabled = false;
      config.rotateCurve = Easing.POPPER;
      config.rotateAngle = isBitmap ? 75 : 0;
      config.rotateSpan = isBitmap ? 75 : 0;
      config.flipEnabled = false;
      config.flipCurve = Easing.CIRCLE;
      // The integer divisions give exact defaults: 360 / 4 = 90 for bitmaps and 360 / 1 = 360
      // otherwise. Likewise slide gets 180 / 4 = 45 or 180 / 2 = 90.
      config.flipAngle = 360 / (isBitmap ? 4 : 1);
      config.mirrorFlip = false;
      config.slideEnabled = false;
      config.slideCurve = Easing.CIRCLE;
      config.slideDistance = 180 / (isBitmap ? 4 : 2);
      config.mirrorSlide = false;
      config.clipEnabled = false;
      config.clipCurve = Easing.SMOOTH;
      config.clipFrom = Point2i.of(0, 0);
      config.clipTo = Point2i.of(0, 0);
      config.mirrorClip = false;
      config.pivotEnabled = false;
      config.pivotCurve = Easing.EXPOSE;
      // The pivot starts at the slide transition's default direction, in that type's degrees.
      config.pivotOffset = SlideTransition.DEFAULT_DIRECTION.degrees;
      config.blurEnabled = false;
      config.blurCurve = Easing.CIRCLE;
      config.blurRadius = 8;
      return config;
   }

   /**
    * Only the ten enable flags count. Mirror flags, curves and values make no difference when
    * their effect is off.
    */
   public final boolean hasEffects() {
      return fadeIn
         || fadeOut
         || colorFade
         || scaleEnabled
         || rotateEnabled
         || flipEnabled
         || slideEnabled
         || clipEnabled
         || pivotEnabled
         || blurEnabled;
   }

   /**
    * allowSequence decides whether each effect is wrapped through toPacket. It also decides
    * whether mirroring adds the reversed half.
    */
   public final AbstractEffect buildAnimation(boolean allowSequence) {
      CompositeTimeline sequence = new CompositeTimeline((byte) 0);
      sequence.children = new ObjectList(10, 0);
      // A single duration is read once and shared, so all enabled effects get the same length
      // unless halved by mirroring.
      long anim = duration;
      if (fadeIn) {
         long fdurIn = anim;
         Easing curvein = fadeInCurve;
         int fadaA = fadeInAlpha;
         FadeTransition op1 = new FadeTransition();
         op1.duration = fdurIn;
         op1.interpolator = curvein;
         op1.alpha = fadaA;
         AbstractEffect tmpie = op1;
         // toPacket wraps the effect for sequencing; without allowSequence the bare effect is
         // added.
         tmpie = allowSequence ? tmpie.toPacket() : tmpie;
         sequence.add(tmpie);
      }

      if (fadeOut) {
         long fdurOut = anim;
         Easing curveout = fadeOutCurve;
         int fadaB = fadeOutAlpha;
         AlphaEffect op1 = new AlphaEffect();
         op1.duration = fdurOut;
         op1.interpolator = curveout;
         op1.alpha = fadaB;
         AbstractEffect tmpoe = op1;
         tmpoe = allowSequence ? tmpoe.toPacket() : tmpoe;
         sequence.add(tmpoe);
      }

      if (colorFade) {
         AbstractEffect fafTmp = FrameIndicator.create(anim, colorFadeCurve, colorFadeTarget);
         fafTmp = allowSequence ? fafTmp.toPacket() : fafTmp;
         sequence.add(fafTmp);
      }

      if (scaleEnabled) {
         long seDurCurve = anim;
         Easing curveseA = scaleCurve;
         int seDifA = scaleStart;
         FlickerEffect se2 = new FlickerEffect();
         se2.duration = seDurCurve;
         se2.interpolator = curveseA;
         se2.color = seDifA;
         AbstractEffect tmpse = se2;
         tmpse = allowSequence ? tmpse.toPacket() : tmpse;
         sequence.add(tmpse);
      }

      if (rotateEnabled) {
         AbstractEffect ew5Tmp = ExpandTransition.create(anim, rotateCurve, rotateAngle, rotateSpan);
         ew5Tmp = allowSequence ? ew5Tmp.toPacket() : ew5Tmp;
         sequence.add(ew5Tmp);
      }

      if (flipEnabled) {
         // Halving truncates, so 250 gives two halves of 125. 251 also gives 125 each, a total of
         // 250.
         long ewDurCurve = mirrorFlip ? anim / 2L : anim;
         Easing curveEw = flipCurve;
         int ewDifA = flipAngle;
         RotatingTextEffect ew1 = new RotatingTextEffect();
         ew1.duration = ewDurCurve;
         ew1.interpolator = curveEw;
         ew1.angle = ewDifA;
         AbstractEffect tmpew = ew1;
         // Without allowSequence, mirroring only shortens the single forward effect; no reversed
         // half is added.
         if (allowSequence) {
            if (mirrorFlip) {
               // forward half followed by the mirrored half
               CompositeTimeline es5 = CompositeTimeline.createSequence();
               CompositeTimeline tmpeffobj = tmpew.toPacket();
               es5.children.add(tmpeffobj);
               long mew2Dur = ew1.duration;
               Easing mew2Curv = ew1.interpolator;
               // The second half turns by the negated angle, for example 90 and then −90 with
               // bitmap defaults. Both halves go into a new sequence that replaces the single
               // effect.
               int mew2Dif = -ew1.angle;
               RotatingTextEffect mew2 = new RotatingTextEffect();
               mew2.duration = mew2Dur;
               mew2.interpolator = mew2Curv;
               mew2.angle = mew2Dif;
               AbstractEffect tmpmew2 = mew2;
               CompositeTimeline tmpmew2f = tmpmew2.toPacket();
               es5.children.add(tmpmew2f);
               tmpew = es5;
            } else {
               tmpew = tmpew.toPacket();
            }
         }

         sequence.add(tmpew);
      }

      if (slideEnabled) {
         long gwDurCurve = mirrorSlide ? anim / 2L : anim;
         Easing curveSlide = slideCurve;
         int gwDifA = slideDistance;
         RotatedRectPainter gw1 = new RotatedRectPainter();
         gw1.duration = gwDurCurve;
         gw1.interpolator = curveSlide;
         gw1.angle = gwDifA;
         AbstractEffect tmpgw = gw1;
         if (allowSequence) {
            if (mirrorSlide) {
               CompositeTimeline es6 = CompositeTimeline.createSequence();
               CompositeTimeline tmpeffobj2 = tmpgw.toPacket();
               es6.children.add(tmpeffobj2);
               long mgw2Dur = gw1.duration;
               Easing mgw2Curv = gw1.interpolator;
               int mgw2Dif = -gw1.angle;
               RotatedRectPainter mgw2 = new RotatedRectPainter();
               mgw2.duration = mgw2Dur;
               mgw2.interpolator = mgw2Curv;
               mgw2.angle = mgw2Dif;
               AbstractEffect tmpmgw2 = mgw2;
               CompositeTimeline tmpmgw2f = tmpmgw2.toPacket();
               es6.children.add(tmpmgw2f);
               tmpgw = es6;
            } else {
               tmpgw = tmpgw.toPacket();
            }
         }

         sequence.add(tmpgw);
      }

      if (clipEnabled) {
         long jwDurCurve = mirrorClip ? anim / 2L : anim;
         Easing curveJw = clipCurve;
         Point2i jwDifA = clipFrom;
         Point2i jwDifB = clipTo;
         PositionTween jw1 = new PositionTween();
         jw1.duration = jwDurCurve;
         jw1.interpolator = curveJw;
         jw1.startOffset = jwDifA;
         jw1.endOffset = jwDifB;
         AbstractEffect tmpjw = jw1;
         if (allowSequence) {
            if (mirrorClip) {
               // The clip's reversed pair comes from createReversed on the half-length tween
               // itself, not from a hand-built second effect.
               tmpjw = jw1.createReversed();
            } else {
               tmpjw = tmpjw.toPacket();
            }
         }

         sequence.add(tmpjw);
      }

      if (pivotEnabled) {
         AbstractEffect ewSlideewTmp = SlideTransition.create(anim, pivotCurve, pivotOffset);
         ewSlideewTmp = allowSequence ? ewSlideewTmp.toPacket() : ewSlideewTmp;
         sequence.add(ewSlideewTmp);
      }

      if (blurEnabled) {
         long ewBlurCurve = anim;
         Easing curveBlur = blurCurve;
         int ewBlurAmount = blurRadius;
         ChannelRenderer ewBlur = new ChannelRenderer();
         ewBlur.duration = ewBlurCurve;
         ewBlur.interpolator = curveBlur;
         ewBlur.amount = ewBlurAmount;
         AbstractEffect tmpblur = ewBlur;
         tmpblur = allowSequence ? tmpblur.toPacket() : tmpblur;
         sequence.add(tmpblur);
      }

      long effDurBase = startDelay;
      long effDurSub = endDelay;
      // With both delays at zero the timeline is returned as is, with no extra wrapper.
      if (effDurBase == 0L && effDurSub == 0L) {
         return sequence;
      }

      TimeOffsetSource delayed = new TimeOffsetSource();
      delayed.delegate = sequence;
      delayed.startOffset = effDurBase;
      delayed.endOffset = effDurSub;
      return delayed;
   }

   /**
    * Repeats the sequenced animation as many whole times as fit in durationX and splits the
    * remainder before and after. Zero-length animations and spans shorter than one pass return
    * DEFAULT_EFFECT.
    */
   public final AbstractEffect buildForDuration(long durationX) {
      AbstractEffect effInner = buildAnimation(true);
      if (effInner.getLength() > 0L) {
         // Long.MAX_VALUE is handled apart: it asks for Integer.MAX_VALUE repeats rather than a
         // division.
         if (durationX == Long.MAX_VALUE) {
            return ScaledDuration.of(effInner, Integer.MAX_VALUE);
         }

         // Whole passes only. Example: durationX 2600 with a 1000-long effect gives 2 repeats; 900
         // gives 0, which falls through to DEFAULT_EFFECT.
         int repeats = (int)(durationX / effInner.getLength());
         if (repeats > 0) {
            ScaledDuration effLoop = ScaledDuration.of(effInner, repeats);
            if (effLoop.getLength() < durationX) {
               // spread the remaining time evenly before and after the loop
               long remaining = durationX - effLoop.getLength();
               // Odd remainders put the extra unit at the end: 601 splits into 300 before and 301
               // after.
               long durTmp = remaining / 2L;
               long durRest = remaining - durTmp;
               if (durTmp != 0L || durRest != 0L) {
                  TimeOffsetSource padded = new TimeOffsetSource();
                  padded.delegate = effLoop;
                  padded.startOffset = durTmp;
                  padded.endOffset = durRest;
                  return padded;
               }
            }

            return effLoop;
         }
      }

      return AbstractEffect.DEFAULT_EFFECT;
   }
}
