// Stand-in for Minecraft's render layer.
package net.minecraft;

public class class_1921 {
    private static final class_1921 translucent = new class_1921();

    public static class_1921 method_23583() {
        return translucent;
    }
}
