/*
 * Hosts the tournament screen: it sets the table layout and, on a fresh start only, adds a
 * TournamentFragment into the fragment holder under a fixed tag.
 */
package com.mideto.worldcup_qualifiers.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.view.TournamentFragment;

import com.mideto.worldcup_qualifiers.R;

public class TableActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_table);

		// When the activity is recreated, the fragment manager restores the fragment itself.
		if (savedInstanceState != null)
			return;
		final TournamentFragment fragment = new TournamentFragment();
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); // Start a new FragmentTransaction
		// The tag lets the fragment manager look this fragment up again by name, so any lookup
		// must use exactly this string.
		transaction.add(R.id.tableActivity_fragmentHolder, fragment, "com.mideto.worldcup_qualifiers.fragments.TableFragmentWCQ");
		transaction.commit();
	}
	
}
