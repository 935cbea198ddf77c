// Stand-in for Minecraft 1.20.1 DamageSources (class_8109).
package net.minecraft;

/**
 * Built with no arguments, unlike the game's, which takes the dynamic registries and resolves each
 * damage type from them.
 */
public class class_8109 {
    static final class_5321<class_2378<class_8110>> REGISTRY = class_5321.method_29180(new class_2960("damage_type"));
    private static final class_8110 GENERIC = new class_8110("generic", 0f, false), MAGIC = new class_8110("magic", 0f, true),
        WITHER = new class_8110("wither", 0f, true), STARVE = new class_8110("starve", 0f, true), OUT_OF_WORLD = new class_8110("out_of_world", 0f, true),
        PLAYER = new class_8110("player_attack", 0.1f, false), MOB = new class_8110("mob_attack", 0.1f, false), ARROW = new class_8110("arrow", 0.1f, false),
        THORNS = new class_8110("thorns", 0.1f, false), LAVA = new class_8110("lava", 0.1f, false), ON_FIRE = new class_8110("on_fire", 0f, true),
        EXPLOSION = new class_8110("explosion", 0.1f, false), INDIRECT_MAGIC = new class_8110("indirect_magic", 0f, true);

    static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(REGISTRY, new class_2960(id));
    }

    static class_6862<class_8110> tag(String id, String... members) {
        class_6862<class_8110> tag = class_6862.method_40092(REGISTRY, new class_2960(id));
        for (String m : members) tag.values.add(new class_2960(m));
        return tag;
    }

    /**
     * Each call builds a new source, whereas the game returns one stored source for each kind that
     * takes no entity.
     */
    public class_1282 method_48830() { return new class_1282(GENERIC, null, null); }
    public class_1282 method_48831() { return new class_1282(MAGIC, null, null); }
    public class_1282 method_48833() { return new class_1282(WITHER, null, null); }
    public class_1282 method_48827() { return new class_1282(STARVE, null, null); }
    public class_1282 method_48829() { return new class_1282(OUT_OF_WORLD, null, null); }
    public class_1282 method_48797() { return new class_1282(LAVA, null, null); }
    public class_1282 method_48796() { return new class_1282(ON_FIRE, null, null); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(PLAYER, attacker, attacker); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(MOB, attacker, attacker); }
    public class_1282 method_48811(class_1665 arrow, class_1297 attacker) { return new class_1282(ARROW, arrow, attacker); }
    public class_1282 method_48818(class_1297 attacker) { return new class_1282(THORNS, attacker, attacker); }
    public class_1282 method_48819(class_1297 source, class_1297 attacker) { return new class_1282(EXPLOSION, source, attacker); }
    public class_1282 method_48814(class_1297 source, class_1297 attacker) { return new class_1282(INDIRECT_MAGIC, source, attacker); }
}
