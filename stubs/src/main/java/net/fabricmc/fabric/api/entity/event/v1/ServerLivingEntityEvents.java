// Stand-in for Fabric API's ServerLivingEntityEvents: AFTER_DEATH is fired when a living entity dies.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(ls -> (e, source) -> ls.forEach(l -> l.afterDeath(e, source)));

    private ServerLivingEntityEvents() {}

    public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
