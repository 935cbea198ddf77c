// Stand-in for Minecraft 1.20.1 net.minecraft.client.render.entity.EntityRenderer (intermediary class_897): name-label decision.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    /** hasLabel: a custom name shown when it is set visible. */
    public boolean method_3921(T entity) {
        return entity.method_16914() && entity.method_5807();
    }
}
