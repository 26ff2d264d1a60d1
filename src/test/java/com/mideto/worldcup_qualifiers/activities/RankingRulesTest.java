/*
 * Tests GroupRanker against an in-memory TableLoader. An anonymous subclass fills one group, id 1,
 * with teams X, Y, W and Z (ids 1 to 4) in that stored order, and records saveMatch calls in saved
 * instead of writing them anywhere. play appends matches to the loader's list. qualifier appends
 * an unplayed match with a given id and type and no group. The tests check the head-to-head
 * tiebreak and that qualifying fixtures follow the reordered top two.
 */
package com.mideto.worldcup_qualifiers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingRulesTest {

    /**
     * teams and saved are declared before loader, so they already exist when loader's initializer
     * fills them.
     */
    private final List<Team> teams = new ArrayList<>();
    private final List<MatchEntity> saved = new ArrayList<>();

    /**
     * The instance initializer runs after TableLoader's constructor and sets its groups and
     * matchEntities fields directly.
     */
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

        @Override
        public void saveMatch(MatchEntity match) {
            saved.add(match);
        }
    };

    /**
     * home and away are indexes into teams (0 X, 1 Y, 2 W, 3 Z). Goals of -1 on both sides mark a
     * match not yet played.
     */
    private MatchEntity play(int home, int away, int homeGoals, int awayGoals) {
        MatchEntity match = new MatchEntity();
        match.setType(new MatchType(1));
        match.setGroup(loader.getGroup(1));
        match.setHomeTeam(teams.get(home));
        match.setAwayTeam(teams.get(away));
        match.setHomeGoals(homeGoals);
        match.setAwayGoals(awayGoals);
        loader.getMatches().add(match);
        return match;
    }

    /** A qualifying match of the given type, not yet played. */
    private MatchEntity qualifier(long id, int type, int home, int away) {
        MatchEntity match = play(home, away, -1, -1);
        match.setId(id);
        match.setType(new MatchType(type));
        // The group set by play is cleared here, so the match belongs to no group.
        match.setGroup(null);
        return match;
    }

    @Test
    public void headToHeadPointsSplitLevelTeamsWhateverTheAwayGoalsRule() {
        // X and Y end on 3 points, goal difference 0 and one goal; Y beat X.
        play(0, 2, 1, 0);
        // Points come to W 6 (1-0 over Y, 3-0 over Z), X 3 and Y 3 (each 1 for, 1 against), and Z
        // 0.
        play(2, 1, 1, 0);
        play(1, 0, 1, 0);
        play(2, 3, 3, 0);
        // Z against X stays unplayed, so only four results count.
        play(3, 0, -1, -1);
        GroupRanker ranker = new GroupRanker(RuntimeEnvironment.getApplication(), loader, null, null);

        // The order must be the same with the rule off and on. Only head-to-head points can split
        // X and Y, since their one meeting is Y's 1-0 home win.
        for (boolean rule : new boolean[] {false, true}) {
            ranker.getSettings().setAwayGoalsRule(rule);
            StringBuilder order = new StringBuilder();
            for (TableRow row : ranker.rank(loader.getGroup(1))) {
                order.append(row.getTeam().getName());
            }
            assertEquals("WYXZ", order.toString());
        }
    }

    @Test
    public void qualifyingMatchesBetweenTheTopTwoKeepTheirSidesWhenTheySwap() {
        // X and Y are stored first and second; Y wins and X draws, so they swap.
        play(1, 2, 1, 0);
        play(0, 3, 0, 0);
        // Match 37 (type 2) starts as X at home to Y, and match 38 (type 3) as Y at home to X.
        MatchEntity hostedByX = qualifier(37, 2, 0, 1), hostedByY = qualifier(38, 3, 1, 0);

        new GroupRanker(RuntimeEnvironment.getApplication(), loader, null, null).rank(loader.getGroup(1));

        // After ranking, both fixtures have their teams exchanged: 37 becomes Y v X and 38 becomes
        // X v Y.
        assertEquals("Y v X", hostedByX.getHomeTeam().getName() + " v " + hostedByX.getAwayTeam().getName());
        assertEquals("X v Y", hostedByY.getHomeTeam().getName() + " v " + hostedByY.getAwayTeam().getName());
        // The changed qualifiers reach saveMatch, and nothing null is passed along with them.
        assertFalse(saved.contains(null));
        assertTrue(saved.containsAll(Arrays.asList(hostedByX, hostedByY)));
    }
}
