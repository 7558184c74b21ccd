// Stand-in for Minecraft's state manager and its builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2689<O, S> {
    public static class class_2690<O, S> {
        final Map<Object, Object> values = new HashMap<>();

        /**
         * Adds unchecked; the game rejects duplicate property names.
         */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) values.put(property, property.initial);
            return this;
        }
    }
}
