// Stand-in for Brigadier com.mojang.brigadier.Command: the action of a command node.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    /**
     * Brigadier's Command also defines SINGLE_SUCCESS = 1; this stub does not.
     */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
