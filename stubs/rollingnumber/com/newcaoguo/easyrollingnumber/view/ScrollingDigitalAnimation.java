// Stand-in for easyrollingnumber com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation:
// a TextView that counts from 0 up to the number it is given, between a prefix and a postfix.
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScrollingDigitalAnimation extends AppCompatTextView {

    private long duration = 1000;
    private String prefix = "";
    private String postfix = "";

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    /** Counts up to number keeping its decimals; text that is no number is shown as it is. */
    public void setNumberString(String number) {
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            setText(prefix + number + postfix);
            return;
        }
        final int scale = Math.max(0, target.scale());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                BigDecimal value = fraction >= 1f ? target
                        : target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, RoundingMode.DOWN);
                setText(prefix + value.toPlainString() + postfix);
            }
        });
        animator.start();
    }
}
