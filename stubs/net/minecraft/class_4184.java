// Stand-in for Minecraft's Camera: whether it is in third person.
package net.minecraft;

public class class_4184 {
    public boolean thirdPerson;

    public boolean method_19333() {
        return thirdPerson;
    }
}
