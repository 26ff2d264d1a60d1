/*
 * Builds and runs one group-standings screen. The constructor loads the competition through the
 * repository, then sets up the theme, ranker, page manager, banner ads, the group view pager with
 * tabs, and a styled TableView filled from stage rows, and finally draws the first page.
 * refreshTable re-ranks the group of the page the PageTracker reports and refills the table and
 * match list; the ranker's selection listener and resetScores both lead back into it.
 * HeaderSortListener reads this pager's table and themeLoader fields to swap the header arrow.
 */
package com.mideto.worldcup_qualifiers.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.loader.BannerAdLoader;
import app.ads.loader.NoOpAdListener;
import app.loader.GroupLoader;
import app.ranking.GroupRanker;
import app.settings.SettingsDialog;
import app.theme.ThemeLoader;

import com.mideto.tables.adapter.GroupPagerAdapter;
import com.mideto.tables.admanager.AdStatusListener;
import com.mideto.tables.database.exception.DataException;
import com.mideto.tables.dialog.BaseSettingsDialog;
import com.mideto.tables.layout.Page;
import com.mideto.tables.layout.PageContentLoader;
import com.mideto.tables.layout.PageManager;
import com.mideto.tables.layout.PageTracker;
import com.mideto.tables.layout.TableSpec;
import com.mideto.tables.model.CompetitionConfig;
import com.mideto.tables.model.Fixture;
import com.mideto.tables.model.Match;
import com.mideto.tables.model.TableRow;
import com.mideto.tables.pager.BaseTablePager;
import com.mideto.tables.theme.Style;
import com.mideto.tables.util.ResultUtils;
import com.mideto.tables.view.DynamicViewPager;
import com.mideto.tables.view.match.MatchListView;
import com.mideto.tables.view.table.BorderFigure;
import com.mideto.tables.view.table.HeaderFigure;
import com.mideto.tables.view.table.PagerSlidingTabStrip;
import com.mideto.tables.view.table.RowFigure;
import com.mideto.tables.view.table.SubHeaderFigure;
import com.mideto.tables.view.table.TableView;
import com.mideto.worldcup_qualifiers.R;

import java.util.List;

public class TablePager extends BaseTablePager implements BaseSettingsDialog.Listener {

    /**
     * Package-private so HeaderSortListener can reach the header figures; it stays null until the
     * constructor builds the table, and refreshTable checks for that.
     */
    TableView table;


