/*
 * Plays Bump end to end through the harness. Each test writes the save files it needs, starts the
 * game with lancer, then moves between screens with clicks, touches and key presses. It checks
 * screen flags, the text drawn and the saves written. Frames advance one render at a time at 1/60
 * s, so a count of frames is a count of game steps. The harness deletes every save before each
 * test, so a test with no langue save first meets the language chooser.
 */
package com.obbevel.bumpy;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import org.junit.Test;

/** One test per thing a player does, played through Bump as a player would. */
public class JeuTest extends Harnais {

    /**
     * With no langue save the chooser opens, and picking English writes 2 and shows the menu. A
     * later click where the French button sits changes neither the mission's language nor the
     * save, so the choice is made only once.
     */
    @Test public void langueChoisieUneFois() {
        lancer();
        assertTrue(jeu.choixlangue);
        cliquer(jeu.anglais);
        assertTrue(jeu.menu);
        assertEquals("2", lire("langue"));
        images(2);
        cliquer(jeu.francais);
        assertEquals(2, jeu.mission.langue);
        assertEquals("2", lire("langue"));
    }

    @Test public void menuMontreEtOuvre() {
        sauver("langue", "2"); sauver("sous", "120"); sauver("highscore", "50");
        lancer();
        images(1);
        // Saves are read in create, so the menu already shows 50 and 120 on its first frame.
        assertEquals("Highscore : 50", texte(jeu.glyhighscore));
        assertEquals("120", texte(jeu.glysous));
        assertEquals("Mission 1 : Jump 10 times", texte(jeu.glymission));
        // Each screen flag is cleared by hand after its check, so the next click lands on the menu
        // again rather than on that screen.
        cliquer(jeu.menuinstr); assertTrue(jeu.instructions); jeu.instructions = false;
        cliquer(jeu.menustats); assertTrue(jeu.stats); jeu.stats = false;
        cliquer(jeu.menuscores); assertTrue(jeu.scor); jeu.scor = false;
        cliquer(jeu.menureglages); assertTrue(jeu.reglages); jeu.reglages = false;
        cliquer(jeu.menureset); assertTrue(jeu.confirmation); jeu.confirmation = false;
        // The market replaces the menu, so its own back button is clicked before Play can be
        // reached.
        cliquer(jeu.menumarche); assertTrue(jeu.marche); assertFalse(jeu.menu);
        cliquer(jeu.marchemenu);
        jouer(); assertTrue(jeu.jeu); assertFalse(jeu.menu);
    }

    @Test public void partieDefile() {
        sauver("langue", "1");
        lancer();
        jouer();
        float cactus = jeu.cactus1.pos.x, oie = jeu.oie1.pos.x, piece = jeu.piece1.pos.x;
        float sol = jeu.fond1.pos, montagne = jeu.montagne1.pos, colline = jeu.coline1.pos;
        double vitesse = jeu.boule.speed;
        // Thirty frames at 1/60 s are half a second of play: score and speed rise while cacti,
        // geese, coins and every background layer move left.
        images(30);
        assertTrue(jeu.boule.pts > 0);
        assertTrue(jeu.boule.speed > vitesse);
        assertTrue(jeu.cactus1.pos.x < cactus && jeu.oie1.pos.x < oie && jeu.piece1.pos.x < piece);
        assertTrue(jeu.fond1.pos < sol && jeu.montagne1.pos < montagne && jeu.coline1.pos < colline);
    }

    @Test public void toucheSauteEtRetrecit() {
        sauver("langue", "1");
        lancer();
        jouer();
        images(12);
        Boule b = jeu.boule;
        // A touch at x 600 is a jump, and one frame later the ball is above 120.
        toucher(600, 300);
        images(1);
        assertTrue(b.pos.y > 120);
        images(5);
        // Six frames into the jump, a second touch is a double jump: vertical speed becomes 12 and
        // one double jump is counted.
        toucher(600, 300);
        assertEquals(12, b.vit.y, 0.01);
        assertEquals(1, b.cptdouble);
        images(1);
        // A third touch in the same jump adds no further double jump.
        toucher(600, 300);
        assertEquals(1, b.cptdouble);
        // Holding at x 200 for three frames instead gives a downward pull of -2.4 and a radius
        // below the base one.
        entree.x = 200; entree.touche = true;
        images(3);
        assertEquals(-2.4f, b.acc.y, 0.001);
        assertTrue(b.ray < b.raybase);
    }

