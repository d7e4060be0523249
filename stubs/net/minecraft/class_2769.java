// Stand-in for Minecraft's block state Property: a key of block state values, equal only to itself.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}
