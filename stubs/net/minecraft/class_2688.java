// Stand-in for Minecraft's state base.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    public final O owner;
    final Map<Object, Object> values;

    class_2688(O owner, Map<Object, Object> values) {
        this.owner = owner;
        this.values = values;
    }

    abstract S copy(Map<Object, Object> values);

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No " + property.name + " on " + owner);
        return (T) values.get(property);
    }

    /**
     * Accepts any value into a new state; the game rejects disallowed values, reusing states.
     */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<Object, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return copy(copy);
    }
}
