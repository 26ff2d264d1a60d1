/*
 * Turns a style name into a Style whose attribute map holds ten colours, two arrow bitmaps and a
 * header text size. It also keeps one shared current Style, which applyStyle overwrites in place.
 * getStyle() and getCurrentStyle() return that same object, so whoever holds it sees a new style
 * without being handed a new reference. Each getStyle(name) call decodes new bitmaps.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.mideto.tables.style.StyleProvider;
import com.mideto.tables.theme.Style;
import com.mideto.worldcup_qualifiers.R;

import java.util.Map;

/**
 * Builds styles from the resources named by a style, and holds the one current style.
 */
public class ThemeLoader
        implements StyleProvider
{
    /** The order of the colours in each style array. */
    private static final String[] COLOR_KEYS = {"color_separator", "color_background_header1_1_table",
            "color_background_header1_2_table", "color_background_header2_table", "color1_background_row_tv",
            "color2_background_row_tv", "color_border_tv", "color_text_team_name_mv",
            "color_background_score_team_mv", "color_text_call_to_action_ad"};

    private final Context context;
    private final Style currentStyle = new Style();

    public ThemeLoader(Context context)
    {
        this.context = context;
    }

    /** A new style from the colour array of that name ("style_1".."style_3"), the arrows and sizes. */
    public Style getStyle(String name)
    {
        Resources resources = context.getResources();
        Style style = new Style();
        Map<String, Object> attributes = style.getAttributes();
        // The array is looked up by name at run time. A name with no such array gives id 0, which
        // obtainTypedArray rejects with Resources.NotFoundException.
        TypedArray colors = resources.obtainTypedArray(resources.getIdentifier(name, "array", context.getPackageName()));
        for (int i = 0; i < COLOR_KEYS.length; i++)
        {
            // Position i of the array supplies the value for COLOR_KEYS[i]. Reordering either one
            // changes which colour each attribute gets; 0 is used where an entry has no value.
            attributes.put(COLOR_KEYS[i], colors.getColor(i, 0));
        }
        // recycle hands the TypedArray back for reuse, so it must not be read afterwards; that is
        // why every colour is read first.
        colors.recycle();
        attributes.put("bitmap_arrow_up_header2", BitmapFactory.decodeResource(resources, R.drawable.arrow_up));
        attributes.put("bitmap_arrow_down_header2", BitmapFactory.decodeResource(resources, R.drawable.arrow_down));
        attributes.put("tbTextsize_header1", resources.getDimension(R.dimen.tbTextsize_header1));
        return style;
    }

    /** Copies the style into the current one, so every holder of the current style sees it. */
    public void applyStyle(Style style)
    {
        // putAll replaces the keys the new style has and leaves any keys it lacks, so attributes
        // are only ever added or replaced, never removed.
        currentStyle.getAttributes().putAll(style.getAttributes());
    }

    public Style getCurrentStyle() { return currentStyle; }

    @Override
    public Style getStyle() { return currentStyle; }

    @Override
    public Typeface getTypeface() { return Typeface.DEFAULT; }
}
