/*
 * A vertical layout holding a 14sp content text with a toggle text below it. When the text changes
 * or the toggle is tapped, the next measure pass first measures the content with no line limit to
 * learn its line count. More than three lines limits it to three while collapsed and shows the
 * toggle with the expand or collapse label; otherwise the toggle stays hidden. The measureLines
 * flag makes this full measure happen once per change rather than on every layout.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralelin.doctor.R;

/**
 * Text that shows at most three lines with a "全文" link below when it is longer; the link
 * toggles between the full text ("收起") and the three-line view.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private final TextView contentText;
    private final TextView toggleText;
    private boolean expanded;
    /**
     * Set whenever the line count must be checked again; cleared by onMeasure.
     */
    private boolean measureLines;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(getResources().getColor(R.color.black));
        toggleText = new TextView(context);
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleText.setTextColor(getResources().getColor(R.color.blue));
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(this);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows new text collapsed, as rows are reused for other items.
     */
    public void setContentText(String text, TextView.BufferType type) {
        expanded = false;
        measureLines = true;
        contentText.setText(text, type);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        measureLines = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureLines) {
            measureLines = false;
            // The limit is lifted first, because getLineCount after a capped measure reports at
            // most the cap.
            contentText.setMaxLines(Integer.MAX_VALUE);
            toggleText.setVisibility(GONE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example: a five-line text shows three lines with the expand link while collapsed and
            // all five with the collapse link when expanded; a two-line text shows no link.
            if (contentText.getLineCount() > COLLAPSED_LINES) {
                if (!expanded)
                    contentText.setMaxLines(COLLAPSED_LINES);
                toggleText.setText(expanded ? R.string.text_collapse : R.string.text_expand);
                toggleText.setVisibility(VISIBLE);
            }
        }
        // Measured again because the line limit and toggle visibility may have just changed the
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
