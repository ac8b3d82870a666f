// Stand-in for the LiteAV beauty filter (com.tencent.liteav.beauty), native: accepts the settings (test hook: getBeautyLevel reads one back).
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private Bitmap filter;
    private float filterStrength;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    /**
     * Only stored here; LiteAV applies this level to the camera picture, which nothing here
     * renders.
     */
    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public void setFilter(Bitmap image) {
        this.filter = image;
    }

    public void setFilterStrength(float strength) {
        this.filterStrength = strength;
    }
}
