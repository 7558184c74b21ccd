// Stand-in for Minecraft's block; drops keeps a trace of each method_9610.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 {
    public static final List<List<Object>> drops = new ArrayList<>();
    class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    /**
     * Only records its arguments in drops, where the game drops the block's loot.
     */
    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
        drops.add(Arrays.asList(state, world, pos, blockEntity));
    }
}
