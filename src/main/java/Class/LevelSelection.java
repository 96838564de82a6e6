/*
 * Draws and drives a grid of level buttons, five per row, sized from the screen width. Key presses
 * move selectIndex, and taps or drags are turned into the same key codes. On OK for an unlocked
 * index, the handler picks background and path images by level range and starts the level's .phy
 * file through the menu canvas. The unlocked count is kept in Configuration under levelun and
 * re-read each time it is set.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is use to Display Level And Select Level
 * 
 */
public class LevelSelection
{
    public static int screenWidth;
    public static int screenHeight;
    public static Image background;
    public static Image UnlockLevel;
    public static Image LockedLevel;
    public static Image levelselection;
    /**
     * Count of open levels. Zero-based indexes below it are drawn with their number and accept OK.
     */
    public static int unlocked = 1;
    public static Font font;
    public static int Xcord,Ycord;
    public static int selectIndex = 0;
    public static int MaxLevel;
    public static String levelun="levelun";
    public static int topAdHeight;
    String val;
    int prvy=0;
    public static int Sycord;

     public static String[] Level={
                            "/res/level/level_1.txt",
                            "/res/level/level_2.txt",
                            "/res/level/level_3.txt",
                            "/res/level/level_4.txt",
                            "/res/level/level_5.txt",
                            "/res/level/level_6.txt",
                            "/res/level/level_7.txt",
                            "/res/level/level_8.txt",
                            "/res/level/level_9.txt",
                            "/res/level/level_10.txt",

                          };

     public static int levelNo=1;
     int[][] arr;
     public static int spacing;
     public static MenuCanvas menuCanvas;

   /**
    * Sizes come from the width. For 240 by 320, icons are 33 pixels (240*14/100), the frame is 38,
    * spacing and margin are 12, topAdHeight is 64 and the first row is at y 54. Both Ycord
    * branches give the same value.
    */
   public LevelSelection(int width, int height,int maxLevel ,MenuCanvas mc)
   {

       menuCanvas=mc;
       screenWidth  = width;
       screenHeight = height;
       MaxLevel     = maxLevel;
       topAdHeight=(screenHeight*20)/100;
       unlocked = getUnlockedLevel();
       font =Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
       try
       {
       UnlockLevel = Image.createImage("/res/splash/UnlockLevel.png");
       UnlockLevel = CommanFunctions.scale(UnlockLevel, (screenWidth*14/100),(screenWidth*14/100));
       LockedLevel = Image.createImage("/res/splash/LockedLevel.png");
       LockedLevel = CommanFunctions.scale(LockedLevel,(screenWidth*14/100),(screenWidth*14/100));
       levelselection = Image.createImage("/res/splash/levelselection.png");
       levelselection = CommanFunctions.scale(levelselection, (screenWidth*16/100),(screenWidth*16/100));
       }catch(IOException ex){ex.printStackTrace();}
        spacing= Xcord  = (screenWidth*5)/100;
         if(screenHeight>240)
         {
        Ycord=topAdHeight-10;
         }
         else
         {
        Ycord=(topAdHeight)-10;
         }
        // Stores MaxLevel as the unlocked count, so after construction every level up to MaxLevel
        // is open.
        setUnlockedLevel(MaxLevel);
   }
   
	public static void setUnlockedLevel(int level) 
	{
		Configuration.Set(levelun, ""+level);
                unlocked = getUnlockedLevel();
	}
	
	/**
	 * An empty stored value gives 1. A non-numeric value makes parseInt throw.
	 */
	public static int getUnlockedLevel() {
		int unl_lev = 1;
		String temp = Configuration.Get(levelun);
		if (temp.length() > 0) {
			unl_lev = Integer.parseInt(temp);
		} else {
			unl_lev = 1;
		}
		return unl_lev;
	}
     /**
      * Shifts the larger selection frame 3 pixels up and left so it surrounds the icon.
      */
     int x1=3;
     int y1=3;
     public void paint(Graphics g)
     {
         int Tycord=Ycord;
         int Txcord=Xcord;
         // Each cell advances x by the icon width plus spacing. After every fifth cell, x resets
         // and y drops by the icon height plus spacing, or plus 2 on screens 240 or less high.
         // With width 240 the columns start at 12, 57, 102, 147 and 192.
         for(int i=0;i<MaxLevel;i++) { 
                int a = i + 1;
                if(i<unlocked) {
                    g.drawImage(UnlockLevel, Txcord, Tycord,Graphics.TOP | Graphics.LEFT);
                    g.setColor(0x000000);
                    g.drawString(""+a,Txcord+UnlockLevel.getWidth()/2,(Tycord+UnlockLevel.getHeight()/2)-font.getHeight()/2,Graphics.HCENTER|Graphics.TOP);
                   }else{
                    g.drawImage(LockedLevel, Txcord, Tycord,Graphics.TOP | Graphics.LEFT);
                   }
                  if(selectIndex == i){
                   g.drawImage(levelselection,Txcord-x1, Tycord-y1,Graphics.TOP | Graphics.LEFT);
                   Sycord=Tycord;
                   }
                 
                 Txcord=Txcord+UnlockLevel.getWidth()+spacing;
                 if((i+1)%5 == 0){
                    Txcord=Xcord;
                    if(screenHeight>240)
                    {
                    Tycord=Tycord+UnlockLevel.getHeight()+spacing;
                    }
                   else
                   {
                       Tycord=Tycord+UnlockLevel.getHeight()+2;
                    }
                }
        }
           

     }

