/*
 * Runs a player ball for a libGDX side-scroller, and the same class also draws that ball as a
 * buyable tile in a shop grid. The constructor sizes everything from the screen. `render` then
 * moves the ball up and down each frame, reads keyboard or touch input, grows or shrinks the
 * radius, and moves the two positions `poscact` and `posoie` leftwards. `renderpause`,
 * `renderperdu` and `rendermarche` are the other frame paths. All but `renderperdu` call `skin`,
 * which draws the spinning pattern picked by `num`. `explosion` seeds the fragments that
 * `renderperdu` draws, and `restart` resets per-run state so one instance can be reused.
 */
package com.obbevel.bumpy;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Boule {

    /**
     * Resize request: 1 grows `ray` toward `raybase`, -1 shrinks it toward `raybase / 2`, and 0
     * holds it. The input methods set it and `render` carries it out one step of `raybase / 30`
     * per frame.
     */
    int grossit = 0;

    int pieces = 0;

    int cptdessous = 0;
    int cptdessus = 0;
    int cptcact = 0;
    int cptoie = 0;
    int cptpiece = 0;
    int piecesrecoltees = 0;
    /**
     * Frames of `render` since construction or `restart`; `commandesClavier` ignores jumps until
     * it passes 10.
     */
    int cpt = 0;
    int cptperdu = 0;
    /**
     * Frames since the last `renderpause` call; touch input is ignored until it passes 5 (down) or
     * 10 (up), so the touch that ends a pause does not also act.
     */
    int cptpause = 0;
    int n = 0;
    int cpt0 = 0;
    int cpt1 = 0;
    /**
     * Counts frames while the purchase confirmation is shown; nothing in this class resets it.
     */
    int cptconf = 0;
    /**
     * `cptdroite` and `cptgauche` count consecutive frames with the right or left screen half
     * touched, so the touch pressed more recently has the smaller count.
     */
    int cptdroite = 0;
    int cptgauche = 0;
    /**
     * Double jumps made this run.
     */
    int cptdouble = 0;

    /**
     * Base radius taken from the screen height, e.g. a 480 px tall screen gives 480 / 13.333 ≈ 36
     * px; `ray` is the live radius that shrinks, grows and enlarges on hover.
     */
    float raybase = (float) (Gdx.graphics.getHeight() / 13.333);
    float ray = raybase;
    /**
     * Start 2.5 and 13.75 screen widths to the right; each unpaused `render` lowers them by
     * `speed` and by 4/3 of `speed`.
     */
    float poscact = (float) (Gdx.graphics.getWidth() * 2.5);
    float posoie = (float) (Gdx.graphics.getWidth() * 13.75);
    float pts = 0;
    /**
     * `getWidth() / 80` is integer division before widening to double, so an 800 px width gives 10
     * but a 1000 px width gives 12, not 12.5.
     */
    double speed = Gdx.graphics.getWidth() / 80;

    /**
     * `per` holds last frame's `perdu`, so `vientdeperdre` is true only on the single frame where
     * `perdu` turns from false to true.
     */
    boolean perdu = false;
    boolean pause = false;
    boolean marche = false;
    boolean per = false;
    boolean vientdeperdre = false;
    boolean confirmation = false;
    /**
     * Allows one extra jump per time in the air; it is cleared whenever `render` finds the ball on
     * the ground.
     */
    boolean doublesaut = false;
    /**
     * True only when `pos.y` is exactly `h / 4`, which holds after the ground clamp in `render`
     * assigns that value.
     */
    boolean ausol = true;
    boolean tenfonce = true;
    /**
     * Previous frame's touch state for pointers 1 and 0, so a double jump needs a fresh touch
     * rather than a held one.
     */
    boolean touched1 = false;
    boolean touched0 = false;
    boolean perduoie = false;
    boolean perducact = false;

    /**
     * One renderer per ball; `skin` and `rendermarche` each begin and end it themselves.
     */
    ShapeRenderer shape = new ShapeRenderer();

    /**
     * Reused to measure the price text so it can be centred on the ball.
     */
    GlyphLayout glyprix;

    /**
     * Screen size captured at construction and re-read by `restart`; `raybase` is not recomputed
     * with them.
     */
    float h = Gdx.graphics.getHeight();
    float w = Gdx.graphics.getWidth();

    /**
     * `pos` is the bottom of the ball, so every drawing and the hit circle use `pos.y + ray` as
     * the centre. Only the y parts of `vit` and `acc` change in this class.
     */
    Vector2 pos;
    Vector2 vit;
    Vector2 acc;

    /**
     * Exists only when the constructor gets `jeu` true; `explosion` and `renderperdu` need such an
     * instance.
     */
    ArrayList<Morceau> morceaux;

    int num;
    boolean selected;
    /**
     * False only for shop balls other than number 1; an unowned tile is greyed out and shows its
     * price.
     */
    boolean possede;

    /**
     * Unit direction vectors for the skin patterns. Each is turned by `vitrot` degrees per `skin`
     * call, but only when the current skin uses it, so unused ones keep older angles until
     * `restart` realigns them all.
     */
    Vector2 vect0;
    Vector2 vect45;
    Vector2 vect90;
    Vector2 vect120;
    Vector2 vect135;
    Vector2 vect240;
    /**
     * Degrees accumulated for the two half-disc arcs of skin 20.
     */
    float angle;
    /**
     * Degrees of spin per frame, negative for clockwise. On the ground it matches rolling without
     * slipping, in the air it decays, and in the shop it is fixed at -0.4.
     */
    float vitrot;
    /**
     * Hit circle, created only when `mar` is false; `render` needs it.
     */
    Circle circle;

    Bouton oui;
    Bouton non;

    /**
     * Both come from the `num` switch in the constructor; `posmar` is the tile's resting bottom
     * position in the shop grid.
     */
    int price;
    Vector2 posmar;
    /**
     * Pointer distance to the ball centre, recomputed each `rendermarche` call for hover
     * detection.
     */
    float dist;

    /**
     * `n` picks skin, price and shop slot, `mar` means a shop tile, `jeu` means a playable ball
     * that needs explosion fragments.
     */
    public Boule(int n, boolean mar, Mission mis, boolean jeu){
        // Sets the shared font scale from the radius, e.g. a radius of 36 gives a scale of 1.2.
        mis.font.getData().setScale(ray / 30);
        glyprix = new GlyphLayout();

        // Integer division of the screen size: the ball starts at a quarter width and rests on the
        // ground line at a quarter height.
        pos = new Vector2(Gdx.graphics.getWidth() / 4, Gdx.graphics.getHeight() / 4);
        vit = new Vector2(0, 0);
        acc = new Vector2(0, 0);

        if(jeu){
            morceaux = new ArrayList<>();
            for(int i = 0; i < 20; i++) morceaux.add(new Morceau());
        }

        num = n;
        marche = mar;
        // Ball 1 is always owned, and a ball built outside the shop counts as owned.
        if(num != 1 && mar){
            possede = false;
        }else{
            possede = true;
        }

        vect0 = new Vector2(0, 1);
        vect45 = new Vector2(0, 1);
        vect45.rotate(45);
        vect90 = new Vector2(1, 0);
        vect120 = new Vector2(0, 1);
        vect120.rotate(120);
        vect135 = new Vector2(0, 1);
        vect135.rotate(135);
        vect240 = new Vector2(0, 1);
        vect240.rotate(240);
        angle = 0;

        // The rolling rate is the distance per frame over the circumference, in degrees. With
        // speed 10 and ray 36 that is -3600 / (6.28 × 36) ≈ -15.9 degrees per frame.
        if(!mar){
            vitrot = (float) (-(speed * 360) / (6.28 * ray));
            circle = new Circle(pos.x, pos.y + ray, ray);
        }else{
            vitrot = -0.4f;
        }

        // Lays the 20 balls out in 5 columns at x = 1, 3, 5, 7, 9 tenths of the width and 4 rows
        // at 33, 24, 15, 6 forty-seconds of the height. Prices rise with the number. Values
        // outside 1 to 20 leave `price` 0 and `posmar` null.
        switch (num){
            case 1:
                price = 0;
                posmar = new Vector2(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() * 33 / 42);
                break;

            case 2:
                price = 1000;
                posmar = new Vector2(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() * 24 / 42);
                break;

            case 3:
                price = 1000;
                posmar = new Vector2(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() * 15 / 42);
                break;

            case 4:
                price = 2000;
                posmar = new Vector2(Gdx.graphics.getWidth() / 10, Gdx.graphics.getHeight() * 6 / 42);
                break;


            case 5:
                price = 2000;
                // Integer arithmetic truncates: on an 800×480 screen this slot is x = 240 and y =
                // 480 × 33 / 42 = 377 (377.1 truncated).
                posmar = new Vector2(Gdx.graphics.getWidth() * 3 / 10, Gdx.graphics.getHeight() * 33 / 42);
                break;

            case 6:
                price = 5000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 3 / 10, Gdx.graphics.getHeight() * 24 / 42);
                break;

            case 7:
                price = 5000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 3 / 10, Gdx.graphics.getHeight() * 15 / 42);
                break;

            case 8:
                price = 10000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 3 / 10, Gdx.graphics.getHeight() * 6 / 42);
                break;


            case 9:
                price = 10000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 5 / 10, Gdx.graphics.getHeight() * 33 / 42);
                break;

            case 10:
                price = 20000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 5 / 10, Gdx.graphics.getHeight() * 24 / 42);
                break;

            case 11:
                price = 20000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 5 / 10, Gdx.graphics.getHeight() * 15 / 42);
                break;

            case 12:
                price = 50000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 5 / 10, Gdx.graphics.getHeight() * 6 / 42);
                break;


            case 13:
                price = 50000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 7 / 10, Gdx.graphics.getHeight() * 33 / 42);
                break;

            case 14:
                price = 100000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 7 / 10, Gdx.graphics.getHeight() * 24 / 42);
                break;

            case 15:
                price = 100000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 7 / 10, Gdx.graphics.getHeight() * 15 / 42);
                break;

            case 16:
                price = 200000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 7 / 10, Gdx.graphics.getHeight() * 6 / 42);
                break;


            case 17:
                price = 200000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 9 / 10, Gdx.graphics.getHeight() * 33 / 42);
                break;

            case 18:
                price = 500000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 9 / 10, Gdx.graphics.getHeight() * 24 / 42);
                break;

            case 19:
                price = 500000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 9 / 10, Gdx.graphics.getHeight() * 15 / 42);
                break;

            case 20:
                price = 1000000;
                posmar = new Vector2(Gdx.graphics.getWidth() * 9 / 10, Gdx.graphics.getHeight() * 6 / 42);
                break;
        }

        // A new vector rather than `posmar` itself, so hover changes to `pos.y` in `rendermarche`
        // never move the resting slot.
        if(marche) pos = new Vector2(posmar.x, posmar.y);

        // Initial placement only; `rendermarche` repositions both buttons beside the tile each
        // frame it shows them.
        oui = new Bouton(0.24f * w, 0.85f * h, 0.075f * w, 0.05f * h, "Oui", "Yes", 0.4f, 0.8f, 0.4f, mis);
        non = new Bouton(0.36f * w, 0.85f * h, 0.075f * w, 0.05f * h, "Non", "No", 0.8f, 0.4f, 0.4f, mis);
    }

    /**
     * Draws first, so the frame shows last frame's position, then integrates. `vit` is updated
     * before `pos`, so a change of acceleration takes effect in the same frame.
     */
    public void render(Mission mis){
        skin();
        vit.y += acc.y;
        pos.y += vit.y;
        circle.setPosition(pos.x, pos.y + ray);
        circle.setRadius(ray);
        // Score grows with speed relative to width, e.g. speed 10 on an 800 px width adds 0.0375
        // per frame.
        pts += 3 * speed / w;
        cpt++;
        cptpause++;

        // `w` is a float, so this adds 0.0015 px per frame on an 800 px width and scales with
        // wider screens.
        speed += 0.0015 * w / 800;


        // `ausol` still holds last frame's value here, so the sound plays only on the frame the
        // ball first rises off the ground.
        if(ausol && pos.y > h / 4 && mis.son == 1) mis.saute.play(0.2f);


        // Landing stops all vertical motion and clears acceleration, so gravity applies only
        // between a jump and its landing.
        if(pos.y < h / 4){
            pos.y = h / 4;
            vit.y = 0;
            acc.y = 0;
        }

        if(pos.y == h / 4){
            ausol = true;
        }else{
            ausol = false;
        }

        // The desktop build reads the keyboard; every other platform reads touches.
        if(Gdx.app.getType() == ApplicationType.Desktop){
            commandesClavier();
        }else{
            commandesTactile();
        }

        System.out.println("" + cptcact);

        // Steps of `raybase / 30` take 15 frames to go between half size and full size.
        if(grossit == 1){
            if(ray < raybase){
                ray += raybase / 30;
            }else{
                grossit = 0;
            }
        }
        if(grossit == -1){
            if(ray > raybase / 2){
                ray -= raybase / 30;
            }else{
                grossit = 0;
            }
        }


        // On the ground the spin is recomputed from the current speed and radius, so a shrunken
        // ball spins faster. In the air it loses 3% per frame.
        if(ausol){
            doublesaut = false;
            vitrot = (float) (-(speed * 360) / (6.28 * ray));
        }else{
            vitrot *= 0.97;
        }

        if(perdu && !per){
            vientdeperdre = true;
        }else{
            vientdeperdre = false;
        }

        per = perdu;


        // Only the scrolling positions respect `pause`; physics and input above still run.
        if(!pause){
            poscact -= speed;
            posoie -= 4 * speed / 3;
        }

    }

    /**
     * Draws the ball without moving it, restarts the pause counter so touch input stays blocked
     * for a few frames after resuming, and lets the spin decay.
     */
    public void renderpause(Mission mis){
        skin();
        cptpause = 0;
        vitrot *= 0.97;
    }

    /**
     * Draws the fragments seeded by `explosion` instead of the ball, and keeps the same loss-edge
     * detection as `render` so `vientdeperdre` still fires once.
     */
    public void renderperdu(Mission mis){
        for (int i = 0; i < morceaux.size(); i++){
            morceaux.get(i).render(mis);
        }
        if(perdu && !per){
            vientdeperdre = true;
        }else{
            vientdeperdre = false;
        }

        per = perdu;
    }

    /**
     * Draws one shop tile. `sel` is the selected ball number, and `sous` is compared with the
     * price to colour it.
     */
    public void rendermarche(int sel, int sous, Mission mis){
        skin();

        if(sel == num){
            selected = true;
        }else{
            selected = false;
        }

        // Input y counts down from the top, so `h - getY()` converts it to the drawing's bottom-up
        // y before measuring to the centre `pos.y + ray`.
        dist = (float) Math.sqrt((Gdx.input.getX() - pos.x) * (Gdx.input.getX() - pos.x) + (h - Gdx.input.getY() - (pos.y + ray)) * (h - Gdx.input.getY() - (pos.y + ray)));

        // Hovering enlarges the radius to 1.2 × `raybase` and lowers the bottom by 0.2 ×
        // `raybase`. The centre stays at `posmar.y + raybase` either way, so the ball grows in
        // place. `skin` already drew this frame, so the change shows next frame.
        if(dist < ray){
            ray = (float) (raybase * 1.2);
            pos.y = (float) (posmar.y - raybase * 0.2);
        }else{
            ray = raybase;
            pos.y = posmar.y;
        }

        mis.batch.begin();

        mis.font.getData().setScale(w / 800);

        // The batch is ended before the shape renderer begins and restarted after, so the two are
        // never active together. The grey disc at the hovered size hides the skin underneath.
        if(!possede){
            mis.batch.end();
            shape.begin(ShapeRenderer.ShapeType.Filled);
            shape.setColor(Color.GRAY);
            shape.circle(pos.x, pos.y + ray, raybase * 1.2f, 40);
            shape.end();
            mis.batch.begin();

            mis.font.getData().setScale(w / 800);
            // Green when the amount `sous` covers the price, red otherwise.
            if(sous >= price){
                mis.font.setColor(Color.GREEN);
            }else{
                mis.font.setColor(Color.RED);
            }
            glyprix.setText(mis.font, "" + price);
            // Centred on the ball centre using the measured layout width and height.
            mis.font.draw(mis.batch, glyprix, pos.x - glyprix.width / 2, pos.y + ray + glyprix.height / 2);
        }

        mis.batch.end();

        // Draws a black rounded rectangle from two overlapping rectangles and four corner circles
        // of radius 0.02 × h. It spans ±w/10 around the tile and vertically matches the hovered
        // ball, from `posmar.y - 0.2 × raybase` to `posmar.y + 2.2 × raybase`.
        if(confirmation){
            cptconf++;

            shape.begin(ShapeRenderer.ShapeType.Filled);
            shape.setColor(Color.BLACK);
            shape.rect(posmar.x - w / 10 + h * 0.02f, posmar.y - raybase * 0.2f, w / 5 - h * 0.04f, raybase * 2.4f);
            shape.rect(posmar.x - w / 10, posmar.y - raybase * 0.2f + h * 0.02f, w / 5, raybase * 2.4f - h * 0.04f);
            shape.circle(posmar.x - w / 10 + h * 0.02f, posmar.y - raybase * 0.2f + h * 0.02f, h * 0.02f);
            shape.circle(posmar.x - w / 10 + h * 0.02f, posmar.y + raybase * 2.2f - h * 0.02f, h * 0.02f);
            shape.circle(posmar.x - w / 10 + w / 5 - h * 0.02f, posmar.y - raybase * 0.2f + h * 0.02f, h * 0.02f);
            shape.circle(posmar.x - w / 10 + w / 5 - h * 0.02f, posmar.y + raybase * 2.2f - h * 0.02f, h * 0.02f);
            shape.end();

            mis.batch.begin();

            mis.fontblanc.getData().setScale(w / 2100);

            mis.fontblanc.setColor(Color.WHITE);
            // Language 1 shows French text, any other value English.
            if(mis.langue == 1){
                mis.fontblanc.draw(mis.batch, "Acheter pour " + price + " ?", posmar.x - w / 11, posmar.y + raybase * 2.2f - raybase * 0.2f);
            }else{
                mis.fontblanc.draw(mis.batch, "Buy for " + price + " ?", posmar.x - w / 11, posmar.y + raybase * 2.2f - raybase * 0.2f);
            }

            mis.batch.end();

            // The confirm and cancel buttons sit w/20 to the right and left of the tile's x,
            // recomputed every frame so they follow the tile.
            oui.pos.x = posmar.x + w / 20;
            oui.pos.y = posmar.y + h / 20 - raybase * 0.2f;
            non.pos.x = posmar.x - w / 20;
            non.pos.y = posmar.y + h / 20 - raybase * 0.2f;

            oui.render(mis);
            non.render(mis);
        }
    }

    /**
     * Reads up to two touch pointers each frame and turns them into left-half (fall or shrink) and
     * right-half (jump and grow) actions.
     */
    public void commandesTactile(){
        boolean tap1 = Gdx.input.isTouched(1);
        boolean tap0 = Gdx.input.isTouched(0);
        float x1 = Gdx.input.getX(1);
        float x0 = Gdx.input.getX(0);
        boolean gauche;
        boolean droite;

        // A pointer counts on the left half only if its x is non-zero. The right half ignores
        // touches in the top tenth of the screen, since input y grows downward.
        if((tap1 && x1 < w / 2 && x1 != 0) || (tap0 && x0 < w / 2 && x0 != 0)){
            gauche = true;
        }else{
            gauche = false;
        }
        if((tap1 && x1 > w / 2 && Gdx.input.getY(1) > h * 0.1f) || (tap0 && x0 > w / 2 && Gdx.input.getY(0) > h * 0.1f)){
            droite = true;
        }else{
            droite = false;
        }

        if(droite){
            cptdroite++;
        }else{
            cptdroite = 0;
        }
        if(gauche){
            cptgauche++;
        }else{
            cptgauche = 0;
        }


        //TOUCHER BAS
        if((gauche && !droite) || ((gauche && droite) && cptgauche < cptdroite)){
            // If both halves are held, the newer touch wins. Left acts only when its count is
            // smaller; for example, left held for 3 frames and right for 20 means fall. In the air
            // the acceleration becomes -h/200, four times the jump gravity of -h/800.
            if(cptpause > 5){
                if (!ausol){
                    acc.y = -h / 200;
                    grossit = -1;
                }else{
                    grossit = -1;
                }
            }
        }

        //TOUCHER HAUT
        if(cptpause > 10){
            // Ties go to the right half. For example, left held 30 frames and right just pressed
            // (count 1) means jump. With h = 480 a ground jump gives vit 12 and acc -0.6, rising
            // 11.4 + 10.8 + … + 0.6 = 114 px over 19 frames.
            if(((droite && !gauche) || ((gauche && droite) && cptgauche >= cptdroite))){
                grossit = 1;
                if (ausol){
                    vit.y = h / 40;
                    acc.y = -h * 0.00125f;
                }else if(doublesaut == false && ((tap0 && !touched0 && x0 > w / 2) || (tap1 && !touched1 && x1 > w / 2))){
                    doublesaut = true;
                    cptdouble++;
                    vit.y = h / 40;
                    acc.y = (float) (-h * 0.00125);
                }
            }
        }

        // With no finger down the ball always grows back toward full size.
        if(!Gdx.input.isTouched()){
            grossit = 1;
        }


        // Stored after all checks so next frame's double-jump test can tell a new touch from a
        // held one.
        if(tap0){
            touched0 = true;
        }else{
            touched0 = false;
        }
        if(tap1){
            touched1 = true;
        }else{
            touched1 = false;
        }
    }

    /**
     * Same actions from keys: DOWN falls fast in the air and shrinks on the ground, UP or SPACE
     * jumps, and releasing DOWN regrows.
     */
    public void commandesClavier(){
        if(!ausol && Gdx.input.isKeyPressed(Input.Keys.DOWN) && !perdu){
            if(!pause) acc.y = -h / 200;
            grossit = -1;
        }
        if(pos.y == h / 4){
            if(Gdx.input.isKeyPressed(Input.Keys.DOWN) && !perdu){
                grossit = -1;
                pos.y = h/4;
            }
        }
        if(!perdu){
            if(!pause){
                // Holding the key repeats ground jumps on each landing, while the double jump
                // below needs a key pressed this very frame. Holding DOWN blocks jumping, and the
                // first 10 frames of a run ignore jumps.
                if(cpt > 10 && !Gdx.input.isKeyPressed(Input.Keys.DOWN) && (Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.SPACE))){
                    if (ausol){
                        vit.y = h / 40;
                        acc.y = (float) (-h * 0.00125);
                    }else if(doublesaut == false && (Gdx.input.isKeyJustPressed (Input.Keys.UP) || Gdx.input.isKeyJustPressed (Input.Keys.SPACE))){
                        doublesaut = true;
                        cptdouble++;
                        vit.y = h / 40;
                        acc.y = (float) (-h * 0.00125);
                    }
                }
            }
        }
        if(!Gdx.input.isKeyPressed(Input.Keys.DOWN)){
            grossit = 1;
        }
    }

    /**
     * Puts the ball back into the state of a new run and switches to skin `n`, so the same
     * instance can be replayed without rebuilding it.
     */
    public void restart(int n){
        poscact = (float) (Gdx.graphics.getWidth() * 2.5);
        posoie = (float) (Gdx.graphics.getWidth() * 13.75);
        perdu = false;
        pause = false;

        per = false;
        perduoie = false;
        perducact = false;
        vientdeperdre = false;
        confirmation = false;

        speed = Gdx.graphics.getWidth() / 80;
        grossit = 0;

        pieces = 0;

        doublesaut = false;
        ausol = true;

        cptdessous = 0;
        cptdessus = 0;
        cptcact = 0;
        cptoie = 0;
        cptpiece = 0;
        piecesrecoltees = 0;

        cpt = 0;
        pts = 0;
        cptperdu = 0;
        cptpause = 0;
        cptdroite = 0;
        cptgauche = 0;
        cptdouble = 0;

        h = Gdx.graphics.getHeight();
        w = Gdx.graphics.getWidth();

        pos.x = Gdx.graphics.getWidth() / 4;
        pos.y = Gdx.graphics.getHeight() / 4;
        vit.y = 0;
        acc.y = 0;

        vitrot = (float) (-(speed * 360) / (6.28 * ray));

        ray = raybase;

        num = n;

        // All direction vectors are realigned, not only the ones the old skin used, so the new
        // skin starts upright.
        vect0.set(0, 1);
        vect45.set(0, 1);
        vect45.rotate(45);
        vect90.set(1, 0);
        vect120.set(0, 1);
        vect120.rotate(120);
        vect135.set(0, 1);
        vect135.rotate(135);
        vect240.set(0, 1);
        vect240.rotate(240);
        angle = 0;
    }

    /**
     * Spreads the fragments over the ball's bounding box: x in [pos.x − ray, pos.x + ray) and y in
     * [pos.y, pos.y + 2·ray). Each fragment gets a size of 0.15 × `ray`. Horizontal speed is 0.1
     * to 1.1 times `speed`, and vertical speed is the same factor times the current `vit.y`, so it
     * is zero on the ground and downward when falling.
     */
    public void explosion(){
        for(int i = 0; i < morceaux.size(); i++){
            morceaux.get(i).size = ray * 0.15f;
            morceaux.get(i).pos.x = pos.x - ray + (float) (Math.random() * 2 * ray);
            morceaux.get(i).pos.y = pos.y + (float) (Math.random() * 2 * ray);
            morceaux.get(i).vit.x = (float) ((Math.random() + 0.1f) * speed);
            morceaux.get(i).vit.y = (float) ((Math.random() + 0.1f) * vit.y);
        }
    }

    /**
     * Draws every pattern inside a single filled begin/end pair. Each case first rotates only the
     * directions it reads. All shapes are centred on `pos.y + ray` and scaled by `ray`, so size
     * changes and hover apply to every skin.
     */
    public void skin(){
        shape.begin(ShapeRenderer.ShapeType.Filled);

        switch (num){
            // A black disc with white dots of radius ray/4 at three quarters of the radius; skins
            // 2 to 4 add dots at 120°, 90° and the centre.
            case 1:
                vect0.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);
                shape.circle(pos.x + vect0.x * 3 * ray / 4, pos.y + ray + vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x - vect0.x * 3 * ray / 4, pos.y + ray - vect0.y * 3 * ray / 4, ray / 4, 40);

                break;



            case 2:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);
                shape.circle(pos.x + vect0.x * 3 * ray / 4, pos.y + ray + vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x + vect120.x * 3 * ray / 4, pos.y + ray + vect120.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x + vect240.x * 3 * ray / 4, pos.y + ray + vect240.y * 3 * ray / 4, ray / 4, 40);

                break;



            case 3:
                vect0.rotate(vitrot);
                vect90.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);
                shape.circle(pos.x + vect0.x * 3 * ray / 4, pos.y + ray + vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x - vect0.x * 3 * ray / 4, pos.y + ray - vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x + vect90.x * 3 * ray / 4, pos.y + ray + vect90.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x - vect90.x * 3 * ray / 4, pos.y + ray - vect90.y * 3 * ray / 4, ray / 4, 40);

                break;



            case 4:
                vect0.rotate(vitrot);
                vect90.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);
                shape.circle(pos.x + vect0.x * 3 * ray / 4, pos.y + ray + vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x - vect0.x * 3 * ray / 4, pos.y + ray - vect0.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x + vect90.x * 3 * ray / 4, pos.y + ray + vect90.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x - vect90.x * 3 * ray / 4, pos.y + ray - vect90.y * 3 * ray / 4, ray / 4, 40);
                shape.circle(pos.x, pos.y + ray, ray / 4, 40);

                break;



            case 5:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);
                // A white rim triangle with a black triangle of half size inside leaves a
                // triangular outline.
                shape.triangle(pos.x + vect0.x * ray, pos.y + ray + vect0.y * ray, pos.x + vect120.x * ray, pos.y + ray + vect120.y * ray, pos.x + vect240.x * ray, pos.y + ray + vect240.y * ray);

                shape.setColor(Color.BLACK);
                shape.triangle(pos.x + vect0.x * ray / 2, pos.y + ray + vect0.y * ray / 2, pos.x + vect120.x * ray / 2, pos.y + ray + vect120.y * ray / 2, pos.x + vect240.x * ray / 2, pos.y + ray + vect240.y * ray / 2);


                break;

            case 6:
                vect0.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);

                // One step per pixel of radius lays overlapping dots from the centre out to 0.9 ×
                // ray on both sides, forming a bar; e.g. ray 36 draws 72 circles. Skins 7 and 8
                // repeat this along three or four spokes.
                for(int i = 0; i < ray; i++){
                    shape.circle(pos.x + vect0.x * 9 * i / 10, pos.y + ray + vect0.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x - vect0.x * 9 * i / 10, pos.y + ray - vect0.y * 9 * i / 10, ray / 10, 40);
                }

                break;



            case 7:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);

                for(int i = 0; i < ray; i++){
                    shape.circle(pos.x + vect0.x * 9 * i / 10, pos.y + ray + vect0.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x + vect120.x * 9 * i / 10, pos.y + ray + vect120.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x + vect240.x * 9 * i / 10, pos.y + ray + vect240.y * 9 * i / 10, ray / 10, 40);
                }

                break;



            case 8:
                vect0.rotate(vitrot);
                vect90.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);

                for(int i = 0; i < ray; i++){
                    shape.circle(pos.x + vect0.x * 9 * i / 10, pos.y + ray + vect0.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x - vect0.x * 9 * i / 10, pos.y + ray - vect0.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x + vect90.x * 9 * i / 10, pos.y + ray + vect90.y * 9 * i / 10, ray / 10, 40);
                    shape.circle(pos.x - vect90.x * 9 * i / 10, pos.y + ray - vect90.y * 9 * i / 10, ray / 10, 40);
                }

                break;


            case 9:
                vect0.rotate(vitrot);
                vect45.rotate(vitrot);
                vect90.rotate(vitrot);
                vect135.rotate(vitrot);

                // A white disc under a black one of 0.93 × ray leaves a thin rim, then eight thin
                // spokes run along the four directions both ways.
                shape.setColor(Color.WHITE);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray * 0.93f, 40);

                shape.setColor(Color.WHITE);

                for(int i = 0; i < ray; i++){
                    shape.circle(pos.x + vect0.x * 9 * i / 10, pos.y + ray + vect0.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x - vect0.x * 9 * i / 10, pos.y + ray - vect0.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x + vect90.x * 9 * i / 10, pos.y + ray + vect90.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x - vect90.x * 9 * i / 10, pos.y + ray - vect90.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x + vect45.x * 9 * i / 10, pos.y + ray + vect45.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x - vect45.x * 9 * i / 10, pos.y + ray - vect45.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x + vect135.x * 9 * i / 10, pos.y + ray + vect135.y * 9 * i / 10, ray * 0.05f, 40);
                    shape.circle(pos.x - vect135.x * 9 * i / 10, pos.y + ray - vect135.y * 9 * i / 10, ray * 0.05f, 40);
                }

                break;



            case 10:
                vect0.rotate(vitrot);
                vect90.rotate(vitrot);

                // Every 4 px a white disc then a black disc 1 px smaller leave a 1 px white ring,
                // giving concentric circles.
                for(int i = 0; i < ray; i += 4){
                    shape.setColor(Color.WHITE);
                    shape.circle(pos.x, pos.y + ray, ray - i - 1, 40);
                    shape.setColor(Color.BLACK);
                    shape.circle(pos.x, pos.y + ray, ray - i - 2, 40);
                }

                shape.setColor(Color.WHITE);

                shape.circle(pos.x + vect0.x * 9 * ray / 10, pos.y + ray + vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect0.x * 9 * ray / 10, pos.y + ray - vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x + vect90.x * 9 * ray / 10, pos.y + ray + vect90.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect90.x * 9 * ray / 10, pos.y + ray - vect90.y * 9 * ray / 10, ray / 10, 40);


                break;



            case 11:
                vect0.rotate(vitrot);
                vect45.rotate(vitrot);
                vect90.rotate(vitrot);
                vect135.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                shape.setColor(Color.WHITE);

                // Four dots near the rim on the axes and four halfway out on the diagonals.
                shape.circle(pos.x + vect0.x * 9 * ray / 10, pos.y + ray + vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect0.x * 9 * ray / 10, pos.y + ray - vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x + vect90.x * 9 * ray / 10, pos.y + ray + vect90.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect90.x * 9 * ray / 10, pos.y + ray - vect90.y * 9 * ray / 10, ray / 10, 40);

                shape.circle(pos.x + vect45.x * ray / 2, pos.y + ray + vect45.y * ray / 2, ray / 10, 40);
                shape.circle(pos.x - vect45.x * ray / 2, pos.y + ray - vect45.y * ray / 2, ray / 10, 40);
                shape.circle(pos.x + vect135.x * ray / 2, pos.y + ray + vect135.y * ray / 2, ray / 10, 40);
                shape.circle(pos.x - vect135.x * ray / 2, pos.y + ray - vect135.y * ray / 2, ray / 10, 40);

                break;




            case 12:
                vect0.rotate(vitrot);

                // Discs shrink by one pixel while their grey level i / ray rises, fading from
                // black at the rim to near white at the centre; with ray 36, i = 18 draws radius
                // 18 at grey 0.5.
                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x, pos.y + ray, ray - i, 40);
                }

                shape.setColor(Color.WHITE);

                shape.circle(pos.x + vect0.x * 9 * ray / 10, pos.y + ray + vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect0.x * 9 * ray / 10, pos.y + ray - vect0.y * 9 * ray / 10, ray / 10, 40);

                break;



            case 13:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x, pos.y + ray, ray - i, 40);
                }

                shape.setColor(Color.WHITE);

                shape.circle(pos.x + vect0.x * 9 * ray / 10, pos.y + ray + vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x + vect120.x * 9 * ray / 10, pos.y + ray + vect120.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x + vect240.x * 9 * ray / 10, pos.y + ray + vect240.y * 9 * ray / 10, ray / 10, 40);

                break;


            case 14:
                vect0.rotate(vitrot);
                vect90.rotate(vitrot);

                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x, pos.y + ray, ray - i, 40);
                }

                shape.setColor(Color.WHITE);

                shape.circle(pos.x + vect0.x * 9 * ray / 10, pos.y + ray + vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect0.x * 9 * ray / 10, pos.y + ray - vect0.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x + vect90.x * 9 * ray / 10, pos.y + ray + vect90.y * 9 * ray / 10, ray / 10, 40);
                shape.circle(pos.x - vect90.x * 9 * ray / 10, pos.y + ray - vect90.y * 9 * ray / 10, ray / 10, 40);

                break;


            case 15:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                // The same fade applied to rim-to-centre triangles inside a black disc.
                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.triangle(pos.x + vect0.x * (ray - i), pos.y + ray + vect0.y * (ray - i), pos.x + vect120.x * (ray - i), pos.y + ray + vect120.y * (ray - i), pos.x + vect240.x * (ray - i), pos.y + ray + vect240.y * (ray - i));
                }

                break;



            case 16:
                vect0.rotate(vitrot);

                // A disc of radius ray − i centred i pixels along `vect0` always touches the rim
                // in the `vect0` direction, so the fade bunches into a crescent there.
                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x + vect0.x * i, pos.y + ray + vect0.y * i, ray - i, 40);
                }

                break;



            case 17:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x + vect0.x * i, pos.y + ray + vect0.y * i, ray - i, 40);
                    shape.circle(pos.x + vect120.x * i, pos.y + ray + vect120.y * i, ray - i, 40);
                    shape.circle(pos.x + vect240.x * i, pos.y + ray + vect240.y * i, ray - i, 40);
                }

                break;



            case 18:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                // Three fading dots at three quarters of the radius; skin 19 also fades a central
                // disc of half the radius.
                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x + vect0.x * ray * 3 / 4, pos.y + ray + vect0.y * ray * 3 / 4, (ray - i) / 4, 40);
                    shape.circle(pos.x + vect120.x * ray * 3 / 4, pos.y + ray + vect120.y * ray * 3 / 4, (ray - i) / 4, 40);
                    shape.circle(pos.x + vect240.x * ray * 3 / 4, pos.y + ray + vect240.y * ray * 3 / 4, (ray - i) / 4, 40);
                }

                break;



            case 19:
                vect0.rotate(vitrot);
                vect120.rotate(vitrot);
                vect240.rotate(vitrot);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x, pos.y + ray, ray, 40);

                for (int i = 0; i < (int) ray; i++){
                    shape.setColor(i / ray, i / ray, i / ray, 1);
                    shape.circle(pos.x + vect0.x * ray * 3 / 4, pos.y + ray + vect0.y * ray * 3 / 4, (ray - i) / 4, 40);
                    shape.circle(pos.x + vect120.x * ray * 3 / 4, pos.y + ray + vect120.y * ray * 3 / 4, (ray - i) / 4, 40);
                    shape.circle(pos.x + vect240.x * ray * 3 / 4, pos.y + ray + vect240.y * ray * 3 / 4, (ray - i) / 4, 40);
                    shape.circle(pos.x, pos.y + ray, (ray - i) / 2, 40);
                }

                break;

            case 20:
                // `angle` and `vect90` both turn by `vitrot` degrees, so the small discs stay on
                // the dividing diameter of the two half-disc arcs and the two-tone figure spins as
                // one.
                vect90.rotate(vitrot);
                angle += vitrot;

                shape.setColor(Color.BLACK);
                shape.arc(pos.x, pos.y + ray, ray, angle, 180, 40);

                shape.setColor(Color.WHITE);
                shape.arc(pos.x, pos.y + ray, ray, angle + 180, 180, 40);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x + vect90.x * ray / 2, pos.y + ray + vect90.y * ray / 2, ray / 2, 40);
                shape.setColor(Color.WHITE);
                shape.circle(pos.x - vect90.x * ray / 2, pos.y + ray - vect90.y * ray / 2, ray / 2, 40);

                shape.setColor(Color.BLACK);
                shape.circle(pos.x - vect90.x * ray / 2, pos.y + ray - vect90.y * ray / 2, ray / 7, 40);
                shape.setColor(Color.WHITE);
                shape.circle(pos.x + vect90.x * ray / 2, pos.y + ray + vect90.y * ray / 2, ray / 7, 40);

                break;


        }
        shape.end();
    }

}
