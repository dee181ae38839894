/*
 * Draws the statistics table: rotated column headers, one row per Lvls value, and a reset button
 * that opens a confirmation dialog. The constructor fixes row and column positions from the buffer
 * size. onRender reads PersonalStats.get() every frame, so values cleared by a reset show
 * immediately. onAction forwards input to the button, and to the dialog while it is open.
 */
package com.jalreto.game.checkers.stats;

import android.graphics.Paint;
import android.graphics.Rect;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.objects.BtnTxt;
import com.jalreto.game.checkers.objects.Confirm;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.objects.ChronoGameObject;

public class PersonalStatsDrawer extends GameObject
{
    Paint _paint;
    /**
     * True for the listed language codes; the constructor then shrinks the text to 70% and packs
     * columns 2 to 4 closer together.
     */
    static final boolean smallText = Game.getResString(R.string.lng).equals("ja") 
    || Game.getResString(R.string.lng).equals("zh-rcn")
    || Game.getResString(R.string.lng).equals("ru")
    || Game.getResString(R.string.lng).equals("uk")
    || Game.getResString(R.string.lng).equals("el")
    || Game.getResString(R.string.lng).equals("zh-rtw");
    
    final int                     nlvls = Lvls.values().length;
    final Lvls[]                  allLvls =Lvls.values();
    BtnTxt reset;
    Confirm confirm_reset;
    
    int[] lignes;
    int[] colones;
    
    public PersonalStatsDrawer(Paint p, int y0)
    {
        _paint = new Paint(p);
        // Vertical room between y0 and a strip of 50 density-scaled units at the bottom, where the
        // reset button sits.
        float spaceY = Game.getBufferHeight()-(Game.getDensity()*50)-y0;
        lignes = new int[nlvls+2];
        for(int i=0 ; i < nlvls+2 ; i++)
        {
            // Rows are evenly spaced in nlvls+2 slots, with slot 0 for the headers and slots
            // 1..nlvls for levels; with y0 100, spaceY 500 and 3 levels, the step is 100, giving
            // rows at 100, 200, 300, 400 and 500.
            lignes[i] = (int) (i*spaceY/(nlvls+2))+y0;    
        }
        
        colones = new int[6];
        colones[0] = Game.isHD() ? 90 : 60;
        
        if(smallText)
        {
            // This scales the drawer's own copy, so each visit starts from the caller's size.
            _paint.setTextSize(_paint.getTextSize()*0.7f);
            colones[1] = Game.isHD() ? 195 : 130;
            colones[2] = Game.isHD() ? 235 : 150;
            colones[3] = Game.isHD() ? 270 : 180;
            colones[4] = Game.isHD() ? 330 : 220;
        }
        else
        {
            colones[1] = Game.isHD() ? 195 : 130;
            colones[2] = Game.isHD() ? 255 : 170;
            colones[3] = Game.isHD() ? 315 : 210;
            colones[4] = Game.isHD() ? 360 : 240;
        }
        
        int h = Game.isHD() ? 60 : 40;
        // The button has height h and is placed h plus 50 dp (converted to buffer units) above the
        // bottom of the buffer, with a width of three quarters of the buffer.
        reset = new BtnTxt(Game.getResString(R.string.reset_statistiques), Game.getBufferWidth() / 2,Game.getBufferHeight() - Game.screenTobufferY(Game.dpi(50.0f)) - h, Game.getBufferWidth() / 4 * 3,h)
        {
            @Override
            protected void onPress()
            {
                App.btnPress();
                // The dialog exists only while confirm_reset is set. Both answers clear it, which
                // stops onAction and onRender from forwarding to it; yes also resets the stored
                // stats.
                confirm_reset = new Confirm(Game.getResString(R.string.confirm_reset_statistiques),Game.isHD() ? 28 : 22){
                    
                    @Override
                    public void yes()
                    {
                        PersonalStats.reset();
                        confirm_reset = null;
                        Game.invalidate();
                    }
                    
                    @Override
                    public void no()
                    {
                        confirm_reset = null;
                        Game.invalidate();
                    }
                };
                Game.invalidate();
            }
        };
    }

    @Override
    public void onAction()
    {
        reset.onAction();
        // The button keeps receiving input while the dialog is open.
        if(confirm_reset != null)
        {
            confirm_reset.onAction();
        }
    }

    @Override
    public void onRender()
    {      
        Rect r = new Rect();
        String s = Game.getResString(R.string.difficulty);
        _paint.getTextBounds(s, 0, s.length(), r);
        // r.top is negative above the baseline, so h is the text's ascent, and each header rotates
        // about a point one text height above its baseline.
        int h = -r.top;
        // The drawer's paint stays LEFT-aligned after this call.
        _paint.setTextAlign(Paint.Align.LEFT);
        // Each header is turned 60 degrees counterclockwise. setMatrix(null) after each one resets
        // the canvas, so the rotations don't accumulate.
        Game.mCanvas.rotate(-60, colones[0], lignes[0]-h);
        Game.drawText(Game.getResString(R.string.difficulty), colones[0], lignes[0], _paint);
        Game.mCanvas.setMatrix(null);
        Game.mCanvas.rotate(-60, colones[1], lignes[0]-h);
        Game.drawText(Game.getResString(R.string.n_win), colones[1], lignes[0], _paint);
        Game.mCanvas.setMatrix(null);
        Game.mCanvas.rotate(-60, colones[2], lignes[0]-h);
        Game.drawText(Game.getResString(R.string.n_draw), colones[2], lignes[0], _paint);
        Game.mCanvas.setMatrix(null);
        Game.mCanvas.rotate(-60, colones[3], lignes[0]-h);
        Game.drawText(Game.getResString(R.string.n_lose), colones[3], lignes[0], _paint);
        Game.mCanvas.setMatrix(null);
        Game.mCanvas.rotate(-60, colones[4], lignes[0]-h);
        Game.drawText(Game.getResString(R.string.best_time), colones[4], lignes[0], _paint);
        Game.mCanvas.setMatrix(null);
        
        // Row i shows level i-1, because row 0 holds the headers.
        for(int i=1 ; i < nlvls+1 ; i++)
        {
            LvlStats l = PersonalStats.get().getLvlStats(i-1);
            Game.drawText(allLvls[i-1].toUserString(), colones[0], lignes[i], _paint);
            // Levels with no games played show only their name.
            if(l.getNbrGames() != 0)
            {
                Game.drawText("" + l.getNbrWin(), colones[1], lignes[i], _paint);
                Game.drawText("" + l.getNbrDraw(), colones[2], lignes[i], _paint);
                Game.drawText("" + l.getNbrLose(), colones[3], lignes[i], _paint);
                // The best time is shown only after a win; otherwise best may still hold its
                // Long.MAX_VALUE start value.
                if(l.getNbrWin() != 0)
                {
                    Game.drawText(""+ChronoGameObject.format(false, l.getBest()), colones[4], lignes[i], _paint);
                }
            }
        }
        
        // The button and the dialog are drawn after the table, so the dialog appears on top.
        reset.onRender();
        if(confirm_reset != null)
        {
            confirm_reset.onRender();
        }
    }


}
