package Class;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

class SoundHandler {
    javax.microedition.media.Player animalSound;
    VolumeControl vc;
    InputStream startingTune;
    byte startingBytes[];
    int crossedbullet=0;
    public int isSound=1;
    public SoundHandler() {

    }

    public void playSound(int i)
    {    vc  = (VolumeControl)animalSound.getControl("VolumeControl");
    vc.setLevel(100);

    if(isSound==1&&MenuCanvas.isSaundActivate){
	 
	        try
	        {	        	
	            animalSound.stop();
	            animalSound.setLoopCount(i);
	            animalSound.start();
	        }
	        catch (Exception me)
	        {}
    }
}
public void stopSound(){
    try
    {
        animalSound.stop();
    }
    catch (Exception me)
    {}
}
void loadSound(String path){

	try
                {
                   String contentType = "audio/midi";
                   animalSound = Manager.createPlayer(this.getClass().getResourceAsStream(path),
                        	                                              contentType);
                    
                  animalSound.setLoopCount(-1);
                  animalSound.realize();
                  animalSound.prefetch();
                }
                catch(Exception ex){ex.printStackTrace();
                System.out.println("MediaException in my sound ==>" + ex);
               }


}


}
