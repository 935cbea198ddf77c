/*
 * Stateless block queries around a feet position, used to judge shelter: light level, two biome
 * tags, an overhead roof, and walls in four horizontal directions. Every call reads the world
 * afresh. The roof and wall checks count a block only when the face test method_26206 passes on
 * the face that points back toward the player.
 */
package dev.epoch.fabric.shelter;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_6908;

public final class ShelterScanner {

    /**
     * This order fixes what each index means in the array from scanCardinalWalls, so callers must
     * read the results in this same order.
     */
    private static final class_2350[] CARDINALS = {
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
    };

    private ShelterScanner() {}

    public static int getSkyLight(class_3218 world, class_2338 pos) {
        return world.method_8314(class_1944.field_9284, pos);
    }

    public static boolean isOceanOrRiverBiome(class_3218 world, class_2338 pos) {
        // Matching either of the two tags is enough to return true.
        if (world.method_23753(pos).method_40220(class_6908.field_36509)
                || world.method_23753(pos).method_40220(class_6908.field_36511)) {
            return true;
        }
        return false;
    }

    public static boolean hasDirectRoof(class_3218 world, class_2338 feetPos) {
        // Only the single block two above feetPos is tested, so a roof at any other height returns
        // false here, unlike in hasRoofWithinFourBlocks.
        class_2338 above = feetPos.method_10086(2);
        class_2680 state = world.method_8320(above);
        return state.method_26206(world, above, class_2350.field_11033);
    }

    public static boolean hasRoofWithinFourBlocks(class_3218 world, class_2338 feetPos) {
        // Tests offsets 1 through 4 above feetPos and stops at the first that passes, so a block
        // at offset 1 also counts as a roof.
        for (int i = 1; i <= 4; i++) {
            class_2338 check = feetPos.method_10086(i);
            class_2680 state = world.method_8320(check);
            if (state.method_26206(world, check, class_2350.field_11033)) {
                return true;
            }
        }
        return false;
    }

    public static boolean[] scanCardinalWalls(class_3218 world, class_2338 feetPos) {
        boolean[] blocked = new boolean[4];
        int y = feetPos.method_10264();
        for (int i = 0; i < CARDINALS.length; i++) {
            blocked[i] = hasCardinalWall(world, feetPos, CARDINALS[i], y);
        }
        return blocked;
    }

    private static boolean hasCardinalWall(class_3218 world, class_2338 feetPos, class_2350 direction, int y) {
        // Looks 1 to 3 blocks out, and the first passing block ends the search, so a gap past it
        // is never seen.
        for (int distance = 1; distance <= 3; distance++) {
            // method_33096(y) pins the height to the feet level, so the scan stays on one
            // horizontal row; distance 3 checks the third block out at feet height.
            class_2338 check = feetPos.method_10079(direction, distance).method_33096(y);
            class_2680 state = world.method_8320(check);
            if (isSolidWallBlock(world, check, state, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSolidWallBlock(class_3218 world, class_2338 pos, class_2680 state, class_2350 fromPlayer) {
        // The face tested points back toward feetPos, which is the opposite of the scan direction.
        class_2350 face = fromPlayer.method_10153();
        return state.method_26206(world, pos, face);
    }
}
