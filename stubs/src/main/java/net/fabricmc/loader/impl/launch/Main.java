// Stand-in host main (no real counterpart): runs command lines from standard input as the player and prints what reaches them.
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_374;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final int TICKS_BETWEEN_LINES = 20;
    private static int printedChat, printedActionBar, printedPackets, printedToasts;
    private static String lastActionBar;

    private Main() {}

    public static void main(String[] args) throws Exception {
        System.out.println("Epoch stand-in host (Minecraft 1.20.1 stand-in, integrated server)");
        MinecraftServer server = StandIn.server();
        class_3222 player = StandIn.player();
        System.out.println("Player joined (op level 4). Reading commands from standard input.");
        print(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            server.runCommand(player, line);
            print(player);
            server.tick(TICKS_BETWEEN_LINES);
            print(player);
        }
    }

    /** Prints, as plain strings, everything that reached the player since the last call. */
    private static void print(class_3222 player) {
        for (; printedChat < player.chat.size(); printedChat++) System.out.println(plain(player.chat.get(printedChat)));
        for (; printedActionBar < player.actionBar.size(); printedActionBar++) {
            String s = plain(player.actionBar.get(printedActionBar));
            if (!s.equals(lastActionBar)) System.out.println("[action bar] " + s);
            lastActionBar = s;
        }
        for (; printedPackets < player.packets.size(); printedPackets++) {
            class_2596<?> p = player.packets.get(printedPackets);
            if (p instanceof class_5904 t) System.out.println("[title] " + plain(t.title));
            if (p instanceof class_5903 t) System.out.println("[subtitle] " + plain(t.subtitle));
        }
        class_374 manager = class_310.method_1551().method_1566();
        for (; printedToasts < manager.toasts.size(); printedToasts++) {
            class_332 context = new class_332();
            manager.toasts.get(printedToasts).method_1986(context, manager, System.currentTimeMillis());
            List<String> texts = context.drawn.stream().filter(d -> d.startsWith("text ")).map(d -> d.substring(5).replaceAll("( -?\\d+){2} \\w+$", "")).toList();
            System.out.println("[toast] " + plain(String.join(" / ", texts)));
        }
    }

    private static String plain(Object s) {
        return (s instanceof class_2561 t ? t.getString() : s.toString()).replaceAll("\u00a7.", "");
    }
}
