// Stand-in for Minecraft 1.20.1 PlayerEntity (class_1657).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    public int field_7495;
    private final class_1661 inventory = new class_1661(this);
    protected class_1702 hungerManager = new class_1702();
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        addAttribute(class_5134.field_23721).method_6192(1.0);
        method_5996(class_5134.field_23719).method_6192(0.1);
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    @Override public float method_5751() { return 1.62f; }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hungerManager; }
    public void method_7353(class_2561 message, boolean overlay) { }

    public void method_7322(float exhaustion) {
        if (!method_37908().field_9236) hungerManager.method_7583(exhaustion);
    }

    @Override
    protected void method_6074(class_1282 source, float amount) {
        method_7322(source.method_5528());
        super.method_6074(source, amount);
    }

    public int method_7349() {
        return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    public void method_7255(int experience) {
        field_7510 += (float) experience / method_7349();
        field_7495 = Math.max(0, field_7495 + experience);
        while (field_7510 < 0f && field_7520 > 0) {
            float left = field_7510 * method_7349();
            field_7520--;
            field_7510 = 1f + left / method_7349();
        }
        if (field_7510 < 0f) field_7510 = 0f;
        while (field_7510 >= 1f) {
            field_7510 = (field_7510 - 1f) * method_7349();
            field_7520++;
            field_7510 /= method_7349();
        }
    }

    /** attack: a melee hit through damage. */
    public void method_7324(class_1297 target) {
        // A flat hit for the attack-damage value, whereas vanilla also weighs cooldown, criticals,
        // sweeping, knockback and enchantments.
        if (target.method_5732() && target != this) {
            updateEquipmentModifiers();
            if (target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721))) {
                class_1799 weapon = method_6047();
                if (target instanceof class_1309 && weapon.method_7909().method_7846()) weapon.method_7956(1, this, p -> p.method_20236(class_1268.field_5808));
                method_7322(0.1f);
            }
        }
    }

    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        // Falls back only to the entity's own handling, whereas vanilla then tries the held item's
        // use-on-entity too.
        return result != class_1269.field_5811 ? result : entity.method_5688(this, hand);
    }

    public float method_7351(class_2680 block) {
        float speed = method_6047().method_7909().method_7865(method_6047(), block);
        class_1293 haste = method_6112(class_1294.field_5917), fatigue = method_6112(class_1294.field_5901);
        if (haste != null) speed *= 1f + (haste.method_5578() + 1) * 0.2f;
        // Fatigue gives 0.3, 0.09, 0.027, 0.0081 by level here, where vanilla gives 0.3, 0.09,
        // 0.0027, 0.00081; Efficiency, water and airborne slowdowns are skipped.
        if (fatigue != null) speed *= (float) Math.pow(0.3, Math.min(fatigue.method_5578() + 1, 4));
        return speed;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960() || method_37908().field_9236) return null;
        // Sets no throw velocity or thrower and ignores retainOwnership, unlike vanilla.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        method_37908().method_8649(item);
        return item;
    }

    @Override
    protected void method_16078() {
        super.method_16078();
        // Drops everything regardless of the keep-inventory rule or curse of vanishing, unlike
        // vanilla.
        inventory.method_7388();
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        hungerManager.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_7391();
        return slot == class_1304.field_6171 ? inventory.field_7544.get(0) : inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }

    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { method_18400(); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) hungerManager.method_7588(this);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10548("XpP", field_7510);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10569("XpTotal", field_7495);
        hungerManager.method_7582(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        field_7510 = nbt.method_10583("XpP");
        field_7520 = nbt.method_10550("XpLevel");
        field_7495 = nbt.method_10550("XpTotal");
        hungerManager.method_7584(nbt);
    }
}
