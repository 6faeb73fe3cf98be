package com.obbevel.bumpy;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import java.io.File;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;

/**
 * Test harness: a headless libGDX with an 800x480 screen, a mocked GL20 and an input that the test
 * steers. Bump is driven by hand, frame by frame; saves land in the working directory (target/).
 */
public abstract class Harnais {
    static final String[] SAUVEGARDES = {"tpsdejeu", "sous", "montagnes", "moyenne", "parties", "numboule",
            "highscore", "boules", "langue", "son", "scores", "mission"};
    ApplicationType type = ApplicationType.HeadlessDesktop;
    boolean quitte;
    HeadlessApplication appli;
    Entree entree = new Entree();
    Bump jeu;

    static class Entree extends MockInput {
        int x, y;
        boolean touche, justeTouche;
        Set<Integer> touches = new HashSet<>(), justes = new HashSet<>();
        @Override public int getX() { return x; }
        @Override public int getX(int p) { return p == 0 ? x : 0; }
        @Override public int getY() { return y; }
        @Override public int getY(int p) { return p == 0 ? y : 0; }
        @Override public boolean isTouched() { return touche; }
        @Override public boolean isTouched(int p) { return p == 0 && touche; }
        @Override public boolean justTouched() { return justeTouche; }
        @Override public boolean isButtonPressed(int b) { return touche; }
        @Override public boolean isKeyPressed(int k) { return touches.contains(k); }
        @Override public boolean isKeyJustPressed(int k) { return justes.contains(k); }
    }

    @Before public void demarrer() {
        for (String f : SAUVEGARDES) new File(f).delete();
        appli = new HeadlessApplication(new ApplicationAdapter() {}) {
            @Override public ApplicationType getType() { return type; }
            @Override public void exit() { quitte = true; super.exit(); }
        };
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 800; }
            @Override public int getHeight() { return 480; }
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        GL20 gl = mock(GL20.class);
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.input = entree;
    }

    @After public void arreter() { appli.exit(); }

    void sauver(String fichier, String valeur) { Gdx.files.local(fichier).writeString(valeur, false); }

    String lire(String fichier) { return Gdx.files.local(fichier).readString(); }

    /** Starts the game as the launcher does; a language save skips the chooser. */
    Bump lancer() {
        jeu = new Bump();
        jeu.create();
        return jeu;
    }

    void images(int n) { for (int i = 0; i < n; i++) jeu.render(); }

    /** Presses at (x, y), y counted from the top as input is, for one frame, then lets go. */
    void toucher(float x, float y) {
        entree.x = (int) x; entree.y = (int) y;
        entree.touche = entree.justeTouche = true;
        jeu.render();
        entree.touche = entree.justeTouche = false;
    }

    /** Clicks a drawn button after a frame with nothing pressed, which frees the button lock; it answers on the fourth frame after the press. */
    void cliquer(Bouton b) {
        images(1);
        toucher(b.pos.x, jeu.h - b.pos.y);
        images(3);
    }

    /** Touches the centre of a ball in the market. */
    void toucherBoule(Boule b) { toucher(b.posmar.x, jeu.h - b.posmar.y - b.raybase); }

    /** Holds a key for one frame, as a fresh press. */
    void appuyer(int touche) {
        entree.touches.add(touche); entree.justes.add(touche);
        jeu.render();
        entree.touches.remove(touche); entree.justes.remove(touche);
    }

    /** Starts a run from the menu with the Play button. */
    void jouer() { cliquer(jeu.menujeu); }

    /** Puts the first cactus on the ball, so the run is lost on the next frame. */
    void perdre() {
        jeu.cactus1.pos.x = jeu.boule.pos.x;
        images(2);
    }

    /** Moves the cacti and coins far ahead, so that a long run meets none. */
    void ecarter() {
        for (Cactus c : new Cactus[] {jeu.cactus1, jeu.cactus2, jeu.cactus3}) c.pos.x = 1e6f;
        for (Piece p : new Piece[] {jeu.piece1, jeu.piece2, jeu.piece3, jeu.piece4, jeu.piece5}) p.pos.x = 1e6f;
    }

    /** The characters a layout holds. */
    static String texte(GlyphLayout g) {
        StringBuilder s = new StringBuilder();
        for (GlyphLayout.GlyphRun run : g.runs) for (BitmapFont.Glyph c : run.glyphs) s.append((char) c.id);
        return s.toString();
    }
}
