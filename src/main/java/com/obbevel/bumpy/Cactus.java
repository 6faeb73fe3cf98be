/*
 * A cactus obstacle that scrolls left at the ball's speed, ends the run on contact and respawns
 * ahead after leaving the screen. Its hitbox is a rectangle for the base and a circle for the top,
 * both moved into place just before each test. It also updates counters and flags that Mission
 * goals read.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Cactus {
    Vector2 pos;
    float size,h,w;
    Rectangle rect;
    Circle circle;
    boolean passe=false,dejapasse=false;

    public Cactus(float pox) {
        pos=new Vector2(pox,(float)(Gdx.graphics.getHeight()*0.25));
        size=Gdx.graphics.getHeight()*0.18f;
        h=Gdx.graphics.getHeight();
        w=Gdx.graphics.getWidth();
        rect=new Rectangle(pos.x+size/8,pos.y,(float)(size/1.7),size/2);
        circle=new Circle(pos.x+(float)(size/2.3),pos.y+size/2,(float)(size/3.4));


    }
    public void restart(float pox){
        pos.x=pox;
        pos.y=(float)(Gdx.graphics.getHeight()*0.25);
    }
    public void render(Boule boule, Mission mis) {
        if(!boule.perdu&&!boule.pause)pos.x-=boule.speed;


        if(pos.x<w) {
            mis.batch.begin();
            mis.batch.draw(mis.dessinCact, pos.x, pos.y-size/17, size, size);
            mis.batch.end();
        }
        // Collision is only tested once the cactus has reached the ball's right edge.
        if (pos.x<boule.pos.x+boule.ray){
            rect.setPosition(pos.x+size/8,pos.y);
            circle.setPosition(pos.x+(float)(size/2.3),pos.y+size/2);
            if(Intersector.overlaps(boule.circle,rect)||Intersector.overlaps(boule.circle,circle)){
                if(!boule.perdu&&mis.son==1)mis.perd.play((float)(3*0.25));
                boule.perdu=true;
                boule.perducact=true;

            }
        }
        if(pos.x<-size) {
            // boule.poscact is a spawn point shared by the cacti and pushed 0.4 to 1.9 screen
            // widths further each time, which keeps respawned cacti spaced.
            boule.poscact+=0.4f*w+Math.random()*1.5*w;
            pos.x = boule.poscact;
            dejapasse=false;
        }
        if(pos.x<boule.pos.x+boule.ray*2&&!dejapasse) {
            boule.cptcact++;
            dejapasse=true;
        }
        // passe marks a cactus inside the band from 22.5% to 27.5% of the width and is cleared
        // once the ball is back at ground height; Mission goal 9 needs two set at once.
        if(pos.x>18*w/80&&pos.x<22*w/80) passe=true;
        if(boule.pos.y==(float)(0.25*h)) passe=false;


    }
}
