/*
 * Encodes and decodes many value types in a single codec, choosing the type by the kind byte set
 * at construction; kinds 0 to 28 each have a case, and every other kind handles a FadeHolder. For
 * each kind, writeValue and readValue must touch the same fields in the same order, so a change to
 * one side needs the same change to the other. Some kinds nest a value in a block that is marked
 * by a flag, opened with a tiny-int tag and closed with an end marker; the reader opens it with
 * readUntil and closes it with restoreState. Kind 2 turns date units into their stored id forms
 * before writing and turns them back after reading. Only kind 28 depends on the stream version.
 */
package unnamed;

public final class TaggedValueCodec3 extends Codec {
   /**
    * Fixed at construction, this selects the case used in getTypeCode, writeValue, readValue and
    * copy.
    */
   public final byte kind;

   public TaggedValueCodec3(byte kind) {
      this.kind = kind;
   }

   @Override
   public final int getTypeCode() {
      // Only kind 28 reports 2; it is also the only kind whose writeValue switches the writer to
      // version 2 for part of its output.
      switch (this.kind) {
         case 28:
            return 2;
         default:
            return 1;
      }
   }

   @Override
   public final void writeValue(TaggedWriter writer, Object value) {
      int index;
      // Each case casts the value to the type it expects, so passing a value of the wrong type
      // throws a ClassCastException.
      switch (this.kind) {
         case 0:
            ContextKey contextKey = (ContextKey)value;
            // Only the id is stored; readValue finds the key again by matching this id in
            // ContextKey.VALUES.
            writer.writeString(contextKey.id);
            break;
         case 1:
            Easing easing = (Easing)value;
            // The ordinal is stored as a byte; the reader falls back to LINEAR for any ordinal
            // that is out of range.
            writer.writeByte((byte)easing.ordinal());
            break;
         case 2:
            // A date unit is stored under its fill char as the id form of the same tag.
            value = toStoredId(value);
            PlayerId terrain = (PlayerId)value;
            // The type char decides what follows: '0' writes nothing more, and '1' to '3' each
            // write one nested value block.
            char terrainType = terrain.getTypeId();
            writer.writeChar(terrainType);
            switch (terrainType) {
               case '0':
                  break;
               case '1':
                  PlayerIdHolder1 holder1 = (PlayerIdHolder1)terrain;
                  // The nested block is a true flag, a tiny-int tag of 1, the payload and an end
                  // marker; the '1' branch of readValue reads this back with readBoolean,
                  // readUntil(1), readInt and restoreState.
                  writer.writeBoolean(true);
                  writer.writeTinyInt(1);
                  writer.writeInt(holder1.value);
                  writer.writeEnd();
                  break;
               case '2':
                  PlayerIdHolder2 holder2 = (PlayerIdHolder2)terrain;
                  writer.writeBoolean(true);
                  writer.writeTinyInt(1);
                  writer.writeInt(holder2.value);
                  writer.writeEnd();
                  break;
               case '3':
                  PlayerIdHolder3 holder3 = (PlayerIdHolder3)terrain;
                  writer.writeBoolean(true);
                  writer.writeTinyInt(1);
                  writer.writeLong(holder3.value);
                  writer.writeEnd();
                  break;
               default:
                  // Any other type char reaches ThrowHelper.fail, and the return means nothing
                  // further is written by this method.
                  ThrowHelper.fail(terrain, "Class not serializable: ");
                  return;
            }
            break;
         case 3:
            // Kinds 3 to 5 write only the bare value, without the flag and block framing that kind
            // 2 adds around the same holders.
            PlayerIdHolder1 idHolder1 = (PlayerIdHolder1)value;
            writer.writeInt(idHolder1.value);
            break;
         case 4:
            PlayerIdHolder2 idHolder2 = (PlayerIdHolder2)value;
            writer.writeInt(idHolder2.value);
            break;
         case 5:
            PlayerIdHolder3 idHolder3 = (PlayerIdHolder3)value;
            writer.writeLong(idHolder3.value);
            break;
         case 6:
            MonthYear stats = (MonthYear)value;
            // The two fixed strings are written only to keep the layout; readValue reads them and
            // throws them away.
            writer.writeInt(stats.year);
            writer.writeString("BC");
            writer.writeString("AD");
            writer.writeInt(stats.month);
            // The count comes before the labels. The reader rejects any count above
            // Month.VALUES.length.
            writer.writeInt(stats.labels.length);
            index = 0;

            // The loop ends the method with a return instead of a break. For example, three labels
            // write the count 3 followed by three strings.
            while (true) {
               if (index >= stats.labels.length) {
                  return;
               }

               writer.writeString(stats.labels[index]);
               ++index;
            }
         case 7:
            // A timed scale is stored as the score entry of its percent and window.
            if (value instanceof TimedScale) value = ScoreEntry.of((TimedScale) value);
            ScoreEntry scoreEntry = (ScoreEntry)value;
            writer.writeInt(scoreEntry.value);
            DateTime start = scoreEntry.start;
            // A null start is written as a single false flag; otherwise a true flag is followed by
            // a nested block holding the millis. The end field below follows the same pattern.
            if (start != null) {
               writer.writeBoolean(true);
               writer.writeTinyInt(1);
               writer.writeLong(start.millis);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }

            DateTime end = scoreEntry.end;
            if (end != null) {
               writer.writeBoolean(true);
               writer.writeTinyInt(1);
               writer.writeLong(end.millis);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }
            break;
         case 8:
            PlayerWrapper playerWrapper = (PlayerWrapper)value;
            // Only the region is stored; readValue builds a new PlayerWrapper around it.
            Region.SERIALIZER.write(writer, playerWrapper.region);
            break;
         case 9:
            FrameSelector setHolder = (FrameSelector)value;
            // The aspect count comes first, then each aspect ordinal as a short. After that come
            // the cell count and each cell, written through SlotGroup.CODEC.
            writer.writeInt(setHolder.aspects.size);

            for (index = 0; index < setHolder.aspects.size; ++index) {
               writer.writeShort((short)((DataSlot)setHolder.aspects.get(index)).ordinal());
            }

            writer.writeInt(setHolder.cells.length);

            for (index = 0; index < setHolder.cells.length; ++index) {
               SlotGroup.CODEC.write(writer, setHolder.cells[index]);
            }
            break;
         case 10:
            SlotGroup slotGroup = (SlotGroup)value;
            // The order is header, trailer, body, footer, then the three size hints; readValue
            // reads them in exactly this order.
            DelegatingUpdater.CODEC.write(writer, slotGroup.header);
            DelegatingUpdater.CODEC.write(writer, slotGroup.trailer);
            DelegatingUpdater.CODEC.write(writer, slotGroup.body);
            DelegatingUpdater.CODEC.write(writer, slotGroup.footer);
            writer.writeInt(slotGroup.widthHint);
            writer.writeInt(slotGroup.heightHint);
            writer.writeInt(slotGroup.depthHint);
            break;
         case 11:
            DelegatingUpdater updater = (DelegatingUpdater)value;
            // The region is written first, then x and y.
            ImageResource.CODEC.write(writer, updater.region);
            writer.writeInt(updater.x);
            writer.writeInt(updater.y);
            break;
         case 12:
            CompassDirection2 direction = (CompassDirection2)value;
            writer.writeByte((byte)direction.ordinal());
            break;
         case 13:
            Month month = (Month)value;
            // Here the ordinal is written as an int, while the Easing and CompassDirection2 kinds
            // use a single byte.
            writer.writeInt(month.ordinal());
            break;
         case 14:
            AbstractTimedAnimation tween = (AbstractTimedAnimation)value;
            // The type byte selects the nested serializer. Type 0 writes no body, and an unknown
            // type only logs before the common tail is written, which readValue matches by
            // building DefaultSettings and still reading the tail.
            byte tweenType = tween.getTypeId();
            writer.writeByte(tweenType);
            switch (tweenType) {
               case 0:
                  break;
               case 1:
                  FadeTransition.SERIALIZER.write(writer, (FadeTransition)tween);
                  break;
               case 2:
                  AlphaEffect.SERIALIZER.write(writer, (AlphaEffect)tween);
                  break;
               case 3:
                  FrameIndicator.SERIALIZER.write(writer, (FrameIndicator)tween);
                  break;
               case 4:
                  FlickerEffect.SERIALIZER.write(writer, (FlickerEffect)tween);
                  break;
               case 5:
                  ExpandTransition.SERIALIZER.write(writer, (ExpandTransition)tween);
                  break;
               case 6:
                  RotatingTextEffect.SERIALIZER.write(writer, (RotatingTextEffect)tween);
                  break;
               case 7:
                  RotatedRectPainter.SERIALIZER.write(writer, (RotatedRectPainter)tween);
                  break;
               case 8:
                  PositionTween.SERIALIZER.write(writer, (PositionTween)tween);
                  break;
               case 9:
                  SlideTransition.SERIALIZER.write(writer, (SlideTransition)tween);
                  break;
               case 42:
                  ChannelRenderer.SERIALIZER.write(writer, (ChannelRenderer)tween);
                  break;
               default:
                  UiFactory.logUnknownError("Class not serializable: " + tween + " (using default).");
            }

            // Every tween ends with its duration and interpolator, whatever its type.
            writer.writeLong(tween.duration);
            Easing.SERIALIZER.write(writer, tween.interpolator);
            break;
         case 15:
            ItemActionHolder actionHolder = (ItemActionHolder)value;
            // The value is written through its own serializer, followed by the label string.
            UnsignedByte.SERIALIZER.write(writer, actionHolder.value);
            writer.writeString(actionHolder.label);
            break;
         case 16:
            SoundPlayer2 soundPair = (SoundPlayer2)value;
            // The sound type ordinal is written as a short, followed by the intro resource and
            // then the loop resource.
            writer.writeShort((short)soundPair.soundType.ordinal());
            SoundResource.SERIALIZER.write(writer, soundPair.intro);
            SoundResource.SERIALIZER.write(writer, soundPair.loop);
            break;
         case 17:
            ChannelRenderer channelRenderer = (ChannelRenderer)value;
            writer.writeInt(channelRenderer.amount);
            break;
         case 18:
            FadeTransition fadeTransition = (FadeTransition)value;
            // The alpha is cut to one byte; readValue masks it with 255, so values from 0 to 255
            // come back intact. For example, 200 is written as -56 and read back as 200.
            writer.writeByte((byte)fadeTransition.alpha);
            break;
         case 19:
            RotatedRectPainter rectPainter = (RotatedRectPainter)value;
            writer.writeInt(rectPainter.angle);
            break;
         case 20:
            FrameIndicator frameIndicator = (FrameIndicator)value;
            writer.writeInt(frameIndicator.index);
            break;
         case 21:
            AlphaEffect alphaEffect = (AlphaEffect)value;
            writer.writeByte((byte)alphaEffect.alpha);
            break;
         case 22:
            PositionTween positionTween = (PositionTween)value;
            Point2i.DEFAULT_SERIALIZER.write(writer, positionTween.startOffset);
            Point2i.DEFAULT_SERIALIZER.write(writer, positionTween.endOffset);
            break;
         case 23:
            SlideTransition slideTransition = (SlideTransition)value;
            // The direction is written as a short, and the reader takes it back with readShort.
            writer.writeShort(slideTransition.direction);
            break;
         case 24:
            ExpandTransition expandTransition = (ExpandTransition)value;
            writer.writeInt(expandTransition.startPercent);
            writer.writeInt(expandTransition.endPercent);
            break;
         case 25:
            RotatingTextEffect rotatingTextEffect = (RotatingTextEffect)value;
            writer.writeInt(rotatingTextEffect.angle);
            break;
         case 26:
            FlickerEffect flickerEffect = (FlickerEffect)value;
            writer.writeInt(flickerEffect.color);
            break;
         case 27:
            PlayerItem playerItem = (PlayerItem)value;
            writer.writeString(playerItem.text);
            break;
         case 28:
            PlatformType platformType = (PlatformType)value;
            String platformId = platformType.id;
            // version 1 readers only know BROWSER; the exact id follows as version 2 data
            platformId = platformId.equals(PlatformType.BROWSER_POTENT.id) ? PlatformType.BROWSER.id : platformId;
            // The first string may differ from the real id: for example, BROWSER_POTENT is written
            // here as the BROWSER id, and its own id then follows in the second string.
            writer.writeString(platformId);
            // The version is raised only around the exact id and set back to 1 afterwards, so the
            // rest of the output is written at version 1.
            writer.setVersion(2);
            writer.writeString(platformType.id);
            writer.setVersion(1);
            break;
         // Any kind outside 0 to 28 lands here. It writes a region with two ints, then a second
         // region with two more ints.
         default:
            FadeHolder fadeHolder = (FadeHolder)value;
            Region.SERIALIZER.write(writer, fadeHolder.firstRegion);
            writer.writeInt(fadeHolder.firstValue);
            writer.writeInt(fadeHolder.secondValue);
            Region.SERIALIZER.write(writer, fadeHolder.secondRegion);
            writer.writeInt(fadeHolder.thirdValue);
            writer.writeInt(fadeHolder.fourthValue);
      }

   }

