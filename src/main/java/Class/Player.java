/*
 * Holds the player's state in static fields shared with the game. setPlayer finds the body whose
 * shape id is 3 (the last one if there are several), and the force methods push that body over the
 * world's timestep. Each draw shows either the walking animation or, after a fall into water, the
 * splash. Draw also advances the animation and jump counters, so their timing is counted in draw
 * calls.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    GraphicsWorld world;
    public static int playerID;
    public static Body playerBody;
    public static boolean isPlayer_Need_jump = false;
    private int radius;
    /**
     * to contrl jump delay
     */
    private int JumpCont = 0;
    public static Image plyer_image;
    public static Image Spriteimage;//water splach
    public static Sprite sprite;
    public static Sprite playersprite;
    public static boolean iS_Player_Fall_in_Water = false;
    public static boolean is_player_tuch_W_Door = false;
    public static int index1;
    public static int index2;
    public static int spriteIndex = 0;
    public static int animationCounter = 0;
    /**
     * Left-facing and right-facing image sheets. keyPressed swaps between them.
     */
    public static String[] str = {"/res/game/player_L.png", "/res/game/player_R.png"};

    public Player() {

        // setPlayer runs before the images load and needs the WorldInfo bodies to exist already.
        Player.setPlayer();
        Player.setClass();
        try {
            plyer_image = Image.createImage(str[0]);
            // Each frame is half the image wide, giving two frames side by side.
            playersprite = new Sprite(plyer_image, plyer_image.getWidth() / 2,
                    plyer_image.getHeight());
            Spriteimage = Image.createImage("/res/game/water_effect.png");
            sprite = new Sprite(Spriteimage, 25, 25);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void setPlayer() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 3) {
                playerID = WorldInfo.body[i].getId();
                playerBody = WorldInfo.body[i];
            }
        }
    }

    public static void setClass() {
        index1 = 0;
        index2 = 0;
        isPlayer_Need_jump = false;
        iS_Player_Fall_in_Water = false;
    }

    public void draw(Graphics g, Body b) {

        if (!iS_Player_Fall_in_Water) {
            drawPLyer(g, b);
        }
        if (iS_Player_Fall_in_Water) {
            playerdropAmenastion(g, b);
        }
    }

    private void drawPLyer(Graphics g, Body b) {

        radius = (b.shape().getBoundingRadiusSquare());
        radius = (int) Math.sqrt(radius);

        g.setColor(0x000000);

        playersprite.setFrame(spriteIndex);
        playersprite.setPosition(b.positionFX().xAsInt() - playersprite.getWidth() / 2,
                (b.positionFX().yAsInt() - playersprite.getHeight() / 2));

//animation delay
        animationCounter++;
        // The walking frame flips between 0 and 1 on every fifth draw.
        if (animationCounter == 5) {
            animationCounter = 0;
            if (spriteIndex < 1) {
                spriteIndex++;
            } else {
                spriteIndex = 0;
            }
        }
        // While the door flag is set, the sprite is hidden but the animation and jump counters
        // still advance.
        if (!is_player_tuch_W_Door) {
            playersprite.paint(g);
        }
        PlayerJump();
    }

    public void playerdropAmenastion(Graphics g, Body b) {

        radius = (b.shape().getBoundingRadiusSquare());
        radius = (int) Math.sqrt(radius);

        sprite.setRefPixelPosition(b.positionFX().xAsInt() - radius,
                b.positionFX().yAsInt() - radius);

        // Splash frames advance every fifth draw, so draws 0, 5 and 10 show frames 0, 1 and 2. At
        // draw 15 the cycle restarts, and if the body is then below the screen the game switches
        // to game over.
        if (index1 == 15) {
            index1 = 0;
            index2 = 0;
            if (b.positionFX().yAsInt() > GameCanvas.screenH) {
                GameCanvas.screen = GameCanvas.Game_OverScreen;
            }
        }
        if (index1 % 5 == 0) {
            sprite.setFrame(index2);
            index2++;
        }

        sprite.paint(g);
        index1++;
    }

    private void PlayerJump() {

        // A jump lasts 15 draws, and the vertical force methods act only during it. After that the
        // flag clears and the counter resets.
        if (isPlayer_Need_jump && JumpCont < 15) {
            JumpCont++;
        } else if (JumpCont == 15) {
            isPlayer_Need_jump = false;
            JumpCont = 0;
        }
    }

    public static void applyForceUp() {

        if (Player.isPlayer_Need_jump) {
            // Acts only while a jump is active. The horizontal pushes below always act.
            playerBody.applyAcceleration(FXVector.newVector(0, -2048), WorldInfo.world.getTimestepFX());
        }
    }

    public static void applyForceDown() {

        if (Player.isPlayer_Need_jump) {
            playerBody.applyAcceleration(FXVector.newVector(0, 2048), WorldInfo.world.getTimestepFX());
        }
    }

    public static void applyForceLfet(int keyCode) {
        // Turns the sprite to face the direction of the move before pushing.
        Player.keyPressed(keyCode);
        playerBody.applyAcceleration(FXVector.newVector(-512, 0), WorldInfo.world.getTimestepFX());
    }

    public static void applyForceRight(int keyCode) {
        Player.keyPressed(keyCode);
        playerBody.applyAcceleration(FXVector.newVector(512, 0), WorldInfo.world.getTimestepFX());
    }

    public static void keyPressed(int keyCode) {

        if (keyCode == Constants.LEFT_KEY) {
            try {

                // Reloads the sheet on each left or right key. If loading fails, setImage reuses
                // the previous image.
                plyer_image = Image.createImage(str[0]);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            playersprite.setImage(plyer_image, plyer_image.getWidth() / 2, plyer_image.getHeight());
        }

        if (keyCode == Constants.RIGHT_KEY) {
            try {

                plyer_image = Image.createImage(str[1]);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            playersprite.setImage(plyer_image, plyer_image.getWidth() / 2, plyer_image.getHeight());
        }
    }
}
