/*
 * Mountain backdrop strip, 0.71 of the screen height tall with the image's aspect kept, scrolled
 * at a fifth of the ball's speed, so it moves faster than the hills and slower than the ground.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class Montagne {
    float pos;
    Vector2 size;

    public Montagne(float p, Mission mis) {
        this.pos=p;
        size=new Vector2(Gdx.graphics.getHeight()*0.71f*mis.dessinMontagne.getWidth()/(mis.dessinMontagne.getHeight()),Gdx.graphics.getHeight()*0.71f);

    }

    public void render(Boule boule, Mission mis) {
        if(pos<-size.x) pos+=3*size.x;
        if(!boule.perdu&&!boule.pause)pos-=boule.speed*0.2f;
        mis.batch.begin();
        mis.batch.draw(mis.dessinMontagne, pos, -size.y/9,size.x,size.y);
        mis.batch.end();

    }
}
