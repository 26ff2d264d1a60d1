/*
 * Vertical list that rebuilds its rows from scratch on each setMatches call, one horizontal row
 * per match made of three weighted text views. BaseTablePager.bindMatchList feeds it the current
 * group's matches.
 */
package com.mideto.tables.view.match;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.tables.model.Match;

import java.util.List;

/**
 * A list of matches, a row each: home team, the score ("-" when not played), away team.
 */
public class MatchListView
        extends LinearLayout
{
    public MatchListView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setMatches(List<? extends Match> matches)
    {
        // Old rows are cleared first, so each call shows only the given list, and an empty list
        // leaves the view empty.
        removeAllViews();
        for (Match match : matches)
        {
            // A match counts as played only when both goals are set, so {2, -1} shows "-".
            boolean played = match.getHomeGoals() != -1 && match.getAwayGoals() != -1;
            LinearLayout row = new LinearLayout(getContext());
            // Both team names are read directly, so every match needs a home and an away team set.
            row.addView(text(match.getHomeTeam().getName(), Gravity.END, 1));
            row.addView(text(played ? match.getHomeGoals() + " - " + match.getAwayGoals() : "-", Gravity.CENTER, 0.5f));
            row.addView(text(match.getAwayTeam().getName(), Gravity.START, 1));
            addView(row);
        }
    }

    private TextView text(String value, int gravity, float weight)
    {
        TextView text = new TextView(getContext());
        text.setText(value);
        text.setGravity(gravity);
        // These paddings are raw pixels, not dp.
        text.setPadding(8, 8, 8, 8);
        // Width 0 with weights 1, 0.5 and 1 splits the row 2:1:2 between home team, score and away
        // team.
        text.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }
}
