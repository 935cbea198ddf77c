// Stand-in for Minecraft 1.20.1 net.minecraft.resource.ResourceType (intermediary class_3264).
package net.minecraft;

public enum class_3264 {
    field_14190("data");

    private final String directory;

    class_3264(String directory) { this.directory = directory; }

    public String method_14413() { return directory; }
}
