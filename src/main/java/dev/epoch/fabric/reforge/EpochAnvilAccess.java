/*
 * Declares access to a reforge session that can be fetched and cleared.
 */
package dev.epoch.fabric.reforge;

public interface EpochAnvilAccess {
    ReforgeSession epoch$getReforgeSession();

    void epoch$clearReforgeSession();
}
