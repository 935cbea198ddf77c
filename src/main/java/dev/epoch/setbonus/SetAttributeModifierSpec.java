/*
 * Bundles the attribute, modifier UUID, name, amount and operation of one set-bonus attribute
 * modifier.
 */
package dev.epoch.setbonus;

import java.util.UUID;

import net.minecraft.class_1320;
import net.minecraft.class_1322;

public record SetAttributeModifierSpec(class_1320 attribute, UUID uuid, String name, double amount,
                                       class_1322.class_1323 operation) {}
