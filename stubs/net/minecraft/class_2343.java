// Stand-in for Minecraft's block entity provider.
package net.minecraft;

public interface class_2343 {
}
