/*
 * Picasso transformation that redraws a loaded bitmap onto a new ARGB_8888 bitmap of the same size
 * with rounded corners, and recycles the source once the copy is drawn.
 */
package com.bravonor.esim.ui.custom;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of a loaded picture (8dp).
 */
public class PicassoRoundTransform implements Transformation {

    private static final float RADIUS_DP = 8f;

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius in pixels follows the system display density, so 8dp at density 3.0 gives 24
        // pixels.
        float radius = RADIUS_DP * Resources.getSystem().getDisplayMetrics().density;
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso requires the source to be recycled when another bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results apart, so it must change if the radius or
        // shape changes.
        return "round()";
    }
}
