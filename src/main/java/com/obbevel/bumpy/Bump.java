/*
 * Runs a small runner game as a libGDX application in which the ball avoids geese and cacti,
 * collects coins and spends them on ball skins. Boolean flags choose which screens render draws
 * each frame: language choice, menu, instructions, stats, settings, scores, reset confirmation,
 * market, play, pause and game over. create loads saved progress from local files, each holding
 * one number or a semicolon-separated list, and builds the game objects and buttons, all of which
 * share one Mission instance. When the ball reports a loss during play, the game-over screen banks
 * coins, updates the high score and the score list, and writes them back; restart resets the
 * objects for a new run and reset wipes the saved progress.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Bump extends ApplicationAdapter implements   ApplicationListener { 
	SpriteBatch batch;
	/**
	 * Three copies of each scenery layer are placed side by side at x = 0, one width and two
	 * widths, using the first copy's size.
	 */
	Fond fond1, fond2, fond3;
	Boule boule;
	ShapeRenderer shape;
	BitmapFont font, fontinstr;
	/**
	 * The layouts are created once and refilled with setText before each draw, so no layout object
	 * is allocated per frame.
	 */
	GlyphLayout glymenu, glyhighscore, glymission, glyover, glysous, glypieces, glyscore,glymisacc ;
	Mission mission;
	Bouton menureset, oui, non, perdumenu, perdumarche, perdujeu,
	menuinstr, instrmenu, menustats, statsmenu, menujeu, menumarche, marchemenu, marchejeu, menuscores, scoresmenu,
	pausemenu, jeupause, pausejeu, menureglages, reglagesmenu, langue, montagnes,
	francais, anglais, son, quitter ;
	Montagne montagne1, montagne2, montagne3;
	Colline coline1, coline2, coline3;
	Cactus cactus1, cactus2, cactus3;
	Oie oie1, oie2; Piece piece1, piece2, piece3, piece4, piece5; 
	/**
	 * Holds the 20 market balls, where index i holds ball number i+1; the "boules" file stores
	 * these indices, not the numbers.
	 */
	ArrayList<Boule> boules;
	String nom = "";
	/**
	 * The screen size is read once in create, and every position and font scale is a fraction of
	 * these two values.
	 */
	float w, h;
	Texture restart;
	/**
	 * absolutetime is the saved total of play seconds; totaltime is the leftover seconds after
	 * whole hours and minutes are taken out, and play time adds to it.
	 */
	float totaltime = 0, absolutetime = 0, moyenne = 0;
	/**
	 * numboule is the skin in use and is saved to the "numboule" file; selectedskin is only set
	 * from it at load and is passed to the market drawing.
	 */
	int totalpieces = 0, numboule = 1, selectedskin = 1, totalsecondes = 0, totalminutes = 0, totalheures = 0;
	/**
	 * mont is 1 to draw the hill and mountain layers and 0 to hide them; mis mirrors the saved
	 * mission number.
	 */
	int partiesjouees = 0, mont = 1, mis;
	int readhigh;
	/**
	 * Screen flags; several can be true at once, and render draws every true one in a fixed order.
	 * perdu keeps the ball's lost state from the previous frame.
	 */
	boolean menu = false, jeu = false, marche = false, ecranperdu = false,
			instructions = false, stats = false, confirmation = false,
			confirmationmarche = false, highbattu = false, reglages = false,
			missionacc = false, choixlangue = true, perdu = false, scor = false;
	/**
	 * highscores is kept in descending order and capped at 50 entries; pieces is the coin figure
	 * computed for the stats screen.
	 */
	ArrayList<Integer> highscores; int pieces;

	@Override	public void create () {
		highscores = new ArrayList<Integer>();
		Gdx.input.setCatchBackKey(true);
		shape = new ShapeRenderer();
		font = new BitmapFont(Gdx.files.internal("polices/arialNoir.fnt"));
		fontinstr = new BitmapFont(Gdx.files.internal("polices/arialBlanc.fnt"));
		batch = new SpriteBatch();
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		
		// Appending an empty string creates the file if it is missing without changing what it
		// holds, so the read that follows finds a file; an empty file fails to parse and the catch
		// keeps the default value.
		Gdx.files.local("tpsdejeu").writeString("", true);
		try{	String read = Gdx.files.local("tpsdejeu").readString();
				absolutetime = Float.parseFloat(read);
				// Splits the seconds into hours, minutes and the rest; for example 3725 s gives 1
				// hour, (3725-3600)/60 = 2 minutes and 5 seconds.
				totalheures = (int) (absolutetime/3600);
				totalminutes = (int) ((absolutetime-totalheures*3600)/60) ;
				totaltime = absolutetime-totalminutes*60-totalheures*3600;}
		catch(Exception e){}
		Gdx.files.local("sous").writeString("", true);
		try{	String read = Gdx.files.local("sous").readString();
				totalpieces = Integer.parseInt(read);}
			catch(Exception e)
				{	totalpieces = 0;}
		Gdx.files.local("montagnes").writeString("", true);
		try{	String read = Gdx.files.local("montagnes").readString();
				mont = Integer.parseInt(read);}
			catch(Exception e){}
		Gdx.files.local("moyenne").writeString("", true);
		try{	String read = Gdx.files.local("moyenne").readString();
				moyenne = Float.parseFloat(read);}
			catch(Exception e){}
		Gdx.files.local("parties").writeString("", true);
		try{	String read = Gdx.files.local("parties").readString();
				partiesjouees = Integer.parseInt(read);}
			catch(Exception e){}
		Gdx.files.local("numboule").writeString("", true);
		try{	String read = Gdx.files.local("numboule").readString();
				// The saved skin also becomes the highlighted skin for the market.
				numboule = Integer.parseInt(read);
				selectedskin=numboule;}
			catch(Exception e){}
		Gdx.files.local("mission").writeString("", true);
		try{	String read = Gdx.files.local("mission").readString();
				mis = Integer.parseInt(read);}
			catch(Exception e){	mis = 1;}
		mission = new Mission(mis);
		boule = new Boule(numboule,false, mission, true);
		// Cacti start just past the right edge at 1.25, 1.875 and 2.5 widths, while the geese
		// start much farther out at 12.5 and 13.75 widths.
		cactus1 = new Cactus((float) (w*1.25)); cactus2 = new Cactus((float) (w*1.875)); cactus3 = new Cactus((float) (w*2.5));
		oie1 = new Oie((float) (w*12.5), boule, mission); oie2 = new Oie((float) (w*13.75), boule, mission);
		// Each coin gets a random x between w and 7w and a random y between 0.35h and 0.62h;
		// restart uses the same ranges.
		piece1 = new Piece((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece2 = new Piece((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece3 = new Piece((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece4 = new Piece((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece5 = new Piece((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		boules = new ArrayList<Boule>();
		fond1 = new Fond(0, mission);
		// The second and third tiles start where the previous one ends, so fond1 must be built
		// before the other two read its size.
		fond2 = new Fond(fond1.size.x, mission);
		fond3 = new Fond(fond1.size.x*2, mission);
		montagne1 = new Montagne(0, mission);
		montagne2 = new Montagne(montagne1.size.x, mission);
		montagne3 = new Montagne(montagne1.size.x*2, mission);
		coline1 = new Colline(0, mission);
		coline2 = new Colline(coline1.size.x, mission);
		coline3 = new Colline(coline1.size.x*2, mission);
		int i;
		// Builds the 20 market balls numbered 1 to 20.
		for(i=0; i<20; i++)	{	boules.add(new Boule(i+1,true, mission, false));}
		
		Gdx.files.local("highscore").writeString("", true);
		try{	String read = Gdx.files.local("highscore").readString();
				mission.high = Integer.parseInt(read);}
		catch(Exception e) { mission.high = 0; }
		Gdx.files.local("boules").writeString("", true);
		// The file holds owned ball indices, each written as ";i"; StringTokenizer skips the empty
		// token before the first separator. Each token marks that ball as owned and adds one to
		// the mission's ball count.
		StringTokenizer boulestring = new StringTokenizer(Gdx.files.local("boules").readString(),";");
		while(boulestring.hasMoreTokens()){	int bo = Integer.parseInt(boulestring.nextToken());
											boules.get(bo).possede = true;
											mission.cptboules++;	}
		Gdx.files.local("langue").writeString("", true);
		try{	String read = Gdx.files.local("langue").readString();
				mission.langue = Integer.parseInt(read);
				// A saved language skips the language screen and opens the menu; if the parse
				// fails, choixlangue stays true.
				choixlangue = false;
				menu = true;}
		catch(Exception e){}
		Gdx.files.local("son").writeString("", true);
		try{	String read = Gdx.files.local("son").readString();
				mission.son = Integer.parseInt(read);}
		catch(Exception e)
			{	mission.son = 1;}		
		Gdx.files.local("scores").writeString("", true);
		StringTokenizer scoress = new StringTokenizer(Gdx.files.local("scores").readString(),";");
		// Reads at most 50 scores; when the file holds fewer, nextToken throws on each remaining
		// pass and the catch lets the loop run out.
		for(i=0; i<50; i++) {
		try{	int bo = Integer.parseInt(scoress.nextToken());
				highscores.add(bo);}
		catch(Exception e){} }
		// Position and size are fractions of the screen, followed by the French and the English
		// label.
		menumarche = new Bouton(w*0.375f, h*0.31f, w*0.15f, h*0.08f, "Marché","Market",0.5f,0.5f,1f, mission) ;
		menujeu = new Bouton(w*0.625f, h*0.31f, w*0.15f, h*0.08f, "Jouer","Play", 0.5f,0.5f,1f, mission) ;
		menureset = new Bouton(w*0.073f,h*0.963f, w*0.14f, h*0.06f, "Réinitialiser","Reset",0.5f,0.5f,1f, mission) ;
		oui = new Bouton(w*0.24f, h*0.85f, w*0.09f, h*0.05f, "Oui","Yes", 0.8f,0.4f,0.4f, mission) ;
		non = new Bouton(w*0.36f, h*0.85f, w*0.09f, h*0.05f, "Non","No", 0.4f,0.8f,0.4f, mission) ;
		perdujeu = new Bouton(w*0.93f, h*0.03f, w*0.14f, h*0.06f, "Rejouer","Again",0.5f,0.5f,1f, mission) ;
		perdumarche = new Bouton(w*0.93f, h*0.1f, w*0.14f, h*0.06f, "Marché","Market", 0.5f,0.5f,1f, mission) ;
		perdumenu = new Bouton(w*0.93f, h*0.17f, w*0.14f, h*0.06f, "Menu","Menu", 0.5f,0.5f,1f, mission) ;
		jeupause = new Bouton(w*0.95f, h*0.97f, w*0.1f, h*0.06f, "Pause","Pause", 0.5f,0.5f,1f, mission) ;
		marchemenu = new Bouton(w*0.375f, h*0.05f, w*0.15f, h*0.08f, "Menu","Menu", 0.5f,0.5f,1f, mission) ;
		marchejeu = new Bouton(w*0.625f, h*0.05f, w*0.15f, h*0.08f, "Jouer","Play", 0.5f,0.5f,1f, mission) ;
		pausemenu = new Bouton(w*0.375f, h*0.2f, w*0.15f, h*0.08f, "Menu","Menu", 0.5f,0.5f,1f, mission) ;
		pausejeu = new Bouton(w*0.625f, h*0.2f, w*0.15f, h*0.08f, "Continuer","Resume",0.5f,0.5f,1f, mission) ;
		menuinstr = new Bouton(w*0.25f, h*0.19f, w*0.14f, h*0.06f, "Instructions","Instructions",0.5f,0.5f,1f, mission) ;
		instrmenu = new Bouton(w*0.927f, h*0.033f, w*0.14f, h*0.06f, "Menu","Menu",0.5f,0.5f,1f, mission) ;
		menustats = new Bouton(w*0.75f, h*0.19f, w*0.14f, h*0.06f, "Statistiques","Statistics",0.5f,0.5f,1f, mission) ;
		statsmenu = new Bouton(w*0.927f, h*0.033f, w*0.14f, h*0.06f, "Menu","Menu",0.5f,0.5f,1f, mission) ;
		menureglages = new Bouton(w*0.5f, h*0.19f, w*0.14f, h*0.06f, "Réglages","Settings",0.5f, 0.5f, 1f, mission) ;
		reglagesmenu = new Bouton(w*0.927f, h*0.033f, w*0.14f, h*0.06f, "Menu","Menu", 0.5f, 0.5f, 1f, mission) ;
		menuscores = new Bouton(w*0.5f, h*0.43f, w*0.14f, h*0.06f, "Scores","Scores", 0.5f, 0.5f, 1f, mission) ;
		scoresmenu = new Bouton(w*0.927f, h*0.033f, w*0.14f, h*0.06f, "Menu","Menu", 0.5f, 0.5f, 1f, mission) ;
		francais = new Bouton(w*0.5f, h*0.7f, w*0.2f, h*0.08f, "Français","Français", 0.5f, 0.5f, 1f, mission) ;
		anglais = new Bouton(w*0.5f, h*0.3f, w*0.2f, h*0.08f, "English",  "English",  0.5f, 0.5f, 1f, mission) ;
		langue = new Bouton(w*0.3f, h*0.894f, w*0.15f, h*0.06f, "Français","English",0.5f,0.5f,1f, mission) ;
		// The sound and mountain buttons start without text; renderreglages sets them to On or Off
		// every frame.
		son = new Bouton(w*0.3f, h*0.794f, w*0.1f, h*0.06f, "","",0.5f,0.5f,1f, mission) ;
		quitter = new Bouton(w*0.927f, h*0.037f, w*0.14f, h*0.06f, "Quitter","Quit",0.5f, 0.5f, 1f, mission) ;
		montagnes = new Bouton(w*0.3f, h*0.694f, w*0.1f, h*0.06f, "","",0.5f,0.5f,1f, mission) ;
		// The shared font is scaled to the screen width; each draw method sets its own scale again
		// before drawing.
		font.getData().setScale(w/600);
		glymenu = new GlyphLayout(font, "Menu");
		glyhighscore = new GlyphLayout();
		glyover = new GlyphLayout();
		glysous = new GlyphLayout();
		glypieces = new GlyphLayout();
		glymission = new GlyphLayout();
		glyscore = new GlyphLayout();
		glymisacc = new GlyphLayout();
		restart = new Texture("images/restart.png");	
	}
		
	/**
	 * If the app is paused during play, it comes back on the pause screen and not in a running
	 * game.
	 */
	@Override	public void pause() {	if(jeu){	jeu = false;	boule.pause = true;	}	}

	@Override	public void render () {		
		// The language screen comes first, and the flag checks that follow still run in the same
		// frame.
		if(choixlangue)	renderlangue();
		// The ball's explosion step runs whenever it has just lost, whatever screen is showing.
		if(boule.vientdeperdre) boule.explosion();
		if(ecranperdu){
			jeu = false;
			renderperdu();
			
			perdumenu.render(mission);
			perdujeu.render(mission);
			perdumarche.render(mission);
			
			// renderperdu adds one to cptperdu each frame, so these buttons respond only after
			// more than 10 game-over frames; BACK is checked while held and ENTER only on the
			// frame it goes down.
			if(boule.cptperdu > 10)	{
				if(perdumenu.click || Gdx.input.isKeyPressed(Keys.BACK)){
					menu = true;
					ecranperdu = false;	}
				if(perdujeu.click || Gdx.input.isKeyJustPressed(Keys.ENTER)){
					restart();
					jeu = true;
					ecranperdu = false;}
				if(perdumarche.click){
					marche = true;
					ecranperdu = false;}
			}
		}							
			if(menu){
				rendermenu();
				// The menu buttons are live only while no sub-screen is open; a sub-screen is
				// drawn over the menu later in the same frame.
				if(!stats && !instructions && !reglages && !scor){
					menujeu.render(mission);
					if(menujeu.click)	{	menu = false;	ecranperdu = false;	jeu = true;
											restart();	}
					menumarche.render(mission);
					if(menumarche.click)	{	menu = false;	marche = true;	}
					menureset.render(mission);
					if(menureset.click)	confirmation = true;
					menuinstr.render(mission);
					if(menuinstr.click)	instructions = true;
					menuscores.render(mission);
					if(menuscores.click)	scor = true;
					menustats.render(mission);
					if(menustats.click) {
						// Coins shown in stats are the bank plus the price of every owned ball,
						// divided by 10, minus num(num-1)/2; for example 500 banked, 300 in owned
						// balls and mission 3 give 80 - 3 = 77.
						int p = totalpieces;
						for(int i=0; i<boules.size(); i++){
							if(boules.get(i).possede == true)	p += boules.get(i).price;	}
						p /= 10;	p -= mission.num*(mission.num-1)/2;
						pieces = p;
						// Builds the hours, minutes and seconds for the stats screen again from
						// the saved total, since play time has changed totaltime.
						totalheures = (int) (absolutetime/3600);
						totalminutes = (int) ((absolutetime-totalheures*3600)/60) ;
						totaltime = absolutetime-totalminutes*60-totalheures*3600;
						totalsecondes = (int) (totaltime);
						stats = true;	}
					menureglages.render(mission);
					if(menureglages.click)	reglages = true;
					quitter.render(mission);
					if(quitter.click)		Gdx.app.exit();
				}
			}
			if(instructions){
				renderinstructions();
				instrmenu.render(mission);
				if(instrmenu.click || Gdx.input.isKeyPressed(Keys.BACK))	instructions = false;
			}
			if(stats){
				renderstats();
				statsmenu.render(mission);
				if(statsmenu.click || Gdx.input.isKeyPressed(Keys.BACK))	stats = false;
			}
			if(reglages){
				renderreglages();
				reglagesmenu.render(mission);
				if(reglagesmenu.click || Gdx.input.isKeyPressed(Keys.BACK))	reglages = false;
			}
			if(scor){
				renderscores();
				scoresmenu.render(mission);
				if(scoresmenu.click || Gdx.input.isKeyPressed(Keys.BACK))	scor = false;
			}
			// The reset question is drawn on top of the menu; choosing yes runs reset and closes
			// the box.
			if(confirmation){
				renderconfirmation();
				oui.render(mission);
				non.render(mission);
				if(oui.click){
					reset();	confirmation = false;}
				if(non.click || Gdx.input.isKeyPressed(Keys.BACK)){
					confirmation = false;}
			}	
			// okbouton is turned on each market frame so that rendermarche accepts touches on the
			// balls.
			if(marche){	mission.okbouton = true;
				rendermarche();
				marchemenu.render(mission);
				if(marchemenu.click || Gdx.input.isKeyPressed(Keys.BACK))	{
					menu = true;	marche = false;	}
				marchejeu.render(mission);
				if(marchejeu.click)	{	marche = false;	jeu = true;	restart();	}
			}
			if(boule.pause)	{
				renderpause();
					pausemenu.render(mission);
					// Leaving from pause marks the ball as lost and opens the menu; jeu is already
					// false, so the game-over branch below does not run.
					if(pausemenu.click)	{	boule.pause = false;	boule.perdu = true;
										menu = true; }
					pausejeu.render(mission);
					if(pausejeu.click || Gdx.input.isKeyJustPressed(Keys.BACK))	{
						boule.pause = false;	jeu = true; }	
			}
			// else: a resume with BACK does not reach the game's BACK check in the same frame.
			else if(jeu)	{	renderjeu();
						jeupause.render(mission);
				if(jeupause.click || Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.P))	{	jeu = false;	boule.pause = true;	}
				// Comparing with last frame's value makes this block run only on the first frame
				// the ball reports a loss. The average updates in place: average 100 over 4 games
				// plus a score of 200 gives (400+200)/5 = 120.
				if(boule.perdu && perdu == false){		
					ecranperdu = true;	
					moyenne = (moyenne*partiesjouees+boule.pts)/(partiesjouees+1);
					partiesjouees++;		
					Gdx.files.local("parties").writeString(""+partiesjouees, false);
					Gdx.files.local("tpsdejeu").writeString(""+absolutetime, false);
					Gdx.files.local("moyenne").writeString(""+moyenne, false);	
					jeu = false;
					}
				// Kept after the check so the next frame can see the change from not lost to lost.
				perdu = boule.perdu;
			}
	}
	public void rendermenu()	{
		mission.render(boule, cactus1, cactus2, cactus3, oie1, oie2);
		Gdx.gl.glClearColor(0.6f,0.6f,1f,0);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
			// The background image is drawn twice side by side and shifted down by a ninth of its
			// height.
			batch.draw(mission.dessinFond, 0, -fond1.size.y/9, fond1.size.x, fond1.size.y);
			batch.draw(mission.dessinFond, fond1.size.x, -fond1.size.y/9, fond1.size.x, fond1.size.y);
			font.getData().setScale(w/600);
			font.setColor(Color.BLACK);
			font.draw(batch,glymenu,(w/2-glymenu.width/2),h*11/16 ) ;
			font.getData().setScale(w/1400);
			glysous.setText(font, ""+totalpieces);
			// The coin total is right-aligned at the top, and the coin icon is a square 1.5 times
			// the text height placed just to its left.
			font.draw(batch, glysous, w-glysous.width-5, h-5);
            batch.draw(mission.dessinPiece,w-10-glysous.width-1.5f*glysous.height, h-5-1.5f*glysous.height, 1.5f*glysous.height, 1.5f*glysous.height);
            // The last run's points can also raise the high score here, and the new value is saved
            // straight away.
            if((int)boule.pts > mission.high)	{
				mission.high = (int) boule.pts;			
				Gdx.files.local("highscore").writeString(""+mission.high, false);		}						
			font.getData().setScale(w/1200);
			if(mission.langue == 1)	glyhighscore.setText(font,"Meilleur Score : "+mission.high);
			else glyhighscore.setText(font,"Highscore : "+mission.high);
			font.draw(batch, glyhighscore, w/2-glyhighscore.width/2, h*21/40);
			font.setColor(Color.PURPLE);		font.getData().setScale(w/1400);
			// The current objective appears in purple at the bottom left.
			glymission.setText(font, mission.objectif);
			font.draw(batch, glymission, 5, glymission.height+5);
		batch.end();
	}
	public void renderjeu()	{		
		// Both timers grow only while a run is being drawn, so time spent on pause or in menus is
		// not counted.
		totaltime += Gdx.graphics.getDeltaTime(); absolutetime += Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(0.6f,0.6f,1f,0);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The layers are rendered back to front: hills and mountains when enabled, then ground,
		// ball, coins and obstacles, and mission last.
		if(mont == 1){
			coline1.render(boule, mission);
			coline2.render(boule, mission);
			coline3.render(boule, mission);
			montagne1.render(boule, mission);
			montagne2.render(boule, mission);
			montagne3.render(boule, mission);
		}
		fond1.render(boule, mission);
		fond2.render(boule, mission);
		fond3.render(boule, mission);
		boule.render(mission);
		piece1.render(boule, mission); piece2.render(boule, mission); piece3.render(boule, mission);
		piece4.render(boule, mission); piece5.render(boule, mission);
		cactus1.render(boule, mission); cactus2.render(boule, mission); cactus3.render(boule, mission);
		oie1.render(boule, mission); oie2.render(boule, mission);
		mission.render(boule, cactus1, cactus2, cactus3, oie1, oie2);
		
		batch.begin();
		font.getData().setScale(w/1200);
		glyscore.setText(font,""+(int) boule.pts);
		font.draw(batch, glyscore, w/2-glyscore.width/2, h/6);
		font.getData().setScale(w/1300);
		glypieces.setText(font, ""+boule.pieces);
		font.draw(batch, glypieces, 5, h-5);			
	    batch.end();

		// cptpetit counts frames with the radius below 55% of its base, and cptgrand counts frames
		// at exactly the base radius; both go back to 0 only when the radius is strictly between
		// the two.
		if(boule.ray < 0.55f*boule.raybase) mission.cptpetit++;
		if(boule.ray == boule.raybase) mission.cptgrand++;
		if(boule.ray < boule.raybase && boule.ray > 0.55f*boule.raybase)	{ 
			mission.cptgrand = 0;	mission.cptpetit = 0; }
		// The two counters take turns: touching the ground at exactly h/4 adds to cptsol when they
		// are equal, and rising above it adds to cptsaut when cptsol is one ahead. From 0/0 that
		// gives ground 1/0, jump 1/1, landing 2/1.
		if(boule.pos.y == h/4 && mission.cptsol == mission.cptsaut) mission.cptsol++;
		if(boule.pos.y > h/4 && mission.cptsol == mission.cptsaut+1) mission.cptsaut++;
		}
	/**
	 * Draws the same scene as renderjeu, but the ball uses its pause drawing and neither timer
	 * advances.
	 */
	public void renderpause(){
		Gdx.gl.glClearColor(0.6f,0.6f,1f,0);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(mont == 1){
			coline1.render(boule, mission);coline2.render(boule, mission);coline3.render(boule, mission);
			montagne1.render(boule, mission);montagne2.render(boule, mission);montagne3.render(boule, mission);}
		fond1.render(boule, mission); fond2.render(boule, mission); fond3.render(boule, mission);
		boule.renderpause(mission);
		piece1.render(boule, mission); piece2.render(boule, mission); piece3.render(boule, mission);
		piece4.render(boule, mission); piece5.render(boule, mission);
		cactus1.render(boule, mission); cactus2.render(boule, mission); cactus3.render(boule, mission);
		oie1.render(boule, mission); oie2.render(boule, mission);
		mission.render(boule, cactus1, cactus2, cactus3, oie1, oie2);		
		batch.begin();
		font.getData().setScale(w/1200);
		glyscore.setText(font,""+(int) boule.pts);
		font.draw(batch, glyscore, w/2-glyscore.width/2, h/6);
		// The colour stays yellow for the high-score text as well, until a mission branch below
		// sets it again.
		font.setColor(Color.YELLOW);
		font.getData().setScale(w/1300);
		glypieces.setText(font, ""+boule.pieces);
		font.draw(batch, glypieces, 5, h-5);		
		font.getData().setScale(w/1200);
		if(mission.langue == 1)	glyhighscore.setText(font,"Meilleur score : "+mission.high);
		else glyhighscore.setText(font,"Highscore : "+mission.high);
		font.draw(batch, glyhighscore, w/2-glyhighscore.width/2, h*21/40);
		if(mission.fait){
			font.setColor(Color.GREEN);		font.getData().setScale(w/1400);
			glymisacc.setText(font, "Mission "+mission.num+" accomplie.");
			// The accomplished line sits above the objective line, using the objective layout's
			// height.
			font.draw(batch, glymisacc, 5, 10+glymisacc.height+glymission.height);
			glymission.setText(font, "Vous avez gagn\u00c8 "+mission.num*10);
			font.draw(batch, glymission, 5, glymission.height+5);
		}
		else {
			font.setColor(Color.PURPLE);		font.getData().setScale(w/1400);
			glymission.setText(font, mission.objectif);
			font.draw(batch, glymission, 5, glymission.height+5);
		}
		batch.end();	
	}
	public void renderperdu(){
		Gdx.gl.glClearColor(0.6f,0.6f,1f,0);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(mont == 1){
			coline1.render(boule, mission);coline2.render(boule, mission);coline3.render(boule, mission);
			montagne1.render(boule, mission);montagne2.render(boule, mission);montagne3.render(boule, mission);}
		fond1.render(boule, mission); fond2.render(boule, mission); fond3.render(boule, mission);
		boule.renderperdu(mission);
		piece1.render(boule, mission); piece2.render(boule, mission); piece3.render(boule, mission);
		piece4.render(boule, mission); piece5.render(boule, mission);
		cactus1.render(boule, mission); cactus2.render(boule, mission); cactus3.render(boule, mission);
		oie1.render(boule, mission); oie2.render(boule, mission);
		mission.render(boule, cactus1, cactus2, cactus3, oie1, oie2);		
		batch.begin();
		font.getData().setScale(w/1200);
		glyscore.setText(font,""+(int) boule.pts);
		font.draw(batch, glyscore, w/2-glyscore.width/2, h/6);		
		font.getData().setScale(w/1300);
		glypieces.setText(font, ""+boule.pieces);
		font.draw(batch, glypieces, 5, h-5);
		batch.end();
		
		// A finished mission is handled once: the number goes up, fait is cleared so this cannot
		// repeat, okmis stays on for display and the new number is saved.
		if(mission.fait){	mission.okmis = true;	mission.num++;	mis = mission.num;	mission.fait = false;
		Gdx.files.local("mission").writeString(""+mis, false);
		}
				
		boule.cptperdu++;
		// After 30 frames, 3 coins per frame move from the run to the bank; once 1 to 3 remain
		// they move all at once and the bank is saved. With 10 coins: 7, then 4, then 1, which is
		// banked in that same frame.
		if(boule.pieces > 2 && boule.cptperdu > 30){
			boule.pieces -= 3;	totalpieces += 3;
			if(boule.cptperdu % 4 == 0 && mission.son == 1)	mission.bruitdepiece.play(0.1f);
			}
		if(boule.pieces < 4 && boule.pieces != 0){
			totalpieces += boule.pieces;	boule.pieces = 0;
			Gdx.files.local("sous").writeString(""+totalpieces, false);
		}
		
		batch.begin();
		font.getData().setScale(w/600);
		if(mission.langue == 1)	glyover.setText(font,"Perdu");
			else glyover.setText(font, "Game Over");
		font.draw(batch, glyover, w/2-glyover.width/2, h*0.72f);
		font.getData().setScale(w/1400);
		glysous.setText(font, ""+totalpieces);
		font.draw(batch, glysous, w-glysous.width-5, h-5);
        batch.draw(mission.dessinPiece,w-10-glysous.width-1.5f*glysous.height, h-5-1.5f*glysous.height, 1.5f*glysous.height, 1.5f*glysous.height);
		// highbattu stays on until restart, so the label keeps saying new record on later frames.
		if((int) boule.pts > mission.high) {
			highbattu = true;
			mission.high = (int) boule.pts;			
			Gdx.files.local("highscore").writeString(""+mission.high, false);	}
		font.getData().setScale(w/1200);
		if(highbattu == false)	{
			if(mission.langue==1) glyhighscore.setText(font,"Meilleur score : "+mission.high);
			else glyhighscore.setText(font,"Highscore : "+mission.high);	}
		else{	
			if(mission.langue == 1) glyhighscore.setText(font,"Nouveau record : "+mission.high);
			else glyhighscore.setText(font,"New highscore : "+mission.high);}
		font.draw(batch, glyhighscore, w/2-glyhighscore.width/2, h*0.58f);
		//affichage de la mission !!!
		if( mission.okmis){
			font.getData().setScale(w/1400);
			// mission.num was already increased above, so num-1 is the mission just finished.
			if(mission.langue == 1)	glymisacc.setText(font, "Mission "+(mission.num-1)+" accomplie");
			else glymisacc.setText(font, "Mission "+(mission.num-1)+" done");
			font.draw(batch, glymisacc, 5, 10+glymisacc.height+glymission.height);
		}
		font.getData().setScale(w/1400);
		// The restart icon is 0.2h tall with its aspect ratio kept, centred on x = 0.9w and y =
		// 0.5h.
		batch.draw(restart, w*0.9f-h*0.1f*restart.getWidth()/restart.getHeight(), h*0.4f, h*0.2f*restart.getWidth()/restart.getHeight(), h*0.2f);
		batch.end();
		
		// Distance from the touch to the icon centre; input y is measured from the top, but 0.5h
		// is mid-height, so both systems give the same point.
		float dist = (float) Math.sqrt((Gdx.input.getX()-w*0.9)*(Gdx.input.getX()-w*0.9) + (Gdx.input.getY()-h*0.5)*(Gdx.input.getY()-h*0.5));
		if(dist <= h*0.1f && Gdx.input.justTouched() && boule.cptperdu > 10){	
			restart();	jeu = true;		ecranperdu = false;	
		}
		
		// Only on the first game-over frame, the score is added if it beats the 50th entry; when
		// the list is shorter, get(49) throws and the catch adds it anyway.
		if(boule.cptperdu==1){
			try	{	if((int) boule.pts > highscores.get(49))
					{addscore();}}
			catch(Exception e) { addscore(); }
		}
		// The scores file is emptied and rewritten entry by entry, each followed by ';', on every
		// game-over frame.
		Gdx.files.local("scores").writeString("", false);
		for(int i=0; i<highscores.size(); i++) 	Gdx.files.local("scores").writeString(String.valueOf(highscores.get(i))+";", true);

	}
	public void rendermarche(){
		if(Gdx.input.isKeyPressed(Keys.A)){
			totalpieces += 5000000;
			Gdx.files.local("sous").writeString(""+totalpieces, false);
		}
		Gdx.gl.glClearColor(0.6f,0.6f,1f,0);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		font.setColor(Color.YELLOW);
		font.getData().setScale(w/1400);
		glysous.setText(font, ""+totalpieces);
		font.draw(batch, glysous, w-glysous.width-5, h-5);
        batch.draw(mission.dessinPiece,w-10-glysous.width-1.5f*glysous.height, h-5-1.5f*glysous.height, 1.5f*glysous.height, 1.5f*glysous.height);
		batch.end(); 
		// Each ball is drawn in turn; the chosen skin spins at -10 and the others at -0.4.
		for(int i=0; i<boules.size(); i++){
			if(numboule == boules.get(i).num)	boules.get(i).vitrot = -10;
			else boules.get(i).vitrot = -0.4f;
			boules.get(i).rendermarche(selectedskin, totalpieces, mission);
			if(boules.get(i).confirmation == true)	{
				// An open purchase box closes if the price is more than the bank; yes or no count
				// only after more than 10 confirmation frames.
				if(boules.get(i).price > totalpieces)	boules.get(i).confirmation = false;
				if(boules.get(i).oui.click && boules.get(i).cptconf > 10){	
					boules.get(i).cptconf = 0;
					boules.get(i).possede = true;
					// A purchase takes the price from the bank, selects the ball, saves the skin,
					// the bank and the index, and adds the index to the owned list.
					totalpieces -= boules.get(i).price;
					numboule = boules.get(i).num;
					Gdx.files.local("numboule").writeString(""+numboule, false);
					Gdx.files.local("sous").writeString(""+totalpieces, false);
					if(mission.son == 1)	mission.missionacc.play(0.7f);
					mission.cptboules++;
					Gdx.files.local("boules").writeString(";"+i, true);
					boules.get(i).confirmation = false;
				}
				if(boules.get(i).non.click && boules.get(i).cptconf > 10){
					boules.get(i).cptconf = 0;
					boules.get(i).confirmation = false;
					if(mission.son==1)	mission.tap.play(0.3f);	} 
			}	
			// On a touch frame, any ball whose radius is above its base is acted on: an owned ball
			// becomes the skin, and an affordable unowned one opens its purchase box.
			if(mission.okbouton && (Gdx.input.justTouched() && boules.get(i).raybase < boules.get(i).ray))	{
											if(boules.get(i).possede == true) {
												numboule = boules.get(i).num;
												if(mission.son==1)	mission.tap.play(0.3f);
												Gdx.files.local("numboule").writeString(""+numboule, false);
												}
											else if(totalpieces >= boules.get(i).price && boules.get(i).confirmation == false) {
												boules.get(i).confirmation = true;
												if(mission.son==1)	mission.tap.play(0.3f);
											}
			}
		}
	}
	public void renderinstructions()	{
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(mission.langue == 1){
			batch.begin();
			fontinstr.getData().setScale(w/1500);
			// Each line sits 5% of the height below the one before, and the closing line gets a
			// 10% gap.
			float ph = 1;
			ph -= 0.05f;
			fontinstr.draw(batch, "Le but du jeu est d'éviter les oies et les cactus pour avancer le plus loin possible.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Pour sauter, touchez le côté droit de l'écran.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Vous pouvez faire un double saut en touchant une deuxième fois lorsque la boule est en l'air.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Pour vous baisser, touchez le côté gauche de l'écran.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Cette même commande vous permet aussi de retomber plus vite sur le sol.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Vous pouvez récolter des pièces sur votre parcours.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "Avec les pièces récoltées, vous pouvez acheter des boules avec différents motifs.", w*0.05f, h*ph);
			ph -= 0.10f;
			fontinstr.draw(batch, "Bonne chance !", w*0.3f, h*ph);
			batch.end();
		}
		else{
			batch.begin();
			fontinstr.getData().setScale(w/1500);
			float ph = 1;
			ph -= 0.05f;
			fontinstr.draw(batch, "The goal is to avoid cactus and geese in order to go further and further.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "You'll jump if you touch the right side of the screen.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "You can double jump if you touch a second time.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "You can become smaller if you touch the left side of the screen.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "The same command allows you to go back to the ground faster.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "You can collect coins all along your trip.", w*0.05f, h*ph);
			ph -= 0.05f;
			fontinstr.draw(batch, "With those coins, you can buy balls with different aspects.", w*0.05f, h*ph);
			ph -= 0.10f;
			fontinstr.draw(batch, "Good luck !", w*0.3f, h*ph);
			batch.end();
		}
	}
	public void renderstats()	{
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		fontinstr.getData().setScale(w/1500);
		float ph = 1;
		ph -= 0.05f;
		String aff="";
		// Minutes and seconds are padded to two digits and hours are not; 1 h 3 min 7 s shows as
		// 1:03:07.
		if(totalsecondes < 10 && totalminutes < 10){	aff = "0"+totalminutes+":0"+totalsecondes; }
		if(totalsecondes >= 10 && totalminutes < 10){	aff = "0"+totalminutes+":"+totalsecondes; }
		if(totalsecondes < 10 && totalminutes >= 10){	aff = totalminutes+":0"+totalsecondes; }
		if(totalsecondes >= 10 && totalminutes >= 10){	aff = totalminutes+":"+totalsecondes; }
		if(mission.langue == 1){
			fontinstr.draw(batch, "Temps total de jeu : "+totalheures+":"+aff, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Nombre de parties jouées : "+partiesjouees, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Score moyen obtenu : "+ (int) moyenne, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Nombre de pièces collectées : "+pieces, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
 		}
		else{
			fontinstr.draw(batch, "Total playing time : "+totalheures+":"+aff, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Number of games played : "+partiesjouees, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Average score obtained : "+ (int) moyenne, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "Collected coins : "+pieces, w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
			fontinstr.draw(batch, "", w*0.05f, h*ph);
			ph -= 0.07f;
		}
		batch.end();
	}
	public void renderscores(){
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		fontinstr.getData().setScale(w/1500);
		// Scores fill columns of ten: entry i goes in column i/10+1 of six-width steps and row
		// i%10 down from 0.90h; for example entry 23 lands at x = w/2, y = 0.66h.
		for(int i=0; i<highscores.size(); i++){ fontinstr.draw(batch, ""+highscores.get(i), (i/10+1)*w/6, h*(0.90f-0.08f*(i%10))) ;} 
		batch.end();
	}
	public void renderreglages(){
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		fontinstr.getData().setScale(w/1200);
		float ph = 1;
		ph -= 0.08f;
		if(mission.langue == 1){
			fontinstr.draw(batch, "Langue : ", w*0.05f, h*ph);
			ph -= 0.10f;
			//ligne de son actif et inactif
			fontinstr.draw(batch, "Son : ", w*0.05f, h*ph);
			ph -= 0.10f;
			//ligne des montagnes actives et inactives
			fontinstr.draw(batch, "Montagnes : ", w*0.05f, h*ph);
		}
		else{
			fontinstr.draw(batch, "Language : ", w*0.05f, h*ph);
			ph -= 0.10f;
			//ligne de son actif et inactif
			fontinstr.draw(batch, "Sound : ", w*0.05f, h*ph);
			ph -= 0.10f;
			//ligne des montagnes actives et inactives
			fontinstr.draw(batch, "Mountains : ", w*0.05f, h*ph);
		}
		batch.end();
		langue.render(mission);
		// Language switches between 1 and 2 and is saved; other values are left as they are.
		if(langue.click){	switch(mission.langue){
								case 1: mission.langue = 2;
										Gdx.files.local("langue").writeString("2", false);
										break;
								case 2: mission.langue = 1;	
										Gdx.files.local("langue").writeString("1", false);
										break;} }
		// Both texts of the sound button are refreshed from the current value before each draw.
		if(mission.son == 0)	{	son.texte.setText(mission.fontbout, "Off");
									son.text.setText(mission.fontbout, "Off");}
		if(mission.son == 1)	{	son.texte.setText(mission.fontbout, "On");
									son.text.setText(mission.fontbout, "On");}
		son.render(mission);
		// Sound switches between 0 and 1 and is saved as a single digit.
		if(son.click)	{	switch(mission.son){
								case 0: mission.son = 1;
										Gdx.files.local("son").writeString("1", false);
										break;
								case 1: mission.son = 0;	
										Gdx.files.local("son").writeString("0", false);
										break;} }
		if(mont == 0)	{	montagnes.texte.setText(mission.fontbout, "Off");
							montagnes.text.setText(mission.fontbout, "Off");}
		if(mont == 1)	{	montagnes.texte.setText(mission.fontbout, "On");
							montagnes.text.setText(mission.fontbout, "On");}
		montagnes.render(mission);
		// The mountain setting switches between 0 and 1, is saved, and takes effect on the next
		// frame drawn with scenery.
		if(montagnes.click){	switch(mont){
								case 0: mont = 1;
										Gdx.files.local("montagnes").writeString("1", false);
										break;
								case 1: mont = 0;	
										Gdx.files.local("montagnes").writeString("0", false);
										break;} }
	}
	public void renderlangue(){
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		anglais.render(mission); francais.render(mission); 
		// Choosing a language saves it and opens the menu, so this screen is not shown again at
		// launch.
		if(francais.click)	{	mission.langue = 1; menu = true;	choixlangue = false;	Gdx.files.local("langue").writeString("1", false); }
		if(anglais.click)  {	mission.langue = 2; menu = true;	choixlangue = false;	Gdx.files.local("langue").writeString("2", false); }
	}
	public void renderconfirmation() {
		shape.begin(ShapeType.Filled);
		shape.setColor(Color.BLACK);
		// A rounded box from 0.15w to 0.45w and 0.8h to h: two rectangles and four corner circles
		// of radius 0.02h.
		shape.rect(w*0.15f, h*0.82f, w*0.3f, h*0.16f);
		shape.rect(w*0.15f+h*0.02f, h*0.8f, w*0.3f-h*0.04f, h*0.2f);
		shape.circle(w*0.15f+h*0.02f, h*0.98f, h*0.02f);
		shape.circle(w*0.45f-h*0.02f, h*0.98f, h*0.02f);
		shape.circle(w*0.15f+h*0.02f, h*0.82f, h*0.02f);
		shape.circle(w*0.45f-h*0.02f, h*0.82f, h*0.02f); 
		shape.end();
		batch.begin();
		fontinstr.getData().setScale(w/1740f);
		fontinstr.setColor(Color.WHITE);
		if(mission.langue == 1){
			fontinstr.draw(batch, "Etes-vous sûr de vouloir", w*0.16f, h*0.98f);
			fontinstr.draw(batch, "réinitialiser tout le jeu ?", w*0.16f, h*0.93f);
		}
		else{
			fontinstr.draw(batch, "Are you sure you want to", w*0.16f, h*0.98f);
			fontinstr.draw(batch, "reset the whole game ?", w*0.16f, h*0.93f);
		}
		batch.end();
	}
	public void restart(){
		// Coins still held by the ball are banked before the ball restarts, and the shape renderer
		// is replaced with a new one.
		totalpieces += boule.pieces;
		shape.dispose();	shape = new ShapeRenderer();
		boule.restart(numboule);
		// Obstacles and coins return to the same start positions and coin ranges that create uses.
		cactus1.restart((float) (w*1.25)); cactus2.restart((float) (w*1.875)); cactus3.restart((float) (w*2.5));
		oie1.restart((float) (w*12.5), boule); oie2.restart((float) (w*13.75), boule);
		piece1.restart((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece2.restart((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece3.restart((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece4.restart((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		piece5.restart((float) (w+Math.random()*w*6.0), (float) (h*0.35+Math.random()*h*0.27));
		// Clears the per-run record flag and mission counters so that mission checks start fresh.
		highbattu = false;	mission.okmis = false;	
		mission.cptgrand = 0; mission.cptpetit = 0; mission.cptsaut = 0; mission.cptsol = 0;
		missionacc = false;	mission.faisable = true;
		mission.check = false;
	}	
	public void reset(){
		// Writes default values to the progress files; the language, sound and mountain settings
		// are kept.
		Gdx.files.local("sous").writeString("0", false);
		Gdx.files.local("mission").writeString("1", false);
		Gdx.files.local("boules").writeString("", false);
		Gdx.files.local("scores").writeString("", false);
		Gdx.files.local("numboule").writeString("1", false);
		Gdx.files.local("highscore").writeString("0", false);
		Gdx.files.local("parties").writeString("0", false);
		Gdx.files.local("tpsdejeu").writeString("0", false);
		Gdx.files.local("moyenne").writeString("0", false);
		highscores.clear();
		totalpieces = 0;	boule.pieces = 0;
		ecranperdu = false;		mis = 1;
		mission.num = 1;	mission.high = 0;		boule.pts = 0f;	absolutetime = 0;
		totalheures = 0; totalminutes = 0;	totalsecondes =	0;	totaltime = 0;
		partiesjouees = 0;	moyenne = 0;
		// The loop starts at index 1, so ball 0 stays owned and selected as the default skin.
		for(int i=1; i<boules.size(); i++){	boules.get(i).possede = false;	boules.get(i).selected = false;	}
		boules.get(0).selected = true;	numboule = 1;	mission.cptboules = 1;
	}
	/**
	 * Goes from index 49 down to 0 and keeps the lowest index whose score the new one strictly
	 * beats; an index past the end throws and is kept as well. With [300,200,100] and 150 this
	 * gives 2, so the list becomes [300,200,150,100]; a score lower than all ends at the list size
	 * and is appended, and a tie goes after the equal score.
	 */
	public void addscore(){
		int so = 0;
		if(highscores.size()>0){
			for(int i=49; i>=0; i--){
			try { if((boule.pts > highscores.get(i)))	so = i; }
			catch(Exception e){	so = i;	}
		}	try	{highscores.add(so, (int)boule.pts);}
			catch(Exception e) {highscores.add((int)boule.pts);}	}
		else	highscores.add((int)boule.pts);
		// Dropping index 50 keeps at most 50 scores; with fewer entries, the exception is ignored.
		try	{highscores.remove(50);}
		catch(Exception e) {}
	}
}