	public TablePager(Context context, ViewGroup rootView, Bundle arguments, SQLiteDatabase db) {
		super(context, db);

        // The fixed shape of this competition, 3 groups of 4 teams with interactive mode off,
        // feeds the CompetitionConfig built below.
        this.competitionId = 4;
        this.groupCount = 3;
        this.teamsPerGroup = 4;
        this.interactive = false;

		// Inflated with attachToRoot false: the passed rootView only supplies layout params, and
		// the field is then set to the inflated view.
		this.rootView = LayoutInflater.from(context).inflate(R.layout.pager, rootView, false);
		drawButton = this.rootView.findViewById(R.id.buttonDraw);

		final CompetitionConfig cfg = new CompetitionConfig();
		cfg.setId((long) competitionId);
		cfg.setGroupCount(groupCount);
		cfg.setTeamsPerGroup(teamsPerGroup);
		cfg.setLegs(2);

		// The config is set and loaded before GroupLoader and getTournament read from the
		// repository.
		repository.setConfig(cfg);
		repository.load(cfg);
		groupLoader = new GroupLoader(context, repository);
		competition = repository.getTournament();
        seasons = competition.getSeasons();

		// A DataException is only printed, so construction continues even when the season could
		// not be loaded.
		try {
			// The season is looked up with competitionId as the argument.
			season = seasons.get(competitionId);
			loadSeason(season);

		} catch (DataException ex) {
			ex.printStackTrace();
		}

		// The style named style_1 is loaded and applied before the tabs, table and borders read
		// colours and typeface from the theme.
		themeLoader = new ThemeLoader(context);
		final Style theme = themeLoader.getStyle("style_1");

		themeLoader.applyStyle(theme);
		defaultSelection = null;
		// The ranker starts with no default selection; the listener set on the next line sends
		// each selection back to refreshTable. The tracker is given to the ranker again through
		// setPageTracker once it is created further down.
		ranker = new GroupRanker(context, groupLoader, defaultSelection, pageTracker);
		((GroupRanker) ranker).setListener(new PagerRefreshListener(this));
		ranker.setDisplayMode(displayMode);
		ranker.setEditable(false);

		final PageContentLoader pageContentLoader = new PageContentLoader(context, repository);
		pageManager = new PageManager(context, pageContentLoader, repository, themeLoader, ranker);
		// Ranker and page manager refer to each other: the manager is built with the ranker, then
		// set back into it.
		ranker.setPageManager(pageManager);

        final AdStatusListener noOpAdListener = new NoOpAdListener();
        noOpAdListener.setAdType(1);

		// Banners are limited to 8, spaced by an interval of 3, with the first at position 3; a
		// second unit id is used for the root-view banner at the end of the constructor.
		adLoader = new BannerAdLoader(context, noOpAdListener, themeLoader, repository, false);
		adLoader.setAdUnitId("YOUR_AD_UNIT_ID_1");
		adLoader.setMaxAds(8);
		adLoader.setAdInterval(3);
		adLoader.setFirstAdPosition(3);

		final DynamicViewPager groupPager = this.rootView.findViewById(R.id.pager);
		// Keeps up to 7 pages on each side of the current one alive off-screen, so group pages are
		// not rebuilt while swiping.
		groupPager.setOffscreenPageLimit(7);
		pagerAdapter = new GroupPagerAdapter(this);
		groupPager.setAdapter(pagerAdapter);

		final PagerSlidingTabStrip tabs = this.rootView.findViewById(R.id.pager_tabs);
		tabs.setTabTypeface(themeLoader.getTypeface());
		tabs.setTextSize(resources.getDimension(R.dimen.tb_pagerSlidingTabStrip));
		tabs.setTextColor(resources.getColor(R.color.white));
		// With three pages or fewer, the tabs stretch to fill the strip width instead of
		// scrolling.
		if (pageManager.getPageCount() <= 3) {
			tabs.setShouldExpand(true);
		}
		tabs.setViewPager(groupPager);
		tabs.setIndicatorColor(resources.getColor(R.color.colorAccent));
		tabs.setBackgroundColor(resources.getColor(R.color.colorPrimaryBright));
		final TableSpec.Builder builder = new TableSpec.Builder();
		// No click listener is set, so the standings table does not react to taps.
		builder.setClickListener(null);
		builder.setCellPadding(10);
		builder.setStyle(themeLoader.getCurrentStyle());
		builder.setHeaders(resources.getStringArray(R.array.t_headers));
		final TableSpec tableSpec = builder.build();

		table = new TableView(context, tableSpec);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		table.setLayoutParams(params);

		final Style style = themeLoader.getCurrentStyle();
		HeaderFigure headerFigure = table.getHeader1Figure();

		headerFigure.setSeparatorColor((Integer) style.getAttributes().get("color_separator"));
		headerFigure.setFirstBackgroundColor((Integer) style.getAttributes().get("color_background_header1_1_table"));
		headerFigure.setSecondBackgroundColor((Integer) style.getAttributes().get("color_background_header1_2_table"));

		// The row loop below reads stageRows.get(i) for each row figure, so this list must hold at
		// least as many rows, in the same order.
		List<TableRow> stageRows = repository.getStage(23L).getTable().getRows();

		table.setTableRows(stageRows);

		// Sort changes on the table swap the header arrow image through HeaderSortListener.
		table.setListener(new HeaderSortListener(this));

		table.getHeader1Figure().getTitleFigure().setTypeface(themeLoader.getTypeface());
		table.getHeader1Figure().getTitleFigure().setBold(true);
		table.getHeader2Figure().getLabel().setTypeface(themeLoader.getTypeface());

		SubHeaderFigure.Cell[] cells = table.getHeader2Figure().getCells();
		for (SubHeaderFigure.Cell cell : cells) {
			cell.getTextFigure().refresh();
		}

		table.getHeader2Figure().setFillColor((Integer) style.getAttributes().get("color_background_header2_table"));

		List<RowFigure> tableRows = table.getRowFigures();

		for (RowFigure tableRow : tableRows) {
			tableRow.setFirstBackgroundColor((Integer) style.getAttributes().get("color1_background_row_tv"));
			tableRow.setSecondBackgroundColor((Integer) style.getAttributes().get("color2_background_row_tv"));
		}

		table.getHeader1Figure().getTitleFigure().setText(resources.getString(R.string.groupStandings) + " ");
		table.getHeader1Figure().getTitleFigure().refresh();

		// The arrow starts pointing down; HeaderSortListener switches it to up when the sort is
		// ascending.
		table.getHeader1Figure().getArrowFigure().setImage((Bitmap) themeLoader.getCurrentStyle().getAttributes().get("bitmap_arrow_down_header2"));

		List<RowFigure> rowFigures = table.getRowFigures();

		// Row figure i shows stageRows.get(i), and each column is picked by comparing j with the
		// RowFigure.Cell constants; a cell index that matches none of them only gets the typeface.
		// For example, points of -1 show as "0" and points of 7 show as "7".
		for (int i = 0; i < rowFigures.size(); i++) {
			RowFigure.Cell[] rowCellFigures = rowFigures.get(i).getCells();

            // Values of -1 are not set yet and are shown as 0
            for (int j = 0; j < rowCellFigures.length; j++) {
                RowFigure.Cell cellFigure = rowCellFigures[j];
                cellFigure.getTextFigure().setTypeface(themeLoader.getTypeface());

                if (j == RowFigure.Cell.TEAM) {
                    cellFigure.getIconFigure().setImage(stageRows.get(i).getTeam().getFlag());
                    cellFigure.getTextFigure().setText(stageRows.get(i).getTeam().getName());
                } else if (j == RowFigure.Cell.POINTS) {
                    cellFigure.getTextFigure().setBold(true);
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getPoints() == -1? 0 : stageRows.get(i).getPoints()));
                } else if (j == RowFigure.Cell.PLAYED) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getPlayed() == -1? 0 : stageRows.get(i).getPlayed()));
                } else if (j == RowFigure.Cell.WON) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getWon() == -1? 0 : stageRows.get(i).getWon()));
                } else if (j == RowFigure.Cell.DRAWN) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getDrawn() == -1? 0 : stageRows.get(i).getDrawn()));
                } else if (j == RowFigure.Cell.LOST) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getLost() == -1? 0 : stageRows.get(i).getLost()));
                } else if (j == RowFigure.Cell.GOALS_FOR) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getGoalsFor() == -1? 0 : stageRows.get(i).getGoalsFor()));
                } else if (j == RowFigure.Cell.GOALS_AGAINST) {
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getGoalsAgainst() == -1? 0 : stageRows.get(i).getGoalsAgainst()));
                } else if (j == RowFigure.Cell.GOAL_DIFFERENCE) {
                    // Goal difference is printed as stored, with no -1 check, so a value of -3
                    // shows as "-3".
                    cellFigure.getTextFigure().setText(String.valueOf(stageRows.get(i).getGoalDifference()));
                }
                // Each text figure is refreshed after its text is set, whether or not a branch
                // matched.
                cellFigure.getTextFigure().refresh();
            }
		}

		// Five border lines are indexed 0 to 4: the first four use the style's border colour, and
		// the fifth, index 4, uses the yellow colour resource.
		int normalBorderColor = (Integer) style.getAttributes().get("color_border_tv");
		int warningBorderColor = resources.getColor(R.color.yellow);

		BorderFigure borderFigure = new BorderFigure(context, style);

		BorderFigure.Line[] borderLines = new BorderFigure.Line[] { new BorderFigure.Line(), new BorderFigure.Line(), new BorderFigure.Line(), new BorderFigure.Line(), new BorderFigure.Line() };

		borderLines[0].index = 0;
		borderLines[0].color = normalBorderColor;

		borderLines[1].index = 1;
		borderLines[1].color = normalBorderColor;

		borderLines[2].index = 2;
		borderLines[2].color = normalBorderColor;

		borderLines[3].index = 3;
		borderLines[3].color = normalBorderColor;

		borderLines[4].index = 4;
		borderLines[4].color = warningBorderColor;

		borderFigure.setLines(borderLines);
		table.setBorderFigure(borderFigure);

		table.setBorders(true);
		table.build();

		LinearLayout containerPager = this.rootView.findViewById(R.id.container_pager);
		// Inserted at child index 1, so the table sits after the first child of container_pager.
		containerPager.addView(table, 1);

		// The tracker is created only here, registered as the pager's page-change listener and
		// then given to the ranker; refreshTable reads it, so it must exist before the call below.
		pageTracker = new PageTracker(this);
		groupPager.addOnPageChangeListener(pageTracker);

		ranker.setPageTracker(pageTracker);
		
		// Draws the first page once all parts exist, then loads the banner into the root view with
		// a second unit id.
		refreshTable();
		((BannerAdLoader) adLoader).loadAd(this.rootView, "YOUR_AD_UNIT_ID_2");
	}

	@Override
	public void releaseResources() {
		// Drops this pager's own references after the base class releases its resources; the null
		// check makes a second call skip the adapter release.
		super.releaseResources();

		seasons = null;
		pageTracker = null;
		if (pagerAdapter != null) {
			pagerAdapter.release();
		}
		this.pagerAdapter = null;
		drawButton = null;
	}

	@Override
	public void showDialog() {
		// A new SettingsDialog is built on each call and seeded with the ranker's current
		// settings; this pager, as its listener, receives its callbacks.
		settingsDialog = new SettingsDialog(context);
		settingsDialog.setSettings(ranker.getSettings());
		settingsDialog.setListener(this);
		settingsDialog.show();
	}

	@Override
	public void refreshTable() {
		// The tracker's page index selects the Page and also builds the match list tag; for
		// example, page 2 looks for the view tagged "MatchListView2".
		int tab = pageTracker.getCurrentPage();
		Page page = pageManager.getPage(tab);

		View holder = page.getView();

		// Page manager, ranker and ad loader are all pointed at the same page before any ranking.
		pageManager.setCurrentPage(page);
		ranker.setPage(page);
		adLoader.setPage(page);

		matchListView = (MatchListView) holder.findViewWithTag("MatchListView" + tab);

		if (table != null) {
			// In display mode 1 the table is refilled from its own current rows and the ranking
			// result is not used for it; in any other mode the group's ranked rows fill the table.
			if (displayMode == 1) {
				BaseTablePager.fillTable(table, table.getTableRows());
				table.invalidate();
				ranker.rank(page.getGroup());
			} else {
				List<TableRow> data = ranker.rank(page.getGroup());

				BaseTablePager.fillTable(table, data);
				table.invalidate();
			}
		}

		// The match list is bound after the table branch in every mode, including when the table
		// is null.
		bindMatchList(matchListView);
	}

	@Override
	public void resetScores() {

        // Clears each match result, then sets each fixture's goals to 0 and its home row's
        // position, points and goals to -1, which the constructor's fill loop shows as 0. The
        // changed fixtures are passed to groupLoader.updateFixtures before the table is redrawn.
        for(Match match : groupLoader.getMatches()) {
            ResultUtils.reset(match.getResult());
        }

		List<Fixture> timetable = groupLoader.getFixtures();

        for(Fixture entry : timetable) {
            entry.setHomeGoals(0);
            entry.setAwayGoals(0);
            TableRow homeTeam = entry.getHomeTeam();
            homeTeam.setPosition(-1);
            homeTeam.setPoints(-1);
            homeTeam.setGoalsFor(-1);
            homeTeam.setGoalsAgainst(-1);
        }

		groupLoader.updateFixtures(timetable);

		refreshTable();

	}

	/**
	 * Left empty, so flag and status callbacks have no effect on this pager.
	 */
	@Override
	public void onFlagChanged(boolean alive) {

	}

    @Override
    public void onStatusText(String errorMessage) {

    }
}
