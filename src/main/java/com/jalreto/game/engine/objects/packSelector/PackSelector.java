/*
 * Horizontal swipe carousel of packs. pack1 is the current pack, and pack0 and pack2 are its
 * neighbours, resting sepPacks to the left and right of ox; either neighbour may be null. A mainly
 * horizontal drag shifts all three by dx. Releasing after more than half the width moves to the
 * next or previous pack and asks the subclass's loadpack for the new neighbour, then everything
 * snaps to its rest position. Until a horizontal drag starts, input goes to pack1.
 */
package com.jalreto.game.engine.objects.packSelector;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

public abstract class PackSelector<T extends Pack> extends GameObject
{
    public T pack1;
    protected T pack0;
    protected T pack2;    
    
    protected int nPacks;
    protected int width = Game.getBufferWidth();
    
    /**
     * Packs are spaced at 80% of the width, and ox centres pack1: for a width of 480, sepPacks is
     * 384 and ox is 48.
     */
    protected int sepPacks = (width * 8) / 10 ;
    
    public int ox           ;
    
    int downX;
    int downY;
    
    boolean noMoveV;
    
    public PackSelector(int nPacks)
    {
        this.nPacks = nPacks;
        ox = (width - sepPacks) / 2;
    }
    
    @Override
    public void onAction()
    {
        if(TouchScreen.eventDown)
        {
            downX = TouchScreen.x;
            downY = TouchScreen.y;
        }
        if(TouchScreen.eventMoving)
        {
            int dx = TouchScreen.x - downX;
            int dy = TouchScreen.y - downY;
            
            // The drag is held at zero when it would pull past the first or last pack.
            if((pack1.packIndice==0)&&(dx>0) )
            {
                dx=0;
            }
            if((pack1.packIndice==nPacks-1)&&(dx<0) )
            {
                dx=0;
            }
            
            // There is a 20-pixel dead zone, and a drag counts as horizontal only when |dx|
            // exceeds 2|dy|: dx 60 with dy 25 gives 50<60 and slides, while dy 35 gives 70>60 and
            // snaps back.
            if(Math.abs(dx) > 20)
            {
                if(Math.abs(dy)*2<Math.abs(dx))
                {
                    pack1.x = ox + dx;
                    if(pack2 != null)
                    {
                        pack2.x = sepPacks + dx + ox;
                    }
                    if(pack0 != null)
                    {
                        pack0.x = dx - sepPacks + ox;
                    }
                    // Once latched, this stays set until release, so pack1 gets no input for the
                    // rest of the gesture.
                    noMoveV = true;
                }
                else
                {
                    if(pack0 != null)
                    {
                        pack0.x = -sepPacks + ox;
                    }
                    pack1.x = ox;
                    if(pack2 != null)
                    {
                        pack2.x = sepPacks + ox;
                    }
                    
                }
            }
            else
            {
                if(pack0 != null)
                {
                    pack0.x = -sepPacks + ox;
                }
                pack1.x = ox;
                if(pack2 != null)
                {
                    pack2.x = sepPacks + ox;
                }
            }
            
        }

        if(!noMoveV)
        {
            pack1.onAction();
        }

        if(TouchScreen.eventUp)
        {
            noMoveV = false;
            int dx = TouchScreen.x - downX;
            
            // The threshold uses the raw release dx, not the clamped drag value, and needs pack1
            // not to be the last pack.
            if((pack1.packIndice!=nPacks-1)&&(dx < -width/2) )
            {
                pack0 = pack1;
                pack1 = pack2;
                
                pack2 = loadpack(pack2.packIndice+1);
            }
            else if((pack1.packIndice!=0)&&(dx > width/2) )
            {
                pack2 = pack1;
                // If the left neighbour was never loaded, the previous pack is loaded instead of
                // reused.
                if(pack0==null)
                {
                    pack1 = loadpack(pack1.packIndice-1);
                }
                else
                {
                    pack1 = pack0;
                }
                pack0 = loadpack(pack1.packIndice-1);
                
            }
            
            // After any release, all packs return to their rest positions whether or not the pack
            // changed.
            if(pack0 != null)
            {
                pack0.x = -sepPacks + ox;
            }
            pack1.x = ox;
            if(pack2 != null)
            {
                pack2.x = sepPacks + ox;
            }

        }
    }
    
    @Override
    public void onRender()
    {
        if(pack0 != null)
        {
            pack0.onRender();
        }
        pack1.onRender();
        if(pack2 != null)
        {
            pack2.onRender();
        }

    }

    /**
     * The subclass builds the pack for an index; the selector calls it only on release after a
     * swipe.
     */
    protected abstract T loadpack(int indice);

}
