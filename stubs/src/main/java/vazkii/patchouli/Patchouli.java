// Stand-in for the Patchouli mod (absent here): present as a mod, it registers its guide book item.
package vazkii.patchouli;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Patchouli implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("patchouli", "guide_book"), new class_1792(new class_1792.class_1793()) {
            /** Opens the book the stack's "patchouli:book" names (data/<ns>/patchouli_books/<path>/book.json): here its
             *  name and landing text reach the player, or an error line when there is no such book. */
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                class_1799 stack = user.method_5998(hand);
                class_2960 id = class_2960.method_12829(stack.method_7985() ? stack.method_7969().method_10558("patchouli:book") : "");
                String file = id == null ? "" : "/data/" + id.method_12836() + "/patchouli_books/" + id.method_12832() + "/book.json";
                // Reads the book file from the class path on every use, whereas Patchouli loads
                // its books up front.
                try (InputStream in = Patchouli.class.getResourceAsStream(file)) {
                    if (in == null) {
                        user.method_7353(class_2561.method_43470("Book " + id + " is not loaded").method_27692(class_124.field_1061), false);
                        return class_1271.method_22431(stack);
                    }
                    JsonObject book = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    user.method_7353(class_2561.method_43471(book.get("name").getAsString()), false);
                    user.method_7353(class_2561.method_43471(book.get("landing_text").getAsString()), false);
                    return class_1271.method_22428(stack);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
    }
}
