package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;

import app.ranking.GroupRanker;

import com.mideto.tables.loader.TableLoader;
import com.mideto.tables.model.Group;
import com.mideto.tables.model.MatchEntity;
import com.mideto.tables.model.MatchType;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingRulesTest {

    private final List<Team> teams = new ArrayList<>();

    private final TableLoader loader = new TableLoader(RuntimeEnvironment.getApplication(), null) {
        {
            groups = new ArrayList<>();
            matchEntities = new ArrayList<>();
            Group group = new Group();
            group.setId(1);
            group.setRows(new ArrayList<>());
            groups.add(group);
            for (String name : new String[] {"X", "Y", "W", "Z"}) {
                Team team = new Team();
                team.setId(teams.size() + 1);
                team.setName(name);
                teams.add(team);
                TableRow row = new TableRow(team);
                row.setGroupId(1);
                group.getRows().add(row);
            }
        }
    };

    private void play(int home, int away, int homeGoals, int awayGoals) {
        MatchEntity match = new MatchEntity();
        match.setType(new MatchType(1));
        match.setGroup(loader.getGroup(1));
        match.setHomeTeam(teams.get(home));
        match.setAwayTeam(teams.get(away));
        match.setHomeGoals(homeGoals);
        match.setAwayGoals(awayGoals);
        loader.getMatches().add(match);
    }

    @Test
    public void headToHeadPointsSplitLevelTeamsWhateverTheAwayGoalsRule() {
        // X and Y end on 3 points, goal difference 0 and one goal; Y beat X.
        play(0, 2, 1, 0);
        play(2, 1, 1, 0);
        play(1, 0, 1, 0);
        play(2, 3, 3, 0);
        play(3, 0, -1, -1);
        GroupRanker ranker = new GroupRanker(RuntimeEnvironment.getApplication(), loader, null, null);

        for (boolean rule : new boolean[] {false, true}) {
            ranker.getSettings().setAwayGoalsRule(rule);
            StringBuilder order = new StringBuilder();
            for (TableRow row : ranker.rank(loader.getGroup(1))) {
                order.append(row.getTeam().getName());
            }
            assertEquals("WYXZ", order.toString());
        }
    }
}
