// Stand-in for Brigadier com.mojang.brigadier.arguments.IntegerArgumentType: integer argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;

    private IntegerArgumentType(int min) {
        this.min = min;
    }

    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    /**
     * Parses the whole token, so 12abc is an invalid integer here; Brigadier's StringReader would
     * read 12 and stop there.
     */
    @Override
    public Integer parse(String token) throws CommandSyntaxException {
        int v;
        try {
            v = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + token + "'");
        }
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        return v;
    }
}
