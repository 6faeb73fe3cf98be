/*
 * A round debris particle, black or white at random, pulled down by 0.00125 of the screen height
 * per frame, bouncing on a ground line at a quarter of the height and pushed sideways by the
 * device's tilt.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Morceau {
    Vector2 pos,vit,acc;
    float sol,w;
    float size,color,rand;

    public Morceau() {
        pos=new Vector2();
        vit=new Vector2();
        acc=new Vector2(0.f,(float) (-Gdx.graphics.getHeight()*0.00125));
        sol=Gdx.graphics.getHeight()/4;
        if(Math.random()<0.5)color=0;
        else color=1;
        w=Gdx.graphics.getWidth();
        rand=0.6f+0.4f*(float)Math.random();

    }
    public void render(Mission mis){
        vit.add(acc);
        pos.add(vit);
        if(pos.x<w+size){
            mis.shape.begin(ShapeRenderer.ShapeType.Filled);
            mis.shape.setColor(color,color,color,1);
            mis.shape.circle(pos.x,pos.y+size,size);
            mis.shape.end();
        }
        // Each piece scales the tilt by its own factor between 0.6 and 1, so the pieces spread
        // apart.
        acc.x=Gdx.input.getAccelerometerY()/10*rand;
        if(pos.y<=sol) {
            pos.y=sol;
            // Each bounce keeps 85% of the vertical speed and 90% of the horizontal speed.
            vit.y*=-0.85;
            vit.x*=0.9;
        }
        if(pos.y==sol){
            vit.x*=0.999;
        }
    }
}
