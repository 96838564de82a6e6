/*
 * Starts the application and controls its first screens. The constructor reads the descriptor
 * properties into ConfigValue, then checks a flag stored in Configuration, or failing that an HTTP
 * reply, against pasString. It then builds the menu and game canvases and either launches
 * GetFullScreenAdd's start screen or leaves the loading canvas to carry on. The static display,
 * menuCanvas and midlet fields let other classes switch screens. isRFWP and
 * currentSessionFindValue later decide how the exit methods behave.
 */
package Class;

import at.emini.physics2D.World;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class GameMidlet extends MIDlet implements FullScreenAdsObserver{

    public GameCanvas gameCanvas;
    public static Display display;
    static World realWorld;
    private WorldInfo worldInfo;
    public static MenuCanvas  menuCanvas;
    public static String isRFWP="";
    public static String pasString="Yes";
    public static GameMidlet midlet;

    private String Add="CheckADD";
    private boolean currentSessionFindValue=false;
    // fallback page when no valid URL is given
    private String ourHomePageURL="http://apps.example/more.html";
    private GetFullScreenAdd getFullScreenAdd;
    LoadLavel loadLavel;

    /**
     * The order matters. The display must exist before any canvas is built, and the midlet links
     * must be set before the canvases. readConfig must run before the isOFi test and before
     * lunchAdd, which uses SmIdint and OnOffPath.
     */
    public GameMidlet(){
        display = Display.getDisplay(this);
        worldInfo = new WorldInfo();
        loadLavel = new LoadLavel(this);
        GameCanvas.Midlet=this;
        loadLavel.midlet=this;
            readConfig();
            System.out.println("loding Canvas0");
            midlet=this;
            String temp="";
           try{

                // When the IOF property is No, the flag is forced to pasString and stored, so the
                // check below skips the HTTP request.
                if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                 isRFWP = pasString;
                 Configuration.Set(Add, pasString);
                }

                isRFWP = Configuration.Get(Add);
                if(!isRFWP.equalsIgnoreCase(pasString)) {
                    LoadingCanvas loading1=new LoadingCanvas(this, false);
                    display.setCurrent(loading1);
                    System.out.println("loding Canvas1");
                    try{
                        // A failed request or a null reply leaves temp empty, which picks the
                        // branch that sets loading1.flag.
                        temp=HTTPPost.instanse().HttpByPost(Advertisements.ReadisRFWPValue);
                    }catch(Exception e){}
                        if(temp == null){
                                temp="";
                        }
                    if(temp.equalsIgnoreCase(pasString)) {
                            currentSessionFindValue=true;
                            isRFWP=pasString;
                            Configuration.Set(Add, pasString);
                            outerTemplateIntilization();
                            lunchAdd();

                    } else {
                            outerTemplateIntilization();
                            loading1.flag=true;
                    }

                }else {
                        outerTemplateIntilization();
                        lunchAdd();
                }
                
            }catch(Exception e){}
    }

    public void callMainCanvas()
    {
         display.setCurrent(menuCanvas);
    }

    /**
     * Returns true only when the platform string contains both "50" and "Asha". A missing property
     * gives false.
     */
    public static boolean isNokiaAsha501(){
    boolean _501 = false;
		 String model = System.getProperty("microedition.platform");
		if (model != null) {
			if(model.indexOf("50")!= -1 && model.indexOf("Asha")!= -1){
				_501 = true;
			}
			else
			{
				_501 = false;
			}
		}
			else
			{
				_501 = false;
			}
			return  _501;
		}
   public void startApp() {

   }

    /**
     * SMID is parsed last. If it is missing or not numeric, the other fields are already set,
     * SmIdint keeps its old value and the exception is ignored.
     */
    private void readConfig() {
        try {
            ConfigValue.AppVer="Version "+ getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");
            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = this.getAppProperty("ZID");
            ConfigValue.innerID = this.getAppProperty("IA-X-appID");
            ConfigValue.WwwPath =this.getAppProperty("WWWD");
            ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);

        } catch (Exception e) {}
    }

    public void iOpenUrl(String URL){
        System.out.println("iOpenUrl "+URL);
        // A URL that is empty or does not start with http is replaced by ourHomePageURL. A failing
        // platform request is ignored.
        if(URL.length() != 0 && URL.startsWith("http")){

        }else{
            URL=ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl "+URL);
            platformRequest(URL);

        } catch (Exception e) {
        }
    }

    private void lunchAdd() {
        getFullScreenAdd=new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtStart();
    }

    private void outerTemplateIntilization() {
         menuCanvas=new MenuCanvas(this);
         gameCanvas=new GameCanvas();
    }

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * Both branches show a new LoadingCanvas with true, so the flags do not change the result.
     */
    public void startMainApp() {
         if(isRFWP.equalsIgnoreCase(pasString)&&!currentSessionFindValue) {

               LoadingCanvas l2=new LoadingCanvas(this, true);
               display.setCurrent(l2);

         }else{
             LoadingCanvas l2=new LoadingCanvas(this, true);
             display.setCurrent(l2);
         }
    }
     public void ExisMainApp() {

         destroyApp(currentSessionFindValue);
    }
       public void midpStop() {
        // A stored flag other than pasString ends the app at once. Otherwise the end screen of a
        // new GetFullScreenAdd is shown instead of destroying.
        if(!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        }else {
            getFullScreenAdd=new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
            getFullScreenAdd.showAtEnd();
        }
   }


}
