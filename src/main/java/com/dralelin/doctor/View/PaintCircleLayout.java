/*
 * Composite score widget: it inflates a layout holding a PaintCircle and a TextView and attaches
 * it to this LinearLayout. On setProgress it runs two parallel 2000 ms animations from 0 to the
 * given value, one on the circle's score property and one on the text.
 */
package com.dralelin.doctor.View;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralelin.doctor.R;

public class PaintCircleLayout extends LinearLayout {
    Context context;
    private LayoutInflater inflater;
    private View contentView;
    PaintCircle paintCircle;
    TextView scoreText;


    public PaintCircleLayout(Context context) {
        this(context, null);
    }

    public PaintCircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintCircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's own layout_ attributes are dropped,
        // and addView below gives it this layout's default parameters.
        contentView = inflater.inflate(R.layout.view_paintcircle, null);
        paintCircle = (PaintCircle) contentView.findViewById(R.id.score_progressbar);
        scoreText = (TextView) contentView.findViewById(R.id.score_tv);
        this.addView(contentView);
    }

    public void setProgress(int progress) {
        animateCircle(paintCircle, progress);
        animateScoreText(scoreText, progress);
    }

    private void animateCircle(final PaintCircle ivProgress, float score) {
        // ObjectAnimator looks up a setter for the property named "score" on the PaintCircle and
        // calls it with each float between 0 and the target.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(ivProgress,
                "score", 0, score);
        progressAnimator.setDuration(2000);
        progressAnimator.start();
    }

    private void animateScoreText(final TextView txtScore, final int score) {
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(0, score);
        scoreAnimator.setDuration(2000);
        scoreAnimator
                .addUpdateListener(new ScoreTextUpdater(this, txtScore));
        scoreAnimator.start();
    }

}
