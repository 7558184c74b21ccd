// Stand-in for Minecraft's state property.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final T initial;

    class_2769(String name, T initial) {
        this.name = name;
        this.initial = initial;
    }
}
