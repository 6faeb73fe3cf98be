package com.obbevel.bumpy.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obbevel.bumpy.Bump;

/**
 * Desktop start: a fixed 800x480 window, since Bump reads the screen size once in create(), at the
 * 60 frames a second that the game counts in.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bumpy");
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Bump(), config);
    }
}
