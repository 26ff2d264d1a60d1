/*
 * Passes the name "style_3" to the dialog's listener, then dismisses the dialog. The name is one
 * of those ThemeLoader.getStyle accepts.
 */
package app.settings;

import android.view.View;

import com.mideto.tables.dialog.BaseSettingsDialog;

/**
 * Selects style 3 and closes the dialog.
 */
class ThirdStyleClickListener
        implements View.OnClickListener
{
    final BaseSettingsDialog dialog;

    ThirdStyleClickListener(BaseSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.getListener().onStyleSelected("style_3");
        dialog.dismiss();
    }
}
