/*
 * Wraps a single MIDI player. loadSound builds it from a resource, sets it to loop and prepares
 * it. loadSound must run before playSound, since playSound reads the volume control from that
 * player.
 */
package Class;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

class SoundHandler {
    javax.microedition.media.Player music;
    VolumeControl vc;
    InputStream startingTune;
    byte startingBytes[];
    int crossedbullet=0;
    public int isSound=1;
    public SoundHandler() {

    }

    public void playSound(int i)
    {    vc  = (VolumeControl)music.getControl("VolumeControl");
    vc.setLevel(100);

    if(isSound==1&&MenuCanvas.isSaundActivate){
	 
	        try
	        {	        	
	            // The player is stopped first because MMAPI does not allow the loop count to
	            // change while it is started. The count i then replaces the endless loop set at
	            // load.
	            music.stop();
	            music.setLoopCount(i);
	            music.start();
	        }
	        catch (Exception me)
	        {}
    }
}
public void stopSound(){
    try
    {
        music.stop();
    }
    catch (Exception me)
    {}
}
void loadSound(String path){

	try
                {
                   String contentType = "audio/midi";
                   music = Manager.createPlayer(this.getClass().getResourceAsStream(path),
                        	                                              contentType);
                    
                  // A count of -1 makes the tune repeat without end until it is stopped.
                  music.setLoopCount(-1);
                  music.realize();
                  music.prefetch();
                }
                catch(Exception ex){ex.printStackTrace();
                System.out.println("MediaException in my sound ==>" + ex);
               }


}


}
