/*
 * Holds static screen flags and switches screens. loadLevel fills WorldInfo. DisplayGame or
 * DisplayGameMenuCanva wraps WorldInfo.world in a new GraphicsWorld, gives it to the matching
 * canvas and shows it. Displayed tells GraphicsWorld whether to draw the level or the menu, and
 * running is a separate pause flag.
 */
package Class;

public class LoadLavel {




   static GameMidlet midlet;
   static boolean running = false;
   static boolean Displayed=false;
    public static  String Lavel ="/Lavel/1.phy";
    public static  String Lave2 ="/Lavel/2.phy";
    public static   int Maxlavel =10;


   /**
    * Sets the static midlet that both display methods use, so one instance must exist first, as
    * GameMidlet's constructor ensures.
    */
   LoadLavel(GameMidlet gameMidlet){
        midlet=gameMidlet;

      }

     public static  void loadLevel(String str){
             WorldInfo.loadworld(str);
     }

    public static  void DisplayGame() {

        GameCanvas.rungame=true;
        MenuCanvas.runmenu=false;
        GraphicsWorld Gworld = new GraphicsWorld(WorldInfo.world);
        midlet.gameCanvas.setWorld(Gworld);
        midlet.display.setCurrent(midlet.gameCanvas);
        Displayed=true;

    }
     
      public static void DisplayGameMenuCanva()
    {
          MenuCanvas.runmenu=true;
          MenuCanvas.runybal=true;
          GameCanvas.rungame=false;
          Displayed=false;
          running = false;
                GraphicsWorld Gworld = new GraphicsWorld(WorldInfo.world);
                midlet.menuCanvas.setWorld(Gworld);

            midlet.display.setCurrent(midlet.menuCanvas);
    }
 



    static public void StartGame(){
        running = true;
    }

    static public void pauseGame(){
        running = false;
    }

    static public boolean IsRunning(){
        return running;
    }




    public static boolean IsDisplayed() {
        return Displayed;
    }


    public void returntoMainMenu() {
        this.Displayed = false;
    }
}
