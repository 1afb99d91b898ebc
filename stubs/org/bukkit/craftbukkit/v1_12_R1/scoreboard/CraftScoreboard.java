// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {

    private final List<CraftObjective> objectives = new ArrayList<>();
    private final Map<String, CraftTeam> teamsByEntry = new HashMap<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        // The criteria and any repeated name are ignored; CraftBukkit throws when an objective of
        // that name is already registered.
        CraftObjective objective = new CraftObjective(name);
        objectives.add(objective);
        return objective;
    }

    @Override
    public Team registerNewTeam(String name) {
        // The name is ignored and the team is not recorded, so a repeated name gives a fresh team
        // where CraftBukkit would throw.
        return new CraftTeam();
    }

    /** The sidebar as shown: its title, then its lines from the highest score down (team prefix, entry, team suffix). */
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<>();
        for (CraftObjective objective : objectives) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                lines.add(objective.displayName);
                objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(score -> {
                    CraftTeam team = teamsByEntry.getOrDefault(score.getKey(), new CraftTeam());
                    lines.add(team.prefix + score.getKey() + team.suffix);
                });
            }
        }
        return lines;
    }

    private static final class CraftObjective implements Objective {

        private final Map<String, Integer> scores = new HashMap<>();
        private DisplaySlot slot;
        private String displayName;

        CraftObjective(String name) {
            this.displayName = name;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            this.slot = slot;
        }

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }
    }

    private final class CraftTeam implements Team {

        private String prefix = "";
        private String suffix = "";

        @Override
        public void addEntry(String entry) {
            teamsByEntry.put(entry, this);
        }

        @Override
        public void setPrefix(String prefix) {
            // There is no length check, unlike CraftBukkit, which rejects a prefix over 16
            // characters just as setSuffix does for suffixes.
            this.prefix = prefix;
        }

        @Override
        public void setSuffix(String suffix) {
            if (suffix.length() > 16) {
                throw new IllegalArgumentException("A team suffix holds at most 16 characters: " + suffix);
            }
            this.suffix = suffix;
        }
    }
}
