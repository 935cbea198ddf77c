// Stand-in for Minecraft 1.20.1 net.minecraft.sound.SoundEvents (intermediary class_3417): the vanilla sounds Epoch uses.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14862 = register("item.armor.equip_iron");
    public static final class_3414 field_15103 = register("item.armor.equip_diamond");
    public static final class_3414 field_21866 = register("item.armor.equip_netherite");
    public static final class_3414 field_15008 = register("entity.villager.no");
    public static final class_3414 field_14815 = register("entity.villager.yes");
    public static final class_3414 field_15075 = register("entity.item.break");
    public static final class_3414 field_14931 = register("item.totem.use");

    static {
        // Registered without fields, unlike vanilla SoundEvents' public constants; reach them
        // through the sound registry by id.
        for (String id : new String[]{"entity.player.levelup", "entity.experience_orb.pickup", "ui.toast.challenge_complete"}) register(id);
    }

    private static class_3414 register(String id) {
        class_2960 i = new class_2960(id);
        return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i));
    }
}
