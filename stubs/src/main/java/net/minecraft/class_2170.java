// Stand-in for Minecraft 1.20.1 net.minecraft.server.command.CommandManager (intermediary class_2170): the server's dispatcher.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    /** Runs a command line (leading "/" stripped); errors reach the source in red, as in the game. */
    public int execute(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            // Only the exception's message is sent here, while the game also shows the input
            // leading up to the error with a pointer to where it failed.
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }

    /**
     * Only the integrated environment exists in this stub, while the game's
     * RegistrationEnvironment also has ALL and DEDICATED.
     */
    public enum class_5364 {
        field_25421  // INTEGRATED
    }
}
