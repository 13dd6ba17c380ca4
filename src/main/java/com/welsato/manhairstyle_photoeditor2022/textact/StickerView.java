/*
 * Keeps stickers in a list whose order is both paint order and hit-test order, each sticker placed
 * by its own matrix. The field current (the selected sticker) links drawing, touch handling and
 * icon lookup. On a touch down, the selected sticker's icons are tested first and then the
 * stickers. Later moves either go to the touched icon's behavior or rebuild the sticker's matrix
 * from a copy taken at the down, so the down must come before any move.
 */
package com.welsato.manhairstyle_photoeditor2022.textact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.Sticker;
import app.sticker.StickerIcon;

/**
 * Draws stickers over the photo. A touch selects the top sticker under the finger and drags it;
 * the selected one shows a border and, while editable, its icons, which act when touched. A
 * locked view ignores touches and draws only the stickers.
 */
public class StickerView extends View {

    /**
     * Index 0 is drawn first and so lies at the bottom; findSticker scans from the end for that
     * reason.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Replaced as a whole by setIcons, which keeps the caller's list object itself.
     */
    private List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the selected sticker's matrix at the last down; each move starts again from it, so
     * offsets do not pile up from one move to the next.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private Sticker current;
    /**
     * Icon hit by the last down; while set, moves go to its behavior instead of dragging. Up
     * clears it.
     */
    private StickerIcon currentIcon;
    private boolean editable = true;
    private boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
    }

    /**
     * Adds the sticker at the centre of the view and selects it. The tag only names the kind of
     * sticker; the view does not use it.
     */
    public void addSticker(Sticker sticker, String tag) {
        // setTranslate drops any earlier transform of the sticker. Example: a view 400 wide and a
        // sticker 100 wide give x = (400 - 100) / 2 = 150.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void removeSticker(Sticker sticker) {
        // The selection is cleared even when the removed sticker was not the selected one.
        stickers.remove(sticker);
        current = null;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /**
     * Whether the selected sticker shows its icons and they act.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            // save and restore stop one sticker's matrix from shifting the next sticker or the
            // border.
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current == null || locked) {
            return;
        }
        float[] c = current.getCorners();
        Path border = new Path();
        // The path joins the corner pairs in the order 0, 1, 3, 2, not in array order.
        border.moveTo(c[0], c[1]);
        border.lineTo(c[2], c[3]);
        border.lineTo(c[6], c[7]);
        border.lineTo(c[4], c[5]);
        border.close();
        canvas.drawPath(border, borderPaint);
        // The border is drawn whether or not the view is editable; only the icons depend on it.
        if (editable) {
            for (StickerIcon icon : icons) {
                icon.draw(canvas, c);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Not taking the down means no later event of that gesture arrives here, and nothing
            // is redrawn.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    // The behavior gets the selected sticker, not whatever lies under the finger.
                    currentIcon.getIconBehavior().onActionDown(this, current, event);
                } else {
                    // A down on empty space sets current to null, which removes the selection and
                    // its border.
                    current = findSticker(x, y);
                    if (current != null) {
                        downMatrix.set(current.matrix);
                        downX = x;
                        downY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.getIconBehavior().onActionMove(this, current, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    // Example: a down at (10, 10) and a move to (25, 40) reset the matrix to the
                    // down copy, then shift it by (15, 30).
                    current.matrix.postTranslate(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the icon is forgotten; the sticker stays selected.
                currentIcon = null;
                break;
        }
        // Redraws after every event, including actions no case handles.
        invalidate();
        return true;
    }

    private StickerIcon findIcon(float x, float y) {
        // With no selection or when not editable, no icon can be hit. Otherwise the first icon in
        // list order that contains the point wins.
        if (current == null || !editable) {
            return null;
        }
        float[] corners = current.getCorners();
        for (StickerIcon icon : icons) {
            if (icon.contains(corners, x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
