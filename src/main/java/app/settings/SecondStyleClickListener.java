/*
 * Passes the name "style_2" to the dialog's listener, then dismisses the dialog. The name is one
 * of those ThemeLoader.getStyle accepts.
 */
package app.settings;

import android.view.View;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Selects style 2 and closes the dialog.
 */
class SecondStyleClickListener
        implements View.OnClickListener
{
    final BaseSettingsDialog dialog;

    SecondStyleClickListener(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.getListener().onStyleSelected("style_2");
        dialog.dismiss();
    }
}
