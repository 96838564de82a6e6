/*
 * Extends the physics world so one object can draw either the menu or a level. The constructor
 * copies the loaded world and finds the bodies with shape ids 0 and 8. draw reads
 * LoadLavel.IsDisplayed on every call: when it is false it draws menu icons, and when it is true
 * it sends each body to a renderer chosen by shape id. All lookups go through the shared
 * WorldInfo.body array and WorldInfo.BodyCount, so these must already describe this world. The
 * static star counters carry the star total from the first drawn frame of a level.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;

public class GraphicsWorld extends World {

    public Player player ;
    public Path path;
    public Coince coince;
    public Star star;
    public RotaetingTrye rotaetingTrye;
    public static int radius ;
    int intFXx, intFXy;
public static int transy=0,transx,No_of_star;
    /**
     * Gates No_of_star: 0 lets the next level frame add one per star body, and 1 freezes the
     * total.
     */
    public static int starsCounted;
    public static int StaticBobyID;
    public static int menuStaticId;
    public static Body StaticBoby;
    public static Body menuStaticbody;

    /**
     * Uses the library's World copy constructor and creates one renderer per object kind before
     * the static-body scans.
     */
    public GraphicsWorld(World loadWorld) {
        super(loadWorld);
        player = new Player();
        path = new Path();
        coince = new Coince();
        star = new Star();
        rotaetingTrye=new RotaetingTrye();
        setMenuSaticBody();
        setSaticBody();
    }

    /**
     * Keeps the body whose shape id is 0. With several, the last one wins. With none, the earlier
     * static values stay.
     */
    public static void setSaticBody() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 0) {
                StaticBobyID = WorldInfo.body[i].getId();
                StaticBoby = WorldInfo.body[i];
            }

        }
    }

    public static void setMenuSaticBody() {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == 8) {
                menuStaticId = WorldInfo.body[i].getId();
                menuStaticbody = WorldInfo.body[i];
            }

        }
    }
    /**
     * Must run before a level's first frame. Without it, starsCounted stays 1 and the new level's
     * stars are never counted.
     */
    public static void SetClass(){
            No_of_star = 0;
            starsCounted = 0;
    }

    public void draw(Graphics g) {
        if(!LoadLavel.IsDisplayed())
        {
            drawMenu(g);
            g.setColor(0xffffff);

        }
         else if (LoadLavel.IsDisplayed()) {
            // Shape ids 1 to 5 go to the wall, path, player, coin and star renderers. Ids 7, 8, 9,
            // 12 and 13 go to separate rotaetingTrye methods. Id 14 is drawn only once
            // star.is_End_0f_Star is set, and any other id is not drawn.
            int bodyCount = WorldInfo.BodyCount;
            for (int i = 0; i < bodyCount; i++) {
                if (WorldInfo.body[i].shape().getId() == 1) {
                    path.drawWall(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 2) {
                    path.draw(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 3) {
                    player.draw(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 4) {
                    coince.draw(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 5) {
                    star.draw(g, WorldInfo.body[i]);
                    if (starsCounted == 0) {
                        No_of_star++;
                    }
                } else if (WorldInfo.body[i].shape().getId() == 7) {
                    rotaetingTrye.drawRifhtRotetingTrye(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 8) {
                    rotaetingTrye.drawLiftRotetingTrye(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 9) {

                    rotaetingTrye.drawMoterRotetingTrye(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 12) {
                    rotaetingTrye.drawMoveingTrye(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 13) {
                    rotaetingTrye.drawMoveingTrye2(g, WorldInfo.body[i]);
                } else if (WorldInfo.body[i].shape().getId() == 14) {
                    if (star.is_End_0f_Star) {
                        star.drawHome(g, WorldInfo.body[i]);
                    }

                }

            }
            // Set after the first full pass. For example, a level with 3 star bodies moves
            // No_of_star from 0 to 3, and later frames leave it at 3.
            starsCounted = 1;
           
            
        }

    }

    
    private void drowLandscape(Graphics g) {
        g.setColor(0x999);
        Landscape landscape = getLandscape();
        for (int i = 0; i < landscape.segmentCount(); i++) {
            g.drawLine(landscape.startPoint(i).xAsInt(), landscape.startPoint(i).yAsInt(), landscape.endPoint(i).xAsInt(), landscape.endPoint(i).yAsInt());
        }
    }

    /**
     * Wraps the integers in an FXVector and passes it, with the world's fixed-point timestep, to
     * Body.translate.
     */
    private void slideBody(Body body, int intFXx, int intFXy) {
        FXVector NeVec = new FXVector(intFXx, intFXy);
        body.translate(NeVec, WorldInfo.world.getTimestepFX());

    }

    /**
     * The body whose shape id equals MenuCanvas.selectedIndex gets the selected backdrop, and
     * other ids below 6 get the unselected one. The icon is drawn afterwards, so it sits on top of
     * its backdrop.
     */
    private void drawMenu(Graphics g) {
        int staticBobyId=0;
        int bodyCount = WorldInfo.BodyCount;

        if(!LoadLavel.IsDisplayed()){
            for (int i = 0; i < bodyCount; i++) {

             if (WorldInfo.body[i].shape().getId() == 7) {
                staticBobyId = WorldInfo.body[i].getId();
            }
            // Keeps the integer square root of the current body's bounding radius square, so 400
            // gives 20. The value is overwritten for each body.
            radius=WorldInfo.body[i].shape().getBoundingRadiusSquare();
            radius = (int) Math.sqrt(radius);
//              SelectionAndUnselection Image
            if(WorldInfo.body[i].shape().getId() == MenuCanvas.selectedIndex) {
                // When isNokiaAsha501 is true, shape id 5 gets neither its backdrop nor its icon.
                if (!GameMidlet.isNokiaAsha501()){
                    if(WorldInfo.body[i].shape().getId() == 5) {
                         g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER | Graphics.HCENTER);
                    }
                }
                if(WorldInfo.body[i].shape().getId() != 5) {
                     g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER | Graphics.HCENTER);
                }
            }else if(WorldInfo.body[i].shape().getId() < 6){
                   g.setColor(0x000000);
                   if(!GameMidlet.isNokiaAsha501()) {
                        if(WorldInfo.body[i].shape().getId() == 5) {
                            g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt() , Graphics.VCENTER | Graphics.HCENTER);
                        }
                    }
                    if(WorldInfo.body[i].shape().getId() != 5)
                   {
                       g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt() , Graphics.VCENTER | Graphics.HCENTER);
                   }
            }
               if(WorldInfo.body[i].shape().getId() == 0){
                 g.drawImage(MenuCanvas.menuImage[0],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
               } else if(WorldInfo.body[i].shape().getId() == 1) {
                 g.drawImage(MenuCanvas.menuImage[1],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
               }
               else if(WorldInfo.body[i].shape().getId() == 2) {
                 g.drawImage(MenuCanvas.menuImage[2],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
               }
               else if(WorldInfo.body[i].shape().getId() == 3) {
                 g.drawImage(MenuCanvas.menuImage[3],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
               }
               else if(WorldInfo.body[i].shape().getId() == 5 && !GameMidlet.isNokiaAsha501()){
                     g.drawImage(MenuCanvas.menuImage[4],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
               }else if(WorldInfo.body[i].shape().getId() == 4){
                     // The two tests exclude each other: sound on shows menuImage[6] and sound off
                     // shows menuImage[5].
                     if(MenuCanvas.isSaundActivate){
                         g.drawImage(MenuCanvas.menuImage[6],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
                     }if(!MenuCanvas.isSaundActivate){
                         g.drawImage(MenuCanvas.menuImage[5],WorldInfo.body[i].positionFX().xAsInt(),WorldInfo.body[i].positionFX().yAsInt(), Graphics.VCENTER|Graphics.HCENTER);
                     }
               }
            }

            
    }

   }
}
