/*
 * Static helpers that build a background drawable from hex color strings and install it on a View
 * with setBackground, replacing its previous background. Gradient and solid-fill variants produce
 * GradientDrawables, and gd5, gdo and rd add a RippleDrawable so the view shows a touch ripple.
 * Every color goes through Color.parseColor, so it must be a #RRGGBB or #AARRGGBB string, or
 * IllegalArgumentException is thrown before the view is touched. Radii and stroke widths are
 * pixels, and dp converts density-independent values.
 */
package com.selbero.almonthery.rwayaty;

import android.view.View;

public class Akram {

public static void gd1(View v, String color1, String color2) {
    android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
    // Four stops mirrored around the center, so a left-to-right sweep runs color1 at both edges
    // and color2 across the middle; e.g. ("#FFFFFF", "#000000") gives white edges and a black
    // middle band.
    int[] colors = new int[] {
        android.graphics.Color.parseColor(color1),
        android.graphics.Color.parseColor(color2),
        android.graphics.Color.parseColor(color2),
        android.graphics.Color.parseColor(color1)
    };
    gradient.setColors(colors);
    gradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
    v.setBackground(gradient);
}

public static void gd2(View v, String color1, String color2) {
    android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
    // Seven alternating stops that start and end on color2 give three color1 bands between four
    // color2 bands from top to bottom.
    int[] colors = new int[] {
        android.graphics.Color.parseColor(color2),
        android.graphics.Color.parseColor(color1),
        android.graphics.Color.parseColor(color2),
        android.graphics.Color.parseColor(color1),
        android.graphics.Color.parseColor(color2),
        android.graphics.Color.parseColor(color1),
        android.graphics.Color.parseColor(color2)
    };
    gradient.setColors(colors);
    gradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM);
    v.setBackground(gradient);
}

public static void gd3(View v, String stroke, String gradientFrom, int radius) {
    android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
    
    // Same mirrored layout as gd1, with the stroke color at the edges and gradientFrom in the
    // middle, so the fixed 2-pixel border blends into the fill at the left and right sides.
    int[] colors = new int[] {
        android.graphics.Color.parseColor(stroke),
        android.graphics.Color.parseColor(gradientFrom),
        android.graphics.Color.parseColor(gradientFrom),
        android.graphics.Color.parseColor(stroke)
    };
    
    drawable.setColors(colors);
    drawable.setCornerRadius(radius);
    drawable.setStroke(2, android.graphics.Color.parseColor(stroke));
    drawable.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
    v.setBackground(drawable);
}

public static void gd4(View v, String stroke, String fillColor, int strokeWidth, int radius) {
    android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
    // setColor gives a solid fill, unlike the gradient variants; strokeWidth is in raw pixels and
    // does not scale with screen density.
    drawable.setColor(android.graphics.Color.parseColor(fillColor));
    drawable.setCornerRadius(radius);
    drawable.setStroke(strokeWidth, android.graphics.Color.parseColor(stroke));
    v.setBackground(drawable);
}

public static void gd5(View v, String accent, String bgColor, int radius) {
    android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
    drawable.setColor(android.graphics.Color.parseColor(bgColor));
    drawable.setCornerRadius(radius);
    drawable.setStroke(2, android.graphics.Color.parseColor(accent));

    // A single empty state set matches every view state, so the ripple is always drawn in the
    // accent color.
    android.content.res.ColorStateList tint = new android.content.res.ColorStateList(
        new int[][] { new int[] {} },
        new int[] { android.graphics.Color.parseColor(accent) }
    );

    // The rounded drawable is the ripple's content and no mask is given, so the fill and border
    // stay visible beneath the press ripple.
    android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(
        tint,
        drawable,
        null
    );
    v.setBackground(ripple);
}

public static void gdo(View v, String startColor, String endColor, String accent, int startRadius) {
    android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
    
    // Set gradient colors
    int[] colors = new int[] {
        android.graphics.Color.parseColor(startColor),
        android.graphics.Color.parseColor(endColor)
    };
    drawable.setColors(colors);
    
    // Make circular
    drawable.setShape(android.graphics.drawable.GradientDrawable.OVAL);
    drawable.setGradientType(android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT);
    // Radius in pixels over which the radial gradient runs from startColor at the center to
    // endColor.
    drawable.setGradientRadius(startRadius);
    
    // Black stroke for a black accent, light grey otherwise
    if (accent.equals("#000000")) {
        drawable.setStroke(2, android.graphics.Color.parseColor(accent));
    } else {
        drawable.setStroke(2, -4342339);
    }
    
    android.content.res.ColorStateList tint = new android.content.res.ColorStateList(
        new int[][] { new int[] {} },
        new int[] { android.graphics.Color.parseColor(startColor) }
    );
    
    android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(
        tint,
        drawable,
        null
    );
    v.setBackground(ripple);
}

public static void rd(View v, String color) {
    android.content.res.ColorStateList tint = new android.content.res.ColorStateList(
        new int[][] { new int[] {} },
        new int[] { android.graphics.Color.parseColor(color) }
    );
    // Null content and null mask leave only the ripple, so the view has no background at rest and
    // shows the color only while pressed.
    android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(
        tint,
        null,
        null
    );
    v.setBackground(ripple);
}

public static float dp(android.content.Context context, int value) {
    // Multiplies value by the display density, e.g. 15 dp on a density-2.0 screen returns 30.0
    // pixels.
    return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
}

}
