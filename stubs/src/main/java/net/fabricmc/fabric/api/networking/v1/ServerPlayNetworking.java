// Stand-in for Fabric API's ServerPlayNetworking: in one JVM, a packet sent to a player goes to the client receiver of its channel.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static PacketSender getSender(class_3222 player) {
        return new PacketSender() {};
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler handler = ClientPlayNetworking.RECEIVERS.get(channel);
        if (handler != null) handler.receive(class_310.method_1551(), null, buf, null);
    }
}
