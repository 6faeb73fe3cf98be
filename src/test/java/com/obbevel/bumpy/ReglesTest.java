/*
 * Checks the rules beneath the screens. It covers how create reads each save, how addscore orders
 * and trims the score list, and how coins reach the wallet after a loss. It also covers when the
 * lost screen's exits answer, the purchase limit and the counters behind missions. Tests set
 * fields such as mission.num, wallet amounts or positions directly, then run frames so the game's
 * own checks react.
 */
package com.obbevel.bumpy;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import java.util.Arrays;
import org.junit.Test;

/** The rules, branches and error paths that the game rests on. */
public class ReglesTest extends Harnais {

    @Test public void createRelitLesSauvegardes() {
        // With no saves the defaults hold: the chooser is open, there are no coins, mountains and
        // sound are on, ball 1 is used, and mission 1 starts with one owned ball counted.
        lancer();
        assertTrue(jeu.choixlangue);
        assertEquals(0, jeu.totalpieces); assertEquals(1, jeu.mont); assertEquals(0, jeu.moyenne, 0);
        assertEquals(0, jeu.partiesjouees); assertEquals(1, jeu.numboule); assertEquals(0, jeu.mission.high);
        assertEquals(1, jeu.mission.son); assertEquals(1, jeu.mission.num); assertEquals(1, jeu.mission.cptboules);
        assertTrue(jeu.highscores.isEmpty());
        // The values follow the order of SAUVEGARDES, one value per save.
        String[] valeurs = {"3725.5", "42", "0", "12.5", "3", "3", "99", ";2;;4", "2", "0", "30;20;10;", "5"};
        for (int i = 0; i < SAUVEGARDES.length; i++) sauver(SAUVEGARDES[i], valeurs[i]);
        lancer();
        // 3725.5 s gives 1 hour and 2 whole minutes.
        assertEquals(3725.5f, jeu.absolutetime, 0); assertEquals(1, jeu.totalheures); assertEquals(2, jeu.totalminutes);
        assertEquals(42, jeu.totalpieces); assertEquals(0, jeu.mont); assertEquals(12.5f, jeu.moyenne, 0);
        assertEquals(3, jeu.partiesjouees); assertEquals(3, jeu.numboule); assertEquals(3, jeu.boule.num);
        assertEquals(99, jeu.mission.high);
        // ";2;;4" marks the balls at indices 2 and 4 as owned and the empty field adds none, so
        // with the first ball three balls are counted.
        assertTrue(jeu.boules.get(2).possede && jeu.boules.get(4).possede && !jeu.boules.get(1).possede);
        assertEquals(3, jeu.mission.cptboules);
        assertFalse(jeu.choixlangue); assertTrue(jeu.menu); assertEquals(2, jeu.mission.langue);
        assertEquals(0, jeu.mission.son);
        assertEquals(Arrays.asList(30, 20, 10), jeu.highscores);
        assertEquals(5, jeu.mission.num);
    }

    @Test public void addscoreTrieEtGardeCinquante() {
        sauver("langue", "2");
        lancer();
        // Each added score is placed where it belongs in the descending list.
        jeu.highscores.addAll(Arrays.asList(300, 200, 100));
        jeu.boule.pts = 150; jeu.addscore();
        jeu.boule.pts = 50; jeu.addscore();
        jeu.boule.pts = 400; jeu.addscore();
        assertEquals(Arrays.asList(400, 300, 200, 150, 100, 50), jeu.highscores);
        jeu.highscores.clear();
        // The list holds fifty scores from 500 down to 10. Adding 255 puts it at index 25, between
        // 260 and 250, and the list is cut back to fifty, dropping 10 so that 20 is last.
        for (int i = 50; i >= 1; i--) jeu.highscores.add(i * 10);
        jeu.boule.pts = 255; jeu.addscore();
        assertEquals(50, jeu.highscores.size());
        assertEquals(Arrays.asList(260, 255, 250), jeu.highscores.subList(24, 27));
        assertEquals(20, (int) jeu.highscores.get(49));
    }

    @Test public void ecranPerduVerseLesPiecesAuPortefeuille() {
        sauver("langue", "2"); sauver("sous", "100");
        lancer();
        jouer();
        // Two coins go to the wallet at once on a loss: 100 becomes 102 and is saved.
        jeu.boule.pieces = 2;
        perdre();
        assertEquals(102, jeu.totalpieces);
        assertEquals("102", lire("sous"));
        images(10);
        cliquer(jeu.perdujeu);
        images(30);
        // Ten coins wait instead: pieces is still 10 after 29 more frames, becomes 7 on the next
        // with the wallet at 105, and is 0 two frames later with 112 saved.
        jeu.boule.pieces = 10;
        perdre();
        images(29);
        assertEquals(10, jeu.boule.pieces);
        images(1);
        assertEquals(7, jeu.boule.pieces);
        assertEquals(105, jeu.totalpieces);
        images(2);
        assertEquals(0, jeu.boule.pieces);
        assertEquals("112", lire("sous"));
    }

