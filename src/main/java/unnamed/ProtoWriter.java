/*
 * Encodes objects into the Protocol Buffers wire format on the stream held in out. writeObject
 * picks an encoding by runtime type. Strings, byte arrays, floats and doubles are written
 * directly. Numbers and booleans go through writeInt32 or writeInt64, which read the tag and
 * integer encoding from the field's ProtoField entry. Collections repeat the field once per
 * element. Maps and other objects become length-delimited nested messages through writeNested.
 * That method briefly swaps out for a byte counter, so out is shared state that every write method
 * reads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoWriter implements ValueWriter2 {
   /**
    * Charset for string payloads, which are written as their UTF-8 bytes behind a byte-length
    * prefix.
    */
   public static final Charset UTF8 = Charset.forName("UTF-8");
   public OutputStream out;
   /**
    * Encoders keyed by exact class; writeObject looks here before objectEncoders and matches on
    * getClass(), so a subclass does not match its parent's entry.
    */
   public final HashMap valueEncoders;
   public final HashMap objectEncoders;
   /**
    * A single context reused by every object-encoder call; writeObject overwrites its fields
    * before each call, so it only describes the field being written at that moment.
    */
   public final ValueEncoderContext fieldWriter = new ValueEncoderContext(this);
   /**
    * Descriptors named key and value, built in the static block with ProtobufAnnotationImpl
    * configs numbered 1 and 2.
    */
   public static final FieldDescriptor keyField;
   public static final FieldDescriptor valueField;
   public static final MapEntryEncoder unitMarker;

   public ProtoWriter(ByteArrayOutputStream out, HashMap valueEncoders, HashMap objectEncoders) {
      this.out = out;
      this.valueEncoders = valueEncoders;
      this.objectEncoders = objectEncoders;
   }

   /**
    * Returns the field number from the field's ProtoField entry and throws MissingConfigException
    * when the field has none.
    */
   public static int getTag(FieldDescriptor field) {
      ProtoField config = (ProtoField)((Annotation)field.properties.get(ProtoField.class));
      if (config == null) {
         throw new MissingConfigException("Field has no @Protobuf config");
      } else {
         return config.tag();
      }
   }

   /**
    * Public entry points pass skipDefault true, so a zero, empty or false value emits no bytes at
    * all.
    */
   @Override
   public final ValueWriter2 writeObject(FieldDescriptor field, Object value) throws IOException {
      this.writeObject(field, value, true);
      return this;
   }

   @Override
   public final ValueWriter2 writeNumber(FieldDescriptor field, long value) throws IOException {
      this.writeInt64(field, value, true);
      return this;
   }

   /**
    * Writes nothing when skipDefault is set and the value is 0. Encoding ordinal 0 writes a plain
    * varint, 1 writes a ZigZag varint and 2 writes four little-endian bytes; any other ordinal
    * writes nothing.
    */
   public final void writeInt32(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0) {
         ProtoField config = (ProtoField)((Annotation)field.properties.get(ProtoField.class));
         if (config == null) {
            throw new MissingConfigException("Field has no @Protobuf config");
         }

         switch(config.intEncoding().ordinal()) {
         case 0:
            // Field key with wire type 0 (varint): the tag shifted left three bits, so tag 3 gives
            // 24.
            this.writeVarint32(config.tag() << 3);
            this.writeVarint32(value);
            break;
         case 1:
            this.writeVarint32(config.tag() << 3);
            // ZigZag maps signed to unsigned so that small negatives stay short: -1 gives (-2) ^
            // (-1) = 1, and 1 gives 2.
            this.writeVarint32(value << 1 ^ value >> 31);
            break;
         case 2:
            // Wire type 5 marks a fixed 32-bit value.
            this.writeVarint32(config.tag() << 3 | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
         }
      }

   }

   /**
    * The 64-bit twin of writeInt32. ZigZag shifts by 63 here, and the fixed form writes eight
    * little-endian bytes under wire type 1.
    */
   public final void writeInt64(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0L) {
         ProtoField config = (ProtoField)((Annotation)field.properties.get(ProtoField.class));
         if (config == null) {
            throw new MissingConfigException("Field has no @Protobuf config");
         }

         switch(config.intEncoding().ordinal()) {
         case 0:
            this.writeVarint32(config.tag() << 3);
            this.writeVarint64(value);
            break;
         case 1:
            this.writeVarint32(config.tag() << 3);
            this.writeVarint64(value << 1 ^ value >> 63);
            break;
         case 2:
            this.writeVarint32(config.tag() << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
         }
      }

   }

   /**
    * A null value writes nothing. Double and Float are tested before Number so they keep their
    * fixed 64- and 32-bit wire types instead of being truncated through longValue().
    */
   public final void writeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      if (value != null) {
         if (value instanceof CharSequence) {
            if (skipDefault && ((CharSequence)value).length() == 0) {
               return;
            }

            this.writeVarint32(getTag(field) << 3 | 2);
            byte[] bytes = value.toString().getBytes(UTF8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
         } else if (value instanceof Collection) {
            // Each element is written under the same field with skipDefault false, so zeros and
            // empty strings inside a list are still emitted.
            for (Object element : (Collection)value) {
               this.writeObject(field, element, false);
            }
         } else if (value instanceof Map) {
            // Each map entry is written as its own nested message through unitMarker.
            for (Object entry : ((Map)value).entrySet()) {
               this.writeNested(unitMarker, field, entry, false);
            }
         } else if (value instanceof Double) {
            // Because -0.0 == 0.0 holds in Java, a negative zero is skipped as a default too.
            if (skipDefault && (Double)value == 0.0D) {
               return;
            }

            this.writeVarint32(getTag(field) << 3 | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble((Double)value).array());
         } else if (value instanceof Float) {
            if (skipDefault && (Float)value == 0.0F) {
               return;
            }

            this.writeVarint32(getTag(field) << 3 | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat((Float)value).array());
         } else if (value instanceof Number) {
            // Other Number types such as Integer, Long, Short and Byte are widened with
            // longValue() and written as int64.
            this.writeInt64(field, ((Number)value).longValue(), skipDefault);
         } else if (value instanceof Boolean) {
            // A boolean is written as the integer 1 or 0, so false is dropped when skipDefault is
            // set.
            this.writeInt32(field, ((Boolean)value).booleanValue() ? 1 : 0, skipDefault);
         } else if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if (skipDefault && bytes.length == 0) {
               return;
            }

            this.writeVarint32(getTag(field) << 3 | 2);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
         } else {
            EncodingMarker valueEncoder = (EncodingMarker)this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
               this.writeNested(valueEncoder, field, value, skipDefault);
            } else {
               StateMarker objectEncoder = (StateMarker)this.objectEncoders.get(value.getClass());
               if (objectEncoder != null) {
                  // The shared context's fields are reset before the encoder sees it: valueWritten
                  // is cleared and the field and skip flag are set.
                  ValueEncoderContext context = this.fieldWriter;
                  context.valueWritten = false;
                  context.output = field;
                  context.nullable = skipDefault;
                  objectEncoder.accept(value, context);
               } else if (value instanceof IntWrapper) {
                  this.writeInt32(field, ((IntWrapper)value).value, true);
               } else if (value instanceof Enum) {
                  this.writeInt32(field, ((Enum)value).ordinal(), true);
               } else {
                  // Any remaining type falls back to the OBJECT_POLICY encoder as a nested
                  // message.
                  this.writeNested(TypeAdapterRegistry2.OBJECT_POLICY, field, value, skipDefault);
               }
            }
         }
      }
   }

   /**
    * The encoder runs twice, first into a counter and then into the real stream, so it must
    * produce identical bytes on both passes for the length prefix to match.
    */
   public final void writeNested(EncodingMarker encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      // measure the encoded length first, then write the length-prefixed message
      ByteCountingStream counter = new ByteCountingStream();
      Throwable failure = null;

      long size;
      try {
         // Starts the count at zero so that size is the byte count of this one pass.
         counter.count = 0L;
         OutputStream previous = this.out;
         this.out = counter;

         try {
            encoder.encode(value, this);
         } finally {
            // Restores the real stream even when the encoder throws, so a failure does not leave
            // later writes going into the counter.
            this.out = previous;
         }

         size = counter.count;
      } catch (Throwable error) {
         failure = error;
         throw error;
      } finally {
         if (failure != null) {
            try {
               counter.close();
            } catch (Throwable closeError) {
               failure.addSuppressed(closeError);
            }
         } else {
            counter.close();
         }

      }

      // With skipDefault set, a nested message that encodes to zero bytes is left out entirely.
      // Otherwise the key uses wire type 2, followed by the length and then the bytes.
      if (!skipDefault || size != 0L) {
         this.writeVarint32(getTag(field) << 3 | 2);
         this.writeVarint64(size);
         encoder.encode(value, this);
      }
   }

   /**
    * Emits seven bits per byte, lowest first, and sets the high bit on every byte but the last:
    * 300 becomes 0xAC 0x02. The unsigned shift lets a negative int end after five bytes.
    */
   public final void writeVarint32(int value) throws IOException {
      while((value & -128) != 0) {
         this.out.write(value & 127 | 128);
         value >>>= 7;
      }

      this.out.write(value & 127);
   }

   /**
    * Same scheme for a long, which takes up to ten bytes.
    */
   public final void writeVarint64(long value) throws IOException {
      while((value & -128L) != 0L) {
         this.out.write((int)value & 127 | 128);
         value >>>= 7;
      }

      this.out.write((int)value & 127);
   }

   static {
      ProtobufAnnotationImpl keyConfig = new ProtobufAnnotationImpl(1);
      HashMap keyProperties = new HashMap();
      keyProperties.put(ProtoField.class, keyConfig);
      keyField = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(keyProperties)));
      ProtobufAnnotationImpl valueConfig = new ProtobufAnnotationImpl(2);
      HashMap valueProperties = new HashMap();
      valueProperties.put(ProtoField.class, valueConfig);
      valueField = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(valueProperties)));
      unitMarker = new MapEntryEncoder((byte)1);
   }
}
