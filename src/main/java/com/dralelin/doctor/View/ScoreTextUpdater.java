/*
 * Sets the text view to the animator's current value as a string on every animation frame.
 */
package com.dralelin.doctor.View;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Writes the animated whole-number score of a PaintCircleLayout into its score text.
 */
class ScoreTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    final TextView scoreText;

    ScoreTextUpdater(PaintCircleLayout layout, TextView scoreText) {
        this.scoreText = scoreText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // String.valueOf shows the value as the animator supplies it; for example, an Integer 42
        // shows as "42".
        scoreText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
