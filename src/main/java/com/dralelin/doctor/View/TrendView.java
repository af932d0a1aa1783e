/*
 * Draws a scrollable line chart of three score series that share date labels along the x axis.
 * Every onDraw applies any pending horizontal scroll and draws the grid. It then maps scores to
 * points, works out the selected column from the scroll offset and reports it to the callback, and
 * draws dots, connecting lines and labels. A score of -1 marks a missing point: it gets no dot,
 * and the line joins its neighbours. Touch drags and scrollLeft/scrollRight only change scroll
 * state; clamping happens in onDraw.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.util.DensityUtil;

public class TrendView extends View {
    private String[] dates;
    private float minScore;
    private float maxScore;
    /**
     * Empty defaults let onDraw run with no data, because every point loop is bounded by
     * redScores.length; once set, the other series and dates must be at least that long.
     */
    private float[] redScores = {};
    private float[] greenScores = {};
    private float[] yellowScores = {};
    private float[] redY;
    private float[] greenY;
    private float[] yellowY;
    /**
     * Field initializers run after the View super constructor, so getContext() is already
     * available here.
     */
    private float dotRadius = DensityUtil.dipToPx(getContext(), 4);
    private float selectedRadius = DensityUtil.dipToPx(getContext(), 10);
    //横线条数
    private int xCount = 8;
    private Paint paint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint selectedCirclePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint selectedLinePaint = new Paint();
    float viewWidth;
    float viewHeight;
    //X轴 刻度距离
    private float stepX;
    private float[] circleX;
    //选中刻度索引
    private int selectedIndex;
    private float lastX;        //上次所在的X轴坐标
    private float scrollLeftLength;    //滚动的距离
    private boolean scrolling = false;    //是否滚动
    private float scrollX;    //本次移动的距离
    private IndexCallBack indexCallback;  //回调接口，选中时，返回当前索引

    public float[] getGreenScore() {
        return greenScores;
    }

    public void setGreenScore(float[] greenScore) {
        this.greenScores = greenScore;
    }

    public float[] getYellowScore() {
        return yellowScores;
    }

    public void setYellowScore(float[] yellowScore) {
        this.yellowScores = yellowScore;
    }

    public float[] getRedScore() {
        return redScores;
    }

    /**
     * Only this setter redraws; the other setters take effect on the next draw.
     */
    public void setRedScore(float[] redScore) {
        this.redScores = redScore;
        invalidate();
    }

    public float getMinScore() {
        return minScore;
    }

    public void setMinScore(float minScore) {
        this.minScore = minScore;
    }

    public float getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }

    public String[] getDates() {
        return dates;
    }

    public void setDates(String[] dates) {
        this.dates = dates;
    }

    public IndexCallBack getIndexCallBack() {
        return indexCallback;
    }

    public void setIndexCallBack(IndexCallBack indexCallback) {
        this.indexCallback = indexCallback;
    }

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1.5f));
        paint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1));
        selectedLinePaint.setStrokeWidth(DensityUtil.dipToPx(getContext(), 1.2f));
        paint.setColor(Color.parseColor("#c5c5c5"));
        linePaint.setColor(Color.parseColor("#0099ff"));
        selectedLinePaint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        linePaint.setAntiAlias(true);
        selectedLinePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        circlePaint.setAntiAlias(true);
        selectedCirclePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        selectedCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(toPx(16));
        // onDraw sizes everything from viewWidth and viewHeight, which this constructor does not
        // set.
        getViewTreeObserver().addOnPreDrawListener(new LayoutReadyListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With density 1, viewHeight 395 and 8 rows, the rows are (395 - 45) / 7 = 50 px apart,
        // running from y 10 to y 360; five columns fit the width left after 35 dp of margins.
        float rowStep = (viewHeight - toPx(45)) / (xCount - 1);
        stepX = (viewWidth - toPx(35)) / 5;
        if (scrolling) {
            // scrollX holds the drag delta since the last frame, and it is zeroed once applied so
            // that a redraw without movement does not scroll again.
            scrollLeftLength += scrollX;
            scrollX = 0;
            // scrollLeftLength is never positive. For example, 10 points with stepX 100 and
            // density 1 give a minimum of -(8 * 100 + 11) = -811. With one point or none, the
            // bound comes out positive, so the offset is pinned at 0.
            if (scrollLeftLength > 0) {
                scrollLeftLength = 0;
            } else if (scrollLeftLength < -((redScores.length - 2) * stepX + toPx(11))) {
                if (redScores.length <= 1) {
                    scrollLeftLength = 0;
                } else {
                    scrollLeftLength = -((redScores.length - 2) * stepX + toPx(11));
                }
            }
            canvas.translate(scrollLeftLength, 0);
        }
        //绘制横线
        for (int i = 0; i < xCount; i++) {
            // The lines are extended by the scrolled distance so they still reach the right edge
            // after the canvas shifts left.
            canvas.drawLine(toPx(10), i * rowStep + toPx(10), viewWidth + (scrollLeftLength < 0 ? -scrollLeftLength : 0), i * rowStep + toPx(10), paint);
        }

        //绘制竖线
        for (int i = (int) ((scrollLeftLength < 0 ? -scrollLeftLength : 0) / stepX); i < (scrollLeftLength < 0 ? -scrollLeftLength : 0) / stepX + 6; i++) {
            canvas.drawLine(i * stepX + toPx(10), toPx(10), i * stepX + toPx(10), viewHeight - toPx(35), paint);

        }

        //初始化点的坐标数组
        redY = mapToY(redScores);
        greenY = mapToY(greenScores);
        yellowY = mapToY(yellowScores);
        circleX = getCircleX();
        // The integer cast truncates. With offset 0, stepX 100 and density 1, (-10) / 100 + 1 =
        // 0.9 gives index 0; offset -250 gives 240 / 100 + 1 = 3.4, index 3.
        selectedIndex = (int) ((-(scrollLeftLength + toPx(10))) / stepX + 1);
        // The callback fires on every frame, not only when the index changes.
        if (indexCallback != null)
            indexCallback.onIndexSelected(getSelectTempX());
        //与上一个有效点的间隔
        int jumpRate = 1;
        int jumpGreen = 1;
        int jumpYellow = 1;
        for (int i = 0; i < redScores.length; i++) {
            //判断是否需要高亮显示
            if (i == selectedIndex) {
                if (redY[i] != -1) {
                    selectedCirclePaint.setColor(Color.parseColor("#0099ff"));
                    selectedCirclePaint.setAlpha(100);
                    canvas.drawCircle(circleX[i], redY[i], selectedRadius, selectedCirclePaint);
                }
                if (greenY[i] != -1) {
                    selectedCirclePaint.setColor(Color.parseColor("#039d56"));
                    selectedCirclePaint.setAlpha(100);
                    canvas.drawCircle(circleX[i], greenY[i], selectedRadius, selectedCirclePaint);
                }
                if (yellowY[i] != -1) {
                    selectedCirclePaint.setColor(Color.parseColor("#ffaa00"));
                    selectedCirclePaint.setAlpha(100);
                    canvas.drawCircle(circleX[i], yellowY[i], selectedRadius, selectedCirclePaint);
                }
                canvas.drawLine(toPx(10) + selectedIndex * stepX, toPx(10), toPx(10) + selectedIndex * stepX, viewHeight - toPx(35), selectedLinePaint);
            }
            //绘X轴上面的点和线
            if (redY[i] != -1) {
                circlePaint.setColor(Color.parseColor("#0099ff"));
                canvas.drawCircle(circleX[i], redY[i], dotRadius, circlePaint);
            } else {
                jumpRate++;
            }
            if (greenY[i] != -1) {
                circlePaint.setColor(Color.parseColor("#039d56"));
                canvas.drawCircle(circleX[i], greenY[i], dotRadius, circlePaint);
            } else {
                jumpGreen++;
            }
            if (yellowY[i] != -1) {
                circlePaint.setColor(Color.parseColor("#ffaa00"));
                canvas.drawCircle(circleX[i], yellowY[i], dotRadius, circlePaint);
            } else {
                jumpYellow++;
            }
            // Labels are drawn only from index 1 onwards, so the first date appears only while it
            // is selected.
            if (i > 0) {
                if (redY[i] != -1) {
                    // Skips the line when no earlier point exists: for example, index 0 missing
                    // and index 1 present gives 1 - 2 = -1.
                    if ((i - jumpRate) > -1) {
                        linePaint.setColor(Color.parseColor("#0099ff"));
                        canvas.drawLine(circleX[i - jumpRate], redY[i - jumpRate], circleX[i], redY[i], linePaint);
                    }
                    jumpRate = 1;
                }
                if (greenY[i] != -1) {
                    if ((i - jumpGreen) > -1) {
                        linePaint.setColor(Color.parseColor("#039d56"));
                        canvas.drawLine(circleX[i - jumpGreen], greenY[i - jumpGreen], circleX[i], greenY[i], linePaint);
                    }
                    jumpGreen = 1;
                }
                if (yellowY[i] != -1) {
                    if ((i - jumpYellow) > -1) {
                        linePaint.setColor(Color.parseColor("#ffaa00"));
                        canvas.drawLine(circleX[i - jumpYellow], yellowY[i - jumpYellow], circleX[i], yellowY[i], linePaint);
                    }
                    jumpYellow = 1;
                }
                textPaint.setColor(Color.GRAY);
                // The label's x is the point's x minus the 10 dp margin, so the text starts left
                // of its point.
                canvas.drawText(dates[i], i * stepX, viewHeight - toPx(15), textPaint);
            }
            if (i == selectedIndex) {
                textPaint.setColor(Color.BLACK);
                canvas.drawText(dates[selectedIndex], selectedIndex * stepX, viewHeight - toPx(15), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used, so the delta does not depend on where the view sits.
        float xValue = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = xValue;
                break;
            case MotionEvent.ACTION_MOVE:

                scrollX = xValue - lastX;
                scrolling = true;
                invalidate();
                lastX = xValue;
                break;
            default:
                break;
        }
        // Returning true keeps the MOVE events of the gesture coming to this view.
        return true;
    }

    /**
     * dp转px,根据屏幕密度
     */
    private float toPx(float dp) {
        return DensityUtil.dipToPx(getContext(), dp);
    }

    private float[] mapToY(float[] source) {
        float[] ys = new float[source.length];
        for (int i = 0; i < redScores.length; i++) {
            // Missing values stay -1 so that onDraw can skip them. For example, with density 1,
            // viewHeight 395 and range 0 to 100, score 50 maps to 360 - 350 * 0.5 = 185, score 0
            // to the bottom grid line at 360 and 100 to the top line at 10. maxScore must differ
            // from minScore.
            if (source[i] == -1) {
                ys[i] = -1;
            } else {
                ys[i] = viewHeight - toPx(35) - ((viewHeight - toPx(45)) *
                        ((source[i] - minScore))) / (maxScore - minScore);
            }
        }
        return ys;
    }

    private float[] getCircleX() {
        float[] cirX = new float[redScores.length];
        for (int i = 0; i < redScores.length; i++) {
            // Each point sits on its vertical grid line, stepX apart starting from 10 dp.
            cirX[i] = stepX * i + toPx(10);
        }
        return cirX;
    }

    //向右部滚动
    public void scrollRight() {
        scrolling = true;
        // Moves by one column width; the offset is applied and clamped on the next draw, because
        // scrolling is now true.
        scrollLeftLength += -(viewWidth - toPx(35)) / 5;
        invalidate();

    }

    //向左边滚动
    public void scrollLeft() {
        scrolling = true;
        // Moves back by one column; a positive result is reset to 0 on the next draw.
        scrollLeftLength += (viewWidth - toPx(35)) / 5;
        invalidate();
    }



    public int getSelectTempX() {
        return selectedIndex;
    }

    public int getxNum() {
        return xCount;
    }

    public void setxNum(int xnum) {
        // There is no redraw here; the new row count is used from the next draw.
        this.xCount = xnum;
    }

    public interface IndexCallBack {
        void onIndexSelected(int index);   //选中时回调，返回选中点的索引
    }

}