   @Override
   public final Object readValue(TagAwareReader reader, int vers) {
      Object result = null;
      int index = 0;
      switch (this.kind) {
         case 0:
            String keyId = reader.readString();

            // The search is linear, and an unknown id leaves the result null.
            for (index = 0; index < ContextKey.VALUES.length; ++index) {
               if (ContextKey.VALUES[index].id.equals(keyId)) {
                  result = ContextKey.VALUES[index];
                  break;
               }
            }

            return result;
         case 1:
            byte easingIndex = reader.readByte();
            // Any byte outside the table, including a negative one, gives LINEAR; for example, -1
            // maps to LINEAR.
            return easingIndex >= 0 && easingIndex < Easing.VALUES.length ? Easing.VALUES[easingIndex] : Easing.LINEAR;
         case 2:
            char terrainType = reader.readChar();
            Object none = PlayerId.NONE;
            switch (terrainType) {
               // The default case falls through into '0', so an unknown type char is logged and
               // then decodes as NONE.
               default:
                  UiFactory.logUnknownError("Version not up-do-date; using NONE for ID #" + terrainType + ".");
               case '0':
                  result = none;
                  break;
               case '1':
                  // If the flag is false, no block follows and the result stays null, which
                  // toDateUnit passes through unchanged.
                  if (reader.readBoolean()) {
                     // The block has to be opened before the payload is read and closed after it,
                     // mirroring writeEnd on the writer side.
                     reader.readUntil(1);
                     result = new PlayerIdHolder1(reader.readInt());
                     reader.restoreState();
                  }
                  break;
               case '2':
                  if (reader.readBoolean()) {
                     reader.readUntil(1);
                     result = new PlayerIdHolder2(reader.readInt());
                     reader.restoreState();
                  }
                  break;
               case '3':
                  if (reader.readBoolean()) {
                     reader.readUntil(1);
                     result = new PlayerIdHolder3(reader.readLong());
                     reader.restoreState();
                  }
                  break;
            }

            // The stored id forms come back as the date units that DateUnit.CODEC's callers cast to.
            result = toDateUnit(result);
            return result;
         case 3:
            return new PlayerIdHolder1(reader.readInt());
         case 4:
            return new PlayerIdHolder2(reader.readInt());
         case 5:
            return new PlayerIdHolder3(reader.readLong());
         case 6:
            MonthYear stats = new MonthYear();
            stats.year = reader.readInt();
            // These are the two fixed strings from writeValue; their contents are not used.
            reader.readString();
            reader.readString();
            stats.month = reader.readInt();
            // The bound keeps each index below Month.VALUES.length in the loop below.
            stats.labels = new String[checkCount(reader.readInt(), Month.VALUES.length)];

            // stored labels are skipped; the built-in ones are used instead
            for (index = 0; index < stats.labels.length; ++index) {
               reader.readString();
               // The label at each position is the abbreviation of the Month at that index;
               // checkCount keeps that index valid.
               stats.labels[index] = Month.VALUES[index].abbreviation;
            }

            return stats;
         case 7:
            ScoreEntry scoreEntry = new ScoreEntry();
            scoreEntry.value = reader.readInt();
            DateTime start;
            DateTime end;
            // This mirrors the optional start written by writeValue: a false flag means null, and
            // a true flag means a nested block holding the millis.
            if (reader.readBoolean()) {
               reader.readUntil(1);
               start = new DateTime(reader.readLong());
               reader.restoreState();
            } else {
               start = null;
            }

            scoreEntry.start = start;
            if (reader.readBoolean()) {
               reader.readUntil(1);
               end = new DateTime(reader.readLong());
               reader.restoreState();
            } else {
               end = null;
            }
            scoreEntry.end = end;
            // The decoded entry is converted with toScale, so callers receive its TimedScale form;
            // writeValue accepts either form.
            return scoreEntry.toScale();
         case 8:
            PlayerWrapper playerWrapper = new PlayerWrapper();
            playerWrapper.region = (Region)Region.SERIALIZER.read(reader);
            return playerWrapper;
         case 9:
            FrameSelector setHolder = new FrameSelector();
            // A negative count throws; any count that is not negative is allowed.
            int count = checkCount(reader.readInt(), Integer.MAX_VALUE);
            // The starting capacity is capped at the number of DataSlot values, so a very large
            // count does not reserve space up front; the list still grows as items are added.
            setHolder.aspects = new ObjectList(Math.min(count, DataSlot.VALUES.length), 0);

            for (index = 0; index < count; ++index) {
               // Each stored short must be a valid DataSlot index, or an IllegalStateException is
               // thrown.
               DataSlot slot = DataSlot.VALUES[checkIndex(reader.readShort(), DataSlot.VALUES.length)];
               setHolder.aspects.add(slot);
            }

            count = checkCount(reader.readInt(), Integer.MAX_VALUE);
            // The groups are collected in a list first and then copied into an array sized to the
            // number actually read.
            ObjectList groups = new ObjectList(16, 0);

            for (index = 0; index < count; ++index) {
               groups.add(SlotGroup.CODEC.read(reader));
            }

            setHolder.cells = new SlotGroup[groups.size];

            for (index = 0; index < setHolder.cells.length; ++index) {
               setHolder.cells[index] = (SlotGroup) groups.get(index);
            }

            return setHolder;
         case 10:
            SlotGroup slotGroup = new SlotGroup();
            slotGroup.header = (DelegatingUpdater) DelegatingUpdater.CODEC.read(reader);
            slotGroup.trailer = (DelegatingUpdater) DelegatingUpdater.CODEC.read(reader);
            slotGroup.body = (DelegatingUpdater) DelegatingUpdater.CODEC.read(reader);
            slotGroup.footer = (DelegatingUpdater) DelegatingUpdater.CODEC.read(reader);
            slotGroup.widthHint = reader.readInt();
            slotGroup.heightHint = reader.readInt();
            slotGroup.depthHint = reader.readInt();
            // Overlay, offsetX and offsetY are not stored in the stream; they are rebuilt from the
            // footer and from the width and height hints.
            slotGroup.overlay = slotGroup.footer;
            slotGroup.offsetX = slotGroup.widthHint;
            slotGroup.offsetY = slotGroup.heightHint;
            return slotGroup;
         case 11:
            DelegatingUpdater updater = new DelegatingUpdater();
            updater.region = (ImageResource) ImageResource.CODEC.read(reader);
            // The drawable and the region refer to the same decoded object.
            updater.drawable = updater.region;
            updater.x = reader.readInt();
            updater.y = reader.readInt();
            return updater;
         case 12:
            byte directionIndex = reader.readByte();
            // An invalid direction byte throws, whereas an invalid Easing byte falls back to
            // LINEAR.
            return CompassDirection2.VALUES[checkIndex(directionIndex, CompassDirection2.VALUES.length)];
         case 13:
            index = reader.readInt();
            // An out-of-range month ordinal returns null.
            if (index >= 0 && index < Month.VALUES.length) {
               result = Month.VALUES[index];
            }
            return result;
         case 14:
            byte tweenType = reader.readByte();
            AbstractTimedAnimation tween;
            switch (tweenType) {
               case 0:
                  // Type 0 and any unknown type both produce DefaultSettings, and the duration and
                  // interpolator are still read for them.
                  tween = new DefaultSettings();
                  break;
               case 1:
                  tween = (AbstractTimedAnimation) FadeTransition.SERIALIZER.read(reader);
                  break;
               case 2:
                  tween = (AbstractTimedAnimation) AlphaEffect.SERIALIZER.read(reader);
                  break;
               case 3:
                  tween = (AbstractTimedAnimation) FrameIndicator.SERIALIZER.read(reader);
                  break;
               case 4:
                  tween = (AbstractTimedAnimation) FlickerEffect.SERIALIZER.read(reader);
                  break;
               case 5:
                  tween = (AbstractTimedAnimation) ExpandTransition.SERIALIZER.read(reader);
                  break;
               case 6:
                  tween = (AbstractTimedAnimation) RotatingTextEffect.SERIALIZER.read(reader);
                  break;
               case 7:
                  tween = (AbstractTimedAnimation) RotatedRectPainter.SERIALIZER.read(reader);
                  break;
               case 8:
                  tween = (AbstractTimedAnimation) PositionTween.SERIALIZER.read(reader);
                  break;
               case 9:
                  tween = (AbstractTimedAnimation) SlideTransition.SERIALIZER.read(reader);
                  break;
               case 42:
                  tween = (AbstractTimedAnimation) ChannelRenderer.SERIALIZER.read(reader);
                  break;
               default:
                  UiFactory.logUnknownError("Version not up-do-date; using default for tween/MOV ID/SUB " + tweenType + ".");
                  tween = new DefaultSettings();
            }

            tween.duration = reader.readLong();
            tween.interpolator = (Easing) Easing.SERIALIZER.read(reader);
            return tween;
         case 15:
            ItemActionHolder actionHolder = new ItemActionHolder();
            actionHolder.value = (UnsignedByte) UnsignedByte.SERIALIZER.read(reader);
            actionHolder.label = reader.readString();
            return actionHolder;
         case 16:
            SoundPlayer2 soundPair = new SoundPlayer2();
            soundPair.soundType = PieceType2.ALL[checkIndex(reader.readShort(), PieceType2.ALL.length)];
            soundPair.intro = (SoundResource) SoundResource.SERIALIZER.read(reader);
            soundPair.loop = (SoundResource) SoundResource.SERIALIZER.read(reader);
            return soundPair;
         case 17:
            ChannelRenderer channelRenderer = new ChannelRenderer();
            channelRenderer.amount = reader.readInt();
            return channelRenderer;
         case 18:
            FadeTransition fadeTransition = new FadeTransition();
            // The mask turns the signed byte back into the range 0 to 255.
            fadeTransition.alpha = reader.readByte() & 255;
            return fadeTransition;
         case 19:
            RotatedRectPainter rectPainter = new RotatedRectPainter();
            rectPainter.angle = reader.readInt();
            return rectPainter;
         case 20:
            FrameIndicator frameIndicator = new FrameIndicator();
            frameIndicator.index = reader.readInt();
            return frameIndicator;
         case 21:
            AlphaEffect alphaEffect = new AlphaEffect();
            alphaEffect.alpha = reader.readByte() & 255;
            return alphaEffect;
         case 22:
            PositionTween positionTween = new PositionTween();
            positionTween.startOffset = (Point2i) Point2i.DEFAULT_SERIALIZER.read(reader);
            positionTween.endOffset = (Point2i) Point2i.DEFAULT_SERIALIZER.read(reader);
            return positionTween;
         case 23:
            SlideTransition slideTransition = new SlideTransition();
            slideTransition.direction = reader.readShort();
            return slideTransition;
         case 24:
            ExpandTransition expandTransition = new ExpandTransition();
            expandTransition.startPercent = reader.readInt();
            expandTransition.endPercent = reader.readInt();
            return expandTransition;
         case 25:
            RotatingTextEffect rotatingTextEffect = new RotatingTextEffect();
            rotatingTextEffect.angle = reader.readInt();
            return rotatingTextEffect;
         case 26:
            FlickerEffect flickerEffect = new FlickerEffect();
            flickerEffect.color = reader.readInt();
            return flickerEffect;
         case 27:
            PlayerItem playerItem = new PlayerItem();
            playerItem.text = reader.readString();
            return playerItem;
         case 28:
            // The legacy id is always read first; if no value matches it, the result is null.
            String legacyId = reader.readString();
            PlatformType legacyType = null;

            for (index = 0; index < PlatformType.VALUES.length; ++index) {
               if (PlatformType.VALUES[index].id.equals(legacyId)) {
                  legacyType = PlatformType.VALUES[index];
                  break;
               }
            }

            // From version 2 on, the exact id wins and the legacy lookup is ignored. For example,
            // for BROWSER_POTENT a version 2 read returns BROWSER_POTENT, while a version 1 read
            // returns BROWSER.
            if (vers >= 2) {
               String exactId = reader.readString();
               PlatformType exactType = null;

               for (index = 0; index < PlatformType.VALUES.length; ++index) {
                  if (PlatformType.VALUES[index].id.equals(exactId)) {
                     exactType = PlatformType.VALUES[index];
                     break;
                  }
               }

               return exactType;
            } else {
               return legacyType;
            }
         default:
            // This is the mirror of the default case in writeValue.
            FadeHolder fadeHolder = new FadeHolder();
            fadeHolder.firstRegion = (Region)Region.SERIALIZER.read(reader);
            fadeHolder.firstValue = reader.readInt();
            fadeHolder.secondValue = reader.readInt();
            fadeHolder.secondRegion = (Region)Region.SERIALIZER.read(reader);
            fadeHolder.thirdValue = reader.readInt();
            fadeHolder.fourthValue = reader.readInt();
            return fadeHolder;
      }
   }

