/*
 * Sets up the settings dialog. It inflates the settings layout, finds the calculator, restart and
 * style sections inside it, and fills their labels from string resources. It then attaches
 * listeners, each built with this dialog, for closing, the away-goals rule check box, reset and
 * the three style choices. The check box starts from the inherited awayGoalsRule value, and
 * resources is likewise taken from the base dialog.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mideto.tables.dialog.BaseSettingsDialog;
import com.mideto.worldcup_qualifiers.R;

public class SettingsDialog
        extends BaseSettingsDialog
{

    public SettingsDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_dialog);

        View dialogView = findViewById(R.id.setting_dialog);

        // Without the root view nothing is wired, so the dialog shows with no labels or listeners
        // set.
        if(dialogView == null)
            return;

        View viewClose = dialogView.findViewById(R.id.view_close);

        viewClose.setOnClickListener(new SettingsCloseButtonListener(this));


        // settings item
        View settingsItemsLayout = dialogView.findViewById(R.id.setting_dialog_calculator_items);

        View restartLayout = dialogView.findViewById(R.id.setting_dialog_restart);

        // Several sections share the tv_title id, so each title is searched for within its own
        // section layout to get the right view.
        TextView labelItem = settingsItemsLayout.findViewById(R.id.tv_title);

        View labelItemLayout = settingsItemsLayout.findViewById(R.id.layout_label_item);


        View awayGoalRuleLayout = settingsItemsLayout.findViewById(R.id.setting_dialog_away_goals_rule);

        TextView awayGoalsRuleItem = awayGoalRuleLayout.findViewById(R.id.tv_away_goal_count_double);

        CheckBox awayGoalsRuleCheckBox = awayGoalRuleLayout.findViewById(R.id.checkBox_awayGoalsRule);


        // Restart item
        TextView restartItem = restartLayout.findViewById(R.id.tv_title);


        // The label row's background is cleared, as is the style title's parent row further down.
        labelItemLayout.setBackground(null);

        labelItem.setText(resources.getString(R.string.label_calculator));

        awayGoalsRuleItem.setText(resources.getString(R.string.text_away_goal_count_double));

        // The initial state is set before the listener is attached, so loading the stored value
        // does not fire the listener.
        awayGoalsRuleCheckBox.setChecked(awayGoalsRule);

        awayGoalsRuleCheckBox.setOnCheckedChangeListener(new AwayGoalsRuleShower(this));


        restartItem.setText(resources.getString(R.string.label_reset));

        restartLayout.setOnClickListener(new ResetButtonListener(this));

        // style layout
        View styleLayoutItems = dialogView.findViewById(R.id.setting_dialog_style_items);

        TextView labelStyleTitle = styleLayoutItems.findViewById(R.id.tv_title);

        View styleItem1 = styleLayoutItems.findViewById(R.id.setting_dialog_style1);

        View styleItem2 = styleLayoutItems.findViewById(R.id.setting_dialog_style2);

        View styleItem3 = styleLayoutItems.findViewById(R.id.setting_dialog_style3);


        ((View)labelStyleTitle.getParent()).setBackground(null);

        labelStyleTitle.setText(resources.getString(R.string.label_style));


        styleItem1.setOnClickListener(new FirstStyleClickListener(this));

        styleItem2.setOnClickListener(new SecondStyleClickListener(this));

        styleItem3.setOnClickListener(new ThirdStyleClickListener(this));
    }
}
