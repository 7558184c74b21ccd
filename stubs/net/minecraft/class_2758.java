// Stand-in for Minecraft's whole-number state property; new states take its lowest value.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    class_2758(String name, int min) {
        super(name, min);
    }
}
