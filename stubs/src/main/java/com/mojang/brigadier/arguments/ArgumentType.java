// Stand-in for Brigadier com.mojang.brigadier.arguments.ArgumentType: parses one whitespace-free token.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Takes a whole token here; Brigadier's parse reads from a StringReader.
     */
    T parse(String token) throws CommandSyntaxException;
}
