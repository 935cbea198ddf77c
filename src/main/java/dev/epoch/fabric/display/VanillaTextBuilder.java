/*
 * Builds styled text values behind the TextBuilder interface and hands them back as plain Object.
 * The three factory methods each create text and pass it through applyStyle, and copyWithStyle
 * applies the same colour, bold and italic steps to a copy. Both resolve colour names through
 * parseFormatting.
 */
package dev.epoch.fabric.display;

import dev.epoch.api.TextBuilder;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class VanillaTextBuilder implements TextBuilder {

    @Override
    public Object literal(String text, String color, boolean bold, boolean italic) {
        class_5250 result = class_2561.method_43470(text);
        applyStyle(result, color, bold, italic);
        return result;
    }

    @Override
    public Object translatable(String key, String color, boolean bold, boolean italic) {
        class_5250 result = class_2561.method_43471(key);
        applyStyle(result, color, bold, italic);
        return result;
    }

    @Override
    public Object translatable(String key, Object[] params, String color, boolean bold, boolean italic) {
        class_5250 result = class_2561.method_43469(key, params);
        applyStyle(result, color, bold, italic);
        return result;
    }

    /**
     * Appends only when base is a class_5250 and addition is a class_2561. Any other pairing
     * returns base unchanged and drops addition.
     */
    @Override
    public Object append(Object base, Object addition) {
        if (base instanceof class_5250 baseText) {
            if (addition instanceof class_2561 add) {
                return baseText.method_10852(add);
            }
        }
        return base;
    }

    @Override
    public Object copyWithStyle(Object text, String color, boolean bold, boolean italic) {
        // Input that is not a class_2561 comes back unchanged and unstyled.
        if (text instanceof class_2561 mText) {
            class_5250 copy = mText.method_27661();
            class_124 formatting = parseFormatting(color);
            if (formatting != null) {
                copy.method_10862(copy.method_10866().method_10977(formatting));
            }
            if (bold) {
                copy.method_10862(copy.method_10866().method_10982(true));
            }
            if (italic) {
                copy.method_10862(copy.method_10866().method_10978(true));
            }
            return copy;
        }
        return text;
    }

    /**
     * Each step replaces the style with a modified copy of the current one. A false flag or an
     * unresolved colour leaves that attribute as it was rather than clearing it.
     */
    private static void applyStyle(class_5250 text, String color, boolean bold, boolean italic) {
        class_124 formatting = parseFormatting(color);
        if (formatting != null) {
            text.method_10862(text.method_10866().method_10977(formatting));
        }
        if (bold) {
            text.method_10862(text.method_10866().method_10982(true));
        }
        if (italic) {
            text.method_10862(text.method_10866().method_10978(true));
        }
    }

    private static class_124 parseFormatting(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }

        // Matching is case-insensitive for the listed names, and the grey spellings give the same
        // values as gray. Any other name goes to class_124.method_533 with the string as
        // originally given, and a null result there means no colour is applied.
        return switch (color.toLowerCase()) {
            case "dark_purple" -> class_124.field_1064;
            case "gold" -> class_124.field_1065;
            case "gray", "grey" -> class_124.field_1080;
            case "dark_gray", "dark_grey" -> class_124.field_1063;
            case "blue" -> class_124.field_1078;
            case "green" -> class_124.field_1060;
            case "aqua" -> class_124.field_1075;
            case "red" -> class_124.field_1061;
            case "light_purple" -> class_124.field_1076;
            case "yellow" -> class_124.field_1054;
            case "white" -> class_124.field_1068;
            default -> class_124.method_533(color);
        };
    }
}
