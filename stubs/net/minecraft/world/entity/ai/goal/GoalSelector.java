// Stand-in for GoalSelector: each tick stops, starts, then ticks goals, whatever their flags and priorities.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
  private final List<Goal> goals = new ArrayList<>();
  private final Set<Goal> running = new HashSet<>();
  public void addGoal(int priority, Goal goal) { goals.add(goal); }
  public void tick() {
    List<Goal> all = List.copyOf(goals);
    all.stream().filter(g -> running.contains(g) && !g.canContinueToUse() && running.remove(g)).forEach(Goal::stop);
    all.stream().filter(g -> !running.contains(g) && g.canUse() && running.add(g)).forEach(Goal::start);
    all.stream().filter(running::contains).forEach(Goal::tick);
  }
}
