/*
 * Image view that shows the wind arrow drawable rotated by a settable angle in degrees.
 */
package com.pelmetra.gokovawindfree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.pelmetra.gokovawindfree.R;

/**
 * Custom ImageView for a wind arrow
 *
 */
public class ArrowView extends ImageView {

	private Paint paint = new Paint();
	private float angle;

    public ArrowView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        setImageResource(R.drawable.arrow_to);
    }

    public void setArrowAngle(float angle) {
        this.angle = angle;
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        
        // Rotating the canvas about the view centre before super.onDraw turns the whole image;
        // integer halves mean a 101-pixel width pivots at 50.
        canvas.rotate(angle, w/2, h/2);

        super.onDraw(canvas);

    }
    
    
    public void setCustomImageResource(final int beauforScale){
    	// Only 9 changes anything, and it sets the same drawable the constructor already uses;
    	// other values keep the current image.
    	switch (beauforScale) {
		case 9:
			setImageResource(R.drawable.arrow_to);
			break;

		default:
			break;
		}
    	
    }
}
