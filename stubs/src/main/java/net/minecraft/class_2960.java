// Stand-in for Minecraft 1.20.1 net.minecraft.util.Identifier (intermediary class_2960): namespace:path value.
package net.minecraft;

import java.util.regex.Pattern;

public class class_2960 implements Comparable<class_2960> {
    private static final Pattern NS = Pattern.compile("[a-z0-9_.-]*"), PATH = Pattern.compile("[a-z0-9_./-]*");
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        if (!NS.matcher(namespace).matches() || !PATH.matcher(path).matches()) {
            // Bad characters throw IllegalArgumentException in this stub, unlike the game's
            // Identifier, which throws its own InvalidIdentifierException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12832() { return path; }

    public String method_12836() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path);
    }

    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
