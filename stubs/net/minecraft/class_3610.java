// Stand-in for Minecraft's fluid state.
package net.minecraft;

import java.util.Map;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    class_3610(class_3611 fluid, Map<Object, Object> values) {
        super(fluid, values);
    }

    class_3610 copy(Map<Object, Object> values) {
        return new class_3610(owner, values);
    }
}