    @Test public void clavierSauteEtRetrecit() {
        // The Desktop type lets the keyboard drive. Space and Up do what the right-hand touch did,
        // and Down does what the held left-hand touch did, with the same numbers.
        type = ApplicationType.Desktop;
        sauver("langue", "1");
        lancer();
        jouer();
        images(12);
        Boule b = jeu.boule;
        appuyer(Keys.SPACE);
        images(1);
        assertTrue(b.pos.y > 120);
        images(5);
        appuyer(Keys.UP);
        assertEquals(12, b.vit.y, 0.01);
        assertEquals(1, b.cptdouble);
        images(1);
        appuyer(Keys.SPACE);
        assertEquals(1, b.cptdouble);
        entree.touches.add(Keys.DOWN);
        images(3);
        assertEquals(-2.4f, b.acc.y, 0.001);
        assertTrue(b.ray < b.raybase);
    }

    @Test public void pieceRecoltee() {
        sauver("langue", "1");
        lancer();
        jouer();
        Piece p = jeu.piece1;
        // The coin is placed at the top of the ball, pos.y + ray, so the next frame's contact test
        // collects it.
        p.pos.set(jeu.boule.pos.x, jeu.boule.pos.y + jeu.boule.ray);
        images(1);
        assertTrue(p.gagnee);
        assertEquals(1, jeu.boule.piecesrecoltees);
        // Thirty frames later pieces reads 10 for that single coin, and the coin is no longer
        // marked as won.
        images(30);
        assertEquals(10, jeu.boule.pieces);
        assertFalse(p.gagnee);
    }

    @Test public void perteEtEcranPerdu() {
        sauver("langue", "2");
        lancer();
        jouer();
        images(50);
        // Fifty frames give a non-zero score, and pieces is set to 10 so the wallet check has a
        // known sum.
        jeu.boule.pieces = 10;
        perdre();
        // The score is read right after the loss, so it is the value expected in the highscore and
        // the saves.
        int pts = (int) jeu.boule.pts;
        assertTrue(jeu.ecranperdu);
        // Forty frames give the fragments time to appear and the ten coins time to reach the
        // wallet.
        images(40);
        assertTrue(jeu.boule.morceaux.get(0).size > 0);
        assertEquals("Game Over", texte(jeu.glyover));
        assertEquals("New highscore : " + pts, texte(jeu.glyhighscore));
        assertEquals(10, jeu.totalpieces);
        assertEquals("10", lire("sous"));
        assertEquals("" + pts, lire("highscore"));
        // As the first game, the score list holds one entry with its separator, the game count is
        // 1, and the average equals that score.
        assertEquals(pts + ";", lire("scores"));
        assertEquals("1", lire("parties"));
        assertEquals(jeu.boule.pts, Float.parseFloat(lire("moyenne")), 0.001);
        assertTrue(Float.parseFloat(lire("tpsdejeu")) > 0);
        // Enter on the lost screen starts a new run.
        appuyer(Keys.ENTER);
        assertTrue(jeu.jeu);
        assertFalse(jeu.ecranperdu);
    }

    @Test public void pauseEtReprise() {
        sauver("langue", "2"); sauver("highscore", "77");
        lancer();
        jouer();
        // P pauses the game: the cactus keeps its place over two frames, and the pause screen
        // shows the highscore, the current score and the mission.
        appuyer(Keys.P);
        assertTrue(jeu.boule.pause);
        float x = jeu.cactus1.pos.x;
        images(2);
        assertEquals(x, jeu.cactus1.pos.x, 0);
        assertEquals("Highscore : 77", texte(jeu.glyhighscore));
        assertEquals("" + (int) jeu.boule.pts, texte(jeu.glyscore));
        assertEquals("Mission 1 : Jump 10 times", texte(jeu.glymission));
        // The resume and pause buttons toggle pause, while the menu button ends the run and marks
        // it lost.
        cliquer(jeu.pausejeu);
        assertTrue(jeu.jeu);
        assertFalse(jeu.boule.pause);
        cliquer(jeu.jeupause);
        assertTrue(jeu.boule.pause);
        cliquer(jeu.pausemenu);
        assertTrue(jeu.menu);
        assertTrue(jeu.boule.perdu);
        jouer();
        // The lifecycle pause call also pauses the ball and leaves the run screen.
        jeu.pause();
        assertTrue(jeu.boule.pause);
        assertFalse(jeu.jeu);
    }

