/*
 * Vertical index bar that draws a column of letters, A to Z then "#" unless setCharacters replaces
 * them. onDraw divides the height into 27 equal slots and draws one entry per slot, with the
 * selected entry drawn in grey. dispatchTouchEvent turns the touch y position into a slot index
 * and, when it changes, reports that entry to the listener and shows it in the optional text
 * dialog. Lifting or cancelling the touch clears the selection and hides the dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * 快速定位条
 * 自定实现 A-Z 字母的渲染
 */
public class QuickLocationBar extends View {

    /**
     * Optional overlay that shows the touched letter while a finger is down; null means no
     * overlay.
     */
    private TextView mTextDialog ;

    public void setTextDialog(TextView TextDialog) {
        mTextDialog = TextDialog;
    }

    /**
     * 回调接口
     */
    public interface OnTouchLetterChangedListener{
        void touchLetterChanged(String letter) ;
    }

    private OnTouchLetterChangedListener mOnTouchLetterChangedListener ;

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener){
        mOnTouchLetterChangedListener = listener ;
    }

    private String[] characters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L",
            "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};

    public QuickLocationBar(Context context){
        super(context);
    }

    public QuickLocationBar(Context context, AttributeSet attr){
        super(context,attr);
    }

    public QuickLocationBar(Context context, AttributeSet attr, int defStyle){
        super(context,attr,defStyle);

    }

    /**
     * Index of the highlighted entry, or -1 when no touch is active; it is shared between drawing
     * and touch handling.
     */
    private int choose = -1  ;//选中

    private Paint paint  = new Paint();//画笔对象

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() ;

        // Slot height uses integer division by 27 whatever the array length, for example 540 px
        // gives 20 px per slot.
        int height = getHeight() / 27;
        int singleHeight = 0 ;
        int paddingTop = 0 ;
        if(height * characters.length > 0) {
            // Multiplying and then dividing by the length gives back the slot height whenever it
            // is positive.
            singleHeight = (height * characters.length) / characters.length;
            paddingTop = (singleHeight * 27 - (characters.length * singleHeight)) / 2;
        }

        for(int i = 0 ; i < characters.length ; i++){
            paint.setColor(getResources().getColor(R.color.c_green_2A8CFC));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);//设置抗锯齿
            // Text size grows with bar width, for example a width of 32 px gives 10 px text.
            paint.setTextSize(100.0f * width / 320.0f);
            //选中状态
            if(i == choose){
                paint.setColor(getResources().getColor(R.color.color_edt_grey));
                paint.setFakeBoldText(true);//加粗
            }
            //绘制文字
            float xPos = (width >> 1) - paint.measureText(characters[i]) / 2 ;
            // The baseline of entry i sits at the bottom of slot i, for example i=0 at 20 px and
            // "#" (i=26) at 540 for a 540 px bar.
            float yPos = singleHeight + i * singleHeight ;
            canvas.drawText(characters[i],xPos,yPos,paint);
            // Resetting after each entry keeps the selected color and bold style from carrying
            // over to the next one.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction() ;
        float singleHeight = (getHeight()/ 27 * characters.length   )  / characters.length;
        int paddingTop = (int)((getHeight() / 27 * 27 - (characters.length * singleHeight)) / 2);


        float y = event.getY();
        //点击 y 坐标折算成相应的字符数组下标
        int index = (int)( ( (y ) /(getHeight() / 27 * characters.length) ) * characters.length);

        switch (action){
            // MOVE falls through to DOWN, so dragging reports each new entry in the same way as
            // the first touch.
            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_DOWN:

                // Fires only when the finger enters a different slot and the index is inside the
                // array, so a touch above or below the letters is ignored.
                if(choose != index){
                    if(index >= 0 && index < characters.length){
                        if (mOnTouchLetterChangedListener != null){

                            mOnTouchLetterChangedListener.touchLetterChanged(characters[index]);
                        }
                        if(mTextDialog != null ){
                            mTextDialog.setText(characters[index]);
                            mTextDialog.setVisibility(VISIBLE);
                        }
                        choose = index ;
                        invalidate();
                    }

                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1 ;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();

                if(mTextDialog != null ){
                    mTextDialog.setVisibility(GONE);
                }
                break;
        }

        // Always consuming the event keeps the whole gesture, including MOVE and UP, coming to
        // this view.
        return true;
    }

    /**
     * Replaces the drawn entries and redraws; slot sizing still assumes 27 slots.
     */
    public void setCharacters(String[] characters) {
        this.characters = characters;
        this.invalidate();
    }
}
