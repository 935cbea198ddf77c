/*
 * Holds one pending anvil outcome: its kind, its experience cost and, for reforges, the rarity and
 * requirement behind it. Every setter writes all five fields at once, so nothing from an earlier
 * kind lingers when the kind changes. Kinds with a cost store what method_7972 returns for the
 * input rather than the caller's reference. reset and setBlocked return the cost to zero and the
 * snapshot to field_8037.
 */
package dev.epoch.fabric.reforge;

import dev.epoch.rarity.ItemRarity;
import dev.epoch.reforge.ReforgeRequirement;

import net.minecraft.class_1799;

public final class ReforgeSession {

    /**
     * Reforge, gem and repair each have a preview kind and an insufficient-XP kind with identical
     * payloads; NONE and BLOCKED carry no cost, rarity, requirement or snapshot.
     */
    public enum Kind {
        NONE,
        PREVIEW,
        BLOCKED,
        INSUFFICIENT_XP,
        GEM_PREVIEW,
        GEM_INSUFFICIENT_XP,
        REPAIR_PREVIEW,
        REPAIR_INSUFFICIENT_XP
    }

    private Kind kind = Kind.NONE;
    private int xpCost;
    /**
     * Rarity and requirement are set only by setPreview and setInsufficientXp; every other setter
     * and reset nulls them.
     */
    private ItemRarity rarity;
    private ReforgeRequirement requirement;
    /**
     * Starts at field_8037, the same value reset and setBlocked restore.
     */
    private class_1799 inputSnapshot = class_1799.field_8037;

    public Kind getKind() {
        return kind;
    }

    public int getXpCost() {
        return xpCost;
    }

    public ItemRarity getRarity() {
        return rarity;
    }

    public ReforgeRequirement getRequirement() {
        return requirement;
    }

    public class_1799 getInputSnapshot() {
        return inputSnapshot;
    }

    public void reset() {
        kind = Kind.NONE;
        xpCost = 0;
        rarity = null;
        requirement = null;
        inputSnapshot = class_1799.field_8037;
    }

    /**
     * The input must be non-null, since method_7972 is called on it.
     */
    public void setPreview(int xpCost, ItemRarity rarity, ReforgeRequirement requirement, class_1799 input) {
        this.kind = Kind.PREVIEW;
        this.xpCost = xpCost;
        this.rarity = rarity;
        this.requirement = requirement;
        this.inputSnapshot = input.method_7972();
    }

    /**
     * Leaves the same field values as reset apart from kind, so a blocked session differs from a
     * cleared one only in getKind.
     */
    public void setBlocked() {
        this.kind = Kind.BLOCKED;
        this.xpCost = 0;
        this.rarity = null;
        this.requirement = null;
        this.inputSnapshot = class_1799.field_8037;
    }

    public void setInsufficientXp(int xpCost, ItemRarity rarity, ReforgeRequirement requirement, class_1799 input) {
        this.kind = Kind.INSUFFICIENT_XP;
        this.xpCost = xpCost;
        this.rarity = rarity;
        this.requirement = requirement;
        this.inputSnapshot = input.method_7972();
    }

    /**
     * Nulls rarity and requirement so a gem session never reports values left over from a reforge.
     */
    public void setGemPreview(int xpCost, class_1799 input) {
        this.kind = Kind.GEM_PREVIEW;
        this.xpCost = xpCost;
        this.rarity = null;
        this.requirement = null;
        this.inputSnapshot = input.method_7972();
    }

    public void setGemInsufficientXp(int xpCost, class_1799 input) {
        this.kind = Kind.GEM_INSUFFICIENT_XP;
        this.xpCost = xpCost;
        this.rarity = null;
        this.requirement = null;
        this.inputSnapshot = input.method_7972();
    }

    public void setRepairPreview(int xpCost, class_1799 input) {
        this.kind = Kind.REPAIR_PREVIEW;
        this.xpCost = xpCost;
        this.rarity = null;
        this.requirement = null;
        this.inputSnapshot = input.method_7972();
    }

    public void setRepairInsufficientXp(int xpCost, class_1799 input) {
        this.kind = Kind.REPAIR_INSUFFICIENT_XP;
        this.xpCost = xpCost;
        this.rarity = null;
        this.requirement = null;
        this.inputSnapshot = input.method_7972();
    }
}
