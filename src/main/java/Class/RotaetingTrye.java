/*
 * Draws physics bodies as filled four-cornered shapes and moves some of them by script each time
 * they are drawn. The right and left tilting bodies swing through a small angle using their own
 * frame counters, and they advance only while GameCanvas.screen is the game screen. The two moving
 * trays slide sideways back and forth on every draw call. Each script method keeps its own counter
 * in instance fields, so the counters count calls, not bodies or time.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;

public class RotaetingTrye {

	int displacment;

	public RotaetingTrye() {
	}
	
	int pos=0;
	int currcount=0;
	int pos1=0;
	int currcount1=0;
	int spare;
	
	public void drawRifhtRotetingTrye(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		if (GameCanvas.screen == GameCanvas.gameScreen) {
		applyscript(b);
		}
		drawFillReact(g,positions,0x808080
				);
		
	
	}
	public void drawLiftRotetingTrye(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		if (GameCanvas.screen == GameCanvas.gameScreen) {
			applyscript2(b);
			}
		drawFillReact(g,positions,0x808080
				);
		
	}
	public void drawMoterRotetingTrye(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		drawFillReact(g,positions,0x808080
				);
		
		
		
	}
int color=0xffffff; 
int intFXx;
int intFXy;
int position;
int currcount2;
int intFXx1;
int intFXy1;
int   position1;
int currcount3;

	public void drawMoveingTrye(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		
		drawFillReact(g,positions,0x808080);
		// Once the level counter passes 6 the colour becomes black and stays black, because
		// nothing sets it back to white.
		if((GameCanvas.lavelConter>6)){color=0;}
		drawFillReact(g,positions,color
				);
		 applyscriptforMovingTrey1(b);
	}
	public void drawMoveingTrye2(Graphics g, Body b) {
		FXVector[] positions = b.getVertices();
		if((GameCanvas.lavelConter>6)){color=0;}
		drawFillReact(g,positions,color
		);		 applyscriptforMovingTrey2(b);
	}
	
	/**
	 * Splits the quad into triangles 0-1-2 and 0-2-3. The body must have at least four vertices,
	 * given in order around the outline.
	 */
	private void drawFillReact(Graphics g, FXVector[] vertix,int color) {
		g.setColor(color);
		g.fillTriangle(
				vertix[0].xAsInt(), vertix[0].yAsInt(),
				vertix[1].xAsInt(), vertix[1].yAsInt(),
				vertix[2].xAsInt(), vertix[2].yAsInt());
		g.fillTriangle(
				vertix[0].xAsInt(), vertix[0].yAsInt(),
				vertix[2].xAsInt(), vertix[2].yAsInt(),
				vertix[3].xAsInt(), vertix[3].yAsInt());
				
	}
	  /**
	   * The angle is set before the counter moves, so the body lags one step. Calls 1–89 raise pos
	   * to 89, calls 90–179 lower it to -1, and calls 180–269 hold it there. At 270 both pos and
	   * the counter reset to 0.
	   */
	  void applyscript(Body b){ 
		  b.setRotationDeg(pos);
		  currcount++;
		  if(currcount<270){
	           if(currcount<90){
	        	   pos++;
	           }
	           else if(currcount>=90&&currcount<180){
	        	   pos--;
	 	       }
	        }
	  else{
	      currcount=0; 
	       pos=0; 
	       }
		  
		
	  }
	  /**
	   * Mirrors applyscript with opposite signs: the angle falls to -89, climbs back to 1, holds,
	   * and resets at count 270.
	   */
	  void applyscript2(Body b){ 
		  b.setRotationDeg(pos1);
		  currcount1++;
		  if(currcount1<270){
           if(currcount1<90){
        	   pos1--;
           }
           else if(currcount1>=90&&currcount1<180){
        	   pos1++;
 	       }
        
	  }
	  else{
	      currcount1=0; 
	       pos1=0; 
	       }
	  }
	  
	  
	  /**
	   * A count of 1–99 moves left and 100–199 moves right. At 200 only the counter resets.
	   */
	  void applyscriptforMovingTrey1(Body b){
		  currcount2++;
		  if(currcount2<200){
		           if(currcount2<100){
		        	   intFXx=FXUtil.toFX(-1);
		        	   intFXy=FXUtil.toFX(0);
		           }else if(currcount2>=100){
		        	   intFXx=FXUtil.toFX(1);
		        	   intFXy=FXUtil.toFX(0);
		 	       }
		        
			  }
		  else
		  {
		       currcount2=0; 
		       }
		  // The body moves every frame, with the last direction on the reset frame
		  slideBody(b,intFXx,intFXy);
	  }
	  void applyscriptforMovingTrey2(Body b){
		  currcount3++;
		  // Half the period of tray 1: counts 1–49 move right, 50–99 move left, and the counter
		  // resets at 100.
		  if(currcount3<100){
		           if(currcount3<50){
		        	   System.out.println("currcount3==========="+currcount3);
		        	   
		        	   intFXx1=FXUtil.toFX(1);
		        	   intFXy1=FXUtil.toFX(0);
		           }else if(currcount3>=50){
		        	   intFXx1=FXUtil.toFX(-1);
		        	   intFXy1=FXUtil.toFX(0);
		 	       }
		        
			  }
		  else
		  {
		       currcount3=0; 
		       }
		  slideBody(b,intFXx1,intFXy1);
	  
	  
	  }
	  private void slideBody(Body body, int intFXx, int intFXy) 
		{   
		// The direction is already in fixed point, from FXUtil.toFX, and the world's fixed-point
		// timestep is passed along with it.
		FXVector NeVec=new FXVector(intFXx,intFXy);
		    body.translate(NeVec,WorldInfo.world.getTimestepFX());
		
		
		} 
	
	  
	  
	  
}
