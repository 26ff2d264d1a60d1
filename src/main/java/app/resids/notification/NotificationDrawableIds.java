/*
 * Repeats, under the same names and with the same literal values, the twelve notification
 * constants and abc_vector_test from DrawableIds. The values are copied literals, not references,
 * so each edit must be made in both classes.
 */
package app.resids.notification;

public final class NotificationDrawableIds {

    public static final int notification_action_background = 2131165322;

    public static final int notification_bg = 2131165323;

    public static final int notification_bg_low = 2131165324;

    public static final int notification_bg_low_normal = 2131165325;

    public static final int notification_bg_low_pressed = 2131165326;

    public static final int notification_bg_normal = 2131165327;

    public static final int notification_bg_normal_pressed = 2131165328;

    public static final int notification_icon_background = 2131165329;

    public static final int notification_template_icon_bg = 2131165330;

    public static final int notification_template_icon_low_bg = 2131165331;

    public static final int notification_tile_bg = 2131165332;

    public static final int notify_panel_notification_icon_bg = 2131165333;

    /**
     * Listed last here although its value is the lowest in the class.
     */
    public static final int abc_vector_test = 2131165270;
}
