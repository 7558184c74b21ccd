// Stand-in for Minecraft's item and its settings.
package net.minecraft;

/**
 * Keeps only the stack size from settings.
 */
public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }
    }
}
