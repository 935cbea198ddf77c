// Stand-in for Brigadier com.mojang.brigadier.CommandDispatcher: registers trees, parses whitespace-separated tokens, runs.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Parses the line and runs the command of the last node; errors for unknown, incomplete, forbidden or bad input. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        // Each argument takes exactly one whitespace-separated token in this stub, while Brigadier
        // lets an argument type read across spaces, as greedy strings do.
        for (String token : line.isEmpty() ? new String[0] : line.split("\\s+")) {
            ArgumentBuilder<S, ?> next = node.children.get(token);
            if (next instanceof LiteralArgumentBuilder) {
                // A literal the source may not use throws a permission error here, whereas
                // Brigadier skips such nodes and reports an unknown command.
                if (!next.requirement.test(source)) {
                    throw new CommandSyntaxException("You do not have permission to use this command: " + line);
                }
            } else {
                next = null;
                CommandSyntaxException bad = null;
                for (ArgumentBuilder<S, ?> child : node.children.values()) {
                    if (!(child instanceof RequiredArgumentBuilder<?, ?> arg) || !child.requirement.test(source)) continue;
                    try {
                        args.put(arg.getName(), arg.type.parse(token));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        bad = e;
                    }
                }
                if (next == null) {
                    if (bad != null) throw bad;
                    throw new CommandSyntaxException("Unknown or incomplete command: " + line);
                }
            }
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.run(new CommandContext<>(source, args));
    }
}
