/*
 * Holds the fonts, sounds, textures and renderers that the game objects draw and play with, plus
 * the state of the current mission. The constructor loads these resources and turns the goose
 * sprite sheet into an animation. render runs each frame with the ball, three cacti and two geese:
 * it picks the goal for mission num, checks it against the counters those objects update, writes
 * the goal text in the chosen language and pays the reward once. okbouton is shared with Bouton so
 * that one press does not trigger two buttons.
 */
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
    String objectif="";
    BitmapFont fontbout,fontblanc,font;
    ShapeRenderer shape;
    Sound bruitdepiece,perd,saute,missionacc,tap;
    Texture dessinCact,dessinOie,dessinPiece,dessinFond,dessinMontagne,dessincolines;
    Animation<TextureRegion> oieQuiVole;
    SpriteBatch batch;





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
        // Cells are taken row by row, left to right, and the last two of the 32 are dropped.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                if (I < 30) {
                    oieframes[I++] = tmp[i][j];

                }

            }
        }
        // Oie passes its frame counter as the time, so a duration of 2 shows each picture for two
        // frames.
        oieQuiVole=new Animation<>(2f, oieframes);
    }


    public void render(Boule boule,Cactus c1,Cactus c2, Cactus c3,Oie o1,Oie o2) {
        // Buttons may react again only once no mouse button or touch is held.
        if(!Gdx.input.isButtonPressed(0)&&!Gdx.input.isTouched())okbouton=true;
        // Goals go round twelve kinds, and the target grows with each round r.
        int k=(num-1)%12,r=(num-1)/12+1;
        boolean fr=langue==1;
        // num 14 gives k 1 and r 2, so the goal is collecting 10 coins; num 12 gives k 11, which
        // falls to the default of scoring 100 points.
        switch(k){
            case 0: check=cptsaut>=10*r; objectif=fr?"Sauter "+10*r+" fois":"Jump "+10*r+" times"; break;
            case 1: check=boule.piecesrecoltees>=5*r; objectif=fr?"Récolter "+5*r+" pièces":"Collect "+5*r+" coins"; break;
            case 2: check=boule.cptcact>=10*r; objectif=fr?"Passer "+10*r+" cactus":"Pass "+10*r+" cacti"; break;
            // Time goals compare frame counters with 60 counts per second shown: 60*r for r
            // seconds small, 600*r for 10*r seconds big.
            case 3: check=cptpetit>=60*r; objectif=fr?"Rester petit "+r+" s":"Stay small for "+r+" s"; break;
            case 4: check=boule.cptdouble>=3*r; objectif=fr?"Faire "+3*r+" doubles sauts":"Do "+3*r+" double jumps"; break;
            case 5: check=boule.cptoie>=2*r; objectif=fr?"Passer "+2*r+" oies":"Pass "+2*r+" geese"; break;
            case 6: check=boule.cptdessous>=2*r; objectif=fr?"Passer sous "+2*r+" oies d'affilée":"Pass under "+2*r+" geese in a row"; break;
            case 7: check=boule.cptdessus>=2*r; objectif=fr?"Passer au-dessus de "+2*r+" oies d'affilée":"Pass over "+2*r+" geese in a row"; break;
            case 8: check=cptgrand>=600*r; objectif=fr?"Rester grand "+10*r+" s":"Stay big for "+10*r+" s"; break;
            // This goal needs two passe flags set together and does not grow with r.
            case 9: check=(c1.passe?1:0)+(c2.passe?1:0)+(c3.passe?1:0)>=2; objectif=fr?"Sauter 2 cactus d'un coup":"Jump over 2 cacti at once"; break;
            case 10: check=cptboules>=r+1; objectif=fr?"Posséder "+(r+1)+" boules":"Own "+(r+1)+" balls"; break;
            default: check=boule.pts>=100*r; objectif=fr?"Marquer "+100*r+" points":"Score "+100*r+" points";
        }
        objectif="Mission "+num+" : "+objectif;
        // The reward of num*10 pieces is paid once: faisable is cleared after payment, and no
        // reward is paid while fait shows one still waiting on the loss screen.
        if(check&&faisable&&!fait){
            if(son==1)missionacc.play((float) (0.8));
            System.out.println("OKOK");
            // Mission 3, for example, pays 30 pieces.
            boule.pieces+=num*10;
            fait=true;faisable=false;
        }
    }
}
