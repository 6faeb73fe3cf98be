/*
 * A coin that scrolls with the ground, is collected when it touches the ball and then flies toward
 * the top-left corner, where it pays 10 pieces and respawns ahead at a random height. On loss or
 * pause, uncollected coins stop while collected ones keep flying.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

public class Piece {
    Vector2 pos,vit;
    float ray,h,w;
    boolean gagnee,dejapasse=false;
    Circle circle;

    public Piece(float x, float y) {
        pos=new Vector2(x,y);
        vit=new Vector2();
        ray=Gdx.graphics.getHeight()/30f;
        h=Gdx.graphics.getHeight();
        w=Gdx.graphics.getWidth();
        circle=new Circle(pos.x,pos.y,ray);

    }
    public void restart(float x, float y){
        pos.x=x;
        pos.y=y;
        vit.y=0;
        gagnee=false;
    }
    public void render(Boule boule, Mission mis) {

        if(!boule.perdu&&!boule.pause) {
            if (!gagnee) vit.x=(float)-boule.speed;
            pos.add(vit);
        }
        else if(gagnee)pos.add(vit);
        if(pos.x<w+ray) {
            mis.batch.begin();
            mis.batch.draw(mis.dessinPiece, pos.x-ray, pos.y-ray, ray*2,ray*2);
            mis.batch.end();
        }
        if (pos.x<boule.pos.x+boule.ray+ray&&!gagnee){
            circle.setPosition(pos.x,pos.y);
            if(Intersector.overlaps(boule.circle,circle)) {
                gagnee=true;
                boule.piecesrecoltees++;
                if(mis.son==1)mis.bruitdepiece.play((float)(5*0.04));
            }
        }
        if(pos.x<-ray) {
            // The coin respawns one to seven widths to the right, at 35% to 62% of the height.
            pos.x=(float)(w+Math.random()*6.0*w);
            pos.y=(float)(h*0.35+Math.random()*h*0.27);
            dejapasse=false;
        }
        if(pos.x<boule.pos.x+boule.ray+ray&&!dejapasse) {
            boule.cptpiece++;
            dejapasse=true;
        }
        if(gagnee){
            // Each frame covers a tenth of the gap to the point (-h/10, 1.1h); with h 1000 and the
            // coin at (500, 300), the velocity is -60 and +80.
            vit.x=(-(pos.x+h/10)/10);
            vit.y=((1.1f*h-pos.y)/10);}
        // The coin has arrived when it is past the left edge near the top, or above the screen.
        if((pos.x<0&&pos.y>0.90f*h)||(pos.y>h)){
            boule.pieces+=10;
            pos.x=(float)(w+Math.random()*6.0*w);
            pos.y=(float)(h*0.35+Math.random()*h*0.27);
            vit.y=0;
            dejapasse=false;
            gagnee=false;
        }


    }
}