    @Test public void missionAccomplieEtRelue() {
        sauver("langue", "2");
        lancer();
        jouer();
        // Cacti and coins are sent away, so ten jumps fit in one run.
        ecarter();
        images(12);
        // Each touch is followed by 45 frames, three quarters of a second, before the next jump.
        for (int i = 0; i < 10; i++) { toucher(600, 300); images(45); }
        assertTrue(jeu.mission.fait);
        // Ten frames after the mission is done, pieces reads 10 although no coin was met.
        images(10);
        assertEquals(10, jeu.boule.pieces);
        // The next mission is written only at the loss: number 2 is saved and the done message is
        // shown.
        perdre();
        assertEquals(2, jeu.mission.num);
        assertEquals("2", lire("mission"));
        assertEquals("Mission 1 done", texte(jeu.glymisacc));
        images(10);
        cliquer(jeu.perdujeu);
        // After the restart, P brings up the pause screen, where the text of mission 2 is drawn.
        appuyer(Keys.P);
        images(1);
        assertEquals("Mission 2 : Collect 5 coins", texte(jeu.glymission));
        // A fresh start reads the saved mission number.
        lancer();
        assertEquals(2, jeu.mission.num);
    }

    @Test public void marcheAchatEtChoix() {
        // 1500 coins buy ball 2 at 1000, leaving 500.
        sauver("langue", "2"); sauver("sous", "1500");
        lancer();
        cliquer(jeu.menumarche);
        assertEquals(20, jeu.boules.size());
        Boule b2 = jeu.boules.get(1), b3 = jeu.boules.get(2);
        toucherBoule(b2);
        assertTrue(b2.confirmation);
        images(11);
        cliquer(b2.oui);
        assertTrue(b2.possede);
        assertEquals(500, jeu.totalpieces);
        assertEquals("500", lire("sous"));
        assertEquals("2", lire("numboule"));
        // The boules save lists owned indices, each after a separator; here the only one is index
        // 1.
        assertEquals(";1", lire("boules"));
        // After key A the wallet reads 5,000,500, and refusing ball 3 spends none of it.
        appuyer(Keys.A);
        toucherBoule(b3);
        images(11);
        cliquer(b3.non);
        assertFalse(b3.possede || b3.confirmation);
        assertEquals(5000500, jeu.totalpieces);
        // Touching an owned ball selects it without buying it: ball 1 writes numboule 1, then ball
        // 2 selects 2, which the next run uses.
        toucherBoule(jeu.boules.get(0));
        assertEquals("1", lire("numboule"));
        toucherBoule(b2);
        assertEquals(2, jeu.numboule);
        cliquer(jeu.marchejeu);
        assertEquals(2, jeu.boule.num);
    }

    @Test public void instructionsDansLaLangue() {
        sauver("langue", "1");
        lancer();
        cliquer(jeu.menuinstr);
        // The font is spied only once the screen is open, so the next frame's draw calls are
        // recorded.
        jeu.fontinstr = spy(jeu.fontinstr);
        images(1);
        // Language 1 gives the French text.
        verify(jeu.fontinstr).draw(any(), eq("Bonne chance !"), anyFloat(), anyFloat());
        cliquer(jeu.instrmenu);
        assertFalse(jeu.instructions);
        cliquer(jeu.menuinstr);
        // The Back key leaves the instructions just as the button does.
        entree.touches.add(Keys.BACK);
        images(1);
        assertFalse(jeu.instructions);
    }

    @Test public void statistiques() {
        sauver("langue", "2"); sauver("tpsdejeu", "3725.5"); sauver("parties", "4"); sauver("moyenne", "150.5");
        sauver("sous", "500"); sauver("boules", ";1"); sauver("mission", "3");
        lancer();
        cliquer(jeu.menustats);
        jeu.fontinstr = spy(jeu.fontinstr);
        images(1);
        // 3725.5 s is 1 h 2 min 5.5 s, drawn as 1:02:05, and the average 150.5 is drawn as 150.
        verify(jeu.fontinstr).draw(any(), eq("Total playing time : 1:02:05"), anyFloat(), anyFloat());
        verify(jeu.fontinstr).draw(any(), eq("Number of games played : 4"), anyFloat(), anyFloat());
        verify(jeu.fontinstr).draw(any(), eq("Average score obtained : 150"), anyFloat(), anyFloat());
        // (500 in the wallet + 1000 for ball 2) / 10, less the rewards of missions 1 and 2
        verify(jeu.fontinstr).draw(any(), eq("Collected coins : 147"), anyFloat(), anyFloat());
        cliquer(jeu.statsmenu);
        assertFalse(jeu.stats);
    }

