package dev.epoch.api;

/** Builds platform text objects; color is a lowercase formatting name ("gold", "gray", …) or null. */
public interface TextBuilder {
    Object literal(String text, String color, boolean bold, boolean italic);

    Object translatable(String key, String color, boolean bold, boolean italic);

    Object translatable(String key, Object[] params, String color, boolean bold, boolean italic);

    Object append(Object base, Object addition);

    Object copyWithStyle(Object text, String color, boolean bold, boolean italic);
}
