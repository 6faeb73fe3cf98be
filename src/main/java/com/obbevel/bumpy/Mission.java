package com.obbevel.bumpy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Mission {
    int high,num;
    boolean check,faisable=true,fait=false,okmis=false,okbouton=true,perdu=false,pause=false,marche=false,menu=true,jeu=false;
    int son,langue;
    int cptsaut=0,cptsol=0,cptpetit=0,cptgrand=0,cptboules=1;
    BitmapFont fontbout,fontblanc,font;
    ShapeRenderer shape;
    Sound bruitdepiece,perd,saute,missionacc,tap;
    Texture dessinCact,dessinOie,dessinPiece,dessinFond,dessinMontagne,dessincolines;
    Animation oieQuiVole;
    SpriteBatch batch;





    /**
     * All fonts, sounds and textures are created here and owned by this object.
     */
    public Mission(int n) {
        num=n;
        fontbout=new BitmapFont(Gdx.files.internal("polices/arialNoir.fnt"));
        fontblanc=new BitmapFont(Gdx.files.internal("polices/arialBlanc.fnt"));
        font=new BitmapFont();
        shape=new ShapeRenderer();
        batch=new SpriteBatch();
        bruitdepiece=Gdx.audio.newSound(Gdx.files.internal("sons/cling.mp3"));
        perd=Gdx.audio.newSound(Gdx.files.internal("sons/Drum.mp3"));
        saute=Gdx.audio.newSound(Gdx.files.internal("sons/bump.mp3"));
        missionacc=Gdx.audio.newSound(Gdx.files.internal("sons/ting.mp3"));
        tap=Gdx.audio.newSound(Gdx.files.internal("sons/click.mp3"));

        dessinCact=new Texture("images/Cactus.png");
        dessinOie=new Texture("images/SpriteOie2.png");
        dessinPiece=new Texture("images/piece.png");
        dessinFond=new Texture("images/sol.png");
        dessinMontagne=new Texture("images/grandes montagnes.png");
        dessincolines=new Texture("images/petites montagnes.png");
            //on découpe la planche 8x4 en 30 images pour l'animation
        TextureRegion[][] tmp = TextureRegion.split(dessinOie, dessinOie.getWidth() / 8, dessinOie.getHeight() / 4);

        TextureRegion[] oieframes = new TextureRegion[30];
        int I = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                if (I < 30) {
                    oieframes[I++] = tmp[i][j];

                }

            }
        }
        // getKeyFrame is fed a frame counter, so a duration of 2 holds each image for 2 frames.
        oieQuiVole=new Animation(2f, oieframes);
    }


    public void render(Boule boule,Cactus c1,Cactus c2, Cactus c3,Oie o1,Oie o2) {
        // The button lock is released only when neither mouse nor touch is down, so one press
        // cannot trigger several buttons.
        if(!Gdx.input.isButtonPressed(0)&&!Gdx.input.isTouched())okbouton=true;
        // The reward of num*10 pieces is paid once, because faisable is cleared after payment.
        if(check&&faisable){
            if(son==1)missionacc.play((float) (0.8));
            System.out.println("OKOK");
            boule.pieces+=num*10;
            fait=true;faisable=false;
        }
    }
}