    @Test public void sortiesDeLEcranPerdu() {
        sauver("langue", "2");
        lancer();
        jouer();
        perdre();
        // Right after a loss the menu button does not answer; after eight more frames it does.
        cliquer(jeu.perdumenu);
        assertTrue(jeu.ecranperdu);
        images(8);
        cliquer(jeu.perdumenu);
        assertTrue(jeu.menu && !jeu.ecranperdu);
        jouer();
        perdre();
        images(12);
        cliquer(jeu.perdumarche);
        assertTrue(jeu.marche && !jeu.ecranperdu);
        cliquer(jeu.marchejeu);
        perdre();
        images(12);
        // A touch at (720, 240) on the lost screen starts a new run.
        toucher(720, 240);
        assertTrue(jeu.jeu && !jeu.ecranperdu);
        perdre();
        images(12);
        // Back on the lost screen returns to the menu.
        entree.touches.add(Keys.BACK);
        images(1);
        assertTrue(jeu.menu && !jeu.ecranperdu);
    }

    @Test public void achatRefuseSiLaBourseManque() {
        sauver("langue", "2"); sauver("sous", "999");
        lancer();
        cliquer(jeu.menumarche);
        Boule b2 = jeu.boules.get(1);
        // 999 is below the 1000 that ball 2 costs, so no confirmation opens. At 1000 it opens, and
        // when the wallet falls back to 999 the next frame closes it with no purchase.
        toucherBoule(b2);
        assertFalse(b2.confirmation);
        jeu.totalpieces = 1000;
        toucherBoule(b2);
        assertTrue(b2.confirmation);
        jeu.totalpieces = 999;
        images(1);
        assertFalse(b2.confirmation || b2.possede);
    }

    @Test public void objectifsDesMissions() {
        sauver("langue", "1");
        lancer();
        jouer();
        Mission m = jeu.mission;
        ecarter();
        // the round's growth: mission 13 is the first kind again, with twice the target
        m.num = 13; m.cptsaut = 10;
        // With the jump count still at 10 the check stays false, and the text is in French because
        // langue is 1.
        images(1);
        assertFalse(m.check);
        assertEquals("Mission 13 : Sauter 20 fois", m.objectif);
        m.cptsaut = 20;
        images(1);
        assertTrue(m.check);
        // two cacti passed in one jump
        m.num = 10; m.faisable = true;
        // The ball is raised to 300 so both cacti count as passed in one jump; one cactus alone is
        // not enough.
        jeu.boule.pos.y = 300;
        jeu.cactus1.passe = true;
        images(1);
        assertFalse(m.check);
        jeu.cactus3.passe = true;
        images(1);
        assertTrue(m.check);
        // frames spent small, then big: a size between the two resets both
        jeu.restart();
        ecarter();
        m.num = 4;
        // Holding at x 200 keeps the ball small: 20 frames are counted but fall short, and 80
        // frames in all meet mission 4.
        entree.x = 200; entree.y = 300; entree.touche = true;
        images(20);
        assertTrue(m.cptpetit > 0);
        assertFalse(m.check);
        images(60);
        assertTrue(m.check);
        entree.touche = false;
        // Five frames after the release, the small count is back to 0.
        images(5);
        assertEquals(0, m.cptpetit);
        m.num = 9;
        images(20);
        assertFalse(m.check);
        // Adding 600 frames to the big count meets mission 9 on the next frame.
        m.cptgrand += 600;
        images(1);
        assertTrue(m.check);
        // geese passed under, then over: each breaks the other's row
        m.num = 7;
        // Two geese passed with the ball at its own height meet mission 7.
        passerOie(jeu.boule.pos.y);
        passerOie(jeu.boule.pos.y);
        assertTrue(m.check);
        m.num = 8;
        // One goose passed with the ball at 300 clears cptdessous, and mission 8 is not met.
        passerOie(300);
        assertFalse(m.check);
        assertEquals(0, jeu.boule.cptdessous);
    }

    @Test public void missionDesBoulesPayeeUneFois() {
        sauver("langue", "2"); sauver("mission", "11"); sauver("sous", "1000");
        lancer();
        cliquer(jeu.menumarche);
        // Buying ball 2 spends the whole 1000, leaving 0 and making two owned balls.
        toucherBoule(jeu.boules.get(1));
        images(11);
        cliquer(jeu.boules.get(1).oui);
        cliquer(jeu.marchemenu);
        assertEquals("Mission 11 : Own 2 balls", jeu.mission.objectif);
        jouer();
        perdre();
        // After the loss and 80 frames the wallet has gone from 0 to 110 and mission 12 is saved.
        images(80);
        assertEquals(110, jeu.totalpieces);
        assertEquals("12", lire("mission"));
    }

    /** Brings the first goose to the ball with the ball at height y, for one frame, then sends it away. */
    void passerOie(float y) {
        jeu.boule.pos.y = y;
        // The goose is placed ten units ahead of the ball so the next frame brings them together.
        jeu.oie1.pos.x = jeu.boule.pos.x + 10;
        // The flag is cleared so this goose counts again on each call.
        jeu.oie1.dejapasse = false;
        images(1);
        // The goose is sent far away so that later frames do not meet it.
        jeu.oie1.pos.x = 1e6f;
    }
}
