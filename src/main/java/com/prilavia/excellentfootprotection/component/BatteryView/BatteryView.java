/*
 * Custom view that draws a battery outline, a terminal nub on the right and an inner bar. The
 * bar's length follows power, and its color follows chargeStatus and power.
 */
package com.prilavia.excellentfootprotection.component.BatteryView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilavia.excellentfootprotection.R;

/**
 * 电池视图：电量 setPower(0..100)，充电状态 setChargeStatus(0 未充电 / 1 充电中 / 2 已充满)
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int power;
    private int chargeStatus;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        // Clamped to 0..100, so setPower(150) stores 100 and setPower(-5) stores 0; invalidate
        // schedules a redraw.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getHeight() / 10f;
        float cap = getWidth() / 10f;
        float right = getWidth() - cap;
        // 外壳与正极
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.grey));
        canvas.drawRect(stroke / 2, stroke / 2, right - stroke / 2, getHeight() - stroke / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        // 电量：充电中黄色，电量低红色，其余绿色
        int color = chargeStatus == 1 ? R.color.alert : chargeStatus != 2 && power <= 20 ? R.color.danger : R.color.normal;
        // Status 1 picks alert whatever the power; otherwise power of 20 or less picks danger
        // unless the status is 2, and everything else picks normal.
        paint.setColor(ContextCompat.getColor(getContext(), color));
        // Example: a 100x50 view gives stroke 5 and right 90, so the bar spans x from 10 to 10 +
        // 70 * power / 100, which is 45 at power 50, and y from 10 to 40.
        canvas.drawRect(stroke * 2, stroke * 2, stroke * 2 + (right - stroke * 4) * power / 100f, getHeight() - stroke * 2, paint);
    }
}
