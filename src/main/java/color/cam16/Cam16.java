/*
 * Converts colors between packed sRGB ints and the CAM16 color appearance model. fromInt runs the
 * forward model under ViewingConditions.DEFAULT. It linearizes the channels, maps them to XYZ and
 * then CAM16 RGB through the ColorMath matrices, adapts and compresses them, and derives hue,
 * chroma, lightness J and the uniform J*, a*, b* coordinates. fromJch fills the same fields
 * straight from J, C and h. toXyz runs the inverse with caller-supplied viewing conditions, so it
 * reverses fromInt only when given the same DEFAULT conditions.
 */
package color.cam16;

import android.graphics.Color;

public final class Cam16 {
    /**
     * hue is in degrees and lies in [0, 360) when fromInt computes it; chroma is C and lightness
     * is J.
     */
    public final float hue, chroma, lightness;
    /**
     * CAM16-UCS values: J* derived from J, and a*, b* as M* projected on the hue angle.
     */
    public final float ucsLightness, ucsRedGreen, ucsBlueYellow;

    public Cam16(
            float hue,
            float chroma,
            float lightness,
            float ucsLightness,
            float ucsRedGreen,
            float ucsBlueYellow) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.ucsLightness = ucsLightness;
        this.ucsRedGreen = ucsRedGreen;
        this.ucsBlueYellow = ucsBlueYellow;
    }

    public static Cam16 fromInt(int argb) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Each 8-bit channel goes through ColorMath.linearized; the three sums below are then a
        // row-by-column product with srgbToXyz, and the next three with xyzToCam16Rgb.
        final float redL = com.bumptech.glide.manager.ColorMath.linearized(Color.red(argb));
        final float greenL = com.bumptech.glide.manager.ColorMath.linearized(Color.green(argb));
        final float blueL = com.bumptech.glide.manager.ColorMath.linearized(Color.blue(argb));
        final float x = redL * com.bumptech.glide.manager.ColorMath.srgbToXyz[0][0] + greenL * com.bumptech.glide.manager.ColorMath.srgbToXyz[0][1] + blueL * com.bumptech.glide.manager.ColorMath.srgbToXyz[0][2];
        final float y = redL * com.bumptech.glide.manager.ColorMath.srgbToXyz[1][0] + greenL * com.bumptech.glide.manager.ColorMath.srgbToXyz[1][1] + blueL * com.bumptech.glide.manager.ColorMath.srgbToXyz[1][2];
        final float z = redL * com.bumptech.glide.manager.ColorMath.srgbToXyz[2][0] + greenL * com.bumptech.glide.manager.ColorMath.srgbToXyz[2][1] + blueL * com.bumptech.glide.manager.ColorMath.srgbToXyz[2][2];
        final float rT = x * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[0][0] + y * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[0][1] + z * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[0][2];
        final float gT = x * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[1][0] + y * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[1][1] + z * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[1][2];
        final float bT = x * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[2][0] + y * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[2][1] + z * com.bumptech.glide.manager.ColorMath.xyzToCam16Rgb[2][2];
        // Chromatic adaptation: each CAM16 RGB channel is scaled by the matching rgbD factor of
        // the viewing conditions.
        final float rD = viewingConditions.rgbD[0] * rT;
        final float gD = viewingConditions.rgbD[1] * gT;
        final float bD = viewingConditions.rgbD[2] * bT;
        // Compression works on the magnitude and signum restores the sign, because pow of a
        // negative base with exponent 0.42 gives NaN. Each response is 400 * x / (x + 27.13), so
        // its magnitude stays below 400; x = 27.13 gives 200.
        final float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // a and b are the opponent axes that set the hue angle, u feeds the denominator of t, and
        // p2 becomes the achromatic response once scaled by nbb.
        final float a = (float) (-12.0 * gA + 11.0 * rA + bA) / 11.0f;
        final float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        final float atan2 = (float) Math.atan2(b, a);
        final float atanDegrees = atan2 * 180.0f / (float) Math.PI;
        // atan2 gives degrees in [-180, 180], so in practice only the negative branch applies; for
        // example, -90 becomes 270.
        final float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        final float hueRadians = hue * (float) Math.PI / 180.0f;
        final float ac = p2 * viewingConditions.nbb;
        // J is 100 * (ac / aw)^(surroundImpact * z), so an achromatic response equal to aw gives J
        // = 100 and a zero response gives 0.
        final float j = 100.0f * (float) Math.pow(ac / viewingConditions.aw, viewingConditions.surroundImpact * viewingConditions.z);
        final float hueP;
        if (hue < 20.14) {
            hueP = hue + 360;
        } else {
            hueP = hue;
        }
        // Because cos runs from -1 to 1, eHue = 0.25 * (cos(h + 2 radians) + 3.8) moves between
        // 0.7 and 1.2 as the hue turns.
        final float eHue =
                0.25f * ((float) (Math.cos(hueP * Math.PI / 180.0 + 2.0) + 3.8));
        // 3846.1538 is 50000 / 13, the same factor toXyz writes as 5e4f / 13f.
        final float p1 = 3846.1538f * eHue * viewingConditions.nc * viewingConditions.ncb;
        final float t =
                p1 * ((float) Math.sqrt(a * a + b * b)) / (u + 0.305f);
        // chroma = t^0.9 * (1.64 - 0.29^n)^0.73 * sqrt(J / 100); toXyz divides by the same square
        // root and raises to 1 / 0.9 to undo this.
        final float alpha = ((float) Math.pow(t, 0.9)) * ((float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73));
        final double cornerJ = j / 100.0;
        final float chroma = alpha * ((float) Math.sqrt(cornerJ));
        final float m = chroma * viewingConditions.flRoot;
        // 43.85965 is 1 / 0.0228, so M* = ln(1 + 0.0228 * M) / 0.0228, close to M for small M and
        // growing only logarithmically for large M.
        final float mStar = 43.85965f * ((float) Math.log(m * 0.0228f + 1.0f));
        // Example: J = 50 gives J* = 85 / 1.35, about 62.96, and J = 100 gives 170 / 1.7 = 100.
        final float jStar = (1.7f * j) / (1.0f + 0.007f * j);
        final float aStar = mStar * ((float) Math.cos(hueRadians));
        final float bStar = mStar * ((float) Math.sin(hueRadians));
        // Arguments follow the constructor order: hue, chroma, J, then the three UCS values.
        return new Cam16(hue, chroma, j, jStar, aStar, bStar);
    }

    /**
     * Skips the forward model: the given J, C and h are stored as they are, and only M, J*, a* and
     * b* are derived, with the same formulas and DEFAULT conditions as fromInt. h is not wrapped
     * into [0, 360).
     */
    public static Cam16 fromJch(float j, float c, float h) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        final float jRoot = (float) Math.sqrt(j / 100.0);
        final float m = viewingConditions.flRoot * c;
        final float jStar = (1.7f * j) / (1.0f + 0.007f * j);
        final float mStar = (float) Math.log(1 + 0.0228 * m) * 43.85965f;
        final float aStar = mStar * ((float) Math.cos((float) Math.PI * h / 180.0f));
        final float bStar = mStar * ((float) Math.sin((float) Math.PI * h / 180.0f));
        return new Cam16(h, c, j, jStar, aStar, bStar);
    }

    public final int toXyz(final ViewingConditions viewingConditions) {
        float alpha;
        // A zero chroma or zero J sets alpha to 0, which avoids dividing by sqrt(0) and makes t
        // and gamma 0, so a and b are 0 and only the achromatic response remains.
        if (chroma == 0.0 || lightness == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }
        final float t =
                (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.0 / 0.9);
        final float hueRadians = (float) Math.PI * hue / 180.0f;
        final float eHue = 0.25f * (float) (Math.cos(hueRadians + 2.0) + 3.8);
        // Inverts the J formula of fromInt: ac = aw * (J / 100)^(1 / (surroundImpact * z)), and p2
        // then removes the nbb factor.
        final float ac = viewingConditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.surroundImpact / viewingConditions.z);
        final float p1 = eHue * (5e4f / 13f) * viewingConditions.nc * viewingConditions.ncb;
        final float p2 = ac / viewingConditions.nbb;
        final float sinHue = (float) Math.sin(hueRadians);
        final float cosHue = (float) Math.cos(hueRadians);
        // gamma is the length of (a, b), obtained by solving the forward definitions of t, u and
        // the opponent sums together; a and b are then its projection onto the hue angle.
        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * cosHue + 108.0f * t * sinHue);
        final float a = gamma * cosHue;
        final float b = gamma * sinHue;
        // These three lines invert the opponent sums of fromInt, recovering the compressed channel
        // responses from p2, a and b.
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Undoes the 400 * x / (x + 27.13) compression with x = 27.13 * |r| / (400 - |r|): a
        // response of 200 gives back 27.13. For |r| above 400 the ratio is negative and max clamps
        // it to 0; the base is then raised to 1 / 0.42 and scaled by 100 / fl.
        final float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase, 1.0 / 0.42);
        final float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase, 1.0 / 0.42);
        final float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD reverses the chromatic adaptation before the cam16RgbToXyz matrix
        // product.
        final float rF = rC / viewingConditions.rgbD[0];
        final float gF = gC / viewingConditions.rgbD[1];
        final float bF = bC / viewingConditions.rgbD[2];

        final float x = rF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[0][0] + gF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[0][1] + bF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[0][2];
        final float y = rF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[1][0] + gF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[1][1] + bF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[1][2];
        final float z = rF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[2][0] + gF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[2][1] + bF * com.bumptech.glide.manager.ColorMath.cam16RgbToXyz[2][2];
        // Returns the int that xyzToArgb produces for the XYZ triple, not the XYZ values
        // themselves.
        return graphics.ColorConversions.xyzToArgb(x, y, z);
    }
}
