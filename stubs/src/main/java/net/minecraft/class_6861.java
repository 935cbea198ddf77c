// Stand-in for Minecraft 1.20.1 net.minecraft.resource.LifecycledResourceManagerImpl (intermediary class_6861): serves
// <type dir>/<namespace>/<path> files from the class path (directories and jars, following a jar manifest's Class-Path).
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

public class class_6861 implements class_3300 {
    private final String root;
    private final Set<File> entries = new LinkedHashSet<>();

    /**
     * Takes only a resource type and looks for its files on the class path, whereas the game's
     * constructor is given the list of resource packs to read.
     */
    public class_6861(class_3264 type) {
        root = type.method_14413() + "/";
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!p.isEmpty()) addEntry(new File(p).getAbsoluteFile());
        }
    }

    private void addEntry(File f) {
        if (!f.exists() || !entries.add(f) || f.isDirectory()) return;
        try (JarFile jar = new JarFile(f)) {
            Manifest m = jar.getManifest();
            String cp = m == null ? null : m.getMainAttributes().getValue("Class-Path");
            if (cp != null) {
                for (String u : cp.trim().split("\\s+")) {
                    java.net.URI uri = f.getParentFile().toURI().resolve(u);
                    if ("file".equals(uri.getScheme())) addEntry(new File(uri));
                }
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // not a jar, or a bad manifest entry
        }
    }

    private static class_2960 toId(String rel) {
        int slash = rel.indexOf('/');
        return slash < 0 ? null : class_2960.method_12829(rel.substring(0, slash) + ":" + rel.substring(slash + 1));
    }

    @Override public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Predicate<class_2960> accept = id -> id.method_12832().startsWith(startingPath + "/") && allowedPathPredicate.test(id);
        Map<class_2960, class_3298> out = new TreeMap<>();
        for (File e : entries) {
            if (e.isDirectory()) {
                Path base = e.toPath().resolve(root);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> s = Files.walk(base)) {
                    s.filter(Files::isRegularFile).forEach(p -> {
                        class_2960 id = toId(base.relativize(p).toString().replace(File.separatorChar, '/'));
                        if (id != null && accept.test(id)) out.putIfAbsent(id, new class_3298(() -> Files.newInputStream(p)));
                    });
                } catch (IOException ignored) {
                    // unreadable directory
                }
                continue;
            }
            try (JarFile jar = new JarFile(e)) {
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                    JarEntry je = en.nextElement();
                    class_2960 id = je.getName().startsWith(root) && !je.isDirectory() ? toId(je.getName().substring(root.length())) : null;
                    if (id == null || out.containsKey(id) || !accept.test(id)) continue;
                    try (InputStream in = jar.getInputStream(je)) {
                        byte[] data = in.readAllBytes();
                        out.put(id, new class_3298(() -> new ByteArrayInputStream(data)));
                    }
                }
            } catch (IOException ignored) {
                // not a jar
            }
        }
        // The game does the reverse: a later, higher-priority pack overrides an earlier one that
        // holds the same id.
        return out; // the first class path entry holding an id wins
    }
}
