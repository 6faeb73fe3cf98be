/*
 * Draws a rounded, coloured button with a caption in one of two languages and reports a press a
 * few frames after the touch. render must run once per frame: a touch inside sets ok, cpt then
 * counts up on the following frames while the button shows white, and on the third frame the call
 * returns true once and clears the shared okbouton flag. No button reacts again until
 * Mission.render sees the screen released.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Bouton {
    Vector2 pos,size;
    boolean click=false;
    int cpt=0;
    boolean ok=false;
    GlyphLayout texte,text;
    float red,blue,green;
    String francais,anglais;

public Bouton(float pox,float poy,float six, float siy,String ecriture, String print,float r,float g,float b,Mission mis){
    pos=new Vector2(pox,poy);
    size=new Vector2(six,siy);
    // fontbout is shared by every button, so its scale is set from this button's height before
    // measuring; a height of 100 gives scale 2.
    mis.fontbout.getData().setScale(this.size.y/50);
    texte=new GlyphLayout(mis.fontbout,ecriture);
    text=new GlyphLayout(mis.fontbout,print);
    red=r;blue=b;green=g;
    francais=ecriture;anglais=print;
}
public boolean render(Mission mis) {

    mis.shape.begin(ShapeRenderer.ShapeType.Filled);
    if(ok) cpt++;
    if(cpt>0)mis.shape.setColor(Color.WHITE);
    else mis.shape.setColor(red,green,blue,0);
    // Two crossing rects and four corner circles of radius size.y/4 make a rounded rectangle; for
    // pos (100,50) and size (200,100) the circles sit at (25,25), (25,75), (175,25) and (175,75).
    mis.shape.rect(pos.x - size.x / 2 + size.y / 4, pos.y - size.y / 2, size.x - size.y / 2, size.y);
    mis.shape.rect(pos.x - size.x / 2, pos.y - size.y / 2 + size.y / 4, size.x, size.y - size.y / 2);
    mis.shape.circle(pos.x - size.x / 2 + size.y / 4, pos.y - size.y / 2 + size.y / 4, size.y / 4);
    mis.shape.circle(pos.x - size.x / 2 + size.y / 4, pos.y - size.y / 2 + size.y - size.y / 4, size.y / 4);
    mis.shape.circle(pos.x - size.x / 2 + size.x - size.y / 4, pos.y - size.y / 2 + size.y / 4, size.y / 4);
    mis.shape.circle(pos.x - size.x / 2 + size.x - size.y / 4, pos.y - size.y / 2 + size.y - size.y / 4, size.y / 4);
    mis.shape.end();

    mis.batch.begin();
    mis.fontbout.setColor(Color.BLACK);
    mis.fontbout.getData().setScale(this.size.y / 50);
    if(mis.langue==1)mis.fontbout.draw(mis.batch, texte, pos.x - texte.width / 2, pos.y + texte.height / 2);
    else mis.fontbout.draw(mis.batch, text, pos.x - text.width / 2, pos.y + text.height / 2);
    mis.batch.end();
    // Touch Y counts down from the top of the screen, so the button's vertical bounds are flipped
    // with the screen height.
    if(mis.okbouton&&Gdx.input.getX() > pos.x - size.x / 2 && Gdx.input.getX() < pos.x + size.x / 2&&Gdx.input.getY() > Gdx.graphics.getHeight() - pos.y - size.y / 2&&Gdx.input.getY() < Gdx.graphics.getHeight() - pos.y + size.y / 2 ) {
        if(Gdx.input.justTouched()) {
            ok=true;
            if(mis.son==1)mis.tap.play((float) (3 * 0.10));
        }
    }
    // A touch on frame n sets ok, cpt reaches 1, 2 and 3 on frames n+1 to n+3, and only frame n+3
    // returns true.
    if(cpt==3){cpt=0;ok=false;click=true;mis.okbouton=false;}
    else click=false;
    return click;
}
public void resize(float pox, float poy, float six, float siy, Mission mis){
    pos.x=pox;
    pos.y=poy;
    size.x=six;
    size.y=siy;
    // The layouts are measured again at the new height's font scale, as in the constructor.
    mis.fontbout.getData().setScale(this.size.y/50);
    texte.setText(mis.fontbout,francais);
    text.setText(mis.fontbout,anglais);
}
public void langue(Mission mis){

    if(mis.langue==1)text=new GlyphLayout(mis.fontbout,francais);
    if(mis.langue==2)text=new GlyphLayout(mis.fontbout,anglais);
}
}
