// Stand-in for Minecraft's built-in registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    public static final class_7922<class_3611> field_41173 = registry();
    public static final class_7922<class_2248> field_41175 = registry();
    public static final class_7922<class_1792> field_41178 = registry();

    /**
     * Start empty, lacking the game's entries and defaults.
     */
    private static <T> class_7922<T> registry() {
        Map<class_2960, T> entries = new LinkedHashMap<>();
        return () -> entries;
    }
}