      /**
       * UP and DOWN jump a row of five and do nothing when the jump would leave the grid. With
       * MaxLevel 10, DOWN moves 4 to 9 but leaves 5 unchanged.
       */
      public static void keyPressed(int keyCode) {
       
         if(keyCode==Constants.LEFT_KEY){
            if(selectIndex>0){

                selectIndex--;
            }
        }else if(keyCode==Constants.RIGHT_KEY){
            if(selectIndex<MaxLevel-1){
                selectIndex++;
            }
        }else if(keyCode==Constants.UP_KEY){
            if(selectIndex>4){
                selectIndex=selectIndex-5;
            }
        }else if(keyCode==Constants.DOWN_KEY)
        {
              if(selectIndex<MaxLevel-5)
              {
                selectIndex=selectIndex+5;
              }
        }else if(keyCode==Constants.OK_KEY)
        {
           // Acts only when selectIndex is below unlocked, and at most one i matches.
           for(int i=0;i<unlocked;i++){
                if(selectIndex==i){
                    levelNo= selectIndex;
                    int lavel=selectIndex+1;
                    GameCanvas.lavelConter=lavel;
                    MenuCanvas.runybal=false;
                    // Levels 1–3, 4–6 and 7 onward each get their own images. If a load fails, the
                    // previous image is kept and still scaled.
                    if (GameCanvas.lavelConter<=3) {
                        try{
                            GameCanvas.bg=Image.createImage("/res/game/bg1.jpg");
                            Path.pathImage=Image.createImage("/res/game/path.png");
                        }catch(IOException ex){ex.printStackTrace();}
                    }
                    if (GameCanvas.lavelConter>3&&GameCanvas.lavelConter<=6) {
                       try{
                            Path.pathImage=Image.createImage("/res/game/path1.png");
                            GameCanvas.bg=Image.createImage("/res/game/bg2.jpg");
                        }catch(IOException ex){ex.printStackTrace();}
                    }
                    if(GameCanvas.lavelConter>6) {
                       try{
                            Path.pathImage=Image.createImage("/res/game/path2.png");
                            GameCanvas.bg=Image.createImage("/res/game/bg3.jpg");
                        }catch(IOException ex){ex.printStackTrace();}
                    }
                    GameCanvas.bg=CommanFunctions.scale(GameCanvas.bg,screenWidth,screenHeight);
                    // The file name uses the one-based number, so index 2 loads /Lavel/3.phy.
                    GameMidlet.menuCanvas.startGame("/Lavel/" + (lavel) + ".phy");
                   
                }
            }
        }
    }
      
     /**
      * Hit-tests only unlocked cells using paint's layout. The bounds are strict, so border pixels
      * miss. A hit selects the cell and takes the OK path.
      */
     public static void pointerPressed(int x,int y)
     {
         System.out.println("pointerPressed selection");
         int Tycord=Ycord;
         int Txcord=Xcord;
        
         for(int i=0;i<unlocked;i++){
        
           if(y > Tycord && y <Tycord+UnlockLevel.getHeight() && x > Txcord && x <Txcord+UnlockLevel.getWidth() ){
               selectIndex =i;
               System.out.println("click on "+i);
               keyPressed(Constants.OK_KEY);
           }
            Txcord=Txcord+UnlockLevel.getWidth()+spacing;
                if((i+1)%5 == 0){
                    Txcord=Xcord;
                    // row spacing must match paint()
                    if(screenHeight>240)
                    {
                    Tycord=Tycord+UnlockLevel.getHeight()+spacing;
                    }
                    else
                    {
                    Tycord=Tycord+UnlockLevel.getHeight()+2;
                    }
                    
                }

        }
    
    }
      protected void pointerDragged(int x,int y)
    {
            // A vertical move of more than 10 pixels steps one row. prvy 0 counts as no previous
            // event, so the first drag only records y.
            if(y>prvy+10&&prvy!=0)
            {
               keyPressed(Constants.DOWN_KEY);
            }
            else  if(y<prvy-10&&prvy!=0)
            {
               keyPressed(Constants.UP_KEY);
            }
           prvy=y;
       
       
      }
      
    public void  SetMaxLevel(int maxLevel){
        MaxLevel= maxLevel;
    }
    public int getSelectIndex(){

        return selectIndex;
    }


    
}
