// Stand-in for com.lidong.pdf (PDF viewer): lets the caller draw over the shown page.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
