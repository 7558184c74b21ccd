// Stand-in for Minecraft's block state.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    class_2680(class_2248 block, Map<Object, Object> values) {
        super(block, values);
    }

    class_2680 copy(Map<Object, Object> values) {
        return new class_2680(owner, values);
    }

    public boolean method_31709() {
        return owner instanceof class_2343;
    }
}
