/*
 * Creates the fragment's view by opening the app database and handing it, with the fragment's
 * arguments and container, to a TablePager that builds the table UI and supplies the root view.
 */
package app.view;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseHelper;

import com.mideto.tables.database.DatabaseManager;
import com.mideto.tables.fragment.TablesFragment;
import com.mideto.worldcup_qualifiers.activities.TablePager;

public class TournamentFragment
        extends TablesFragment
{
    private final int defaultPage;
    private final int defaultOffset;

    public TournamentFragment()
    {
        defaultPage = 1;
        defaultOffset = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The manager must be initialized before getInstance is asked for the database.
        DatabaseManager.initialize(new DatabaseHelper(getActivity(), "database", 1));

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        tableController = new TablePager(getActivity(), container, getArguments(), database);

        rootView = tableController.getRootView();

        // initViews runs only after rootView has been set from the controller.
        initViews();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        return rootView;
    }
}
