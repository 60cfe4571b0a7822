/*
 * Writes a MatchGroup to a ValueWriter2 as four named fields with tags 1 to 4: window,
 * logSourceMetrics, globalMetrics and appNamespace. The static block builds one FieldDescriptor
 * per field, and each descriptor's property map links ProtoField.class to that field's tag
 * annotation. accept then writes the group's context, items, options and label through those
 * descriptors in tag order. The encoder keeps no state of its own, so the single INSTANCE can
 * serve every call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class MetricsEncoder implements Marker3
{
    public static final MetricsEncoder INSTANCE = new MetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;
    
    static {
        // Each descriptor's map is copied into a fresh HashMap before it is wrapped unmodifiable,
        // so the descriptor never sees later changes to the local map.
        final ProtobufAnnotationImpl windowTag = new ProtobufAnnotationImpl(1);
        final HashMap windowProperties = new HashMap<>();
        windowProperties.put(ProtoField.class, windowTag);
        windowDescriptor = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
        final ProtobufAnnotationImpl logSourceMetricsTag = new ProtobufAnnotationImpl(2);
        final HashMap logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(ProtoField.class, logSourceMetricsTag);
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
        final ProtobufAnnotationImpl globalMetricsTag = new ProtobufAnnotationImpl(3);
        final HashMap globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(ProtoField.class, globalMetricsTag);
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
        final ProtobufAnnotationImpl appNamespaceTag = new ProtobufAnnotationImpl(4);
        final HashMap appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(ProtoField.class, appNamespaceTag);
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
    }
    
    @Override
    public final void accept(final Object object, final Object o) throws IOException {
        // Both arguments are cast without checks, so objects of any other type fail here with
        // ClassCastException before anything is written.
        final MatchGroup matchGroup = (MatchGroup)object;
        final ValueWriter2 valueWriter2 = (ValueWriter2)o;
        valueWriter2.writeObject(MetricsEncoder.windowDescriptor, (Object)matchGroup.context);
        valueWriter2.writeObject(MetricsEncoder.logSourceMetricsDescriptor, (Object)matchGroup.items);
        valueWriter2.writeObject(MetricsEncoder.globalMetricsDescriptor, (Object)matchGroup.options);
        valueWriter2.writeObject(MetricsEncoder.appNamespaceDescriptor, (Object)matchGroup.label);
    }
}
