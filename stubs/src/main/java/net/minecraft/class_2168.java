// Stand-in for Minecraft 1.20.1 net.minecraft.server.command.ServerCommandSource (intermediary class_2168): who runs a command.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;
    private final int level;

    public class_2168(class_3218 world, class_3222 player, int level) {
        this.world = world;
        this.player = player;
        this.level = level;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9213(class_2561 message) {
        send(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061));
    }

    /**
     * broadcastToOps is ignored in this stub, while the game's sendFeedback also relays the text
     * to other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        send(feedbackSupplier.get());
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3218 method_9225() {
        return world;
    }

    private void send(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else System.out.println(message.getString());
    }
}
