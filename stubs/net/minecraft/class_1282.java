// Stand-in for Minecraft's DamageSource: its attacker.
package net.minecraft;

public record class_1282(class_1297 attacker) {
}
