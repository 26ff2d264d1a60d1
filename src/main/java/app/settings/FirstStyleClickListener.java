/*
 * Passes the name "style_1" to the dialog's listener, then dismisses the dialog. The name is one
 * of those ThemeLoader.getStyle accepts.
 */
package app.settings;

import android.view.View;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Selects style 1 and closes the dialog.
 */
class FirstStyleClickListener
        implements View.OnClickListener
{
    final BaseSettingsDialog dialog;

    FirstStyleClickListener(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.getListener().onStyleSelected("style_1");
        dialog.dismiss();
    }
}