    @Test public void scoresEnColonnes() {
        sauver("langue", "2"); sauver("scores", "1100;1000;900;800;700;600;500;400;300;200;100;");
        lancer();
        cliquer(jeu.menuscores);
        jeu.fontinstr = spy(jeu.fontinstr);
        images(1);
        // The first score, 1100, is drawn at x = 800/6 and y = 0.9 of the height. The eleventh,
        // 100, is drawn at 2·800/6 on the same top row, so the first column holds ten scores.
        verify(jeu.fontinstr).draw(any(), eq("1100"), eq(800f / 6), eq(480 * 0.90f));
        verify(jeu.fontinstr).draw(any(), eq("100"), eq(2 * 800f / 6), eq(480 * 0.90f));
        cliquer(jeu.scoresmenu);
        assertFalse(jeu.scor);
    }

    @Test public void reglagesSauves() {
        sauver("langue", "2");
        lancer();
        cliquer(jeu.menureglages);
        // Language goes from 2 to 1, and sound and mountains from 1 to 0, each written at once; a
        // fresh start reads all three back.
        cliquer(jeu.langue);
        assertEquals("1", lire("langue"));
        cliquer(jeu.son);
        assertEquals("0", lire("son"));
        cliquer(jeu.montagnes);
        assertEquals("0", lire("montagnes"));
        cliquer(jeu.reglagesmenu);
        assertFalse(jeu.reglages);
        lancer();
        assertEquals(1, jeu.mission.langue);
        assertEquals(0, jeu.mission.son);
        assertEquals(0, jeu.mont);
    }

    @Test public void reinitialisation() {
        sauver("langue", "2"); sauver("sous", "900"); sauver("mission", "4"); sauver("boules", ";1");
        sauver("scores", "50;"); sauver("highscore", "50"); sauver("numboule", "2");
        sauver("moyenne", "24.5");
        lancer();
        cliquer(jeu.menureset);
        // Both No and the Back key close the confirmation and leave the saves as they were.
        cliquer(jeu.non);
        assertFalse(jeu.confirmation);
        cliquer(jeu.menureset);
        entree.touches.add(Keys.BACK);
        images(1);
        entree.touches.clear();
        assertFalse(jeu.confirmation);
        assertEquals("900", lire("sous"));
        assertEquals("24.5", lire("moyenne"));
        cliquer(jeu.menureset);
        // Yes resets every listed save, along with the mission in memory, the owned balls and the
        // score list.
        cliquer(jeu.oui);
        for (String[] s : new String[][] {{"sous", "0"}, {"mission", "1"}, {"boules", ""}, {"scores", ""},
                {"numboule", "1"}, {"highscore", "0"}, {"parties", "0"}, {"tpsdejeu", "0"}, {"moyenne", "0"}}) assertEquals(s[1], lire(s[0]));
        assertEquals(1, jeu.mission.num);
        assertEquals(1, jeu.mission.cptboules);
        assertFalse(jeu.boules.get(1).possede);
        assertTrue(jeu.highscores.isEmpty());
    }

    @Test public void quitter() {
        sauver("langue", "2");
        lancer();
        // The quit button calls exit on the app, and the harness records that call.
        cliquer(jeu.quitter);
        assertTrue(quitte);
    }

    @Test public void sonsSelonReglage() {
        sauver("langue", "2");
        lancer();
        Sound saut = mock(Sound.class);
        // A mock takes the place of the jump sound so its plays can be counted.
        jeu.mission.saute = saut;
        jouer();
        images(12);
        toucher(600, 300);
        images(2);
        // With sound on, a jump plays at volume 0.2.
        verify(saut).play(0.2f);
        // With sound set to 0, the second jump plays nothing, so only the one earlier call is
        // counted.
        jeu.mission.son = 0;
        images(45);
        toucher(600, 300);
        images(2);
        verify(saut, times(1)).play(anyFloat());
    }
}
