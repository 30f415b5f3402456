// Stand-in for GoalSelector: every tick, stops, starts, then ticks its goals, in priority order.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
  private final Map<Goal, Integer> priorities = new HashMap<>();
  private final List<Goal> goals = new ArrayList<>();
  private final Set<Goal> running = new HashSet<>();
  public void addGoal(int priority, Goal goal) {
    priorities.put(goal, priority);
    goals.add(goal);
    goals.sort(Comparator.comparing(priorities::get));
  }
  public void tick() {
    List<Goal> all = List.copyOf(goals);
    all.stream().filter(g -> running.contains(g) && !g.canContinueToUse() && running.remove(g)).forEach(Goal::stop);
    all.stream().filter(g -> !running.contains(g) && g.canUse() && running.add(g)).forEach(Goal::start);
    all.stream().filter(running::contains).forEach(Goal::tick);
  }
}
