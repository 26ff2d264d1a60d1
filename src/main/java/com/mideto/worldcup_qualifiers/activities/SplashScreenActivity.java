/*
 * Splash screen that opens the app database, starts a tournament fetcher that holds the activity's
 * handler, and leaves for the table screen once that handler receives message 1 or 2.
 */
package com.mideto.worldcup_qualifiers.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseHelper;
import app.sync.TournamentFetcher;

import com.mideto.tables.database.DatabaseManager;

public class SplashScreenActivity extends AppCompatActivity {
	
	private boolean launched;

	private final int requestCode = 53;

	@SuppressLint("HandlerLeak")
	Handler handler = new SplashHandler(this);

	/**
	 * Runs at most once: the launched flag stops a second message from starting a second
	 * TableActivity, and finish() removes the splash so Back does not return to it.
	 */
	final void navigateToTable(){
		if(!launched){
			launched = true;
			final Intent intent = new Intent(this, TableActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);

		// The manager is initialized here before getInstance() is called on the next line to get
		// the database handed to the fetcher.
		DatabaseManager.initialize(new DatabaseHelper(getApplicationContext(), "database", 1));

		final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
		final TournamentFetcher fetcher = new TournamentFetcher(getApplicationContext(), handler, db);
		fetcher.setHashkey(82);
		fetcher.setGroupStageId(23);
		fetcher.setCompetitionId(4);
		fetcher.start();
	}
}