   /**
    * Returns the index unchanged when it is from 0 to length - 1, and throws an
    * IllegalStateException otherwise; for example, index 5 with length 5 throws.
    */
   private static int checkIndex(int index, int length) {
      if (index < 0 || index >= length) {
         throw new IllegalStateException("Invalid index " + index + " for length " + length);
      }
      return index;
   }

   /**
    * Accepts counts from 0 to max inclusive, so a Month label count equal to Month.VALUES.length
    * passes.
    */
   private static int checkCount(int count, int max) {
      if (count < 0 || count > max) {
         throw new IllegalStateException("Invalid count " + count);
      }
      return count;
   }

   /**
    * Kind 2 writes date units in the id forms of their fill char: '0' NONE, '1' a year, '2' a
    * packed year and month, '3' a packed date. Other values are passed on as they are.
    */
   private static Object toStoredId(Object value) {
      if (value instanceof YearField) return new PlayerIdHolder1(((YearField) value).year);
      if (value instanceof YearMonth) return new PlayerIdHolder2(((YearMonth) value).yearMonth);
      if (value instanceof PackedDate) return new PlayerIdHolder3(((PackedDate) value).packedDate);
      // A date unit of any other type is mapped to NONE only when its fill char is '0'; otherwise
      // it is passed on unchanged.
      if (value instanceof DateUnit && ((DateUnit) value).getFillChar() == '0') return PlayerId.NONE;
      return value;
   }

   /** The date unit of a stored id form, as toStoredId maps them; null stays null. */
   private static Object toDateUnit(Object stored) {
      // NONE is recognized by identity, not by equals.
      if (stored == PlayerId.NONE) return DateUnit.NONE;
      if (stored instanceof PlayerIdHolder1) return new YearField(((PlayerIdHolder1) stored).value);
      if (stored instanceof PlayerIdHolder2) return new YearMonth(((PlayerIdHolder2) stored).value);
      if (stored instanceof PlayerIdHolder3) return new PackedDate(((PlayerIdHolder3) stored).value);
      return stored;
   }

   @Override
   public final Object copy(Object value) {
      // For kinds 3, 4 and 5, throw null raises a NullPointerException; every other kind defers to
      // Codec's copy.
      switch(this.kind) {
         case 3:
            throw null;
         case 4:
            throw null;
         case 5:
            throw null;
      }
      return super.copy(value);
   }
}
