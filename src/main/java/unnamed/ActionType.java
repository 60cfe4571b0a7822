/*
 * Reads and writes one kind of value per instance: the tag fixed at construction picks the
 * matching case in readValue and in writeValue. A stream can therefore be read back only by an
 * ActionType built with the tag it was written with. Diplomacy effects send their references
 * through UnsignedByte.CODEC and their flags and numbers through the writer's primitives. The
 * other cases cover small int wrappers, enums, a labeled-text list and a locale. Both methods hand
 * an unknown tag to Errors.throwMessage.
 */
package unnamed;

/**
 * Serializer for the diplomacy effects and a few small values, chosen by the tag byte given at
 * construction. Each tag's branch in readValue reads the fields in the order its branch in
 * writeValue writes them. Effects are built with a zero duration: the duration follows the body
 * and is read by the effect list codec (TimedEffect2.EMPTY_FLAGS). Enums are stored as one
 * ordinal byte; an ordinal outside the values reads back as null.
 */
public final class ActionType extends Codec {

    /**
     * Never changes after construction; every read and write by this instance goes through the
     * case it names, e.g. tag 9 for attack orders.
     */
    public final byte tag;

    public ActionType(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        // References go through the shared UnsignedByte codec, the same one writeValue uses, so a
        // reference is read in exactly the encoding it was written in.
        ObjectSerializer refs = UnsignedByte.CODEC;
        switch (tag) {
            case 3: {
                ModeStateOp value = new ModeStateOp(0L);
                // The field order must match case 3 of writeValue (source, target, then the
                // enabled flag); swapping any two would shift every field read after them.
                value.sourceRef = (UnsignedByte) refs.readObject(reader);
                value.targetRef = (UnsignedByte) refs.readObject(reader);
                value.enabled = reader.readBoolean();
                return value;
            }
            case 4: {
                OwnedItemCondition value = new OwnedItemCondition(0L);
                value.itemKey = (UnsignedByte) refs.readObject(reader);
                value.targetRef = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 5: {
                SelectDispatchAction value = new SelectDispatchAction(0L);
                // Case 5 alone starts with its flag: readOnly is read before both references, as
                // the writer puts it first.
                value.readOnly = reader.readBoolean();
                value.targetRef = (UnsignedByte) refs.readObject(reader);
                value.selectionRef = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 6: {
                GiftRequestEvent value = new GiftRequestEvent(0L);
                value.key = (UnsignedByte) refs.readObject(reader);
                value.targetKey = (UnsignedByte) refs.readObject(reader);
                value.accepted = reader.readBoolean();
                return value;
            }
            case 7: {
                ConnectionRule value = new ConnectionRule(0L);
                // Four references in the fixed order from, to, fromRef, toRef, then a free-text
                // note.
                value.from = (UnsignedByte) refs.readObject(reader);
                value.to = (UnsignedByte) refs.readObject(reader);
                value.fromRef = (UnsignedByte) refs.readObject(reader);
                value.toRef = (UnsignedByte) refs.readObject(reader);
                value.note = reader.readString();
                return value;
            }
            case 8: {
                SpacingConstraint value = new SpacingConstraint(0L);
                // Two anchors, then spacing and margin as ints; case 9 has the same two-reference,
                // two-int layout.
                value.startAnchor = (UnsignedByte) refs.readObject(reader);
                value.endAnchor = (UnsignedByte) refs.readObject(reader);
                value.spacing = reader.readInt();
                value.margin = reader.readInt();
                return value;
            }
            case 9: {
                AttackOrder value = new AttackOrder(0L);
                value.source = (UnsignedByte) refs.readObject(reader);
                value.target = (UnsignedByte) refs.readObject(reader);
                value.strength = reader.readInt();
                value.range = reader.readInt();
                return value;
            }
            case 11: {
                // Same shape as case 3: two references and a flag.
                TopicStatusRule value = new TopicStatusRule(0L);
                value.fieldKey = (UnsignedByte) refs.readObject(reader);
                value.ownerKey = (UnsignedByte) refs.readObject(reader);
                value.enabled = reader.readBoolean();
                return value;
            }
            case 15:
                // Cases 15 and 16 wrap a plain int: the writer stores the wrapper's value field
                // and these rebuild the wrapper through valueOf.
                return SmallInt.valueOf(reader.readInt());
            case 16:
                return UnsignedByte.valueOf(reader.readInt());
            case 18: {
                // Unsigned: the languages past the 128th have ordinals above a signed byte's range.
                int index = reader.readByte() & 0xFF;
                // With the mask the index runs from 0 to 255. A language with ordinal 200 is
                // stored as byte -56 and comes back as 200. Only an index at or past VALUES.length
                // gives null.
                return index < 0 || index >= Language.VALUES.length ? null : Language.VALUES[index];
            }
            case 19: {
                // Read signed: ordinals 0 to 127 come back unchanged, while a stored byte of 128
                // or more reads as negative and yields null; the same holds in cases 23, 30, 31
                // and 32.
                int index = reader.readByte();
                return index < 0 || index >= SizeLevel2.ALL_VALUES.length ? null : SizeLevel2.ALL_VALUES[index];
            }
            case 21: {
                PieceSnapshot value = new PieceSnapshot();
                // Index -1 is how writeValue stores a null piece, and the range check turns it
                // back into null.
                int index = reader.readByte();
                TileHighlight[] pieces = TileHighlight.values();
                value.piece = index < 0 || index >= pieces.length ? null : pieces[index];
                // Position and size are shorts, the stamp an int and the two flags single bytes,
                // all in the writer's order.
                value.row = reader.readShort();
                value.column = reader.readShort();
                value.sizeX = reader.readShort();
                value.sizeY = reader.readShort();
                value.stamp = reader.readInt();
                value.flagA = reader.readByte();
                value.flagB = reader.readByte();
                return value;
            }
            case 23: {
                int index = reader.readByte();
                return index < 0 || index >= RenderMode.VALUES.length ? null : RenderMode.VALUES[index];
            }
            case 26: {
                // Each entry is its text and then its key.
                int count = reader.readInt();
                // A count of zero gives an empty list; a negative count makes the array allocation
                // throw NegativeArraySizeException.
                LabeledText[] entries = new LabeledText[count];
                for (int i = 0; i < count; i++) {
                    String text = reader.readString();
                    entries[i] = LabeledText.of(text, reader.readString());
                }
                // ItemList4.of turns the array into the list whose items writeValue walks.
                return ItemList4.of(entries);
            }
            case 30: {
                int index = reader.readByte();
                return index < 0 || index >= ObjectiveTopic.VALUES.length ? null : ObjectiveTopic.VALUES[index];
            }
            case 31: {
                int index = reader.readByte();
                return index < 0 || index >= ValueRef.VALUES.length ? null : ValueRef.VALUES[index];
            }
            case 32: {
                // DiplomacyTopic, by the ordinal of its declaration order.
                int index = reader.readByte();
                DiplomacyTopic[] topics = DiplomacyTopic.values();
                return index < 0 || index >= topics.length ? null : topics[index];
            }
            case 27: {
                // The language goes through its code table and the country through its own codec,
                // in that order; AppLocale.of then combines them.
                Language language = (Language) Language.CODE_TABLE.readObject(reader);
                Country country = (Country) Country.CODEC.readObject(reader);
                return AppLocale.of(language, country);
            }
            default:
                // An unknown tag reaches Errors.throwMessage with the tag in its text; the null
                // return only ends the branch.
                Errors.throwMessage("Unknown action type tag: " + tag);
                return null;
        }
    }

    @Override
    public final int getTypeCode() {
        // Every tag reports type code 1, so the code does not tell the tags apart; the instance
        // decides which case applies.
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object object) {
        // Each case first casts object to its tag's type, so a value of another type fails with
        // ClassCastException before anything is written for it.
        ObjectSerializer refs = UnsignedByte.CODEC;
        switch (tag) {
            case 3: {
                ModeStateOp value = (ModeStateOp) object;
                refs.writeObject(writer, value.sourceRef);
                refs.writeObject(writer, value.targetRef);
                writer.writeBoolean(value.enabled);
                break;
            }
            case 4: {
                OwnedItemCondition value = (OwnedItemCondition) object;
                refs.writeObject(writer, value.itemKey);
                refs.writeObject(writer, value.targetRef);
                break;
            }
            case 5: {
                SelectDispatchAction value = (SelectDispatchAction) object;
                writer.writeBoolean(value.readOnly);
                refs.writeObject(writer, value.targetRef);
                refs.writeObject(writer, value.selectionRef);
                break;
            }
            case 6: {
                GiftRequestEvent value = (GiftRequestEvent) object;
                refs.writeObject(writer, value.key);
                refs.writeObject(writer, value.targetKey);
                writer.writeBoolean(value.accepted);
                break;
            }
            case 7: {
                ConnectionRule value = (ConnectionRule) object;
                refs.writeObject(writer, value.from);
                refs.writeObject(writer, value.to);
                refs.writeObject(writer, value.fromRef);
                refs.writeObject(writer, value.toRef);
                writer.writeString(value.note);
                break;
            }
            case 8: {
                SpacingConstraint value = (SpacingConstraint) object;
                refs.writeObject(writer, value.startAnchor);
                refs.writeObject(writer, value.endAnchor);
                writer.writeInt(value.spacing);
                writer.writeInt(value.margin);
                break;
            }
            case 9: {
                AttackOrder value = (AttackOrder) object;
                refs.writeObject(writer, value.source);
                refs.writeObject(writer, value.target);
                writer.writeInt(value.strength);
                writer.writeInt(value.range);
                break;
            }
            case 11: {
                TopicStatusRule value = (TopicStatusRule) object;
                refs.writeObject(writer, value.fieldKey);
                refs.writeObject(writer, value.ownerKey);
                writer.writeBoolean(value.enabled);
                break;
            }
            case 15:
                // Stores the wrapped int as it is; case 15 of readValue rebuilds it with
                // SmallInt.valueOf.
                writer.writeInt(((SmallInt) object).value);
                break;
            case 16:
                writer.writeInt(((UnsignedByte) object).value);
                break;
            case 18:
                // The ordinal is cast to a byte: ordinal 200 becomes -56, which the masked read in
                // case 18 restores to 200.
                writer.writeByte2((byte) ((Language) object).ordinal());
                break;
            case 19:
                // The other enums are cast the same way but read back signed, so only their
                // ordinals from 0 to 127 return as the same constant.
                writer.writeByte2((byte) ((SizeLevel2) object).ordinal());
                break;
            case 30:
                writer.writeByte2((byte) ((ObjectiveTopic) object).ordinal());
                break;
            case 31:
                writer.writeByte2((byte) ((ValueRef) object).ordinal());
                break;
            case 32:
                writer.writeByte2((byte) ((DiplomacyTopic) object).ordinal());
                break;
            case 21: {
                PieceSnapshot value = (PieceSnapshot) object;
                // A null piece is written as -1, which no ordinal equals, so the reader can tell
                // it apart from the piece with ordinal 0.
                writer.writeByte2(value.piece == null ? (byte) -1 : (byte) value.piece.ordinal());
                writer.writeShort(value.row);
                writer.writeShort(value.column);
                writer.writeShort(value.sizeX);
                writer.writeShort(value.sizeY);
                writer.writeInt(value.stamp);
                writer.writeByte2(value.flagA);
                writer.writeByte2(value.flagB);
                break;
            }
            case 23:
                writer.writeByte2((byte) ((RenderMode) object).ordinal());
                break;
            case 26: {
                ObjectList items = ((ItemList4) object).items;
                // The count goes first so the reader can size its array before reading the pairs.
                writer.writeInt(items.size);
                for (int i = 0; i < items.size; i++) {
                    LabeledText entry = (LabeledText) items.get(i);
                    writer.writeString(entry.text);
                    writer.writeString(entry.key);
                }
                break;
            }
            case 27: {
                AppLocale value = (AppLocale) object;
                Language.CODE_TABLE.writeObject(writer, value.language);
                // The country follows the language, matching the read order of case 27 in
                // readValue.
                Country.CODEC.writeObject(writer, value.country);
                break;
            }
            default:
                // The same unknown-tag handling as readValue; nothing is written for the value
                // before it.
                Errors.throwMessage("Unknown action type tag: " + tag);
        }
    }
}
