// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.GoalSelector (intermediary class_1355): prioritized goals, one holder per control.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void method_6280(class_1352 goal) {
        goals.removeIf(e -> {
            if (e.goal != goal) return false;
            if (e.running) e.stop();
            return true;
        });
    }

    /**
     * Stops, starts and ticks goals on every call, while the game's mobs re-select goals only
     * every other tick and just tick running goals in between.
     */
    public void method_6275() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) e.stop();
        }
        for (Entry e : List.copyOf(goals)) {
            if (e.running || !free(e) || !e.goal.method_6264()) continue;
            for (Entry o : goals) {
                if (o.running && overlaps(o, e)) o.stop();
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : List.copyOf(goals)) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean free(Entry e) {
        for (Entry o : goals) {
            if (o.running && o.priority <= e.priority && overlaps(o, e)) return false;
        }
        return true;
    }

    private static boolean overlaps(Entry a, Entry b) {
        for (class_1352.class_4134 c : a.goal.method_6271()) {
            if (b.goal.method_6271().contains(c)) return true;
        }
        return false;
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.method_6270();
        }
    }
}
