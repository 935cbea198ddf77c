// Stand-in for Minecraft 1.20.1 net.minecraft.text.MutableText (intermediary class_5250): content, style, siblings.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    /**
     * This pattern also accepts %d; the game's translatable text supports only %s and %%, and it
     * treats other specifiers as errors.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private static final Pattern NAMED = Pattern.compile("(?:item|block|entity|biome|enchantment|effect)\\.\\w+\\.(?:\\w+\\.)*(\\w+)");
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    private static Map<String, String> lang;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_27706(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return method_10862(styleUpdater.apply(style));
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        // Gives the display string in this stub; the game's MutableText.toString prints a debug
        // form of the content, siblings and style.
        return getString();
    }

    private String translate() {
        // A key missing from the lang files gets a made-up English name in this stub; the game's
        // text shows the key itself.
        String format = lang().getOrDefault(key, fallback(key));
        Matcher m = ARG.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) {
                rep = "%";
            } else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // A missing argument prints as "null" in this stub; in the game, an index out of
                // range makes the whole text fall back to its unformatted pattern.
                Object a = i >= 0 && i < args.length ? args[i] : null;
                rep = a instanceof class_5348 t ? t.getString() : String.valueOf(a);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A key no lang file has: registry names read as words ("item.minecraft.iron_ingot" -> "Iron Ingot"), levels as numerals. */
    private static String fallback(String key) {
        if (key.matches("enchantment\\.level\\.(10|[1-9])")) return ROMAN[Integer.parseInt(key.substring(18)) - 1];
        Matcher m = NAMED.matcher(key);
        if (!m.matches()) return key;
        StringBuilder sb = new StringBuilder();
        for (String w : m.group(1).split("_")) sb.append(sb.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return sb.toString();
    }

    /** Every assets/<ns>/lang/en_us.json on the class path (directories and jars), read once. */
    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        try {
            for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                String base = url.toString().replaceAll("assets/?$", "");
                List<String> files = new ArrayList<>();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.matches("assets/[^/]+/lang/en_us\\.json")).forEach(files::add);
                    }
                } else {
                    try (var dirs = Files.list(Path.of(url.toURI()))) {
                        dirs.filter(d -> Files.exists(d.resolve("lang/en_us.json")))
                            .forEach(d -> files.add("assets/" + d.getFileName() + "/lang/en_us.json"));
                    }
                }
                for (String n : files) {
                    try (var r = new InputStreamReader(new URL(base + n).openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> lang.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("reading lang files", e);
        }
        return lang;
    }
}
