/*
 * Value object naming a field and carrying properties keyed by class; two descriptors are equal
 * when both the name and the property map are equal.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Gives a descriptor with an empty property map, so it equals any other propertyless
     * descriptor of the same name.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Consistent with equals. For example, a name hashing to 2 with an empty map (hash 0)
        // gives 2 * 31 + 0 = 62.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public String toString() {
        StringBuilder builder = android.support.v4.media.c_2.b("FieldDescriptor{name=");
        builder.append(this.name);
        builder.append(", properties=");
        // Only the property values are printed; their class keys are left out.
        builder.append(this.properties.values());
        builder.append("}");
        return builder.toString();
    }
}
