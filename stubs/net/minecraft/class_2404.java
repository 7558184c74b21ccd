// Stand-in for Minecraft's fluid block.
package net.minecraft;

import java.util.Map;

/**
 * Fluid argument ignored, unlike Minecraft's.
 */
public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = new class_2758("level", 0);

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        defaultState = new class_2680(this, Map.of(field_11278, 0));
    }
}
