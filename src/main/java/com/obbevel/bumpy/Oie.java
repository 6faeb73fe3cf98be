/*
 * A flying goose obstacle at a fixed height, 1.85 base radii above the ground, animated from
 * Mission's frames and scrolled at 4/3 of the ball's speed. Contact with either of its two
 * rectangle hitboxes ends the run. When it passes the ball, it counts the goose and records
 * whether the ball went under or over it, and the goals read these counts.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Oie {
    boolean dejapasse=false;
    int cptanim=0;
    Vector2 pos;
    float size,h,w;
    Rectangle rect1,rect2;

    public Oie(float pox, Boule boule, Mission mis) {
        pos=new Vector2(pox,Gdx.graphics.getHeight()/4+1.85f*boule.raybase);
        size=Gdx.graphics.getHeight()/3.7f;
        h=Gdx.graphics.getHeight();
        w=Gdx.graphics.getWidth();
        rect1=new Rectangle(pos.x+size/2.7f,pos.y,size/2.3f,size/6);
        rect2=new Rectangle(pos.x+size/7,pos.y+size/7,size/6,size/10);



    }
    public void restart(float pox, Boule boule){
        pos.x=pox;
        cptanim=0;
    }
    public void render(Boule boule, Mission mis) {
        cptanim++;

        if(!boule.perdu&&!boule.pause)pos.x-=boule.speed*4/3;
        // After a loss the goose keeps drifting left at a third of the ball's speed.
        if(boule.perdu)pos.x-=boule.speed*1/3;


        if(pos.x<w) {
            mis.batch.begin();
            mis.batch.draw(mis.oieQuiVole.getKeyFrame(cptanim,true), pos.x, pos.y-size/3, size,size*1.04f);
            mis.batch.end();
        }
        if (pos.x<boule.pos.x+boule.ray){
            rect1.setPosition(pos.x+size/2.7f,pos.y);
            rect2.setPosition(pos.x+size/7,pos.y+size/7);
            if(Intersector.overlaps(boule.circle,rect1)||Intersector.overlaps(boule.circle,rect2)){
                if(!boule.perdu&&mis.son==1)mis.perd.play((float)(3*0.25));
                boule.perdu=true;
                boule.perduoie=true;

            }
        }
        if(pos.x<-size) {
            boule.posoie+=0.8f*w+Math.random()*2.0*w;
            // The shared spawn point moves 0.8 to 2.8 widths ahead; if it is still under 1.1
            // widths it is redrawn between 1.1 and 2.1 widths, so the goose always starts off
            // screen.
            if(boule.posoie<1.1f*w)boule.posoie=1.1f*w+(float)Math.random()*w;
            pos.x = boule.posoie;
            dejapasse=false;
        }
        if(pos.x<boule.pos.x+boule.ray&&!dejapasse&&!boule.perdu) {
            dejapasse=true;
            boule.cptoie++;
            // Passing below resets the over count and passing above resets the under count, so
            // cptdessous and cptdessus count geese in a row.
            if(boule.pos.y<pos.y){
                boule.cptdessous++;
                boule.cptdessus=0;
            }
            else {
                boule.cptdessus++;
                boule.cptdessous=0;
            }
        }


    }
}
