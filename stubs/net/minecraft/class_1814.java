// Stand-in for Minecraft's Rarity: the rarity used.
package net.minecraft;

public enum class_1814 { field_8907 }
