// Stand-in for Minecraft 1.20.1 net.minecraft.village.VillagerProfession (intermediary class_3852): an id per profession.
package net.minecraft;

public class class_3852 {
    public static final class_3852 field_17051 = new class_3852("none");
    public static final class_3852 field_17060 = new class_3852("librarian");

    private final String id;

    public class_3852(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
