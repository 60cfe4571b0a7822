/*
 * Chat line type with one shared serializer of code 6, also reachable under the name CODEC.
 */
package unnamed;

public final class ConfigDefaults extends ChatLineBase {
   public ConfigDefaults() {
   }
   public static final TypedRecordSerializer SERIALIZER = new TypedRecordSerializer((byte)6);
   public static final TypedRecordSerializer CODEC = SERIALIZER;
}
