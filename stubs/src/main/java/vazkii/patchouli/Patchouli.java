// Stand-in for the Patchouli mod (absent here): present as a mod, it registers its guide book item.
package vazkii.patchouli;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Patchouli implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("patchouli", "guide_book"), new class_1792(new class_1792.class_1793()));
    }
}
