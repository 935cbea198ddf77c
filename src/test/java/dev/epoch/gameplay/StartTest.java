/*
 * Smoke test that audits the mixin environment so all mixins are applied at once, requires the
 * failure list to be empty, then checks that "/epoch debug help" answers with the mod's version
 * banner.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.epoch.GameTest;
import java.util.List;
import net.fabricmc.loader.impl.launch.MixinAgent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class StartTest extends GameTest {
    @Test
    void everyMixinAppliesAndTheDebugHelpAnswers() {
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinAgent.FAILED);
        var player = newPlayer("Starter");
        server().runCommand(player, "/epoch debug help");
        assertTrue(received(player).contains("Epoch debug (0.1.0-alpha)"), received(player));
    }
}
