/*
 * Reads shadow styling attributes from an XML attribute set into the given ShadowConfig, using
 * fixed defaults for any attribute left unset.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import util.DensityUtils;

public class ShadowAttrReader {

    /**
     * 从Xml读取阴影属性
     */
    public static void applyShadowAttrs(@NonNull Context context, @Nullable AttributeSet attrs, ShadowConfig conf) {
        // With no attributes, nothing is written and conf keeps its current values.
        if (attrs == null)
            return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowConfig);

        int position = array.getInt(R.styleable.ShadowConfig_position, 0);
        int shape = array.getInt(R.styleable.ShadowConfig_shape, 0);
        int color = array.getColor(R.styleable.ShadowConfig_color, Color.parseColor("#6C6D72"));
        int shadowColor = array.getColor(R.styleable.ShadowConfig_shadow_color, Color.parseColor("#8C18171C"));
        int style = array.getInt(R.styleable.ShadowConfig_style, 0);
        // The default size is the result of DensityUtils.dpToPx(8.0F).
        float size = array.getDimension(R.styleable.ShadowConfig_size, DensityUtils.dpToPx(8.0F));

        conf.setColor(color);
        conf.setShadowColor(shadowColor);
        conf.setStyle(style);
        conf.setShape(shape);
        conf.setPosition(position);
        // Both arguments get double the size, so a size of 8 becomes 16 by 16.
        conf.setSize(size * 2, size * 2);
        // All reads from the TypedArray must happen before it is recycled.
        array.recycle();
    }

}
