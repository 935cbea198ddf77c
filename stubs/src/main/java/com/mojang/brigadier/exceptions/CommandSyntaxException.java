// Stand-in for Brigadier com.mojang.brigadier.exceptions.CommandSyntaxException: a parse or execution error with a message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        // Never records a stack trace; Brigadier records one by default.
        super(message, null, false, false);
    }
}
