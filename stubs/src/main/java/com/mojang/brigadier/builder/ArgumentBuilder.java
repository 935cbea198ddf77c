// Stand-in for Brigadier com.mojang.brigadier.builder.ArgumentBuilder: a command-tree node (children, requirement, command).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public abstract String getName();

    /** Adds a child; one of the same name is merged into the existing node, as Brigadier does. */
    public T then(ArgumentBuilder<S, ?> argument) {
        ArgumentBuilder<S, ?> old = children.get(argument.getName());
        if (old == null) {
            children.put(argument.getName(), argument);
        } else {
            if (argument.command != null) old.command = argument.command;
            argument.children.values().forEach(old::then);
        }
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }
}
