// Stand-in for Fabric Loader's mixin bootstrap: a Java agent that starts sponge-mixin and weaves each loaded class.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    /** The classes the weave failed on: Mixin's errors, which a class file transformer cannot throw. */
    public static final List<String> FAILED = new CopyOnWriteArrayList<>();

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : Knot.mods()) {
            // A config's environment entry is ignored here. Fabric Loader leaves out "server"
            // configs on a client.
            for (String config : Knot.values(mod, null, "mixins")) Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("net/fabricmc/fabric/")
                        || name.startsWith("dev/epoch/"))) return null;
                String dotted = name.replace('/', '.');
                try {
                    return StandInMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    FAILED.add(dotted);
                    System.err.println("Mixin failed on " + dotted + ": " + t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
