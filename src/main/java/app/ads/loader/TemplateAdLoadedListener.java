/*
 * Turns a loaded native ad into a styled view and shows it. BannerAdLoader.loadAd creates one
 * listener per request, passing the typeface, resources, style map and root view it read at that
 * moment. onUnifiedNativeAdLoaded inflates the banner template, binds the ad, restyles it and adds
 * it to the root view's container. Setting owner.templateView is what makes later loadAd calls
 * send no more requests.
 */
package app.ads.loader;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mideto.tables.ads.view.TemplateStyle;
import com.mideto.tables.ads.view.TemplateView;
import com.mideto.worldcup_qualifiers.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Map;

class TemplateAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final BannerAdLoader owner;
    final Typeface typeface;
    final Resources resources;
    final Map styles;
    final View rootView;

    TemplateAdLoadedListener(BannerAdLoader owner, Typeface typeface, Resources resources, Map styles, View rootView) {
        this.owner = owner;
        this.typeface = typeface;
        this.resources = resources;
        this.styles = styles;
        this.rootView = rootView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TemplateStyle.Builder styleBuilder = new TemplateStyle.Builder();
        styleBuilder.withPrimaryTypeface(typeface);
        styleBuilder.withSecondaryTypeface(typeface);
        styleBuilder.withTertiaryTypeface(typeface);
        TemplateStyle templateStyle = styleBuilder.build();

        LayoutInflater inflater = LayoutInflater.from(owner.context);
        // Inflated with a null parent, so the view stays detached until the addView call at the
        // end.
        owner.templateView = (TemplateView) inflater.inflate(
                R.layout.gnt_banner_template_view, null);

        owner.templateView.setStyles(templateStyle);
        owner.templateView.setNativeAd(unifiedNativeAd);

        View nativeAdView = owner.templateView.findViewById(R.id.native_ad_view);

        GradientDrawable backgroundGradientDraw = new GradientDrawable();
        backgroundGradientDraw.setShape(GradientDrawable.RECTANGLE);
        backgroundGradientDraw.setColor(resources.getColor(R.color.white));
        // getDimension gives pixels as a float, and the cast drops the fraction, so a 1.5 px width
        // becomes a 1 px stroke.
        backgroundGradientDraw.setStroke((int) resources.getDimension(R.dimen.tb_ad_background_stroke_width), resources.getColor(R.color.gray));
        nativeAdView.setBackground(backgroundGradientDraw);

        TextView primary = owner.templateView.findViewById(R.id.primary);
        primary.setTypeface(typeface, Typeface.BOLD);
        // The style map must hold an Integer under each key read with an int cast and a Float
        // under tbTextsize_header1; a missing key or another type throws here.
        primary.setTextColor((int) styles.get("color_text_team_name_mv"));
        // Raw pixels are used because getDimension has already converted the resource to pixels.
        primary.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tbTextSize_team_name_mv));

        Button btn = owner.templateView.findViewById(R.id.cta);
        btn.setBackgroundColor((int) styles.get("color_background_score_team_mv"));
        btn.setTypeface(typeface, Typeface.BOLD);
        btn.setTextColor((int) styles.get("color_text_call_to_action_ad"));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) styles.get("tbTextsize_header1"));

        TextView adNotificationView = owner.templateView.findViewById(R.id.ad_notification_view);
        adNotificationView.setTypeface(typeface);

        // rootView must contain a FrameLayout with id container_fragment; the template is appended
        // as its last child.
        Log.d("AdManager", "onUnifiedNativeAdLoaded templateViewBottom");
        ((FrameLayout) rootView.findViewById(R.id.container_fragment)).addView(owner.templateView);

    }

}
