// Stand-in for Minecraft's GoalSelector: every tick, stops, starts, then ticks its goals.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }
    public Set<WrappedGoal> getAvailableGoals() { return new LinkedHashSet<>(goals); }
    public void tick() {
        List<WrappedGoal> all = List.copyOf(goals);
        for (WrappedGoal w : all) {
            if (w.running && !w.goal.canContinueToUse()) {
                w.running = false;
                w.goal.stop();
            }
        }
        for (WrappedGoal w : all) {
            if (!w.running && w.goal.canUse()) {
                w.running = true;
                w.goal.start();
            }
        }
        all.stream().filter(w -> w.running).forEach(w -> w.goal.tick());
    }
}
