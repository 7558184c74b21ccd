// Stand-in for Minecraft's flowing fluid.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2758 field_15900 = new class_2758("level", 1);

    public static int method_15741(class_3610 state) {
        // Omits the game's extra 8 for falling states.
        return state.owner.method_15793(state) ? 0 : 8 - state.owner.method_15779(state);
    }

    public abstract class_3611 method_15750();
    public abstract class_3611 method_15751();
    public abstract boolean method_15737(class_1937 world);
    public abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);
    public abstract int method_15733(class_4538 world);
    public abstract int method_15739(class_4538 world);
}
