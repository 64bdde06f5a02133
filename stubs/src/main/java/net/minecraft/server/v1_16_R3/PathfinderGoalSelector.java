/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {
    private final List<PathfinderGoal> goals = new ArrayList<>();
    private final List<PathfinderGoal> running = new ArrayList<>();

    public void a(int priority, PathfinderGoal goal) { goals.add(goal); }

    public void tick() {
        for (PathfinderGoal g : goals) {
            if (running.contains(g) && !g.b()) {
                g.d();
                running.remove(g);
            } else if (!running.contains(g) && g.a()) {
                g.c();
                running.add(g);
            }
            if (running.contains(g)) g.e();
        }
    }
}
